package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One payment method of an initiate payment reply; its id is what executePayment takes.
 */
data class PaymentMethod(
    @SerializedName("PaymentMethodId")
    @Expose
    var paymentMethodId: Int? = null,

    @SerializedName("PaymentMethodAr")
    @Expose
    var paymentMethodAr: String? = null,

    @SerializedName("PaymentMethodEn")
    @Expose
    var paymentMethodEn: String? = null,

    @SerializedName("IsDirectPayment")
    @Expose
    var isDirectPayment: Boolean? = null,

    @SerializedName("TotalAmount")
    @Expose
    var totalAmount: Double? = null,

    @SerializedName("CurrencyIso")
    @Expose
    var currencyIso: String? = null,

    @SerializedName("ImageUrl")
    @Expose
    var imageUrl: String? = null
)
