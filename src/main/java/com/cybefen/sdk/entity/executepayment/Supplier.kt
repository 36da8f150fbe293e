package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A supplier's part of the invoice.
 */
data class Supplier(
    @SerializedName("SupplierCode")
    @Expose
    var supplierCode: Int,

    @SerializedName("ProposedShare")
    @Expose
    var proposedShare: Double? = null,

    @SerializedName("InvoiceShare")
    @Expose
    var invoiceShare: Double
)
