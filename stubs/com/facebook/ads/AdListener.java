/* Stand-in for Facebook Audience Network: no ad network can be reached here, so every load ends in onError with a no-fill error. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
}
