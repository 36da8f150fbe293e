/*
 * Session data read from a response: the session id, the country code and any saved card tokens.
 */
package com.cybefen.sdk.entity.initiatesession

import com.google.gson.annotations.SerializedName

/**
 * The empty-list default applies only through the Kotlin constructor, so Gson can leave
 * customerTokens null.
 */
data class MFInitiateSessionResponse(
    @SerializedName("SessionId")
    val sessionId: String,

    @SerializedName("CountryCode")
    val countryCode: String,

    @SerializedName("CustomerTokens")
    val customerTokens: ArrayList<CustomerTokens> = arrayListOf()
)
