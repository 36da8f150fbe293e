package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.canceltoken.SDKCancelTokenResponse

/**
 * This class is used to implement the cancel token use case.
 * */
class CancelToken(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    /**
     * The token is handed to the gateway unchanged; the gateway adds language and key.
     */
    suspend operator fun invoke(token: String): SDKCancelTokenResponse {
        return mfSDKPaymentGateWay.cancelToken(token) as SDKCancelTokenResponse
    }
}
