/*
 * Drives MFSDK's plain API calls against the test server that SdkTest provides. Each test checks
 * the path, headers and JSON body that a request sends and what the callback receives. A test
 * first answers an endpoint, then makes the call through answer and takes the recorded request.
 * The last test walks through the error mapping: a refused reply, known and unknown HTTP statuses,
 * a missing key, a country with no base URL and a stopped server.
 */
package com.cybefen.sdk

import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.updatesession.MFUpdateSessionRequest
import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment
import com.cybefen.sdk.utils.Const
import com.cybefen.sdk.views.MFResult
import com.cybefen.sdk.views.MFSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiCallsTest : SdkTest() {

    /**
     * The callback comes from a coroutine on the main dispatcher, so the stored result is read
     * through await rather than right after the call.
     */
    private fun <T> answer(call: ((MFResult<T>) -> Unit) -> Unit): MFResult<T> {
        var result: MFResult<T>? = null
        call { result = it }
        return await { result }
    }

    /**
     * A Fail answer makes the cast throw, so the test fails with a ClassCastException rather than
     * an assertion message.
     */
    private fun <T> success(call: ((MFResult<T>) -> Unit) -> Unit) = (answer(call) as MFResult.Success).response

    private fun <T> error(call: ((MFResult<T>) -> Unit) -> Unit) = (answer(call) as MFResult.Fail).error

    /**
     * One method with id 2, reused as the Data of the InitiatePayment replies.
     */
    private val methods = """{"PaymentMethods":[{"PaymentMethodId":2,"PaymentMethodEn":"VISA/MASTER"}]}"""

    @Test
    fun configLoadsOnceAndCallsGoToTheCountrysHost() {
        data("InitiatePayment", methods)
        // The live host needs its own reply, since the third call goes there once init switches to
        // LIVE.
        reply("/live/v2/InitiatePayment", """{"IsSuccess":true,"Data":$methods}""")
        val request = MFInitiatePaymentRequest(1.0, "KWD")

        success { MFSDK.initiatePayment(request, "en", it) }
        success { MFSDK.initiatePayment(request, "en", it) }
        MFSDK.init("live-key", MFCountry.KUWAIT, MFEnvironment.LIVE)
        success { MFSDK.initiatePayment(request, "en", it) }

        // Four requests arrive in order: one config fetch, two calls on the test host, then one on
        // the live host with no second config fetch.
        val paths = (1..4).map { server.takeRequest().path }
        assertEquals(listOf("/config", "/test/v2/InitiatePayment", "/test/v2/InitiatePayment", "/live/v2/InitiatePayment"), paths)
    }

    @Test
    fun initiatePaymentSendsAmountAndCurrencyAndAnswersTheMethods() {
        data("InitiatePayment", methods)

        val response = success { MFSDK.initiatePayment(MFInitiatePaymentRequest(100.0, "KWD"), "ar", it) }

        assertEquals(2, response.paymentMethods!![0].paymentMethodId)
        val request = request()
        assertEquals("ar", request.getHeader("Accept-Language"))
        assertEquals("test-key", request.getHeader("Authorization"))
        assertEquals("application/json", request.getHeader("Content-Type"))
        // The amount is serialised as a double, 100.0, not 100.
        assertEquals("""{"InvoiceAmount":100.0,"CurrencyIso":"KWD"}""", request.body.readUtf8())
    }

    @Test
    fun sendPaymentAnswersTheInvoiceLink() {
        data("SendPayment", """{"InvoiceId":7,"InvoiceURL":"https://pay/7"}""")

        val response = success { MFSDK.sendPayment(MFSendPaymentRequest(5.0, "Ali", "LNK"), "en", it) }

        assertEquals(7, response.invoiceId)
        assertEquals("https://pay/7", response.invoiceURL)
        val body = request().body.readUtf8()
        // Only three values are passed, yet the body that is sent carries Const.CALL_BACK_URL as
        // CallBackUrl.
        assertEquals(true, body.contains(""""InvoiceValue":5.0,"CustomerName":"Ali""""))
        assertEquals(true, body.contains(""""CallBackUrl":"${Const.CALL_BACK_URL}""""))
        assertEquals(true, body.contains(""""NotificationOption":"LNK""""))
    }

    @Test
    fun paymentStatusIsAskedByInvoiceIdOrPaymentId() {
        data("GetPaymentStatus", """{"InvoiceId":7,"InvoiceStatus":"Paid"}""")

        val status = success { MFSDK.getPaymentStatus(MFGetPaymentStatusRequest(invoiceId = "7"), "en", it) }
        success { MFSDK.getPaymentStatus(MFGetPaymentStatusRequest(paymentId = "0808"), "en", it) }

        assertEquals("Paid", status.invoiceStatus)
        // Requests are taken in the order they were sent. The field given to
        // MFGetPaymentStatusRequest decides KeyType.
        assertEquals("""{"Key":"7","KeyType":"InvoiceId"}""", request().body.readUtf8())
        assertEquals("""{"Key":"0808","KeyType":"PaymentId"}""", request().body.readUtf8())
    }

    @Test
    fun cancelTokenSendsTheToken() {
        reply("/test/v2/CancelToken", """{"IsSuccess":true,"Data":true}""")

        assertEquals(true, success { MFSDK.cancelToken("tok 1", "en", it) })
        // The space in the token is percent-encoded in the query string.
        assertEquals("/test/v2/CancelToken?token=tok%201", request().path)
    }

    @Test
    fun cancelRecurringPaymentSendsTheRecurringId() {
        reply("/test/v2/CancelRecurringPayment", """{"IsSuccess":true,"Data":true}""")

        assertEquals(true, success { MFSDK.cancelRecurringPayment("RECUR1", "en", it) })
        assertEquals("/test/v2/CancelRecurringPayment?recurringId=RECUR1", request().path)
    }

    @Test
    fun initiateSessionAnswersTheSessionAndSavedCards() {
        data(
            "InitiateSession", """{"SessionId":"S1","CountryCode":"KWT","CustomerTokens":
            [{"Token":"T1","CardNumber":"4508xxxx0001","CardBrand":"Visa","Is3DSVerified":true}]}"""
        )

        val session = success { MFSDK.initiateSession(MFInitiateSessionRequest("cust-1"), "en", it) }

        assertEquals("S1", session.sessionId)
        assertEquals("KWT", session.countryCode)
        assertEquals("T1", session.customerTokens[0].token)
        val request = request()
        assertEquals("test-key", request.getHeader("Authorization"))
        // IsRecurring is sent as false even though only the customer identifier was given.
        assertEquals("""{"CustomerIdentifier":"cust-1","IsRecurring":false}""", request.body.readUtf8())
    }

    @Test
    fun updateSessionAnswersTheNewSession() {
        data("UpdateSession", """{"SessionId":"S2","CountryCode":"KWT"}""")

        // updateSession takes no language argument, unlike the other calls.
        val session = success { MFSDK.updateSession(MFUpdateSessionRequest("S1", "T1", "token", "123"), it) }

        assertEquals("S2", session.sessionId)
        assertEquals(
            """{"SessionId":"S1","Token":"T1","TokenType":"token","SecurityCode":"123"}""",
            request().body.readUtf8()
        )
    }

    @Test
    fun failedCallsAnswerTheirErrors() {
        val request = MFInitiatePaymentRequest(1.0, "KWD")
        fun initiate() = error<Any> { MFSDK.initiatePayment(request, "en", it) }

        reply("/test/v2/InitiatePayment", """{"IsSuccess":false,"Message":"Invalid data",
            "ValidationErrors":[{"Name":"InvoiceAmount","Error":"Must be positive"}]}""")
        // A 200 reply with IsSuccess false gives code 400. Its message is the Message text
        // followed by each validation error as name: error, one per line.
        assertEquals(MFError("400", "Invalid data\nInvoiceAmount: Must be positive"), initiate())
        // With HTTP 400, the message comes from the error body instead.
        reply("/test/v2/InitiatePayment", """{"IsSuccess":false,"Message":"Bad amount"}""", 400)
        assertEquals(MFError("400", "Bad amount"), initiate())
        // An empty error body leaves only the status's own code and message.
        reply("/test/v2/InitiatePayment", "", 401)
        assertEquals("401", initiate().code)
        reply("/test/v2/InitiatePayment", "", 500)
        assertEquals("500", initiate().code)
        reply("/test/v2/InitiatePayment", "", 503)
        // 503 is not one of the four mapped statuses, so it falls back to the unknown error, 110.
        assertEquals("110", initiate().code)

        // An empty key fails before any request is sent, with 102.
        MFSDK.init("", MFCountry.KUWAIT, MFEnvironment.TEST)
        assertEquals("102", initiate().code)
        // Switching to Qatar fails with 101, the error that ready raises for a country with no
        // base URL.
        MFSDK.init("test-key", MFCountry.QATAR, MFEnvironment.TEST)
        assertEquals("101", initiate().code)
        MFSDK.init("test-key", MFCountry.KUWAIT, MFEnvironment.TEST)
        // With the server stopped, the request throws an IOException, which maps to the connection
        // error, 100.
        server.shutdown()
        assertEquals("100", initiate().code)
    }
}
