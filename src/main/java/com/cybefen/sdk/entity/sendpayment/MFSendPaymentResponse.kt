/*
 * Holds the result of sending a payment, which Gson fills from the JSON keys named in each
 * SerializedName.
 */
package com.cybefen.sdk.entity.sendpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves its property null.
 */
data class MFSendPaymentResponse(
        @SerializedName("InvoiceId")
        @Expose
        var invoiceId: Int? = null,
        @SerializedName("InvoiceURL")
        @Expose
        var invoiceURL: String? = null,
        @SerializedName("CustomerReference")
        @Expose
        var customerReference: String? = null,
        @SerializedName("UserDefinedField")
        @Expose
        var userDefinedField: String? = null
)
