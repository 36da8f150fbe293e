/*
 * Wraps the send-payment result; Gson reads the JSON "Data" key into response, which may be null.
 */
package com.cybefen.sdk.entity.sendpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

data class SDKSendPaymentResponse(
        @SerializedName("Data")
        @Expose
        var response: MFSendPaymentResponse?) : BaseResponseModel()
