package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.SDKInitiateSessionResponse

/**
 * This class is used to implement the initiate session use case.
 * */
class InitiateSession(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    /**
     * Delegates to the gateway, which adds language and API key but no content type.
     */
    suspend operator fun invoke(request: MFInitiateSessionRequest): SDKInitiateSessionResponse {
        return mfSDKPaymentGateWay.initiateSession(request) as SDKInitiateSessionResponse
    }
}
