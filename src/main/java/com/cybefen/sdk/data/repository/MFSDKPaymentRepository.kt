/*
 * Fulfils the payment gateway contract by forwarding each call to the PaymentAPIs service and
 * returning its result unchanged. Most methods put the language and API key read from Const ahead
 * of their own arguments. Because Const is read at call time, whatever it holds at that moment is
 * what gets sent. Five methods (direct, execute, status, initiate payment and send payment) also
 * pass a JSON content-type string, while the session and cancel calls do not. No method catches
 * errors, so any failure from PaymentAPIs reaches the caller.
 */
package com.cybefen.sdk.data.repository

import com.google.gson.JsonElement
import com.cybefen.sdk.domain.MFSDKPaymentGateWay
import com.cybefen.sdk.entity.cancelrecurring.SDKCancelRecurringPaymentResponse
import com.cybefen.sdk.entity.canceltoken.SDKCancelTokenResponse
import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.SDKExecutePaymentResponse
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.SDKDirectPaymentResponse
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.SDKInitiatePaymentResponse
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.SDKInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.SDKGetPaymentStatusResponse
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.sendpayment.SDKSendPaymentResponse
import com.cybefen.sdk.entity.updatesession.MFUpdateSessionRequest
import com.cybefen.sdk.entity.updatesession.SDKUpdateSessionResponse
import com.cybefen.sdk.network.PaymentAPIs
import com.cybefen.sdk.network.RetrofitBuilder
import com.cybefen.sdk.utils.Const

/**
 * The implementation of the [MFSDKPaymentGateWay] interface.
 * */
class MFSDKPaymentRepository(private val paymentAPIs: PaymentAPIs) : MFSDKPaymentGateWay {

    override suspend fun cancelRecurringPayment(recurringId: String): SDKCancelRecurringPaymentResponse {
        // The id is not checked here, so any value, including an empty string, is forwarded
        // unchanged.
        return paymentAPIs.cancelRecurringPayment(Const.apiLang, Const.apiKey, recurringId)
    }

    override suspend fun cancelToken(tokenId: String): SDKCancelTokenResponse {
        return paymentAPIs.cancelToken(Const.apiLang, Const.apiKey, tokenId)
    }

    override suspend fun directPayment(paymentUrl: String, request: MFCardInfo): SDKDirectPaymentResponse {
        // The caller's paymentUrl goes between the key and the card body, so keep this order
        // matched to PaymentAPIs.directPayment.
        return paymentAPIs.directPayment(Const.apiLang, "application/json", Const.apiKey, paymentUrl, request)
    }

    override suspend fun executePayment(request: MFExecutePaymentRequest): SDKExecutePaymentResponse {
        return paymentAPIs.executePayment(Const.apiLang, "application/json", Const.apiKey, request)
    }

    override suspend fun getPaymentStatus(request: MFGetPaymentStatusRequest): SDKGetPaymentStatusResponse {
        return paymentAPIs.getPaymentStatus(Const.apiLang, "application/json", Const.apiKey, request)
    }

    override suspend fun initiatePayment(request: MFInitiatePaymentRequest): SDKInitiatePaymentResponse {
        return paymentAPIs.initiatePayment(Const.apiLang, "application/json", Const.apiKey, request)
    }

    override suspend fun initiateSession(request: MFInitiateSessionRequest): SDKInitiateSessionResponse {
        // This call maps to initSession and, unlike initiatePayment, sends no content-type string.
        return paymentAPIs.initSession(Const.apiLang, Const.apiKey, request)
    }

    /**
     * The config is fetched from the absolute URL in RetrofitBuilder.API_LOAD_CONFIG and needs
     * neither API key nor language; the map is keyed by string to a Country.
     */
    override suspend fun loadConfig(): Map<String, Country> {
        return paymentAPIs.loadConfig(RetrofitBuilder.API_LOAD_CONFIG)
    }

    override suspend fun sendPayment(request: MFSendPaymentRequest): SDKSendPaymentResponse {
        return paymentAPIs.sendPayment(Const.apiLang, "application/json", Const.apiKey, request)
    }

    override suspend fun updateSession(request: MFUpdateSessionRequest): SDKUpdateSessionResponse {
        // Like initiateSession, this call sends language and key but no content-type string.
        return paymentAPIs.updateSession(Const.apiLang, Const.apiKey, request)
    }

    override suspend fun callCallBackURL(url: String): JsonElement {
        // The url is passed exactly as given, with no key or language. The reply is an untyped
        // JsonElement, so callers must read its fields themselves.
        return paymentAPIs.callCallbackURL(url)
    }
}
