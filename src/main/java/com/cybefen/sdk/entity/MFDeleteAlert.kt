package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

/**
 * Object that contains the texts of the delete card alert
 */
data class MFDeleteAlert(

    /**
     * set the title of delete alert
     */
    @SerializedName("Title")
    var title: String = "Delete Card",

    /**
     * set the message of delete alert
     */
    @SerializedName("Message")
    var message: String = "Are you sure you want to remove this Card?",

    /**
     * Text of the Confirm (OK) button in delete card alert
     */
    @SerializedName("Confirm")
    var confirm: String = "Yes",

    /**
     * Text of the Cancel button in delete card alert
     */
    @SerializedName("Cancel")
    var cancel: String = "No",
)
