/*
 * Carries the session id, token and token type that Gson writes under the SerializedName keys.
 */
package com.cybefen.sdk.entity.updatesession

import com.google.gson.annotations.SerializedName

/**
 * Only securityCode has a default (null); the other three must be passed when building the
 * request.
 */
data class MFUpdateSessionRequest(
        @SerializedName("SessionId")
        var sessionId: String,
        @SerializedName("Token")
        var token: String,
        @SerializedName("TokenType")
        val tokenType: String,
        @SerializedName("SecurityCode")
        val securityCode: String? = null)
