/* Stand-in for the Google Mobile Ads SDK (v20 API): no ad network can be reached here, so every load ends in the no-fill failure callback. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts the SDK's no-fill answer to the main thread, as the SDK delivers its callbacks. */
public final class NoFill {
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null, null);
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
