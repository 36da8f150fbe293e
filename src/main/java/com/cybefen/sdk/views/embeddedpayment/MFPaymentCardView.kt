/*
 * Hosts a card-entry form in a WebView built from session data and links it to Kotlin through a
 * JavascriptInterface registered as "Android". load must run first, because it creates that
 * interface and the gesture detector. After that, validate, submit and pay clear old card data,
 * store their callbacks on the interface and call JavaScript functions in the page. An optional
 * NFC reader fills the form through the page's fill function and shows or hides the scanning and
 * NFC icon views. Double taps on the WebView are caught by a gesture detector and consumed.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.cybefen.sdk.databinding.ViewPaymentCardBinding
import com.cybefen.sdk.entity.MFCardViewStyle
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.MFSubmitCardViewResponse
import com.cybefen.sdk.entity.PaymentCardViewConfig
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.utils.nfc.MFNfcCardReader
import com.cybefen.sdk.views.MFResult

class MFPaymentCardView : LinearLayout, GestureDetector.OnGestureListener,
    View.OnTouchListener, GestureDetector.OnDoubleTapListener,
    MFNfcCardReader.CardReaderListener {
    /**
     * Inflated in the constructor with attachToRoot true, so the layout's views become children of
     * this LinearLayout.
     */
    private lateinit var binding: ViewPaymentCardBinding
    /**
     * Stays null until load runs. Before that, every ?. call on it is skipped, so callbacks passed
     * to validate, submit or pay are not stored.
     */
    private var webAppInterface: JavascriptInterface? = null

    private var gestureDetector: GestureDetector? = null
    /**
     * Set by the gesture callbacks and returned from onTouch. True consumes the touch so the
     * WebView never sees a double tap.
     */
    private var doubleTap: Boolean = false

    private var nfcCardReader: MFNfcCardReader? = null

    /**
     * Copied from load. While it is false, showNFCIcon and the NFC animation leave the icon
     * hidden.
     */
    private var showNFCReadCardIcon: Boolean = false

    /**
     * Read only when load builds its config, so changes must be made before load.
     */
    var cardStyle = MFCardViewStyle()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        binding = ViewPaymentCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Shows nothing unless load was given showNFCReadCardIcon = true.
     */
    private fun showNFCIcon() {
        if (showNFCReadCardIcon) {
            binding.viewNFCTransparentBack.visibility = VISIBLE
            binding.icNFCFlag.visibility = VISIBLE
        }
    }

    private fun hideNFCIcon() {
        binding.viewNFCTransparentBack.visibility = GONE
        binding.icNFCFlag.visibility = GONE
    }

    /**
     * Waits 300 ms, then scales the icon to 1.5x over 500 ms. With repeatCount 2 each scale plays
     * 3 times (1500 ms), so the icon hides itself about 1800 ms after start.
     */
    private fun animateNFCFlag() {
        showNFCIcon()

        val scaleUpX = ObjectAnimator.ofFloat(binding.icNFCFlag, "scaleX", 1.5f)
        val scaleUpY = ObjectAnimator.ofFloat(binding.icNFCFlag, "scaleY", 1.5f)
        scaleUpX.repeatCount = 2;
        scaleUpY.repeatCount = 2;
        scaleUpX.duration = 500
        scaleUpY.duration = 500

        val scaleDown = AnimatorSet()
        scaleDown.play(scaleUpX).with(scaleUpY).after(300)


        scaleDown.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Hides both NFC views once the whole set ends, so the icon is only a short hint.
            override fun onAnimationEnd(animation: Animator) {
                binding.viewNFCTransparentBack.visibility = GONE
                binding.icNFCFlag.visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        scaleDown.start()
    }

    private fun showPaymentCardWebView(
        context: Context,
        html: String,
        onCardBinChanged: ((String) -> Unit)?,
        onCardHeightChanged: ((Float) -> Unit)?
    ) {
        // JavaScript is required for the "Android" interface and for every javascript: call made
        // by validate, submit, pay and onCardReadSuccess.
        binding.webViewCardView.settings.javaScriptEnabled = true
        binding.webViewCardView.settings.domStorageEnabled = true
        binding.webViewCardView.clearCache(true) // clear cached data from local storage (cache directory)


        /*Disable long press on web view*/
        binding.webViewCardView.setOnLongClickListener { true }
        binding.webViewCardView.isLongClickable = false

        /*Disable double tap on web view*/
        gestureDetector = GestureDetector(context, this)
        // Routes the WebView's touches to onTouch, which feeds the gesture detector.
        binding.webViewCardView.setOnTouchListener(this);


        webAppInterface = JavascriptInterface(context)
        webAppInterface?.onCardBinChanged = onCardBinChanged
        webAppInterface?.onCardHeightChanged = onCardHeightChanged

        binding.webViewCardView.addJavascriptInterface(webAppInterface!!, "Android")
        // When the callback fires, the WebView becomes visible. The NFC animation runs only if
        // enableCardNFC already created a reader, so enable NFC before load to get the hint.
        binding.webViewCardView.webViewClient = WebViewCallback {
            binding.webViewCardView.visibility = VISIBLE
            if (nfcCardReader != null) {
                animateNFCFlag()
            }
        }

        // Passing the page to loadData as base64 keeps characters such as '#' or '%' in the raw
        // HTML from being misread.
        val data: ByteArray = html.toByteArray()
        val base64 = Base64.encodeToString(data, Base64.NO_PADDING)

        binding.webViewCardView.loadData(base64, "text/html", "base64")
    }


    /**
     * Creates the reader once and reuses it. Later calls only re-enable reader mode.
     */
    fun enableCardNFC(activity: Activity) {
        if (nfcCardReader == null) {
            nfcCardReader = MFNfcCardReader(activity, this@MFPaymentCardView)
        }
        nfcCardReader?.enableNfcReaderMode()
    }

    fun disableCardNFC() {
        nfcCardReader?.disableNfcReaderMode()
    }

    fun load(
        mMFInitiateSessionResponse: MFInitiateSessionResponse,
        onCardBinChanged: ((String) -> Unit)? = null,
        onCardHeightChanged: ((Float) -> Unit)? = null,
        showNFCReadCardIcon: Boolean = false
    ) {
        // Stored before the page is built so showNFCIcon honours the same flag that goes into the
        // config.
        this.showNFCReadCardIcon = showNFCReadCardIcon

        val config = PaymentCardViewConfig(
            mMFInitiateSessionResponse.sessionId,
            mMFInitiateSessionResponse.countryCode,
            cardStyle,
            showNFCReadCardIcon
        )

        val html: String = HtmlPage(context)
            .generateHTML(config)

        showPaymentCardWebView(context, html, onCardBinChanged, onCardHeightChanged)
    }

    @Deprecated(
        "This function is deprecated and will be removed in later versions. Use thee function submit instead.",
        ReplaceWith(
            "submit"
        ), level = DeprecationLevel.WARNING
    )
    fun validate(
        currency: String = "",
        onSessionValidated: ((MFResult<String>) -> Unit)?
    ) {
        // Clears any earlier result first so the new callback never gets stale card data.
        webAppInterface?.deleteSessionData() // Delete old card data
        webAppInterface?.onSessionValidated = onSessionValidated
        // post queues the JavaScript call on the UI thread. currency is placed inside a
        // single-quoted JavaScript string.
        binding.webViewCardView.post {
            binding.webViewCardView.loadUrl("javascript:validate('$currency')")
        }
    }

    fun submit(
        currency: String = "",
        onSubmitSession: ((MFResult<MFSubmitCardViewResponse>) -> Unit)?
    ) {
        // Same order as validate: clear old data, store the callback, then call validateSubmit in
        // the page.
        webAppInterface?.deleteSessionData() // Delete old card data
        webAppInterface?.onSubmitSession = onSubmitSession
        binding.webViewCardView.post {
            binding.webViewCardView.loadUrl("javascript:validateSubmit('$currency')")
        }
    }

    /*Executes the payment with the already submitted card session, or submits the card view first; the result is passed to callBack*/
    fun pay(
        activity: Activity,
        request: MFExecutePaymentRequest,
        apiLang: String,
        currency: String = "",
        onInvoiceCreated: ((String) -> Unit)? = null,
        callBack: (invoiceId: String, response: MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) {
        // embedded payment does not accept a payment method id
        if (request.paymentMethodId != null) {
            // Fails at once with an empty invoice id and never touches the WebView.
            callBack(
                "",
                MFResult.Fail(
                    MFError(
                        ErrorsEnum.EMBEDDED_PAYMENT_WITH_PAYMENT_METHOD_ID_ERROR.statusCode,
                        ErrorsEnum.EMBEDDED_PAYMENT_WITH_PAYMENT_METHOD_ID_ERROR.errorMessage
                    )
                )
            )
            return
        }

        /*Save all request info to get it when the card session is submitted to continue execute payment*/
        webAppInterface?.apply {
            // Stored on the interface so the flow can continue with these values after the page
            // submits the card.
            this.activity = activity
            this.request = request
            this.onInvoiceCreated = onInvoiceCreated
            this.apiLang = apiLang
            this.callBack = callBack
        }

        // If a submit response is already held, payment runs with its session id and the page is
        // not submitted again. The !! throws if that response has no sessionId.
        if (webAppInterface?.submitCardViewResponse != null) {
            webAppInterface?.apply {
                callExecutePayment(submitCardViewResponse?.sessionId!!)
            }
        } else {
            /*Submit the card view*/
            webAppInterface?.deleteSessionData() // Delete old card data
            binding.webViewCardView.post {
                binding.webViewCardView.loadUrl("javascript:submit('$currency')")
            }
        }
    }


    /**
     * Every gesture callback except the two double-tap ones resets the flag. Returning false lets
     * the detector keep tracking the sequence.
     */
    override fun onDown(e: MotionEvent): Boolean {
        doubleTap = false
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        doubleTap = false
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        doubleTap = false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        doubleTap = false
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        doubleTap = false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        doubleTap = false
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        doubleTap = false
        return false
    }

    /**
     * Together with onDoubleTapEvent, this keeps the flag true for the down, move and up events of
     * a double tap, so onTouch consumes all of them.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        doubleTap = true
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        doubleTap = true
        return false
    }

    /**
     * Passes the event to the detector through onTouchEvent, then returns the flag. True stops the
     * WebView from handling the event.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        onTouchEvent(event)
        return doubleTap
    }

    override fun onTouchEvent(me: MotionEvent): Boolean {
        // The detector exists only after load, so touches before then are not handled here.
        if (gestureDetector == null) {
            Log.e("MFPaymentCardView", "GestureDetector not initialized")
            return false
        }
        return gestureDetector!!.onTouchEvent(me)
    }

    override fun onCardReadStarted() {
        super.onCardReadStarted()
        // post runs the visibility change on the UI thread, whichever thread reports the read.
        binding.icNFCScanningProgress.post {
            binding.icNFCScanningProgress.visibility = VISIBLE
        }
    }

    override fun onCardReadFinished() {
        super.onCardReadFinished()
        binding.root.post {
            binding.icNFCScanningProgress.visibility = GONE
        }
    }

    override fun onCardReadSuccess(cardNumber: String, expireMonth: String, expireYear: String) {
        super.onCardReadSuccess(cardNumber, expireMonth, expireYear)

        binding.webViewCardView.post {
            // Card number and expiry are placed in single-quoted JavaScript strings and passed to
            // the page's fill function.
            binding.webViewCardView.loadUrl("javascript:fill('$cardNumber', '$expireMonth', '$expireYear')")
        }
    }

    override fun onCardReadError(msg: String) {
        // Only calls the default listener behaviour. No view changes here.
        super.onCardReadError(msg)
    }

    override fun onNfcNotSupported() {
        super.onNfcNotSupported()
        // Hides the NFC icon when the device cannot read cards.
        binding.root.post {
            hideNFCIcon()
        }
    }

    override fun onNfcNotEnabled() {
        super.onNfcNotEnabled()
        // Also hides the icon when NFC is present but turned off.
        binding.root.post {
            hideNFCIcon()
        }
    }


}
