/*
 * Holds the result of a direct card payment as read by Gson: status, error text, identifiers, the
 * card details and a payment URL. Every field is nullable.
 */
package com.cybefen.sdk.entity.executepayment_cardinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo.CardInfo

data class DirectPaymentResponse(
    @Expose @SerializedName("Status") var status: String? = null,
    @Expose @SerializedName("ErrorMessage") var errorMessage: String? = "",
    @Expose @SerializedName("PaymentId") var paymentId: String? = null,
    @Expose @SerializedName("Token") var token: String? = null,
    @Expose @SerializedName("RecurringId") var recurringId: String? = null,
    @Expose @SerializedName("CardInfo") var cardInfo: CardInfo? = null,
    @Expose @SerializedName("PaymentURL") var paymentURL: String? = null
)
