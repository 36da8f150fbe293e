/*
 * Describes how a payment is paid: either raw card details or a saved card token, with the payment
 * type set from Const by whichever constructor is used. Recurring settings are applied later
 * through the internal setters. Both setters switch SaveToken off, so calling one after building
 * with saveToken = true cancels token saving but leaves Bypass3DS true.
 */
package com.cybefen.sdk.entity.executepayment_cardinfo

import com.cybefen.sdk.enums.MFRecurringType
import com.cybefen.sdk.utils.Const

class MFCardInfo {

    @JvmOverloads
    constructor(
        number: String,
        expiryMonth: String,
        expiryYear: String,
        securityCode: String,
        cardHolderName: String,
        bypass3DS: Boolean = false,
        saveToken: Boolean = false,
    ) {
        this.PaymentType = Const.KEY_CARD
        this.card = CardInfo(number, expiryMonth, expiryYear, securityCode, cardHolderName)
        this.SaveToken = saveToken
        // Saving the token forces 3DS to be bypassed
        if (saveToken) {
            this.Bypass3DS = true
        } else {
            this.Bypass3DS = bypass3DS
        }
    }

    /**
     * On the token path, card stays null and SaveToken stays null. Bypass3DS keeps its false
     * default unless it is set later.
     */
    constructor(cardToken: String) {
        this.PaymentType = Const.KEY_TOKEN
        this.Token = cardToken
    }


    var Bypass3DS: Boolean? = false
    private var PaymentType: String? = null
    private var Token: String? = null
    var card: CardInfo? = null

    private var SaveToken: Boolean? = null
    private var IsRecurring: Boolean? = false
    private var RecurringType: String? = null
    private var IntervalDays: Int? = null
    /**
     * Iteration is public and mutable with a default of 0. Nothing in this class sets it.
     */
    var Iteration: Int = 0

    data class CardInfo(
        var Number: String,
        var ExpiryMonth: String,
        var ExpiryYear: String,
        var SecurityCode: String,
        var CardHolderName: String
    )


    @Deprecated("")
    internal fun setRecurringIntervalDays(intervalDays: Int) {
        this.IsRecurring = true
        this.IntervalDays = intervalDays
        SaveToken = false
    }

    /**
     * Only CUSTOM copies a day count. For DAILY, WEEKLY and MONTHLY, IntervalDays keeps any
     * earlier value, such as 30 left by a previous CUSTOM call.
     */
    @Suppress("DEPRECATION")
    internal fun setRecurringPeriod(mfRecurringType: MFRecurringType) {
        IsRecurring = true
        SaveToken = false
        when (mfRecurringType) {
            is MFRecurringType.CUSTOM -> {
                RecurringType = mfRecurringType.type
                IntervalDays = mfRecurringType.days
            }
            is MFRecurringType.DAILY -> {
                RecurringType = mfRecurringType.type
            }
            is MFRecurringType.WEEKLY -> {
                RecurringType = mfRecurringType.type
            }
            is MFRecurringType.MONTHLY -> {
                RecurringType = mfRecurringType.type
            }
        }
    }


}
