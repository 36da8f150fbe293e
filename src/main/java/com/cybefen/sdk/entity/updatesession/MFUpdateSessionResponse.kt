/*
 * Holds the session id and country code that Gson reads from the JSON.
 */
package com.cybefen.sdk.entity.updatesession

import com.google.gson.annotations.SerializedName

data class MFUpdateSessionResponse(
        @SerializedName("SessionId")
        var sessionId: String,
        @SerializedName("CountryCode")
        var countryCode: String)
