/*
 * Tests MFSDK's payment calls against the stubbed API: invoice payments through the payment
 * screen, direct card payments, and payments with a saved token. Each test stubs ExecutePayment
 * with invoice 11 and GetPaymentStatus, then starts the call. Where a screen opens, the test
 * redirects its WebView to the callback or error URL with payment id 77, which makes the SDK look
 * up the status and answer the callback. Request bodies are then read in order to check what was
 * sent, and failures are checked by their error codes.
 */
package com.cybefen.sdk

import android.webkit.WebView
import androidx.appcompat.app.ActionBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.MFPaymentWithSavedTokenRequest
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.MFDirectPaymentResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.MFRecurringType
import com.cybefen.sdk.utils.Const
import com.cybefen.sdk.views.MFResult
import com.cybefen.sdk.views.MFSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentTest : SdkTest() {

    /**
     * Filled by the invoice-created callback, which receives the invoice id as text.
     */
    private var invoiceCreated: String? = null
    private var answer: Pair<String, MFResult<*>>? = null
    private val callBack = { invoiceId: String, result: MFResult<*> -> answer = invoiceId to result }

    /**
     * When direct is set, the tests below see the card posted to PaymentURL; a direct card call on
     * a non-direct reply fails with 105.
     */
    private fun executeReply(paymentUrl: String, direct: Boolean = false) =
        data("ExecutePayment", """{"InvoiceId":11,"IsDirectPayment":$direct,"PaymentURL":"$paymentUrl"}""")

    /**
     * Every status reply carries one transaction with payment id 77 and an error text, which a
     * failed payment reports.
     */
    private fun statusReply(status: String) = data(
        "GetPaymentStatus", """{"InvoiceId":11,"InvoiceStatus":"$status",
        "InvoiceTransactions":[{"PaymentId":"77","Error":"Insufficient funds"}]}"""
    )

    @Test
    fun executePaymentPaysOnThePaymentScreen() {
        executeReply(url("/pay"))
        statusReply("Paid")

        MFSDK.executePayment(activity, MFExecutePaymentRequest(2, 5.5), "en", { invoiceCreated = it }, callBack)
        val screen = screen()

        // The invoice id has reached its callback by the time the screen has started, before the
        // payment ends.
        assertEquals("11", invoiceCreated)
        val webView = screen.findViewById<WebView>(R.id.webView_mfsdk)!!
        assertEquals(url("/pay"), shadowOf(webView).lastLoadedUrl)
        // The screen loads PaymentURL with JavaScript on, shows up navigation, and stops the
        // pull-to-refresh spinner when a page finishes.
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, screen.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)!!
        refresh.isRefreshing = true
        shadowOf(webView).webViewClient.onPageFinished(webView, url("/pay"))
        assertFalse(refresh.isRefreshing)
        // The callback URL closes the screen and triggers the status lookup by PaymentId, whose
        // Paid answer becomes a Success.
        screen.redirect("${Const.CALL_BACK_URL}?paymentId=77")
        val (invoiceId, result) = await { answer }
        assertEquals("11", invoiceId)
        assertEquals("Paid", ((result as MFResult.Success).response as MFGetPaymentStatusResponse).invoiceStatus)
        // Requests arrive in order. ExecutePayment comes first, with method, value and the SDK's
        // callback and error URLs, then the status lookup keyed by the payment id from the
        // redirect URL.
        val execute = request().body.readUtf8()
        assertTrue(execute.contains(""""PaymentMethodId":2,"InvoiceValue":5.5"""))
        assertTrue(execute.contains(""""CallBackUrl":"${Const.CALL_BACK_URL}","ErrorUrl":"${Const.ERROR_URL}""""))
        assertEquals("""{"Key":"77","KeyType":"PaymentId"}""", request().body.readUtf8())
    }

    @Test
    fun unpaidCancelledAndMethodlessPaymentsFail() {
        executeReply(url("/pay"))
        statusReply("Pending")
        MFSDK.executePayment(activity, MFExecutePaymentRequest(2, 5.5), "en", null, callBack)
        // The error URL with a Pending status fails with 107 and the transaction's error text.
        screen().redirect("${Const.ERROR_URL}?paymentId=77")
        assertEquals(MFResult.Fail(MFError("107", "Insufficient funds")), await { answer }.second)

        answer = null
        MFSDK.executePayment(activity, MFExecutePaymentRequest(2, 5.5), "en", null, callBack)
        // Going back from the screen fails the payment with 106.
        screen().onBackPressed()
        assertEquals("106", (await { answer }.second as MFResult.Fail).error.code)

        answer = null
        // requestCount also counts config fetches, so equal counts show that the 111 failure for a
        // missing method id sends no request at all.
        val requests = server.requestCount
        MFSDK.executePayment(activity, MFExecutePaymentRequest(5.5), "en", null, callBack)
        assertEquals("111", (answer!!.second as MFResult.Fail).error.code)
        assertEquals(requests, server.requestCount)
    }

    @Test
    fun directPaymentAnswersTheCardReplyWithTheStatus() {
        executeReply(url("/direct"), direct = true)
        reply("/direct", """{"IsSuccess":true,"Data":{"Status":"SUCCESS","PaymentId":"77","Token":"T9"}}""")
        statusReply("Paid")
        val card = MFCardInfo("5123450000000008", "05", "30", "100", "Ali")

        // The card reply's PaymentId lets the SDK look up the status without a redirect. The
        // result bundles the card reply's token with that status.
        MFSDK.executeDirectPayment(activity, MFExecutePaymentRequest(20, 5.5), card, "en", MFRecurringType.MONTHLY, null, callBack)

        val response = (await { answer }.second as MFResult.Success).response as MFDirectPaymentResponse
        assertEquals("T9", response.cardInfoResponse.token)
        assertEquals("Paid", response.mfPaymentStatusResponse.invoiceStatus)
        // Skips ExecutePayment; the card then goes to the PaymentURL it returned, with MONTHLY
        // sent as recurring.
        request()
        val cardRequest = request()
        assertEquals("/direct", cardRequest.path)
        val body = cardRequest.body.readUtf8()
        assertTrue(body.contains(""""Number":"5123450000000008","ExpiryMonth":"05","ExpiryYear":"30""""))
        assertTrue(body.contains(""""IsRecurring":true,"RecurringType":"Monthly""""))
    }

    @Test
    fun directPaymentVerifies3DSecureOnTheScreenAndNeedsADirectMethod() {
        executeReply(url("/direct"), direct = true)
        reply("/direct", """{"IsSuccess":true,"Data":{"Status":"SUCCESS","PaymentURL":"${url("/3ds")}"}}""")
        statusReply("Paid")
        val card = MFCardInfo("5123450000000008", "05", "30", "100", "Ali")

        // When the card reply carries a PaymentURL, the 3-D Secure page opens on the screen, and
        // the redirect ends it as for a plain payment.
        MFSDK.executeDirectPayment(activity, MFExecutePaymentRequest(20, 5.5), card, "en", callBack = callBack)
        screen().redirect("${Const.CALL_BACK_URL}?paymentId=77")
        assertTrue(await { answer }.second is MFResult.Success)

        answer = null
        executeReply(url("/pay"))
        // A non-direct ExecutePayment reply makes a direct card payment fail with 105.
        MFSDK.executeDirectPayment(activity, MFExecutePaymentRequest(2, 5.5), card, "en", callBack = callBack)
        assertEquals("105", (await { answer }.second as MFResult.Fail).error.code)
    }

    @Test
    fun savedTokenPaysWithTheUpdatedSession() {
        val request = MFExecutePaymentRequest(5.5)
        // Without a session id on the request, the saved-token payment fails at once with 113.
        MFSDK.executePayment(activity, MFPaymentWithSavedTokenRequest(request, "T1", "123"), "en", null, callBack)
        assertEquals("113", (answer!!.second as MFResult.Fail).error.code)

        answer = null
        data("UpdateSession", """{"SessionId":"S2","CountryCode":"KWT"}""")
        executeReply(url("/pay"))
        statusReply("Paid")
        // The same request object now carries session S1. The SDK updates that session with the
        // token and security code, then executes with the S2 session that UpdateSession returns.
        request.sessionId = "S1"
        MFSDK.executePayment(activity, MFPaymentWithSavedTokenRequest(request, "T1", "123"), "en", null, callBack)
        screen().redirect("${Const.CALL_BACK_URL}?paymentId=77")

        assertTrue(await { answer }.second is MFResult.Success)
        assertEquals("""{"SessionId":"S1","Token":"T1","TokenType":"token","SecurityCode":"123"}""", request().body.readUtf8())
        assertTrue(request().body.readUtf8().startsWith("""{"SessionId":"S2","InvoiceValue":5.5"""))
    }
}
