/*
 * Holds the loaded country table and the current user config in process-wide state, and derives
 * the API and embedded-payment base URLs from them. Both setters must run before the URL getters,
 * or those getters return an empty string. Any environment other than LIVE, including a missing
 * user config, selects the test URLs.
 */
package com.cybefen.sdk.network

import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.config.UserConfig
import com.cybefen.sdk.enums.MFEnvironment

object ConfigManager {

    private var countries: Map<String, Country> = mapOf()
    private var userConfig: UserConfig? = null

    fun isConfigLoaded() = countries.isNotEmpty()
    fun setCountries(countries: Map<String, Country>) {
        this.countries = countries
    }

    fun setUserConfig(userConfig: UserConfig) {
        this.userConfig = userConfig
    }

    fun getBaseURL(): String {
        // The user's country code is the lookup key, so a missing code or an unlisted country
        // gives an empty URL.
        val loadedCountry = countries[userConfig?.country?.code]
        return if (userConfig?.environment == MFEnvironment.LIVE) {
            loadedCountry?.v2 ?: ""
        } else {
            loadedCountry?.testv2 ?: ""
        }
    }

    fun isTestingMode() =
        userConfig?.environment != MFEnvironment.LIVE

    fun getEmbeddedPaymentBaseURL(): String {
        val cur = userConfig?.environment
        val loadedCountry = countries[userConfig?.country?.code]
        return if (cur == MFEnvironment.LIVE) {
            loadedCountry?.portal ?: ""
        } else {
            loadedCountry?.testPortal ?: ""
        }
    }
}
