/*
 * A sky-replacement editor that runs full screen and loads a small native ad into layoutAdsSky.
 * Its SkyAppClickListener has four locked-content callbacks (element, filter, overlay, sky), and
 * each plays a rewarded video whose completion calls the matching unLocker method. The tab and
 * item clicks each send a fixed analytics event, and a save click shows an interstitial using
 * time90s. showAdsSave saves the file only from a time30s interstitial's callback. The static
 * startActivity passes a cache path under KEY_DATA and waits for a result with request code 100.
 */
package g3.module.module_camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.module.module_camera.R;
import g3.module.muduleskyhuawei.SkyAppClickListener;
import g3.module.muduleskyhuawei.ui.activity.SkyAppActivity;
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.myfirebase.MyFirebase;

public class MainSkyEditorActivity extends SkyAppActivity {
    /**
     * Kept as a field only after super.onCreate has set the parent's layout, because that layout
     * holds this view.
     */
    private LinearLayout layoutAdsSky;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These window changes come before super.onCreate, so they are in effect before the parent
        // sets its content view, which the title-less feature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        layoutAdsSky = findViewById(R.id.layoutAdsSky);
        InstanceConnectLibWithAds.loadAdsNative(layoutAdsSky, InstanceConnectLibWithAds.nativeSmall);
        // Each locked-content callback calls its own unLocker method from inside the video's
        // completion callback.
        setOnSkyClick(new SkyAppClickListener() {
            @Override
            public void onShowAdsElementAppSky() {
                // unLockerAdsElement runs only when showVideo calls back.
                InstanceConnectLibWithAds.showVideo(() -> {
                    unLockerAdsElement();
                    return null;
                });

            }

            @Override
            public void onShowAdsFilterAppSky() {
                // Same pattern as the element case, unlocking filters.
                InstanceConnectLibWithAds.showVideo(() -> {
                    unLockerAdsFilter();
                    return null;
                });
            }

            @Override
            public void onShowAdsOverlayAppSky() {
                // Same pattern, unlocking overlays.
                InstanceConnectLibWithAds.showVideo(() -> {
                    unLockerAdsOverlay();
                    return null;
                });
            }

            @Override
            public void onShowAdsAppSky() {
                // Same pattern, unlocking sky content.
                InstanceConnectLibWithAds.showVideo(() -> {
                    unLockerAdsSky();
                    return null;
                });
            }

            // Tab clicks only record an event name; they change no state here.
            @Override
            public void onTextSkyAppClick() {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_TAB_TEXT");
            }

            @Override
            public void onStickerSkyClick() {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_TAB_STICKER");
            }

            @Override
            public void onSkyAppClick() {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_TAB_SKY");
            }

            @Override
            public void onFilterSkyAppClick() {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_TAB_FILTER");
            }

            @Override
            public void onOverlaySkyAppClick() {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_TAB_OVERLAY");
            }

            @Override
            public void onElementSkyAppClick() {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_TAB_ELEMENT");
            }

            @Override
            public void onSaveSkyAppClick() {
                // This overload takes no callback, so no save step follows from this click; file
                // saving happens through showAdsSave.
                InstanceConnectLibWithAds.showInterstitialWithTime(InstanceConnectLibWithAds.time90s);
            }

            // Item clicks send only the event name; position and namePackXML are not included in
            // the event.
            @Override
            public void onItemAdapterSkyAppClick(int position, String namePackXML) {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_ITEM_SKY");
            }

            @Override
            public void onItemAdapterFilterAppClick(int position, String namePackXML) {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_ITEM_FILTER");
            }

            @Override
            public void onItemAdapterOverlayAppClick(int position, String namePackXML) {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_ITEM_OVERLAY");
            }

            @Override
            public void onItemAdapterElementAppClick(int position, String namePackXML) {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_ITEM_ELEMENT");
            }

        });
    }


    /**
     * The cache path travels under KEY_DATA. Request code 100 identifies this screen's result in
     * the caller's onActivityResult.
     */
    public static void startActivity(String pathCacheInternal, Activity activity) {
        Intent intent = new Intent(activity, MainSkyEditorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DATA", pathCacheInternal);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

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
    public void showAdsSave() {
        // saveFile runs only from the interstitial's callback, with the shorter time30s passed
        // rather than the time90s used on a save click.
        InstanceConnectLibWithAds.showInterstitialWithTime(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                saveFile();
                return null;
            }
        }, InstanceConnectLibWithAds.time30s);
    }
}
