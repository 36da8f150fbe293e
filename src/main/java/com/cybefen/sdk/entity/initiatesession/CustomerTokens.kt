/*
 * One stored card entry from the session response, mapping the JSON keys Token, CardNumber,
 * CardBrand and Is3DSVerified.
 */
package com.cybefen.sdk.entity.initiatesession

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce the non-null Kotlin types, so a missing key leaves null here.
 */
data class CustomerTokens(
    @SerializedName("Token")
    var token: String,

    @SerializedName("CardNumber")
    var cardNumber: String,

    @SerializedName("CardBrand")
    var cardBrand: String,

    @SerializedName("Is3DSVerified")
    var is3DSVerified: Boolean
)
