package com.cybefen.sdk.entity.config

import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment

/**
 * The country and environment given to MFSDK.init; ConfigManager picks the hosts from them.
 */
data class UserConfig(
    val country: MFCountry,
    val environment: MFEnvironment
)
