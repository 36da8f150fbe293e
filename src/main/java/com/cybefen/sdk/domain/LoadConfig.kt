/*
 * Invoking the use case returns the gateway's loaded configuration, a map from string keys to
 * Country entries.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.config.Country

class LoadConfig(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {
    suspend operator fun invoke(): Map<String, Country> {
       return mfSDKPaymentGateWay.loadConfig()
    }
}
