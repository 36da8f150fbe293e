/*
 * Wraps the session-update result; Gson reads the JSON "Data" key into response, which may be
 * null.
 */
package com.cybefen.sdk.entity.updatesession

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

class SDKUpdateSessionResponse(
        @SerializedName("Data")
        @Expose
        var response: MFUpdateSessionResponse?) : BaseResponseModel()
