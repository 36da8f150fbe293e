/*
 * Carries a submitted card view's brand and session id, plus a nullable card identifier and token,
 * under Gson keys.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

/**
 * The internal constructor lets only this module create instances.
 */
data class MFSubmitCardViewResponse internal constructor(
    @SerializedName("CardBrand")
    val cardBrand: String,
    @SerializedName("SessionId")
    val sessionId: String,
    @SerializedName("CardIdentifier")
    val cardIdentifier: String?,
    @SerializedName("CardToken")
    val cardToken: String?,
)
