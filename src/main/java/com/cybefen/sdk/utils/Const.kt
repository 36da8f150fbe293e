package com.cybefen.sdk.utils

/**
 * Values the SDK reads on every call. apiKey and apiLang change with MFSDK.init and each call's
 * language; the two URLs are the redirect targets that the payment screen recognises.
 */
object Const {
    /**
     * This stays empty until MFSDK.init, and MFSDKMain.ready refuses every call while it is empty.
     */
    var apiKey = ""
    var apiLang = "en"

    const val KEY_CARD = "card"
    const val KEY_TOKEN = "token"

    val CALL_BACK_URL = "https://cybefen.com/sdk/callback"
    val ERROR_URL = "https://cybefen.com/sdk/error"
}
