/*
 * Calls the gateway's sendPayment and returns its result typed as SDKSendPaymentResponse.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.sendpayment.SDKSendPaymentResponse

class SendPayment(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    suspend operator fun invoke(request: MFSendPaymentRequest): SDKSendPaymentResponse {
       // The cast throws ClassCastException if the gateway returns null or any other type.
       return mfSDKPaymentGateWay.sendPayment(request) as SDKSendPaymentResponse
    }
}
