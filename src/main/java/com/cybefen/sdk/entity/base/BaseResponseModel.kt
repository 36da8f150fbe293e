package com.cybefen.sdk.entity.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * What every API reply carries beside its Data: the success flag, a message and the validation
 * errors of a refused request.
 */
open class BaseResponseModel {
    @SerializedName("IsSuccess")
    @Expose
    var isSuccess: Boolean = false

    @SerializedName("Message")
    @Expose
    var message: String? = null

    @SerializedName("ValidationErrors")
    @Expose
    var validationErrors: List<ValidationError>? = null

    /**
     * Each entry becomes a "Name: Error" line of the error text that MFSDKMain builds after
     * Message.
     */
    data class ValidationError(
        @SerializedName("Name") val name: String?,
        @SerializedName("Error") val error: String?
    )
}
