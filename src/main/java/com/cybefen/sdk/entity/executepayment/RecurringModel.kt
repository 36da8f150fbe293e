/*
 * Turns an MFRecurringType into the serialized recurring fields, which only the init block sets;
 * the type object itself is not kept as a field.
 */
package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.enums.MFRecurringType

internal class RecurringModel(
    mFRecurringType: MFRecurringType,
    @SerializedName("Iteration")
    @Expose
    var iteration: Int? = null
) {
    @SerializedName("RecurringType")
    @Expose
    var recurringType: String? = null

    @SerializedName("IntervalDays")
    @Expose
    var intervalDays: Int? = null

    init {
        if (mFRecurringType is MFRecurringType.CUSTOM) {
            this.recurringType = mFRecurringType.type
            // Interval days are copied only for CUSTOM types, so every other type leaves
            // intervalDays null.
            this.intervalDays = mFRecurringType.days
        } else {
            this.recurringType = mFRecurringType.type
        }
    }
}
