/*
 * Styling for a card view's error state, by default a red border with radius 8 and a default
 * MFBoxShadow, under Gson field names.
 */
package com.cybefen.sdk.entity

import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.gson.annotations.SerializedName

data class MFCardViewError(
    @SerializedName("BorderColor")
    @ColorInt
    var borderColor: Int = Color.RED,

    @SerializedName("BorderRadius")
    var borderRadius: Float = 8f,

    @SerializedName("BoxShadow")
    var boxShadow: MFBoxShadow = MFBoxShadow()
)
