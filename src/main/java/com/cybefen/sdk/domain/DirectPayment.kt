package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.SDKDirectPaymentResponse

/**
 * This class is used to implement the direct payment use case.
 * */
class DirectPayment(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    /**
     * The payment URL and card info go to the gateway unchanged; the URL decides where the card is
     * sent.
     */
    suspend operator fun invoke(
        paymentUrl: String,
        request: MFCardInfo
    ): SDKDirectPaymentResponse {
        return mfSDKPaymentGateWay.directPayment(paymentUrl, request) as SDKDirectPaymentResponse
    }
}
