/*
 * Drives MFPaymentCardView against the stubbed payment API of SdkTest: each test starts a session,
 * loads the card page into the view's WebView and then plays both sides of the page bridge. Calls
 * the app makes on the view are checked as javascript: URLs loaded into the WebView. Answers from
 * the page are simulated by calling the JavascriptInterface registered as "Android" directly. The
 * EmvCard shadow replaces IsoDep, so a mocked NFC tag answers from a fixed queue of replies. Tests
 * idle the main looper before reading lastLoadedUrl, because the JavaScript loads only show up
 * after it runs.
 */
package com.cybefen.sdk

import android.content.pm.PackageManager
import android.graphics.Color
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.WebView
import com.cybefen.sdk.entity.MFBoxShadow
import com.cybefen.sdk.entity.MFCardViewInput
import com.cybefen.sdk.entity.MFCardViewLabel
import com.cybefen.sdk.entity.MFCardViewStyle
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.MFSubmitCardViewResponse
import com.cybefen.sdk.entity.PaymentCardViewConfig
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse
import com.cybefen.sdk.enums.MFFontFamily
import com.cybefen.sdk.enums.MFFontWeight
import com.cybefen.sdk.utils.Const
import com.cybefen.sdk.views.MFResult
import com.cybefen.sdk.views.MFSDK
import com.cybefen.sdk.views.embeddedpayment.HtmlPage
import com.cybefen.sdk.views.embeddedpayment.JavascriptInterface
import com.cybefen.sdk.views.embeddedpayment.MFPaymentCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.shadows.ShadowNfcAdapter
import java.util.LinkedList
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CardViewTest.EmvCard::class])
class CardViewTest : SdkTest() {

    /** A contactless card whose answers make up a small EMV card: PPSE, its application, a track 2. */
    @Implements(IsoDep::class)
    class EmvCard : ShadowIsoDep() {
        /**
         * Runs in place of IsoDep's constructor, so every IsoDep the reader gets answers
         * transceive calls from this queue, one entry per call, in order. Each hex string has its
         * spaces removed, is split into byte pairs parsed in base 16, and gets the bytes 0x90,
         * 0x00 appended. The space inside the third entry is therefore harmless.
         */
        @Implementation
        override fun __constructor__(tag: Tag) {
            setTransceiveResponseQueue(LinkedList(listOf(
                "6F1E840E325041592E5359532E4444463031A50CBF0C0961074F07A0000000041010",
                "6F108407A0000000041010A5055003414243",
                "77145712512345000000000 8D30052010000000000F",
                "6A88",
                "6A88"
            ).map { hex -> hex.replace(" ", "").chunked(2).map { it.toInt(16).toByte() }.toByteArray() + byteArrayOf(0x90.toByte(), 0) }))
        }
    }

    /**
     * Holds the view most recently built by load; each load call replaces it, and webView and
     * bridge below throw if no load has run.
     */
    private var page: MFPaymentCardView? = null
    private val webView get() = page!!.findViewById<WebView>(R.id.webView_cardView)!!
    /**
     * Returns the object the view registered on its WebView under the name Android; calling its
     * methods stands in for the page's JavaScript.
     */
    private val bridge get() = shadowOf(webView).getJavascriptInterface("Android") as JavascriptInterface

    /**
     * Stubs InitiateSession to return session S1 for KWT, starts a session in English and waits
     * for it on the main looper, because load needs the session response. The style is set before
     * the view is shown and loaded, and the NFC read icon is requested. A failed session makes the
     * cast in the callback throw.
     */
    private fun load(
        onCardBinChanged: ((String) -> Unit)? = null,
        onCardHeightChanged: ((Float) -> Unit)? = null,
        style: MFCardViewStyle = MFCardViewStyle()
    ): MFPaymentCardView {
        data("InitiateSession", """{"SessionId":"S1","CountryCode":"KWT"}""")
        var session: MFInitiateSessionResponse? = null
        MFSDK.initiateSession(MFInitiateSessionRequest(), "en") { session = (it as MFResult.Success).response }
        return MFPaymentCardView(activity).also {
            page = it
            it.cardStyle = style
            activity.setContentView(it)
            it.load(await { session }, onCardBinChanged, onCardHeightChanged, showNFCReadCardIcon = true)
        }
    }

    /**
     * Runs the tasks queued on the main looper so that JavaScript the view sends shows up in
     * lastLoadedUrl.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadBuildsThePageFromTheSessionAndStyle() {
        load(style = MFCardViewStyle(
            input = MFCardViewInput(color = Color.parseColor("#112233"), fontFamily = MFFontFamily.Georgia,
                boxShadow = MFBoxShadow(1, 2, 3, 4, Color.RED)),
            label = MFCardViewLabel(fontWeight = MFFontWeight.Bold)
        ))

        // Decodes the page first, because it is loaded as Base64 data. The expected pieces show
        // the conversions: the script comes from the test portal in the country config, Bold
        // becomes weight 700, and the shadow (1, 2, 3, 4, red) becomes 1px 2px 3px 4px #ff0000.
        val html = String(Base64.decode(shadowOf(webView).lastLoadData.data, Base64.DEFAULT))
        listOf(
            """<script src="${url("/portal")}/cardview/v2/session.js">""", """countryCode: "KWT"""",
            """sessionId: "S1"""", """color: "#112233"""", """fontFamily: "Georgia"""",
            """fontWeight: "700"""", """boxShadow: "1px 2px 3px 4px #ff0000""""
        ).forEach { assertTrue(it, html.contains(it)) }
        // The view has a single child, and the WebView stays invisible until onPageFinished, fired
        // here by hand.
        assertEquals(1, page!!.childCount)
        assertEquals(View.INVISIBLE, webView.visibility)
        shadowOf(webView).webViewClient.onPageFinished(webView, "")
        assertEquals(View.VISIBLE, webView.visibility)
    }

    @Test
    fun pageAnswersReachTheAppsCallbacks() {
        var bin: String? = null
        var height: Float? = null
        val view = load({ bin = it }, { height = it })
        var submitted: MFResult<MFSubmitCardViewResponse>? = null
        var validated: MFResult<String>? = null

        // Submit asks the page to validate and submit with the currency, and the page answers
        // through the bridge. The same callback also takes a later answer, so a failure after a
        // success replaces it. Page failures map to error code 108.
        view.submit("KWD") { submitted = it }
        idle()
        assertEquals("javascript:validateSubmit('KWD')", shadowOf(webView).lastLoadedUrl)
        bridge.callSubmit("Visa", "S1", "id1", null)
        assertEquals(MFResult.Success(MFSubmitCardViewResponse("Visa", "S1", "id1", null)), submitted)
        bridge.returnSubmitFailed("Invalid card")
        assertEquals(MFResult.Fail(MFError("108", "Invalid card")), submitted)

        // validate is deprecated but still sends validate('KWD'); its success carries only the
        // first bridge argument, here Visa.
        @Suppress("DEPRECATION")
        view.validate("KWD") { validated = it }
        idle()
        assertEquals("javascript:validate('KWD')", shadowOf(webView).lastLoadedUrl)
        bridge.callValidate("Visa", "S1", null, null)
        assertEquals(MFResult.Success("Visa"), validated)
        bridge.returnValidateFailed("Expired")
        assertEquals(MFResult.Fail(MFError("108", "Expired")), validated)

        // Bin and height changes go straight from the bridge to the callbacks given to load, with
        // no looper run.
        bridge.onCardBinChanged("512345")
        bridge.onCardHeightChanged(250f)
        assertEquals("512345", bin)
        assertEquals(250f, height)
    }

    @Test
    fun payExecutesWithTheCardSession() {
        val view = load()
        var answer: Pair<String, MFResult<*>>? = null
        val callBack = { invoiceId: String, result: MFResult<*> -> answer = invoiceId to result }

        // With a payment method id given (2), pay fails at once with code 112, before any idling.
        view.pay(activity, MFExecutePaymentRequest(2, 5.5), "en", "KWD", null, callBack)
        assertEquals("112", (answer!!.second as MFResult.Fail).error.code)

        answer = null
        // Without a method id, pay first asks the page to submit. It then waits for
        // callExecutePayment to give session S5, which the ExecutePayment body later shows.
        data("ExecutePayment", """{"InvoiceId":11,"PaymentURL":"${url("/pay")}"}""")
        data("GetPaymentStatus", """{"InvoiceId":11,"InvoiceStatus":"Paid"}""")
        view.pay(activity, MFExecutePaymentRequest(5.5), "en", "KWD", null, callBack)
        idle()
        assertEquals("javascript:submit('KWD')", shadowOf(webView).lastLoadedUrl)
        bridge.callExecutePayment("S5")
        screen().redirect("${Const.CALL_BACK_URL}?paymentId=77")
        assertEquals("11", await { answer }.first)
        // Discards the InitiateSession request made by load, so the next request is the
        // ExecutePayment sent with S5.
        request()
        assertTrue(request().body.readUtf8().startsWith("""{"SessionId":"S5""""))

        answer = null
        // Once callSubmit has given session S6, pay executes with it straight away: no idle or
        // callExecutePayment comes before the redirect.
        view.submit("KWD") {}
        bridge.callSubmit("Visa", "S6", null, null)
        view.pay(activity, MFExecutePaymentRequest(5.5), "en", "KWD", null, callBack)
        screen().redirect("${Const.CALL_BACK_URL}?paymentId=77")
        assertTrue(await { answer }.second is MFResult.Success)
        // Discards the GetPaymentStatus request of the first payment.
        request()
        assertTrue(request().body.readUtf8().startsWith("""{"SessionId":"S6""""))
    }

    @Test
    fun nfcReadsATappedCardIntoThePage() {
        // Looks the icon up on each call, since every load builds a new view.
        val flag = { page!!.findViewById<View>(R.id.icNFCFlag)!! }
        // Without NFC hardware, and then with NFC present but switched off, enableCardNFC hides
        // the icon that was made visible just before.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        load().also { flag().visibility = View.VISIBLE }.enableCardNFC(activity)
        idle()
        assertEquals(View.GONE, flag().visibility)

        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val adapter = shadowOf(NfcAdapter.getDefaultAdapter(activity))
        adapter.setEnabled(false)
        load().also { flag().visibility = View.VISIBLE }.enableCardNFC(activity)
        idle()
        assertEquals(View.GONE, flag().visibility)

        adapter.setEnabled(true)
        val view = load()
        view.enableCardNFC(activity)
        // With NFC on, the view puts the adapter in reader mode. The mock tag is then served by
        // EmvCard, and the values read from it reach the page through fill.
        assertTrue(adapter.isInReaderMode)
        adapter.dispatchTagDiscovered(Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(3), arrayOf(Bundle()), 0))
        idle()
        assertEquals("javascript:fill('5123450000000008', '05', '30')", shadowOf(webView).lastLoadedUrl)
        view.disableCardNFC()
        assertFalse(adapter.isInReaderMode)
        // onCardReadStarted shows the scanning progress indicator once the looper runs.
        view.onCardReadStarted()
        idle()
        assertEquals(View.VISIBLE, page!!.findViewById<View>(R.id.icNFCScanningProgress)!!.visibility)
    }

    @Test
    fun pageRulesFallBackAndFormat() {
        // Font families match by exact enum name only, so the spaced name falls back to SansSerif.
        // An unlisted weight such as 450 falls back to Thin, while 700 maps to Bold.
        assertEquals(MFFontFamily.TrebuchetMS, MFFontFamily.getValue("TrebuchetMS"))
        assertEquals(MFFontFamily.SansSerif, MFFontFamily.getValue("Trebuchet MS"))
        assertEquals(MFFontWeight.Bold, MFFontWeight.getValue(700))
        assertEquals(MFFontWeight.Thin, MFFontWeight.getValue(450))
        // Shadow colours are written as #rrggbb, so the alpha byte 0x0A is dropped; the default
        // shadow is all zeros with white.
        assertEquals("0px 0px 0px 0px #ffffff", MFBoxShadow().toString())
        assertEquals("0px 0px 0px 0px #112233", MFBoxShadow(color = 0x0A112233).toString())

        // Builds the page for a style with only a direction and an ARGB background. The background
        // is written without its alpha, so 0x80AABBCC becomes #aabbcc.
        fun html(direction: String) = HtmlPage(activity).generateHTML(
            PaymentCardViewConfig("S1", "KWT", MFCardViewStyle(direction = direction, backgroundColor = 0x80AABBCC.toInt()))
        )
        assertTrue(html("").contains("""background-color:#aabbcc;"""))
        // An empty direction gives ltr, and rtl passes through unchanged.
        assertTrue(html("").contains("""direction: "ltr""""))
        assertTrue(html("rtl").contains("""direction: "rtl""""))
        val locale = Locale.getDefault()
        // Under an Arabic default locale, Inherit resolves to rtl and the lang attribute follows
        // the locale. The old locale is restored in finally so later tests are unaffected.
        Locale.setDefault(Locale("ar"))
        try {
            assertTrue(html("Inherit").contains("""direction: "rtl""""))
            assertTrue(html("initial").contains("""<html lang="ar">"""))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
