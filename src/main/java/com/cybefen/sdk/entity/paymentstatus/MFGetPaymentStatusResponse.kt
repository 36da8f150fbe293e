package com.cybefen.sdk.entity.paymentstatus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The status of an invoice; each payment try on it is one of its transactions, whose error text
 * says why an unpaid try failed.
 */
data class MFGetPaymentStatusResponse(
    @SerializedName("InvoiceId")
    @Expose
    var invoiceId: Int? = null,

    @SerializedName("InvoiceStatus")
    @Expose
    var invoiceStatus: String? = null,

    @SerializedName("InvoiceTransactions")
    @Expose
    var invoiceTransactions: List<InvoiceTransaction>? = null
) {
    /**
     * When an invoice is not Paid, MFSDKMain shows the Error of the last transaction whose
     * PaymentId matches the payment that was tried.
     */
    data class InvoiceTransaction(
        @SerializedName("PaymentId")
        @Expose
        var paymentId: String? = null,

        @SerializedName("Error")
        @Expose
        var error: String? = null
    )
}
