package com.cybefen.sdk.entity

import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.enums.MFFontFamily

data class MFCardViewInput(
    /**
     * Color: the text color that displays inside the input when the user types.
     */
    @SerializedName("Color")
    @ColorInt
    var color: Int = Color.BLACK,

    /**
     * FontSize: the size of the text inside the input.
     */
    @SerializedName("FontSize")
    var fontSize: Float = 13f,

    /**
     * FontFamily: the typeface used for the input text, placeholder, and other labels.
     */
    @SerializedName("FontFamily")
    var fontFamily: MFFontFamily = MFFontFamily.SansSerif,

    /**
     * InputHeight: the fixed height of the input container.
     */
    @SerializedName("InputHeight")
    var inputHeight: Float = 32f,

    /**
     * InputMargin: the margin applied around the input container.
     */
    @SerializedName("InputMargin")
    var inputMargin: Float = 0f,

    /**
     * BorderColor: the border color of the input.
     */
    @SerializedName("BorderColor")
    @ColorInt
    var borderColor: Int = Color.parseColor("#c7c7c7"),

    /**
     * BorderWidth: the border thickness of the input.
     */
    @SerializedName("BorderWidth")
    var borderWidth: Float = 1f,

    /**
     * BorderRadius: the corner radius of the input border.
     */
    @SerializedName("BorderRadius")
    var borderRadius: Float = 8f,

    /**
     * OuterRadius: the outer corner radius of the input.
     */
    @SerializedName("OuterRadius")
    var outerRadius: Float? = null,

    /**
     * BoxShadow: the shadow settings for the input.
     */
    @SerializedName("BoxShadow")
    var boxShadow: MFBoxShadow = MFBoxShadow(),

    /**
     * PlaceHolder: the placeholder text displayed inside the input fields.
     */
    @SerializedName("PlaceHolder")
    var placeHolder: MFCardViewPlaceHolder = MFCardViewPlaceHolder(),
)
