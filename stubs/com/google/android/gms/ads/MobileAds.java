/* Stand-in for the Google Mobile Ads SDK (v20 API): no ad network can be reached here, so every load ends in the no-fill failure callback. */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        NoFill.post(() -> listener.onInitializationComplete(new com.google.android.gms.ads.initialization.InitializationStatus()));
    }
}
