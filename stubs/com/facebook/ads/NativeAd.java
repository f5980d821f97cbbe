/* Stand-in for Facebook Audience Network: no ad network can be reached here, so every load ends in onError with a no-fill error. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A native ad placement; loadAd answers on the main thread. */
public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() { return placementId; }

    public void loadAd(AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, AdError.NO_FILL));
    }
}
