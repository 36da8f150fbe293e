/*
 * Carries saved-card texts, each mapped by Gson to a capitalized JSON key.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument instance holds English texts and a fresh
 * MFDeleteAlert.
 */
data class MFSavedCardText(
    @SerializedName("SaveCardText")
    var saveCardText: String = "Save card no. for future payments",
    @SerializedName("AddCardText")
    var addCardText: String = "Use Another Card",
    @SerializedName("DeleteAlertText")
    var deleteAlertText: MFDeleteAlert = MFDeleteAlert(),
)
