package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The customer's address; every part is optional.
 */
data class CustomerAddress(
    @SerializedName("Block")
    @Expose
    var block: String? = null,

    @SerializedName("Street")
    @Expose
    var street: String? = null,

    @SerializedName("HouseBuildingNo")
    @Expose
    var houseBuildingNo: String? = null,

    @SerializedName("Address")
    @Expose
    var address: String? = null,

    @SerializedName("AddressInstructions")
    @Expose
    var addressInstructions: String? = null
)
