package com.cybefen.sdk.enums

/**
 * Select [MFBaseURL] for test with TEST environment also for live with LIVE environment
 *
 * @param url to set the CybeFen environment API base url.
 *
 */
enum class MFBaseURL(val url: String) {

    /**
     * CybeFen Test environment
     */
    TEST("https://apitest.cybefen.com"),

    /**
     * CybeFen Live or Production Environment
     */
    LIVE("https://api.cybefen.com");
}
