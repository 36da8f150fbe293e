package com.cybefen.sdk.entity

import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.gson.annotations.SerializedName

data class MFBoxShadow(
    // Position of the horizontal shadow.
    @SerializedName("HOffset")
    var hOffset: Int = 0,

    // Position of the vertical shadow.
    @SerializedName("VOffset")
    var vOffset: Int = 0,

    // The blur radius. Default is 0.
    @SerializedName("Blur")
    var blur: Int = 0,

    // A positive value increases the size, and a negative value decreases the size of the shadow.
    @SerializedName("Spread")
    var spread: Int = 0,

    // The color of the shadow.
    @SerializedName("Color")
    @ColorInt
    var color: Int = Color.WHITE,
) {

    // Hex color string without the alpha byte.
    private fun getColor(value: Int): String {
        // Always 8 digits, so an opaque color like Color.WHITE yields "ffffffff".
        val toHexString = String.format("%08x", value)
        // Dropping the first two digits strips the alpha byte, e.g. "ffffffff" becomes "#ffffff".
        return "#" + toHexString.removeRange(0, 2)
    }

    // Formats as a CSS box-shadow value.
    override fun toString(): String {
        // With the defaults this yields "0px 0px 0px 0px #ffffff".
        return "${hOffset}px ${vOffset}px ${blur}px ${spread}px ${getColor(color)}"
    }
}
