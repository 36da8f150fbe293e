/*
 * Holds the payment methods list read from the JSON key PaymentMethods.
 */
package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MFInitiatePaymentResponse(paymentMethods: ArrayList<PaymentMethod>) {

    @SerializedName("PaymentMethods")
    @Expose
    var paymentMethods: ArrayList<PaymentMethod>? = null

    /**
     * Gson may skip this constructor when deserializing, so the field can still be null.
     */
    init {
        this.paymentMethods = paymentMethods
    }
}
