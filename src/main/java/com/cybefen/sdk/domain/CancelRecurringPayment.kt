package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.cancelrecurring.SDKCancelRecurringPaymentResponse

/**
 * This class is used to implement the cancel recurring payment use case.
 * */
class CancelRecurringPayment(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    /**
     * Passes the recurring id straight to the gateway; no check is made on an empty id.
     */
    suspend operator fun invoke(recurringId: String): SDKCancelRecurringPaymentResponse {
        return mfSDKPaymentGateWay.cancelRecurringPayment(recurringId) as SDKCancelRecurringPaymentResponse
    }
}
