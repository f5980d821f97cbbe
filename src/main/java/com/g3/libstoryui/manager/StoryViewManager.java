/*
 * getInstance creates the single instance on its first call. The host hands in its ad views
 * through the three set…Template methods and may switch typeAds and showAdsStory, and the story
 * screens read them back through the getters. clearAds drops all four views but keeps the
 * instance, the ad type and the show flag.
 */
package com.g3.libstoryui.manager;

import android.content.Context;
import android.view.View;

/**
 * Holds the ad views that the host app hands to the story screens (list ads, a small native ad,
 * a bottom ad) and how they are shown. One instance for the process.
 */
public class StoryViewManager {
    public static final int TYPE_ADS_LIST = 0;
    public static final int TYPE_ADS_BOTTOM = 1;

    /**
     * A static field holding Views keeps them, and the Context each one references, alive until
     * clearAds runs.
     */
    private static StoryViewManager instance;

    /**
     * Starts as list ads; TYPE_ADS_BOTTOM is the other value.
     */
    private int typeAds = TYPE_ADS_LIST;
    private View layoutAds;
    private View layoutLoadingAds;
    private View layoutAdsSmall;
    private View layoutAdsBottom;
    private boolean showAdsStory = true;

    public static StoryViewManager getInstance(Context context) {
        if (instance == null) instance = new StoryViewManager();
        return instance;
    }

    public int getTypeAds() { return typeAds; }
    public void setTypeAds(int typeAds) { this.typeAds = typeAds; }
    public View getLayoutAds() { return layoutAds; }
    public View getLayoutLoadingAds() { return layoutLoadingAds; }
    public View getLayoutAdsSmall() { return layoutAdsSmall; }
    public View getLayoutAdsBottom() { return layoutAdsBottom; }
    public boolean isShowAdsStory() { return showAdsStory; }
    public void setShowAdsStory(boolean showAdsStory) { this.showAdsStory = showAdsStory; }

    /**
     * The list ad and its loading view are replaced together, and passing null clears either one.
     */
    public void setLayoutAdsListTemplate(View layoutAds, View layoutLoadingAds) {
        this.layoutAds = layoutAds;
        this.layoutLoadingAds = layoutLoadingAds;
    }

    public void setLayoutAdsNativeSmallistTemplate(View layoutAdsSmall) {
        this.layoutAdsSmall = layoutAdsSmall;
    }

    public void setLayoutAdsBottomTemplate(View layoutAdsBottom) {
        this.layoutAdsBottom = layoutAdsBottom;
    }

    public void clearAds() {
        layoutAds = null;
        layoutLoadingAds = null;
        layoutAdsSmall = null;
        layoutAdsBottom = null;
    }
}
