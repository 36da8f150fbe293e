package com.cybefen.sdk.entity.paymentstatus

class MFGetPaymentStatusRequest {

    // Field names are serialized as-is, so they keep the API's casing
    var Key = ""
    var KeyType = ""

    constructor()

    // Uses whichever of the two ids is given; the other one is passed empty
    constructor(invoiceId: String = "", paymentId: String = "") : this() {
        // If both ids are empty, Key stays empty with KeyType "PaymentId". If both are given,
        // neither branch runs, so Key and KeyType both stay empty.
        when {
            invoiceId.isEmpty() -> {
                Key = paymentId
                KeyType = "PaymentId"
            }
            paymentId.isEmpty() -> {
                Key = invoiceId
                KeyType = "InvoiceId"
            }
        }
    }
}
