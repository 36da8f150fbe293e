package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

/**
 * Placeholder strings for the four card inputs. They are plain literals, not localized, so callers
 * must set them for other languages.
 */
data class MFCardViewPlaceHolder(
    /**
     * HolderName - Placeholder text for the Holder Name Input
     */
    @SerializedName("HolderName")
    var holderName: String = "Name On Card",
    /**
     * CardNumber - Placeholder text for the Card Number Input
     */
    @SerializedName("CardNumber")
    var cardNumber: String = "Number",
    /**
     * ExpiryDate - Placeholder text for the Expiry Date Input
     */
    @SerializedName("ExpiryDate")
    var expiryDate: String = "MM / YY",
    /**
     * SecurityCode - Placeholder text for the Security Code Input
     */
    @SerializedName("SecurityCode")
    var securityCode: String = "CVV"
)
