/*
 * Connects Google Pay to an embedded payment screen: it builds a payments client for the test or
 * production wallet environment chosen by ConfigManager, checks whether Google Pay is ready, and
 * shows a pay button. setGooglePayButton runs the readiness check and, only when it reports
 * available, shows a supported button and binds its click to sendPaymentDataRequest. That request
 * is resolved through the host activity under googlePayRequestCODE, so the activity must forward
 * its onActivityResult here. That call turns the outcome into an MFResult for onReceivedToken. The
 * same googlePayRequest JSON feeds both the readiness and the payment requests.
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
import com.cybefen.sdk.entity.googlepay.GooglePayRequest
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.views.MFResult

/**
 * googlePayRequestCODE should differ from the other request codes the activity uses, because
 * onActivityResult ignores every other code.
 */
class MFGooglePayTokenHelper(
    private val activity: Activity,
    private val googlePayRequestCODE: Int,
    private val googlePayRequest: GooglePayRequest,
    private val onReceivedToken: (MFResult<String>) -> Unit,
) {
    private val TAG: String = MFGooglePayTokenHelper::class.java.simpleName

    /**
     * Set once in init, before any method can use it.
     */
    private var paymentsClient: PaymentsClient

    init {
        val env =
            if (ConfigManager.isTestingMode()) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION

        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(env)
            .build()
        paymentsClient = Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * A successful check whose result is null counts as unavailable, since only true is passed on
     * as true.
     */
    private fun checkGooglePayAvailability(onAvailable: ((Boolean) -> Unit)? = null) {
        val request = IsReadyToPayRequest.fromJson(googlePayRequest.toJson())

        // The listener is scoped to the activity, so Play services drops it when the activity
        // stops.
        paymentsClient.isReadyToPay(request).addOnCompleteListener(activity) {
            // A failed check is reported twice: once to hide the button and once as a
            // failure result.
            if (!it.isSuccessful) {
                onAvailable?.invoke(false)
                Log.w(TAG, it.exception)
                val errorDescription = activity.getString(R.string.googlepay_status_unavailable)
                onError(
                    MFError(
                        ErrorsEnum.GOOGLE_PAY_ERROR.statusCode,
                        errorDescription
                    )
                )
            } else {
                onAvailable?.invoke(it.result == true)
            }
        }
    }

    /**
     * Each failure is logged and also delivered to the caller as MFResult.Fail.
     */
    private fun onError(error: MFError) {
        Log.e(TAG, error.message.toString())
        onReceivedToken(MFResult.Fail(error))
    }

    /**
     * Nothing is returned here; resolveTask starts the payment sheet, and its outcome comes back
     * later through onActivityResult.
     */
    internal fun sendPaymentDataRequest() {
        val request = PaymentDataRequest.fromJson(googlePayRequest.toJson())

        val task = paymentsClient.loadPaymentData(request)
        AutoResolveHelper.resolveTask(task, activity, googlePayRequestCODE)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != googlePayRequestCODE) return

        when (resultCode) {
            Activity.RESULT_OK -> {
                // Success is reported only when both the intent and its PaymentData exist, and it
                // carries the payment data as JSON.
                data?.let { intent ->
                    PaymentData.getFromIntent(intent)?.let {
                        onReceivedToken(MFResult.Success(it.toJson()))
                    }
                }
            }

            // A user cancel becomes a Fail with the fixed GOOGLE_PAY_CANCELLED code and message.
            Activity.RESULT_CANCELED -> onError(
                MFError(
                    ErrorsEnum.GOOGLE_PAY_CANCELLED.statusCode,
                    ErrorsEnum.GOOGLE_PAY_CANCELLED.errorMessage
                )
            )

            // The error text comes from the Status carried in the result intent. Result codes not
            // listed here produce no callback.
            AutoResolveHelper.RESULT_ERROR -> {
                AutoResolveHelper.getStatusFromIntent(data)!!.let {
                    onError(
                        MFError(
                            ErrorsEnum.GOOGLE_PAY_ERROR.statusCode,
                            it.statusMessage
                        )
                    )
                }
            }
        }
    }

    /**
     * Accepts any View, and the behaviour depends on its runtime type.
     */
    fun setGooglePayButton(googlePayButton: View) {
        checkGooglePayAvailability { available ->
            if (available) {
                when (googlePayButton) {
                    is MFGooglePayButton -> {
                        googlePayButton.visibility = View.VISIBLE
                        googlePayButton.onClickListener = { sendPaymentDataRequest() }
                    }

                    is PayButton -> {
                        try {
                            // allowedPaymentMethods is serialized with Gson into the JSON string
                            // that ButtonOptions expects.
                            val buttonOptions = ButtonOptions.newBuilder().setAllowedPaymentMethods(
                                Gson().toJson(googlePayRequest.allowedPaymentMethods)
                            ).build()

                            googlePayButton.initialize(buttonOptions)
                            googlePayButton.visibility = View.VISIBLE
                            googlePayButton.setOnClickListener { sendPaymentDataRequest() }
                        } catch (e: Exception) {
                            googlePayButton.visibility = View.GONE
                            Log.e(TAG, "Google PayButton initialization Error!!")
                        }
                    }

                    else -> {
                        // Other view types stay hidden even when Google Pay is available.
                        googlePayButton.visibility = View.GONE
                        Log.e(TAG, activity.getString(R.string.googlepay_status_unavailable))
                    }
                }
            } else {
                googlePayButton.visibility = View.GONE
                Log.e(TAG, activity.getString(R.string.googlepay_status_unavailable))
            }
        }
    }
}
