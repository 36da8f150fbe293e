/*
 * Holds the payment-status result that Gson reads from the JSON "Data" key; response is null when
 * that key is absent.
 */
package com.cybefen.sdk.entity.paymentstatus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

data class SDKGetPaymentStatusResponse(
        @SerializedName("Data")
        @Expose
        var response: MFGetPaymentStatusResponse?) : BaseResponseModel()
