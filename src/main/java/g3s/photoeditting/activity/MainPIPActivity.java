/*
 * Extends the library's picture-in-picture editor with analytics events, a small native ad and an
 * interstitial ad shown before saving. startActivity passes the background and foreground image
 * paths in the intent and stores the launch key in a static field. onCreate then reads that key to
 * decide whether the save button appears. Clicks reported through the library listener become
 * fixed analytics events, and the library's save request reaches showAdsSave, which calls
 * saveImage from the ad helper's callback.
 */
package g3s.photoeditting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;
import g3.modulepip.activity.PipMainActivity;
import g3.modulepip.listener.G3PIPListener;
import g3s.photoeditting.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.admob.MyAdMob;
import lib.myfirebase.MyFirebase;

public class MainPIPActivity extends PipMainActivity {

    /**
     * Shared by every instance and overwritten by each startActivity call, so it holds the most
     * recent launch key, or START_MENU if startActivity has not yet run in this process.
     */
    private static String keyBottom = "START_MENU";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, the default START_MENU shows the save button, while START_PHOTO_EDIT hides
        // it.
        setButtonSave(keyBottom);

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
        // findViewById runs after super.onCreate so that the base activity's views are in place
        // when the ad container is looked up.
        InstanceConnectLibWithAds.loadAdsNative((LinearLayout) findViewById(R.id.layoutAdsPIP), InstanceConnectLibWithAds.nativeSmall);
    }

    /**
     * Starts the editor for a result with request code 1112. The key is set in the static field
     * before the intent is sent, so the new activity's onCreate reads this value.
     */
    public static void startActivity(String backgroundPath, String pipPath, Activity act, String key) {
        Intent intent = new Intent(act, MainPIPActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("MPIP_PATH_INTENT_BACKGROUND", backgroundPath);
        bundle.putString("MPIP_PATH_INTENT_FOREGROUND", pipPath);
        MainPIPActivity.keyBottom = key;
        intent.putExtras(bundle);
        act.startActivityForResult(intent, 1112);
    }


    private void setButtonSave(String key) {
        // key must not be null, because equals is called on it.
        setViewButtonSave(!key.equals("START_PHOTO_EDIT"));
    }

    @Override
    public void onShowAdsFilter() {

    }

    @Override
    public void onBackPressed() {
        // While MyAdMob reports its video loading state, back presses are ignored so the editor
        // stays open.
        if (MyAdMob.isShowLoadingVideo())
            return;
        super.onBackPressed();
    }


    @Override
    public void showAdsSave() {
        if (keyBottom == "START_MENU") {//tren menu
            // saveImage runs only inside the completion callback given to the interstitial helper
            // along with the 30-second timing value. Returning null satisfies the Kotlin
            // Function0<Unit> signature from Java.
            InstanceConnectLibWithAds.showInterstitialWithTime(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    MainPIPActivity.this.saveImage();
                    return null;
                }
            }, InstanceConnectLibWithAds.time30s);
        } else {
            InstanceConnectLibWithAds.showInterstitialWithTime(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    MainPIPActivity.this.saveImage();
                    return null;
                }
            }, InstanceConnectLibWithAds.time30s);
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
