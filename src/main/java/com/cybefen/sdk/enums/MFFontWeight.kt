/*
 * Pairs weight names with numeric weights from 100 to 900 in steps of 100, and looks an entry up
 * by number.
 */
package com.cybefen.sdk.enums

enum class MFFontWeight(val value: Int) {

    Thin(100),
    ExtraLight(200),
    Light(300),
    Normal(400),
    Medium(500),
    SemiBold(600),
    Bold(700),
    ExtraBold(800),
    Heavy(900);

    companion object {
        /**
         * Only exact hundreds match, so 450 or 0 falls back to Thin (100), not Normal.
         */
        fun getValue(fontWeight: Int): MFFontWeight {
            return when (fontWeight) {
                Thin.value -> Thin
                ExtraLight.value -> ExtraLight
                Light.value -> Light
                Normal.value -> Normal
                Medium.value -> Medium
                SemiBold.value -> SemiBold
                Bold.value -> Bold
                ExtraBold.value -> ExtraBold
                Heavy.value -> Heavy
                else -> Thin
            }
        }
    }
}
