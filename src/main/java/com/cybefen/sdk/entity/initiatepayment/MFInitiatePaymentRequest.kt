package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks for the payment methods that can pay this amount in this currency.
 */
data class MFInitiatePaymentRequest(
    @SerializedName("InvoiceAmount")
    @Expose
    var invoiceAmount: Double,

    @SerializedName("CurrencyIso")
    @Expose
    var currencyIso: String
)
