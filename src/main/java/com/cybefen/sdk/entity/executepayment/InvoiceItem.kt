package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One line of an invoice.
 */
data class InvoiceItem(
    @SerializedName("ItemName")
    @Expose
    var itemName: String,

    @SerializedName("Quantity")
    @Expose
    var quantity: Int,

    @SerializedName("UnitPrice")
    @Expose
    var unitPrice: Double
)
