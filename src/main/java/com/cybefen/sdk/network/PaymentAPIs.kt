/*
 * Declares the payment API's Retrofit calls as suspend functions, each answering its decoded reply
 * type. A non-2xx status makes Retrofit throw HttpException, which MFSDKMain turns into an
 * MFError. Most calls take the language and API key as plain parameters on every call, and their
 * POST bodies are the SDK's request entities. Endpoint paths come from RetrofitBuilder constants.
 * directPayment, loadConfig and callCallbackURL instead take their whole address through @Url.
 */
package com.cybefen.sdk.network

import com.google.gson.JsonElement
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Header names used by the annotated calls below.
 */
private const val LANGUAGE = "Accept-Language"
private const val CONTENT_TYPE = "Content-Type"
private const val AUTHORIZATION = "Authorization"

/**
 * The payment API. The language, content type and API key travel as headers; the endpoints are
 * relative to the country's base URL, except the config and callback URLs, which are called as
 * given.
 */
interface PaymentAPIs {

    /**
     * The recurring id goes in the query string, so this POST has no body and takes no
     * Content-Type parameter.
     */
    @POST(RetrofitBuilder.API_CANCEL_RECURRING_PAYMENT)
    suspend fun cancelRecurringPayment(
        @Header(LANGUAGE) lang: String,
        @Header(AUTHORIZATION) apiKey: String,
        @Query("recurringId") recurringId: String
    ): SDKCancelRecurringPaymentResponse

    /**
     * The token is sent as a query parameter and is URL-encoded, so "tok 1" goes out as
     * token=tok%201.
     */
    @POST(RetrofitBuilder.API_CANCEL_TOKEN)
    suspend fun cancelToken(
        @Header(LANGUAGE) lang: String,
        @Header(AUTHORIZATION) apiKey: String,
        @Query("token") token: String
    ): SDKCancelTokenResponse

    @POST
    suspend fun directPayment(
        @Header(LANGUAGE) lang: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Header(AUTHORIZATION) apiKey: String,
        @Url paymentUrl: String,
        @Body request: MFCardInfo
    ): SDKDirectPaymentResponse

    @POST(RetrofitBuilder.API_EXECUTE_PAYMENT)
    suspend fun executePayment(
        @Header(LANGUAGE) lang: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Header(AUTHORIZATION) apiKey: String,
        @Body request: MFExecutePaymentRequest
    ): SDKExecutePaymentResponse

    /**
     * Takes the status request as a JSON body, which ApiCallsTest shows being sent as Key and
     * KeyType.
     */
    @POST(RetrofitBuilder.API_GET_PAYMENT_STATUS)
    suspend fun getPaymentStatus(
        @Header(LANGUAGE) lang: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Header(AUTHORIZATION) apiKey: String,
        @Body request: MFGetPaymentStatusRequest
    ): SDKGetPaymentStatusResponse

    @POST(RetrofitBuilder.API_INITIATE_PAYMENT)
    suspend fun initiatePayment(
        @Header(LANGUAGE) lang: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Header(AUTHORIZATION) apiKey: String,
        @Body request: MFInitiatePaymentRequest
    ): SDKInitiatePaymentResponse

    /**
     * Unlike the execute, initiate and status calls, the session calls take no Content-Type header
     * parameter.
     */
    @POST(RetrofitBuilder.API_INIT_SESSION)
    suspend fun initSession(
        @Header(LANGUAGE) lang: String,
        @Header(AUTHORIZATION) apiKey: String,
        @Body request: MFInitiateSessionRequest
    ): SDKInitiateSessionResponse

    /**
     * Fetched with no language or API key header and decoded straight into a map of Country. It
     * has no IsSuccess envelope, unlike the other replies.
     */
    @GET
    suspend fun loadConfig(@Url url: String): Map<String, Country>

    @POST(RetrofitBuilder.API_SEND_PAYMENT)
    suspend fun sendPayment(
        @Header(LANGUAGE) lang: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Header(AUTHORIZATION) apiKey: String,
        @Body request: MFSendPaymentRequest
    ): SDKSendPaymentResponse

    @POST(RetrofitBuilder.API_UPDATE_SESSION)
    suspend fun updateSession(
        @Header(LANGUAGE) lang: String,
        @Header(AUTHORIZATION) apiKey: String,
        @Body request: MFUpdateSessionRequest
    ): SDKUpdateSessionResponse

    /**
     * The reply is kept as raw JSON, so the page's answer decodes without a model class whatever
     * its shape.
     */
    @GET
    suspend fun callCallbackURL(@Url url: String): JsonElement
}
