/*
 * Response envelope whose Data key is read into a nullable MFInitiatePaymentResponse, alongside
 * the fields inherited from BaseResponseModel.
 */
package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

data class SDKInitiatePaymentResponse(
    @SerializedName("Data")
    @Expose
    var response: MFInitiatePaymentResponse?

) : BaseResponseModel()
