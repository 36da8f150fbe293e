package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @property[executePaymentRequest] Execute Payment Request to be sent.
 * @property[token] Saved token used for the payment.
 * @property[securityCode] Customer security code in case of payment using saved tokens.
 */
class MFPaymentWithSavedTokenRequest(
    @SerializedName("ExecutePaymentRequest")
    @Expose
    var executePaymentRequest: MFExecutePaymentRequest,

    @SerializedName("Token")
    @Expose
    var token: String,

    @SerializedName("SecurityCode")
    @Expose
    var securityCode: String? = null,
)
