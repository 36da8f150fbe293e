/*
 * Hosts the payment page in a WebView and hands one paymentId, or null for back or up, to the
 * callback that start stored. That callback is cleared once it is used, so the coroutine waiting
 * on it is resumed at most once.
 */
package com.cybefen.sdk.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.cybefen.sdk.databinding.MfsdkViewBinding
import com.cybefen.sdk.utils.Const
import com.cybefen.sdk.views.embeddedpayment.WebViewCallback

/**
 * The SDK's payment screen: shows a payment page and closes when the page is sent to the callback
 * or error URL, handing back the paymentId of that URL; the back button hands back none.
 */
class MFSDKActivity : AppCompatActivity() {

    private lateinit var binding: MfsdkViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MfsdkViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.webViewMfsdk.settings.javaScriptEnabled = true
        // Pull to refresh reloads the page, and the spinner stops when each page finishes loading.
        binding.webViewMfsdk.webViewClient = object : WebViewCallback({ binding.swipeToRefresh.isRefreshing = false }) {
            @Deprecated("Also reached through the WebResourceRequest form")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Only a URL that begins with one of the two redirect targets ends the screen;
                // every other URL loads in the WebView.
                if (!url.startsWith(Const.CALL_BACK_URL) && !url.startsWith(Const.ERROR_URL)) return false
                // A redirect with no paymentId gives an empty string, not null, so it counts as a
                // finished page rather than a cancel.
                finishWith(Uri.parse(url).getQueryParameter("paymentId").orEmpty())
                return true
            }
        }
        binding.swipeToRefresh.setOnRefreshListener { binding.webViewMfsdk.reload() }
        binding.webViewMfsdk.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    override fun onSupportNavigateUp(): Boolean {
        finishWith(null)
        return true
    }

    @Deprecated("Kept for the back button on every API level")
    override fun onBackPressed() {
        finishWith(null)
    }

    private fun finishWith(paymentId: String?) {
        onResult?.invoke(paymentId)
        // Clearing the callback means a second finish, such as back after the redirect, cannot
        // resume the suspended caller twice.
        onResult = null
        finish()
    }

    internal companion object {
        private const val EXTRA_URL = "url"
        /**
         * Holds one pending callback at a time; a second start replaces the stored one.
         */
        private var onResult: ((paymentId: String?) -> Unit)? = null

        fun start(activity: Activity, url: String?, onResult: (paymentId: String?) -> Unit) {
            this.onResult = onResult
            activity.startActivity(Intent(activity, MFSDKActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
