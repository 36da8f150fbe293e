package com.cybefen.sdk.views.embeddedpayment

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web view client of the SDK's pages: calls [onFinished] when a page has finished loading.
 */
internal open class WebViewCallback(private val onFinished: () -> Unit) : WebViewClient() {

    /**
     * The class is open so MFSDKActivity can add URL handling while keeping this page-finished
     * hook.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onFinished()
    }
}
