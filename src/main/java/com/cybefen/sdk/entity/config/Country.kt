/*
 * Groups six strings: portal, v1 and v2 values, each with a test counterpart.
 */
package com.cybefen.sdk.entity.config

data class Country(
    val portal: String,
    val v1: String,
    val v2: String,

    val testPortal: String,
    val testv1: String,
    val testv2: String
)
