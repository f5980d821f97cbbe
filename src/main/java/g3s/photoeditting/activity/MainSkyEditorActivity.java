/*
 * Extends the library's sky editor with a full-screen window, a small native ad, analytics events
 * for tab and item clicks, and rewarded videos that unlock locked content. startActivity puts the
 * data string and the launch key in the intent and also stores the key in a static field. onCreate
 * uses the intent's key first, falls back to the static one, and uses the result to decide whether
 * the save button shows. Each unlock callback plays a video and calls the matching unLocker method
 * from the video's completion callback. Save requests reach showAdsSave, which calls saveFile
 * after an interstitial.
 */
package g3s.photoeditting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import g3.module.muduleskyhuawei.SkyAppClickListener;
import g3.module.muduleskyhuawei.ui.activity.SkyAppActivity;
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;
import g3s.photoeditting.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.admob.MyAdMob;
import lib.myfirebase.MyFirebase;

public class MainSkyEditorActivity extends SkyAppActivity {

    private LinearLayout layoutAdsSky;
    /**
     * Shared by every instance and overwritten by each startActivity call. It starts as START_MENU
     * and serves as the fallback when the intent has no KEY_CHECK_BUTTON_SAVE extra.
     */
    private static String keyBottom = "START_MENU";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before content is added to the window, so both
        // window calls come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        String keyExtra = getIntent().getStringExtra("KEY_CHECK_BUTTON_SAVE");
        // Example: an intent carrying START_PHOTO_EDIT hides the save button. An intent without
        // the extra uses keyBottom, which by default is START_MENU and shows the button.
        setButtonSave(keyExtra != null ? keyExtra : keyBottom);

        layoutAdsSky = findViewById(R.id.layoutAdsSky);
        // The container is looked up after super.onCreate so the base activity's views exist when
        // the small native ad is loaded into it.
        InstanceConnectLibWithAds.loadAdsNative(layoutAdsSky, InstanceConnectLibWithAds.nativeSmall);

        // Each tab and item click below sends one fixed analytics event. The unlock callbacks
        // instead route through rewarded videos.
        setOnSkyClick(new SkyAppClickListener() {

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

            }

            @Override
            public void onShowAdsElementAppSky() {
                // unLockerAdsElement runs only from the video helper's completion callback, so the
                // element stays locked if that callback never fires. The filter, overlay and sky
                // handlers below follow the same pattern with their own unLocker methods.
                InstanceConnectLibWithAds.showVideo(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        unLockerAdsElement();
                        return null;
                    }
                });
            }

            @Override
            public void onShowAdsFilterAppSky() {
                InstanceConnectLibWithAds.showVideo(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        unLockerAdsFilter();
                        return null;
                    }
                });
            }

            @Override
            public void onShowAdsOverlayAppSky() {
                InstanceConnectLibWithAds.showVideo(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        unLockerAdsOverlay();
                        return null;
                    }
                });
            }

            @Override
            public void onShowAdsAppSky() {
                InstanceConnectLibWithAds.showVideo(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        unLockerAdsSky();
                        return null;
                    }
                });
            }

            @Override
            public void onItemAdapterSkyAppClick(int index, String name) {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_ITEM_SKY");
            }

            @Override
            public void onItemAdapterFilterAppClick(int index, String name) {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_ITEM_FILTER");
            }

            @Override
            public void onItemAdapterOverlayAppClick(int index, String name) {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_ITEM_OVERLAY");
            }

            @Override
            public void onItemAdapterElementAppClick(int index, String name) {
                MyFirebase.sendEvent(MainSkyEditorActivity.this, "SKY_ITEM_ELEMENT");
            }
        });
    }

    private void setButtonSave(String key) {
        // Passes true for any key other than START_PHOTO_EDIT. The key must be non-null because
        // equals is called on it.
        checkButtonSave(!key.equals("START_PHOTO_EDIT"));
    }


    /**
     * Starts the editor for a result with request code 100. The key goes both into the static
     * field and into the KEY_CHECK_BUTTON_SAVE extra, and onCreate prefers the extra.
     */
    public static void startActivity(String dataToPushInExtras, Activity activity, String key) {
        Intent intent = new Intent(activity, MainSkyEditorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DATA", dataToPushInExtras);
        MainSkyEditorActivity.keyBottom = key;
        bundle.putString("KEY_CHECK_BUTTON_SAVE", key);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void onBackPressed() {
        // From Java, MyAdMob's static-style check is reached through its Kotlin Companion object.
        // Back presses are ignored while its video loading state is reported.
        if (MyAdMob.Companion.isShowLoadingVideo())
            return;
        super.onBackPressed();

    }

    @Override
    public void showAdsSave() {
        if (keyBottom == "START_MENU") {//tren menu
            // saveFile runs only inside the interstitial helper's completion callback, which is
            // passed together with the 30-second timing value.
            InstanceConnectLibWithAds.showInterstitialWithTime(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    MainSkyEditorActivity.this.saveFile();
                    return null;
                }
            }, InstanceConnectLibWithAds.time30s);
        } else {
            InstanceConnectLibWithAds.showInterstitialWithTime(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    MainSkyEditorActivity.this.saveFile();
                    return null;
                }
            }, InstanceConnectLibWithAds.time30s);
        }
    }


}
