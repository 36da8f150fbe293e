/*
 * Holds the settings for a payment card view, visible only inside this module: session, country
 * code, view style and whether an NFC read-card icon shows.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

/**
 * Only the style and NFC flag have defaults, so the session id and country code must always be
 * supplied.
 */
internal data class PaymentCardViewConfig(
    @SerializedName("SessionId")
    var sessionId: String,
    @SerializedName("CountryCode")
    var countryCode: String,
    /*Set card view style*/
    @SerializedName("CardViewStyle")
    var cardViewStyle: MFCardViewStyle = MFCardViewStyle(),
    @SerializedName("ShowNFCReadCardIcon")
    var showNFCReadCardIcon: Boolean = false,
)
