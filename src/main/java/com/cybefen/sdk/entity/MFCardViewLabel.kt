package com.cybefen.sdk.entity

import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.enums.MFFontFamily
import com.cybefen.sdk.enums.MFFontWeight

data class MFCardViewLabel(
    /**
     * Display: whether to display the label text.
     */
    @SerializedName("Display")
    var display: Boolean = false,

    /**
     * Color: the color of the label text.
     */
    @SerializedName("Color")
    @ColorInt
    var color: Int = Color.BLACK,

    /**
     * FontSize: the size of the label text.
     */
    @SerializedName("FontSize")
    var fontSize: Float = 13f,

    /**
     * FontFamily: the typeface used for the label text.
     */
    @SerializedName("FontFamily")
    var fontFamily: MFFontFamily = MFFontFamily.SansSerif,

    /**
     * FontWeight: the font weight used for the label text.
     */
    @SerializedName("FontWeight")
    var fontWeight: MFFontWeight = MFFontWeight.Normal,

    /**
     * Text: the text localization settings for the label.
     */
    @SerializedName("Text")
    var text: MFCardViewText = MFCardViewText(),
)
