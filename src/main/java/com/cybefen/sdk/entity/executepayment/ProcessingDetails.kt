package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * How the payment is processed; null fields are left out.
 */
data class ProcessingDetails(
    @SerializedName("AutoCapture")
    @Expose
    var autoCapture: Boolean? = null,

    @SerializedName("Bypass3DS")
    @Expose
    var bypass3DS: Boolean? = null
)
