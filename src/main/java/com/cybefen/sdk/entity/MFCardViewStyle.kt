package com.cybefen.sdk.entity

import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.gson.annotations.SerializedName

/**
 * Object that contains the styles of the card
 */
data class MFCardViewStyle(
    /**
     * set True to hide the card scheme icons
     */
    @SerializedName("HideCardIcons")
    var hideCardIcons: Boolean = false,
    /**
     * Layout orientation e.g. "ltr" or "rtl"
     */
    @SerializedName("Direction")
    var direction: String = "ltr",
    /**
     * Card vew height
     */
    @SerializedName("CardHeight")
    var cardHeight: Int = 230,
    /**
     * Token vew height, defaults to the card height
     */
    @SerializedName("TokenHeight")
    var tokenHeight: Float = cardHeight.toFloat(),
    /**
     * set the input style
     */
    @SerializedName("Input")
    var input: MFCardViewInput = MFCardViewInput(),
    /**
     * set the text style
     */
    @SerializedName("Text")
    var text: MFSavedCardText = MFSavedCardText(),
    /**
     * set the label style
     */
    @SerializedName("Label")
    var label: MFCardViewLabel = MFCardViewLabel(),
    /**
     * set the error style
     */
    @SerializedName("Error")
    var error: MFCardViewError = MFCardViewError(),
    /**
     * Background color of the card view
     */
    @ColorInt
    @SerializedName("BackgroundColor")
    var backgroundColor: Int = Color.parseColor("#ffffff")
)
