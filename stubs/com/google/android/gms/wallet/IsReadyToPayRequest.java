// Stand-in for Google Pay's IsReadyToPayRequest (play-services-wallet, which no registry here serves).
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private IsReadyToPayRequest() {
    }

    public static IsReadyToPayRequest fromJson(String json) {
        // Drops the JSON, unlike the library's request.
        return new IsReadyToPayRequest();
    }
}
