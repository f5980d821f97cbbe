/*
 * Extends the background-changer activity and, unless the KEY_PAY_ADS flag is set, hands it
 * inflated native ad layouts before the parent's onCreate runs. It also routes the parent's
 * watch-video request through a video ad, and it ignores Back while a video ad is loading.
 */
package g3s.photoeditting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.orhanobut.hawk.Hawk;

import g3.module.backgroundchanger.reskin.BGChangeActivityV2;
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

import g3s.photoeditting.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MainAutoBackgroundChanger extends BGChangeActivityV2 {

    private Boolean isShowAds = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // isShowAds holds the KEY_PAY_ADS value, defaulting to false; ad layouts are built only
        // when it is false.
        isShowAds = Hawk.get("KEY_PAY_ADS",false);
        if (!isShowAds){
            LinearLayout layoutLager = (LinearLayout) View.inflate(
                    MainAutoBackgroundChanger.this,
                    R.layout.layout_l, null);
            View view = View.inflate(MainAutoBackgroundChanger.this,
                    R.layout.ad_loading_ad_lager, null);
            if (layoutLager != null) {
                InstanceConnectLibWithAds.loadAdsNative(layoutLager, InstanceConnectLibWithAds.nativeLager);
            }
            this.setLayoutAds(layoutLager, view);


            LinearLayout layoutLagerNative = (LinearLayout) View.inflate(
                    MainAutoBackgroundChanger.this,
                    R.layout.layout_l, null);
            InstanceConnectLibWithAds.loadAdsNative(layoutLagerNative, InstanceConnectLibWithAds.nativeSmall);
            this.setLayoutAdsNativeSmall(layoutLagerNative);
        }


        // Runs last, so the ad layouts are already set when the parent's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setCallBackWatchAds() {
        // The parent's continuation runs only from the video ad's finish callback.
        this.setCallBackWatchVideo(funCallAfterFinishWatchVideoAds -> InstanceConnectLibWithAds.showVideo(
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        funCallAfterFinishWatchVideoAds.invoke();
                        return Unit.INSTANCE;
                    }
                }
        ));

    }

    @Override
    public void onBackPressed() {

        // Back is swallowed while the video ad is loading.
        if (InstanceConnectLibWithAds.isShowLoadingVideo()) {
            return;
        }
        super.onBackPressed();
    }
}
