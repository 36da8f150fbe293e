/*
 * Maps each font choice to the family name held in value, and turns a stored constant name back
 * into an entry.
 */
package com.cybefen.sdk.enums

enum class MFFontFamily(val value: String) {

    SansSerif("sans-serif"),
    Arial("Arial"),
    TimesNewRoman("Times New Roman"),
    Helvetica("Helvetica"),
    Tahoma("Tahoma"),
    Verdana("Verdana"),
    Monaco("Monaco"),
    Georgia("Georgia"),
    CourierNew("Courier New"),
    Garamond("Garamond"),
    TrebuchetMS("Trebuchet MS");

    companion object {
        /**
         * Matches the Kotlin constant name, not value, so "TimesNewRoman" gives TimesNewRoman,
         * while "Times New Roman", "arial" or any unknown text falls back to SansSerif.
         */
        fun getValue(fontFamily: String): MFFontFamily {
            return when (fontFamily) {
                SansSerif.name -> SansSerif
                TrebuchetMS.name -> TrebuchetMS
                Arial.name -> Arial
                TimesNewRoman.name -> TimesNewRoman
                Helvetica.name -> Helvetica
                Tahoma.name -> Tahoma
                Verdana.name -> Verdana
                Monaco.name -> Monaco
                Georgia.name -> Georgia
                CourierNew.name -> CourierNew
                Garamond.name -> Garamond
                else -> SansSerif
            }
        }
    }
}
