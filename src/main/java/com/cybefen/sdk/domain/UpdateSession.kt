/*
 * Calls the gateway's updateSession and returns its result typed as SDKUpdateSessionResponse.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.updatesession.MFUpdateSessionRequest
import com.cybefen.sdk.entity.updatesession.SDKUpdateSessionResponse

class UpdateSession(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    suspend operator fun invoke(request: MFUpdateSessionRequest): SDKUpdateSessionResponse {
        // A null or differently typed gateway result makes this cast throw ClassCastException.
        return mfSDKPaymentGateWay.updateSession(request) as SDKUpdateSessionResponse
    }
}
