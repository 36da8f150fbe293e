package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.SDKGetPaymentStatusResponse

/**
 * This class is used to implement the get payment status use case.
 * */
class GetPaymentStatus(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    suspend operator fun invoke(request: MFGetPaymentStatusRequest): SDKGetPaymentStatusResponse {
        // The gateway's reply is cast to this use case's response type; any other type throws a
        // ClassCastException here.
        return mfSDKPaymentGateWay.getPaymentStatus(request) as SDKGetPaymentStatusResponse
    }
}
