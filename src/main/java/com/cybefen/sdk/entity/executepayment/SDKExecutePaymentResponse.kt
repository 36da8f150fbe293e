/*
 * Holds the execute-payment result, which Gson parses from the "Data" key into
 * MFExecutePaymentResponse.
 */
package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

data class SDKExecutePaymentResponse(
    @SerializedName("Data")
    @Expose
    var response: MFExecutePaymentResponse?,
) : BaseResponseModel()
