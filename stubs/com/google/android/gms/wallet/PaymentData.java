// Stand-in for Google Pay's PaymentData (play-services-wallet, which no registry here serves): the
// payment data JSON that a result Intent carries under EXTRA_PAYMENT_DATA.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    public static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData getFromIntent(Intent data) {
        // Reads plain JSON text, not the serialized PaymentData the library stores.
        String json = data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
