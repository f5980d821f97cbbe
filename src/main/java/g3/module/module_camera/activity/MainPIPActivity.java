/*
 * A picture-in-picture editor that sends an analytics event for each tab and item click the parent
 * reports, and loads a small native ad into layoutAdsPIP. Saving is gated behind a timed
 * interstitial. Back presses are ignored while a video ad is loading. The static startActivity
 * launches the screen with background and foreground paths for a result.
 */
package g3.module.module_camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.module.module_camera.R;
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;
import g3.modulepip.activity.PipMainActivity;
import g3.modulepip.listener.G3PIPListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.myfirebase.MyFirebase;

public class MainPIPActivity extends PipMainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set after super.onCreate, so clicks the parent reports before this point
        // send no events.
        setG3PIPListener(new G3PIPListener() {
            @Override
            public void onClickTab() {
                MyFirebase.sendEvent(MainPIPActivity.this, "PIP_TAB");
            }

            @Override
            public void onClickItemFilter() {
                MyFirebase.sendEvent(MainPIPActivity.this, "PIP_ITEM_FILTER");
            }

            @Override
            public void onClickItemPIP() {
                MyFirebase.sendEvent(MainPIPActivity.this, "PIP_ITEM_PIP");
            }

            @Override
            public void onAddSticker() {
                MyFirebase.sendEvent(MainPIPActivity.this, "PIP_ITEM_STICKER");
            }

            @Override
            public void onAddText() {
                MyFirebase.sendEvent(MainPIPActivity.this, "PIP_ITEM_ADD_TEXT");
            }
        });
        // This lookup only works after super.onCreate, because that is where the parent sets the
        // layout holding this view.
        LinearLayout layoutAdsPIP = findViewById(R.id.layoutAdsPIP);
        InstanceConnectLibWithAds.loadAdsNative(layoutAdsPIP, InstanceConnectLibWithAds.nativeSmall);
    }

    /**
     * Both paths go into the extras under fixed keys. Request code 1112 lets the caller's
     * onActivityResult recognise the result from this screen.
     */
    public static void startActivity(String pBackground, String pForeground, Activity activity) {
        Intent intent = new Intent(activity, MainPIPActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("MPIP_PATH_INTENT_BACKGROUND", pBackground);
        bundle.putString("MPIP_PATH_INTENT_FOREGROUND", pForeground);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1112);
    }


    @Override
    public void showAdsSave() {
        // saveImage runs only from the interstitial's callback, with time30s passed as the timing
        // argument.
        InstanceConnectLibWithAds.showInterstitialWithTime(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                saveImage();
                return null;
            }
        }, InstanceConnectLibWithAds.time30s);
    }

    /**
     * Filter ads are not handled here; the override does nothing.
     */
    @Override
    public void onShowAdsFilter() {

    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed while a video ad is loading.
        if (InstanceConnectLibWithAds.isShowLoadingVideo()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
