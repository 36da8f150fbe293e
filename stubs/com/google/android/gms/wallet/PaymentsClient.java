// Stand-in for Google Pay's PaymentsClient (play-services-wallet, which no registry here serves).
// There is no Google Pay service behind it: it is not ready to pay unless a test's own call says
// so (null: the service can't be reached), and no payment sheet ever answers a payment data
// request.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    /**
     * Static, so one answer holds for every client and lasts across tests.
     */
    private static Boolean readyToPay = false;

    /** For tests only: what isReadyToPay answers from now on; null makes it fail. */
    public static void setReadyToPay(Boolean ready) {
        readyToPay = ready;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        if (readyToPay != null) {
            return Tasks.forResult(readyToPay);
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")));
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return new TaskCompletionSource<PaymentData>().getTask();
    }
}
