package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.SDKInitiatePaymentResponse

/**
 * This class is used to implement the initiate payment use case.
 * */
class InitiatePayment(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    /**
     * Delegates to the gateway, which adds language, content type and API key before sending.
     */
    suspend operator fun invoke(request: MFInitiatePaymentRequest): SDKInitiatePaymentResponse {
        return mfSDKPaymentGateWay.initiatePayment(request) as SDKInitiatePaymentResponse
    }
}
