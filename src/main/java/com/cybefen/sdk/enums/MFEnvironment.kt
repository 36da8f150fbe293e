package com.cybefen.sdk.enums

/**
 * Unlike MFBaseURL, these constants carry no URL of their own.
 */
enum class MFEnvironment {

    /**
     * CybeFen Test environment
     */
    TEST,

    /**
     * CybeFen Live or Production Environment
     */
    LIVE
}
