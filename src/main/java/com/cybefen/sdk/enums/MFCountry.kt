package com.cybefen.sdk.enums

/**
 * Select [MFCountry]
 */
enum class MFCountry(var code: String) {

    /**
     * Kuwait Country
     */
    KUWAIT("KWT"),

    /**
     * Saudi Arabia Country
     */
    SAUDI_ARABIA("SAU"),

    /**
     * Bahrain Country
     */
    BAHRAIN("BHR"),

    /**
     * United Arab Emirates Country
     */
    UNITED_ARAB_EMIRATES_UAE("ARE"),

    /**
     * Qatar Country
     */
    QATAR("QAT"),

    /**
     * Oman Country
     */
    OMAN("OMN"),

    /**
     * Jordan Country
     */
    JORDAN("JOD"),

    /**
     * Egypt Country
     */
    EGYPT("EGY"),
}
