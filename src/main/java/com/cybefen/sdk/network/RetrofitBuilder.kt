/*
 * Builds a new Retrofit client on each paymentAPIs call, reading ConfigManager at that moment for
 * the base URL and for the logging level. The endpoint constants are relative paths resolved
 * against that base URL. The object also holds the URL of the config file and keeps the last base
 * URL it used in baseURL.
 */
package com.cybefen.sdk.network

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal object RetrofitBuilder {

    const val mAPIVersion = "2"

    //****  SDK End-Points
    // Settable so that tests and runs can point the config at a server of their own
    var API_LOAD_CONFIG = "https://portal.payments.example/Files/API/mf-config.json"
    /**
     * Overwritten on every getRetrofit call, and holds the placeholder when no country config gave
     * a URL.
     */
    var baseURL = ""
    private const val versionPrefix = "v"
    /**
     * With prefix "v" and version "2" this becomes "v2/InitiatePayment", a path relative to the
     * base URL.
     */
    const val API_INITIATE_PAYMENT = "$versionPrefix$mAPIVersion/InitiatePayment"
    const val API_CANCEL_RECURRING_PAYMENT = "$versionPrefix$mAPIVersion/CancelRecurringPayment"
    const val API_CANCEL_TOKEN = "$versionPrefix$mAPIVersion/CancelToken"
    const val API_GET_PAYMENT_STATUS = "$versionPrefix$mAPIVersion/GetPaymentStatus"
    const val API_EXECUTE_PAYMENT = "$versionPrefix$mAPIVersion/ExecutePayment"
    const val API_SEND_PAYMENT = "$versionPrefix$mAPIVersion/SendPayment"

    //****  Direct End-Points
    const val API_INIT_SESSION = "v$mAPIVersion/InitiateSession"
    const val API_UPDATE_SESSION = "v$mAPIVersion/UpdateSession"

    private fun getRetrofit(): Retrofit {
        val logging = HttpLoggingInterceptor()
        // set your desired log level
        logging.level = if (ConfigManager.isTestingMode()) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }

        val httpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
            .build()

        val gson = GsonBuilder().create()

        baseURL = ConfigManager.getBaseURL()
        if (baseURL.isEmpty()) {
            // Retrofit needs a valid base URL even when no country config is loaded
            baseURL = "https://emptyurl"
        }
        return Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
    }

    /**
     * Because a fresh client is built each time, a change in ConfigManager applies from the next
     * call onward.
     */
    fun paymentAPIs(): PaymentAPIs {
        return getRetrofit().create(PaymentAPIs::class.java)
    }
}
