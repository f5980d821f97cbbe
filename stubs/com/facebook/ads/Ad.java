/* Stand-in for Facebook Audience Network: no ad network can be reached here, so every load ends in onError with a no-fill error. */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
