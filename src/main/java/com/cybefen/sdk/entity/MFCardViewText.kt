package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

/**
 * Object that contains  text placeHolder
 *
 */
data class MFCardViewText(
    /**
     * Placeholder text to the CardHolderName input
     */
    @SerializedName("HolderName")
    var holderName: String = "Card Holder Name",
    /**
     * Placeholder text to the the card number input
     */
    @SerializedName("CardNumber")
    var cardNumber: String = "Card Number",
    /**
     * Placeholder text to the expiration date input
     */
    @SerializedName("ExpiryDate")
    var expiryDate: String = "Expiry Date",
    /**
     * Placeholder text to the CVC inout
     */
    @SerializedName("SecurityCode")
    var securityCode: String = "Security Code"
)
