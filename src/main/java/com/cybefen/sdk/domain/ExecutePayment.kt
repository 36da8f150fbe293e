package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.SDKExecutePaymentResponse

/**
 * This class is used to implement the execute payment use case.
 * */
class ExecutePayment(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    /**
     * Delegates to the gateway, which adds language, content type and API key to the request.
     */
    suspend operator fun invoke(request: MFExecutePaymentRequest): SDKExecutePaymentResponse {
        return mfSDKPaymentGateWay.executePayment(request) as SDKExecutePaymentResponse
    }
}
