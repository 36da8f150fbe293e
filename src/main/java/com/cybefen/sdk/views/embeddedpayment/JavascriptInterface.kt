/*
 * Receives the page's JavaScript calls, which Android runs on a WebView background thread, and
 * turns each into a Kotlin callback stored in the fields here. A successful payment submit sets
 * the session id on request and hands off to MFSDKMain with callBack. The validate and submit
 * flows store an MFSubmitCardViewResponse and report through onSessionValidated or
 * onSubmitSession. Card BIN and height changes go to optional listeners, and deleteSessionData
 * clears the validate and submit state.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.app.Activity
import android.content.Context
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.MFSubmitCardViewResponse
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.views.MFResult
import com.cybefen.sdk.views.MFSDKMain

internal class JavascriptInterface(
    val context: Context
) {

    /**
     * These lateinit fields must be assigned before the page reaches the payment path; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var apiLang: String

    lateinit var activity: Activity

    lateinit var request: MFExecutePaymentRequest

    lateinit var callBack: (String, MFResult<MFGetPaymentStatusResponse>) -> Unit
    /**
     * Holds the last card result from callValidate or callSubmit; it is null before either
     * succeeds and after deleteSessionData.
     */
    var submitCardViewResponse: MFSubmitCardViewResponse? = null

    var onCardBinChanged: ((bin: String) -> Unit)? = null
    var onCardHeightChanged: ((height: Float) -> Unit)? = null

    // called from html page if everything is ok
    @android.webkit.JavascriptInterface
    fun callExecutePayment(sessionId: String) {
        // Changes the shared request object, so the host's request carries this session id
        // afterwards.
        request.sessionId = sessionId
        MFSDKMain.callExecutePayment(
            activity = activity,
            request = request,
            apiLang = apiLang,
            isCardView = true,
            onInvoiceCreated = onInvoiceCreated,
            callBack = callBack
        )
    }

    // called from html page if executePayment has error
    @android.webkit.JavascriptInterface
    fun returnPaymentFailed(error: String) {
        // Failures pass an empty string as the callback's first argument and wrap the page's error
        // text with the embedded-payment status code.
        callBack.invoke("", MFResult.Fail(MFError(ErrorsEnum.EMBEDDED_PAYMENT_ERROR.statusCode, error)))
    }

    var onInvoiceCreated: ((invoiceId: String) -> Unit)? = null

    // called from html page if submit card view is ok
    @android.webkit.JavascriptInterface
    fun callValidate(
        cardBrand: String,
        sessionId: String,
        cardIdentifier: String?,
        cardToken: String?
    ) {

        submitCardViewResponse = MFSubmitCardViewResponse(cardBrand, sessionId, cardIdentifier, cardToken)

        // The !! throws if onSessionValidated was never set or has been cleared. Only the card
        // brand is reported; the full response stays in submitCardViewResponse.
        onSessionValidated!!.invoke(MFResult.Success(submitCardViewResponse!!.cardBrand))
    }

    // called from html page if submit card view has error
    @android.webkit.JavascriptInterface
    fun returnValidateFailed(error: String) {
        onSessionValidated!!.invoke(MFResult.Fail(MFError(ErrorsEnum.EMBEDDED_PAYMENT_ERROR.statusCode, error)))
    }

    var onSessionValidated: ((response: MFResult<String>) -> Unit)? = null

    // called from html page if submit card view is ok
    @android.webkit.JavascriptInterface
    fun callSubmit(
        cardBrand: String,
        sessionId: String,
        cardIdentifier: String?,
        cardToken: String?
    ) {
        submitCardViewResponse = MFSubmitCardViewResponse(cardBrand, sessionId, cardIdentifier, cardToken)
        onSubmitSession!!.invoke(MFResult.Success(submitCardViewResponse!!))
    }

    // called from html page if submit card view has error
    @android.webkit.JavascriptInterface
    fun returnSubmitFailed(error: String) {
        onSubmitSession!!.invoke(MFResult.Fail(MFError(ErrorsEnum.EMBEDDED_PAYMENT_ERROR.statusCode, error)))
    }

    var onSubmitSession: ((response: MFResult<MFSubmitCardViewResponse>) -> Unit)? = null

    // called from html page when Card Bin Changed
    @android.webkit.JavascriptInterface
    fun onCardBinChanged(bin: String) {
        // With no listener set, the BIN is dropped silently.
        onCardBinChanged?.invoke(bin)
    }

    @android.webkit.JavascriptInterface
    fun onCardHeightChanged(height: Float) {
        onCardHeightChanged?.invoke(height)
    }


    /**
     * Leaves the lateinit payment fields and the BIN, height and invoice listeners untouched.
     */
    fun deleteSessionData() {
        submitCardViewResponse = null
        onSessionValidated = null
        onSubmitSession = null
    }
}
