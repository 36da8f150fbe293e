/*
 * Runs a Google Pay checkout for one payment session. The constructor picks the test or production
 * wallet from ConfigManager. Callers then call setGooglePayButton, which checks readiness and
 * wires a button, and forward the hosting activity's onActivityResult. A tap launches the payment
 * sheet under googlePayRequestCODE. On success, the returned PaymentData JSON is passed to
 * updateSession and then to executePayment. Each failure reaches callback as MFResult.Fail with an
 * empty invoice id.
 */
package com.cybefen.sdk.views.embeddedpayment.googlepay

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import com.google.gson.Gson
import com.cybefen.sdk.R
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.googlepay.GooglePayRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.entity.updatesession.MFUpdateSessionRequest
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.views.MFResult
import com.cybefen.sdk.views.MFSDK
import com.cybefen.sdk.views.MFSDKMain

public class MFGooglePayHelper(
    private val activity: Activity,
    private val googlePayRequestCODE: Int,
    private var sessionId: String,
    private val googlePayRequest: GooglePayRequest,
    private val onInvoiceCreated: ((String) -> Unit)? = null,
    private val callback: (invoiceId: String, MFResult<MFGetPaymentStatusResponse>) -> Unit
) {

    private val TAG: String = MFGooglePayHelper::class.java.simpleName
    private var paymentsClient: PaymentsClient
    /**
     * Sent with every session update to label the kind of token.
     */
    private val tokenType = "googlepay"

    init {
        val environment = if (ConfigManager.isTestingMode())
            WalletConstants.ENVIRONMENT_TEST
        else
            WalletConstants.ENVIRONMENT_PRODUCTION

        val options = Wallet.WalletOptions.Builder()
            .setEnvironment(environment)
            .build()

        paymentsClient = Wallet.getPaymentsClient(activity, options)
    }

    /**
     * The readiness request uses the same JSON as the payment sheet, and onAvailable gets true
     * only when the task succeeds and its result is true.
     */
    private fun checkGooglePayAvailability(onAvailable: ((Boolean) -> Unit)? = null) {
        val request = IsReadyToPayRequest.fromJson(googlePayRequest.toJson())

        // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
        // OnCompleteListener to be triggered when the result of the call is known.
        val task = paymentsClient.isReadyToPay(request)
        task.addOnCompleteListener(activity) { completedTask ->
            if (completedTask.isSuccessful) {
                // A completed check may still answer that Google Pay is not ready.
                onAvailable?.invoke(completedTask.result == true)
            } else {
                // A failed check hides the button through onAvailable and also reports a failure
                // through callback.
                onAvailable?.invoke(false)
                Log.w(TAG, completedTask.exception)
                onError(
                    MFError(
                        ErrorsEnum.GOOGLE_PAY_ERROR.statusCode,
                        activity.getString(R.string.googlepay_status_unavailable)
                    )
                )
            }
        }
    }

    private fun executePayment(sessionId: String) {
        val request = MFExecutePaymentRequest(googlePayRequest.transactionInfo.totalPrice.toDouble())

        // This is the session id from the updateSession response, which is not necessarily the one
        // given to the constructor.
        request.sessionId = sessionId

        // The language is fixed to English with isCardView true, and onInvoiceCreated and callback
        // pass straight through so the caller gets the invoice id and the final status.
        MFSDKMain.callExecutePayment(
            activity = activity,
            request = request,
            apiLang = "en",
            isCardView = true,
            onInvoiceCreated = onInvoiceCreated,
            callBack = callback
        )
    }

    private fun onError(error: MFError) {
        Log.w(TAG, error.message.toString())
        callback.invoke("", MFResult.Fail(error))
    }

    // Called when the user taps the Google Pay button; launches the Google Pay sheet for the PaymentDataRequest.
    internal fun sendPaymentDataRequest() {
        val request = PaymentDataRequest.fromJson(googlePayRequest.toJson())
        // The outcome comes back to the activity's onActivityResult under googlePayRequestCODE,
        // and from there into onActivityResult below.
        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(request),
            activity,
            googlePayRequestCODE
        )
    }

    private fun updateSession(token: String) {
        // The session is updated using the constructor's sessionId together with the Google Pay
        // token.
        val request = MFUpdateSessionRequest(sessionId, token, tokenType)

        // Only Success and Fail are acted on, and a Fail is passed on with an empty invoice id.
        MFSDK.updateSession(request) {
            if (it is MFResult.Success) {
                executePayment(it.response.sessionId)
            } else if (it is MFResult.Fail) {
                callback("", MFResult.Fail(it.error))
            }
        }
    }

    /**
     * The hosting activity must forward its results here, and other request codes are ignored so
     * the activity can use them for other work.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != googlePayRequestCODE) {
            return
        }

        when (resultCode) {
            Activity.RESULT_OK -> {
                // If data is null or holds no PaymentData, nothing is reported.
                if (data != null) {
                    PaymentData.getFromIntent(data)?.let {
                        // The full PaymentData JSON is sent as the token, not a single field from
                        // it.
                        val paymentMethodToken = it.toJson()
                        updateSession(paymentMethodToken)
                    }
                }
            }
            // A dismissed sheet is reported as a GOOGLE_PAY_CANCELLED failure.
            Activity.RESULT_CANCELED -> {
                onError(
                    MFError(
                        ErrorsEnum.GOOGLE_PAY_CANCELLED.statusCode,
                        ErrorsEnum.GOOGLE_PAY_CANCELLED.errorMessage
                    )
                )
            }
            AutoResolveHelper.RESULT_ERROR -> {
                // The status message from the result intent becomes the error text.
                val status = AutoResolveHelper.getStatusFromIntent(data)

                onError(
                    MFError(
                        ErrorsEnum.GOOGLE_PAY_ERROR.statusCode,
                        status!!.statusMessage
                    )
                )
            }
        }
    }

    /**
     * The button shows only after the asynchronous readiness check answers true. An
     * MFGooglePayButton is shown and given a tap handler, since it builds its own options. A raw
     * PayButton is initialized here with only the allowed payment methods. Any other View is
     * hidden.
     */
    public fun setGooglePayButton(googlePayButton: View) {
        checkGooglePayAvailability { available ->
            if (available) {
                if (googlePayButton is MFGooglePayButton) {
                    googlePayButton.visibility = View.VISIBLE
                    googlePayButton.onClickListener = { sendPaymentDataRequest() }

                } else if (googlePayButton is PayButton) {
                    try {
                        val options = ButtonOptions.newBuilder()
                            .setAllowedPaymentMethods(Gson().toJson(googlePayRequest.allowedPaymentMethods))
                            .build()

                        googlePayButton.initialize(options)
                        googlePayButton.visibility = View.VISIBLE
                        googlePayButton.setOnClickListener { sendPaymentDataRequest() }
                    } catch (e: Exception) {
                        googlePayButton.visibility = View.GONE
                        Log.e(TAG, "Google PayButton initialization Error!!")
                    }

                } else {
                    googlePayButton.visibility = View.GONE
                    Log.e(TAG, activity.getString(R.string.googlepay_status_unavailable))
                }

            } else {
                // When Google Pay is not ready, the button is hidden whatever its type.
                googlePayButton.visibility = View.GONE
                Log.e(TAG, activity.getString(R.string.googlepay_status_unavailable))
            }
        }
    }
}
