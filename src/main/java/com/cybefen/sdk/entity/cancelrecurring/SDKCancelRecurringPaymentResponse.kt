/*
 * Wraps the boolean result of cancelling a recurring payment, which Gson reads from the "Data"
 * key.
 */
package com.cybefen.sdk.entity.cancelrecurring

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

data class SDKCancelRecurringPaymentResponse(
    @SerializedName("Data")
    @Expose
    var response: Boolean?,
) : BaseResponseModel()
