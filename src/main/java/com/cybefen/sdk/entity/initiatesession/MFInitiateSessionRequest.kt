/*
 * Request body carrying an optional customer identifier, a token-saving flag and a recurring flag.
 */
package com.cybefen.sdk.entity.initiatesession

import com.google.gson.annotations.SerializedName

/**
 * With default Gson settings, null fields are omitted from the JSON, while IsRecurring is always
 * sent, as false unless set.
 */
data class MFInitiateSessionRequest(

    @SerializedName("CustomerIdentifier")
    val customerIdentifier: String? = null,

    @SerializedName("SaveToken")
    val saveToken: Boolean? = null,

    @SerializedName("IsRecurring")
    val isRecurring: Boolean = false,
)
