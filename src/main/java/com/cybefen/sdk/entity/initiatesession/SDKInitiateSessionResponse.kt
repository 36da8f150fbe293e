/*
 * Envelope whose Data key holds the session details as a nullable MFInitiateSessionResponse, plus
 * BaseResponseModel's inherited fields.
 */
package com.cybefen.sdk.entity.initiatesession

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

class SDKInitiateSessionResponse(
    @SerializedName("Data")
    @Expose
    var response: MFInitiateSessionResponse?

) : BaseResponseModel()
