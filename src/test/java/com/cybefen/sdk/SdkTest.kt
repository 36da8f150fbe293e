package com.cybefen.sdk

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.network.RetrofitBuilder
import com.cybefen.sdk.views.MFSDK
import com.cybefen.sdk.views.MFSDKActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The payment API on this machine, answering by path; the country config maps Kuwait to its
 * test host /test/ and live host /live/. The SDK is initialised for Kuwait's test environment.
 */
abstract class SdkTest {
    val server = MockWebServer()
    private val replies = mutableMapOf<String, MockResponse>()
    val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun startApi() {
        // Replies are matched on the path without its query; unknown paths get 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                replies[request.path!!.substringBefore('?')] ?: MockResponse().setResponseCode(404)
        }
        server.start()
        // Maps Kuwait to the test and live hosts on this server.
        reply(
            "/config", """{"KWT":{"portal":"${url("/live-portal")}","v1":"","v2":"${url("/live/")}",
            "testPortal":"${url("/portal")}","testv1":"","testv2":"${url("/test/")}"}}"""
        )
        RetrofitBuilder.API_LOAD_CONFIG = url("/config")
        // An empty country table, so that the countries come from this server's /config.
        ConfigManager.setCountries(emptyMap())
        MFSDK.init("test-key", MFCountry.KUWAIT, MFEnvironment.TEST)
    }

    @After
    fun stopApi() = server.shutdown()

    fun url(path: String) = server.url(path).toString()

    fun reply(path: String, body: String, code: Int = 200) {
        replies[path] = MockResponse().setResponseCode(code).setBody(body)
    }

    /** An accepted reply with this Data at the test host's endpoint. */
    fun data(endpoint: String, data: String) =
        reply("/test/v2/$endpoint", """{"IsSuccess":true,"Message":"","Data":$data}""")

    /** The next request that reached the API, the config's aside. */
    fun request(): RecordedRequest {
        while (true) {
            // Waits up to 5 s. Config requests are skipped, because init may fetch the config at
            // any point.
            val request = server.takeRequest(5, TimeUnit.SECONDS) ?: throw AssertionError("no request")
            if (request.path != "/config") return request
        }
    }

    /** The payment screen that the SDK started, loaded. */
    fun screen(): MFSDKActivity {
        // The screen may start only after a network reply, so it is awaited.
        val intent = await { shadowOf(activity).nextStartedActivity }
        return Robolectric.buildActivity(MFSDKActivity::class.java, intent).setup().get()
    }

    /** The page of the screen is sent to [url], and the screen closes. */
    @Suppress("DEPRECATION")
    fun MFSDKActivity.redirect(url: String) {
        val webView = findViewById<WebView>(R.id.webView_mfsdk)
        // True means the SDK handles the URL itself instead of loading it, and the screen then
        // finishes.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url))
        assertTrue(isFinishing)
    }

    /** Runs the main looper until [get] has a value. */
    fun <T> await(get: () -> T?): T {
        // Replies arrive on other threads and are posted to the main looper, so it is idled
        // repeatedly, for 10 s at most.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("no answer")
    }
}
