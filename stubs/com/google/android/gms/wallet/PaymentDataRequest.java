// Stand-in for Google Pay's PaymentDataRequest (play-services-wallet, which no registry here serves).
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private PaymentDataRequest() {
    }

    public static PaymentDataRequest fromJson(String json) {
        // Drops the JSON, unlike the library's request.
        return new PaymentDataRequest();
    }
}
