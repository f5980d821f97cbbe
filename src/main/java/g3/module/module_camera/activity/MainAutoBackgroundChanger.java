/*
 * A background-changer screen that builds native ad views and a rewarded-video hook for its parent
 * activity, then blocks back navigation while a video ad is loading.
 */
package g3.module.module_camera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import g3.module.backgroundchanger.ui.BackgroundChangerActivity;
import app.module.module_camera.R;
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

public class MainAutoBackgroundChanger extends BackgroundChangerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        View layoutAdsTemp = View.inflate(this, R.layout.ad_loading_ad_lager, null);
        LinearLayout layoutAdsLager = (LinearLayout) View.inflate(this, R.layout.layout_l, null);
        View layoutAdsReady = View.inflate(MainAutoBackgroundChanger.this, R.layout.ad_loading_ad_lager, null);
        InstanceConnectLibWithAds.loadAdsNative(layoutAdsLager, InstanceConnectLibWithAds.nativeLager);
        // Both ad views are handed to the parent before super.onCreate, so they are in place when
        // the parent's onCreate runs.
        setLayoutAds(layoutAdsLager, layoutAdsReady);
        LinearLayout layoutAdsSmall = (LinearLayout) View.inflate(this, R.layout.layout_l, null);
        InstanceConnectLibWithAds.loadAdsNative(layoutAdsSmall, InstanceConnectLibWithAds.nativeSmall);
        setLayoutAdsNativeSmall(layoutAdsSmall);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void setCallBackWatchAds() {
        // The parent passes getWatchAdsExtra; it is invoked only from the completion callback
        // given to showVideo.
        setCallBackWatchVideo(getWatchAdsExtra -> {
            InstanceConnectLibWithAds.showVideo(() -> {
                getWatchAdsExtra.invoke();
                return null;
            });
            return null;
        });
    }


    @Override
    public void onBackPressed() {
        // Back presses are swallowed while a video ad is loading.
        if (InstanceConnectLibWithAds.isShowLoadingVideo()) {
            return;
        }
        super.onBackPressed();
    }
}
