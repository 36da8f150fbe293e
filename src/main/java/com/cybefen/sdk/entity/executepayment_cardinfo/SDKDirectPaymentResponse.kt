/*
 * Envelope whose Data field holds the DirectPaymentResponse, next to the BaseResponseModel fields.
 * response is null when the JSON has no Data.
 */
package com.cybefen.sdk.entity.executepayment_cardinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

data class SDKDirectPaymentResponse(
    @Expose @SerializedName("Data") var response: DirectPaymentResponse?

) : BaseResponseModel()
