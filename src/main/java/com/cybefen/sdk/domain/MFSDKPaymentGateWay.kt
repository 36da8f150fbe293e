/*
 * Declares the suspending operations a payment gateway must offer, from configuration, session and
 * payment setup through status checks and cancellation. Most of them return Any?, so use cases
 * such as SendPayment and UpdateSession cast the result to the response type they expect. Only
 * loadConfig and callCallBackURL have concrete return types.
 */
package com.cybefen.sdk.domain

import com.google.gson.JsonElement
import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.updatesession.MFUpdateSessionRequest

interface MFSDKPaymentGateWay {

    suspend fun getPaymentStatus(request: MFGetPaymentStatusRequest): Any?
    suspend fun loadConfig(): Map<String, Country>
    suspend fun executePayment(request: MFExecutePaymentRequest): Any?
    suspend fun sendPayment(request: MFSendPaymentRequest): Any?
    suspend fun initiatePayment(request: MFInitiatePaymentRequest): Any?
    suspend fun initiateSession(request: MFInitiateSessionRequest): Any?
    suspend fun updateSession(request: MFUpdateSessionRequest): Any?
    suspend fun directPayment(
        paymentUrl: String,
        request: MFCardInfo
    ): Any?

    suspend fun callCallBackURL(url: String): JsonElement
    /**
     * Cancels by identifier alone with no request object, as does cancelRecurringPayment below.
     */
    suspend fun cancelToken(tokenId: String): Any?
    suspend fun cancelRecurringPayment(recurringId: String): Any?

}
