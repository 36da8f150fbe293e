/*
 * Carries the nullable boolean that Gson reads from a token-cancel response's "Data" key.
 */
package com.cybefen.sdk.entity.canceltoken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

data class SDKCancelTokenResponse(
    @SerializedName("Data")
    @Expose
    var response: Boolean?,
):BaseResponseModel()
