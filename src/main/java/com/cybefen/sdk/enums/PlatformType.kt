/*
 * Internal set of host platform kinds, each built with a platform label.
 */
package com.cybefen.sdk.enums

internal enum class PlatformType(platform: String) {
    Native("native"),
    ReactNative("ReactNative"),
    Flutter("Flutter"),
    Cordova("Cordova"),
}
