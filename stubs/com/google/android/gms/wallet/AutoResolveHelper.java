// Stand-in for Google Pay's AutoResolveHelper (play-services-wallet, which no registry here serves).
// resolveTask asks for the payment sheet with the request code; no sheet answers it, so a result
// reaches the activity only from an Intent that a test builds.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    public static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    /**
     * Ignores the task and starts at once, unlike the library, which waits for it.
     */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent("com.google.android.gms.wallet.LOAD_PAYMENT_DATA"), requestCode);
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }
}
