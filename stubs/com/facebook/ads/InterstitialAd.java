/* Stand-in for Facebook Audience Network: no ad network can be reached here, so every load ends in onError with a no-fill error. */
package com.facebook.ads;

import android.content.Context;

/** An interstitial placement; it never holds a loaded ad, so show() reports false. */
public class InterstitialAd extends NativeAd {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean isAdLoaded() { return false; }

    public boolean show() { return false; }
}
