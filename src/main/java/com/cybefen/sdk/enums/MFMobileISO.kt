package com.cybefen.sdk.enums

/**
 * Select [MFMobileISO]
 */
enum class MFMobileISO(var code: String) {

    /**
     * Kuwait Country mobile ISO code
     */
    KUWAIT("+965"),

    /**
     * Saudi Arabia Country mobile ISO code
     */
    SAUDI_ARABIA("+966"),

    /**
     * Bahrain Country mobile ISO code
     */
    BAHRAIN("+973"),

    /**
     * UAE(United Arab Emirates) Country mobile ISO code
     */
    UAE("+971"),

    /**
     * Qatar Country mobile ISO code
     */
    QATAR("+974"),

    /**
     * Oman Country mobile ISO code
     */
    OMAN("+968"),

    /**
     * Jordan Country mobile ISO code
     */
    JORDAN("+962"),
}
