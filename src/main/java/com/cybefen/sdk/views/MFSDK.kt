/*
 * Turns each public SDK call into an MFSDKMain call. The simple calls pass a use case and a
 * selector that picks the reply's Data, while the payment calls also pass the activity so the
 * payment screen can be shown. The language lives in Const.apiLang, which all calls share, and the
 * key and country live in Const and ConfigManager. A call made before init therefore fails with
 * the API key error. The token overload of executePayment first updates the session and then pays
 * through the session path.
 */
package com.cybefen.sdk.views

import android.app.Activity
import com.cybefen.sdk.entity.config.UserConfig
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.MFPaymentWithSavedTokenRequest
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.MFDirectPaymentResponse
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentResponse
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentResponse
import com.cybefen.sdk.entity.updatesession.MFUpdateSessionRequest
import com.cybefen.sdk.entity.updatesession.MFUpdateSessionResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment
import com.cybefen.sdk.enums.MFRecurringType
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.utils.Const

/**
 * The SDK's entry for apps. Call init first; every call answers on the main thread with an
 * MFResult, and the calls that take apiLang send it as the request language.
 */
object MFSDK {

    /**
     * Stores only the key and the country. The country config is fetched on the first call, and
     * ApiCallsTest shows it is not fetched again when init later changes the environment.
     */
    fun init(apiKey: String, country: MFCountry, environment: MFEnvironment) {
        Const.apiKey = apiKey
        ConfigManager.setUserConfig(UserConfig(country, environment))
    }

    fun initiatePayment(
        request: MFInitiatePaymentRequest,
        apiLang: String,
        callBack: (MFResult<MFInitiatePaymentResponse>) -> Unit
    ) {
        // The language is written to shared state instead of being passed down; ApiCallsTest sees
        // it arrive as the Accept-Language header.
        Const.apiLang = apiLang
        // The last lambda picks Data from the reply. A reply with IsSuccess false, or one whose
        // picked value is null, becomes a Fail.
        MFSDKMain.call(callBack, { initiatePayment(request) }) { it.response }
    }

    fun sendPayment(
        request: MFSendPaymentRequest,
        apiLang: String,
        callBack: (MFResult<MFSendPaymentResponse>) -> Unit
    ) {
        Const.apiLang = apiLang
        MFSDKMain.call(callBack, { sendPayment(request) }) { it.response }
    }

    fun getPaymentStatus(
        request: MFGetPaymentStatusRequest,
        apiLang: String,
        callBack: (MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) {
        Const.apiLang = apiLang
        MFSDKMain.call(callBack, { getPaymentStatus(request) }) { it.response }
    }

    fun cancelToken(token: String, apiLang: String, callBack: (MFResult<Boolean>) -> Unit) {
        Const.apiLang = apiLang
        MFSDKMain.call(callBack, { cancelToken(token) }) { it.response }
    }

    fun cancelRecurringPayment(recurringId: String, apiLang: String, callBack: (MFResult<Boolean>) -> Unit) {
        Const.apiLang = apiLang
        MFSDKMain.call(callBack, { cancelRecurringPayment(recurringId) }) { it.response }
    }

    fun initiateSession(
        request: MFInitiateSessionRequest,
        apiLang: String,
        callBack: (MFResult<MFInitiateSessionResponse>) -> Unit
    ) {
        Const.apiLang = apiLang
        MFSDKMain.call(callBack, { initiateSession(request) }) { it.response }
    }

    /**
     * Takes no language, so the request goes out with whichever language the previous call stored.
     */
    fun updateSession(request: MFUpdateSessionRequest, callBack: (MFResult<MFUpdateSessionResponse>) -> Unit) {
        MFSDKMain.call(callBack, { updateSession(request) }) { it.response }
    }

    /**
     * Pays the invoice with the request's payment method on the SDK's payment screen.
     */
    fun executePayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        apiLang: String,
        onInvoiceCreated: ((String) -> Unit)? = null,
        callBack: (invoiceId: String, MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) {
        // Passing false makes MFSDKMain require a paymentMethodId. When it is null, the call fails
        // with an empty invoice id before any network call.
        MFSDKMain.callExecutePayment(activity, request, apiLang, false, onInvoiceCreated, callBack)
    }

    /**
     * Puts the saved token on the request's session, then pays with the session that the update
     * returns.
     */
    fun executePayment(
        activity: Activity,
        request: MFPaymentWithSavedTokenRequest,
        apiLang: String,
        onInvoiceCreated: ((String) -> Unit)? = null,
        callBack: (invoiceId: String, MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) {
        val executeRequest = request.executePaymentRequest
        val sessionId = executeRequest.sessionId
        // A token payment needs a session to carry the token. Without one, the callback gets an
        // empty invoice id and no request is sent.
        if (sessionId.isNullOrEmpty()) {
            callBack("", MFResult.Fail(MFSDKMain.errorOf(ErrorsEnum.EXECUTE_PAYMENT_TOKENIZATION_WITHOUT_SESSION_ID_ERROR)))
            return
        }
        Const.apiLang = apiLang
        // The token type is Const.KEY_TOKEN, "token", matching the update body that ApiCallsTest
        // checks.
        updateSession(MFUpdateSessionRequest(sessionId, request.token, Const.KEY_TOKEN, request.securityCode)) {
            when (it) {
                is MFResult.Success -> {
                    // The caller's request object is changed in place to hold the session id that
                    // the update returns.
                    executeRequest.sessionId = it.response.sessionId
                    // Paid through the session, as the card view pays
                    MFSDKMain.callExecutePayment(activity, executeRequest, apiLang, true, onInvoiceCreated, callBack)
                }

                is MFResult.Fail -> callBack("", it)
            }
        }
    }

    /**
     * Pays the invoice with the card's details; a recurring type makes it a recurring payment.
     */
    fun executeDirectPayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        cardInfo: MFCardInfo,
        apiLang: String,
        recurringType: MFRecurringType? = null,
        onInvoiceCreated: ((String) -> Unit)? = null,
        callBack: (invoiceId: String, MFResult<MFDirectPaymentResponse>) -> Unit
    ) {
        // setRecurringPeriod changes the caller's cardInfo, so a cardInfo that is reused keeps the
        // recurring type.
        recurringType?.let { cardInfo.setRecurringPeriod(it) }
        // The language reaches Const.apiLang inside MFSDKMain's pay step, not here.
        MFSDKMain.callDirectPayment(activity, request, cardInfo, apiLang, onInvoiceCreated, callBack)
    }
}
