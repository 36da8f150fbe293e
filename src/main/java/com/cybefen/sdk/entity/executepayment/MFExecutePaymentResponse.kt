package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @param[invoiceId] The Invoice ID # of the payment.
 * @param[isDirectPayment] A flag indicating whether the customer is to be redirected to the PaymentURL.
 * @param[paymentURL] The payment URL to redirect the customer.
 * @param[customerReference] The same reference you entered in the request.
 * @param[userDefinedField] The same UDF string you entered in the request.
 * @param[recurringId] The recurring ID of the payment.
 */
class MFExecutePaymentResponse(
    @SerializedName("InvoiceId")
    @Expose
    var invoiceId: Int? = null,

    @SerializedName("IsDirectPayment")
    @Expose
    var isDirectPayment: Boolean? = null,

    @SerializedName("PaymentURL")
    @Expose
    var paymentURL: String? = null,

    @SerializedName("CustomerReference")
    @Expose
    var customerReference: String? = null,

    @SerializedName("UserDefinedField")
    @Expose
    var userDefinedField: String? = null,

    @SerializedName("RecurringId")
    @Expose
    var recurringId: String? = null
)
