/*
 * Tests the Google Pay pieces against the stubbed payment API. MFGooglePayHelper turns a wallet
 * result into a session update and a payment, and MFGooglePayTokenHelper hands the raw payment
 * data to the app. Both set up the MFGooglePayButton they show. Readiness is stubbed per button
 * through PaymentsClient.setReadyToPay, and the wallet's answer is replayed by calling
 * onActivityResult with the request code the helper was built with. Payment answers land in the
 * answer field through the helper's callback.
 */
package com.cybefen.sdk

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.googlepay.GooglePayRequest
import com.cybefen.sdk.utils.Const
import com.cybefen.sdk.views.MFResult
import com.cybefen.sdk.views.embeddedpayment.googlepay.MFGooglePayButton
import com.cybefen.sdk.views.embeddedpayment.googlepay.MFGooglePayHelper
import com.cybefen.sdk.views.embeddedpayment.googlepay.MFGooglePayTokenHelper
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.button.PayButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GooglePayTest : SdkTest() {

    /**
     * Request code for the payment data activity; MFGooglePayHelper ignores results that carry any
     * other code.
     */
    private val code = 42
    private val request = GooglePayRequest("5.5", "merchant", "Shop", "KWT", "KWD")
    private val paymentData = """{"paymentMethodData":{"tokenizationData":{"token":"gp"}}}"""
    private var answer: Pair<String, MFResult<*>>? = null
    /**
     * Created on first use, after the activity exists, for session S1; its callback records the
     * invoice id and result.
     */
    private val helper by lazy { MFGooglePayHelper(activity, code, "S1", request, null) { id, r -> answer = id to r } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sets the stubbed readiness answer (true, false or null) before the button exists, shows the
     * button and lets the helper set it up. Idling lets the readiness answer arrive before the
     * visibility is read.
     */
    private fun shownButton(ready: Boolean?, setButton: (View) -> Unit): MFGooglePayButton {
        PaymentsClient.setReadyToPay(ready)
        val button = MFGooglePayButton(activity)
        activity.setContentView(button)
        setButton(button)
        idle()
        return button
    }

    /** The inner PayButton is tapped and the payment data request goes out with the request code. */
    private fun tapSendsPaymentDataRequest(button: MFGooglePayButton) {
        assertEquals(View.VISIBLE, button.visibility)
        button.button!!.performClick()
        assertEquals(code, shadowOf(activity).nextStartedActivityForResult.requestCode)
        // Clears the recorded start so that screen() later finds the payment screen instead of the
        // Google Pay request.
        shadowOf(activity).clearNextStartedActivities()
    }

    @Test
    fun googlePayHelperPaysWithTheTokenWhenReady() {
        tapSendsPaymentDataRequest(shownButton(true) { helper.setGooglePayButton(it) })
        data("UpdateSession", """{"SessionId":"S2","CountryCode":"KWT"}""")
        data("ExecutePayment", """{"InvoiceId":11,"PaymentURL":"${url("/pay")}"}""")
        data("GetPaymentStatus", """{"InvoiceId":11,"InvoiceStatus":"Paid"}""")

        // A successful wallet result makes the helper update session S1 with the whole payment
        // data JSON as an escaped string token of type googlepay. It then executes 5.5 with the
        // session S2 returned by that update and opens the payment screen.
        helper.onActivityResult(code, Activity.RESULT_OK, Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA, paymentData))
        screen().redirect("${Const.CALL_BACK_URL}?paymentId=77")

        assertTrue(await { answer }.second is MFResult.Success)
        // No other request precedes it, so the first request after the config fetch is
        // UpdateSession.
        val update = request().body.readUtf8()
        assertTrue(update.contains(""""SessionId":"S1","Token":"{\"paymentMethodData\""""))
        assertTrue(update.endsWith(""","TokenType":"googlepay"}"""))
        assertTrue(request().body.readUtf8().startsWith("""{"SessionId":"S2","InvoiceValue":5.5"""))
    }

    @Test
    fun googlePayHelperReportsUnavailableCancelledAndFailedPayments() {
        // Readiness false only hides the button; readiness null also reports error 601 with the
        // unavailable message.
        assertEquals(View.GONE, shownButton(false) { helper.setGooglePayButton(it) }.visibility)
        assertNull(answer)
        val button = shownButton(null) { helper.setGooglePayButton(it) }
        assertEquals(View.GONE, button.visibility)
        assertEquals(MFError("601", activity.getString(R.string.googlepay_status_unavailable)), (answer!!.second as MFResult.Fail).error)

        answer = null
        // A result for another request code is ignored, cancelling gives 600, and a wallet error
        // gives 601 with the Status message.
        helper.onActivityResult(code + 1, Activity.RESULT_CANCELED, null)
        assertNull(answer)
        helper.onActivityResult(code, Activity.RESULT_CANCELED, null)
        assertEquals("600", (answer!!.second as MFResult.Fail).error.code)
        val error = Intent().putExtra(AutoResolveHelper.EXTRA_STATUS, Status(8, "Wallet failed"))
        helper.onActivityResult(code, AutoResolveHelper.RESULT_ERROR, error)
        assertEquals(MFError("601", "Wallet failed"), (answer!!.second as MFResult.Fail).error)
    }

    @Test
    fun googlePayTokenHelperHandsTheTokenToTheApp() {
        var token: MFResult<String>? = null
        val tokenHelper = MFGooglePayTokenHelper(activity, code, request) { token = it }
        // The token helper follows the same readiness rules, and its failure also carries code
        // 601.
        assertEquals(View.GONE, shownButton(false) { tokenHelper.setGooglePayButton(it) }.visibility)
        assertEquals(View.GONE, shownButton(null) { tokenHelper.setGooglePayButton(it) }.visibility)
        assertEquals("601", (token as MFResult.Fail).error.code)

        tapSendsPaymentDataRequest(shownButton(true) { tokenHelper.setGooglePayButton(it) })
        // On success the app gets the payment data JSON unchanged; a later cancel replaces it with
        // a 600 failure.
        tokenHelper.onActivityResult(code, Activity.RESULT_OK, Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA, paymentData))
        assertEquals(MFResult.Success(paymentData), token)
        tokenHelper.onActivityResult(code, Activity.RESULT_CANCELED, null)
        assertEquals("600", (token as MFResult.Fail).error.code)
    }

    @Test
    fun googlePayButtonRedrawsOnePayButtonFromItsOptions() {
        val button = MFGooglePayButton(activity)
        activity.setContentView(button)
        var taps = 0
        button.onClickListener = { taps++ }
        // After three option changes and a looper run there is still a single PayButton child,
        // built from the latest values. These values give the checkout label, a 20 radius and a
        // white fill.
        button.type = 3
        button.theme = 2
        button.cornerRadius = 20
        idle()

        assertEquals(1, button.childCount)
        val payButton = button.getChildAt(0) as PayButton
        assertEquals("Checkout with Google Pay", payButton.text)
        assertEquals(20f, (payButton.background as GradientDrawable).cornerRadius)
        assertEquals(android.graphics.Color.WHITE, (payButton.background as GradientDrawable).color!!.defaultColor)
        // The tap listener set on MFGooglePayButton is reached through the inner PayButton.
        payButton.performClick()
        assertEquals(1, taps)
    }
}
