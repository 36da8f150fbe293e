/*
 * Pairs the raw direct-payment result with a payment status response, which defaults to an empty
 * MFGetPaymentStatusResponse.
 */
package com.cybefen.sdk.entity.executepayment_cardinfo

import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse

data class MFDirectPaymentResponse(
    var mfPaymentStatusResponse: MFGetPaymentStatusResponse = MFGetPaymentStatusResponse(),
    var cardInfoResponse: DirectPaymentResponse
)
