/*
 * Shows a two-page, non-swipeable pager for picking a creative frame: page 0 lists the categories
 * loaded through CreativeFrameFactory, and page 1 lists the frames of the category chosen there.
 * Fragments report clicks through onPassDataToActivity. It stores the chosen category and moves to
 * page 1. On a frame click it reuses a folder already unpacked in the external cache, or downloads
 * and unpacks its zip first. The resulting frame path is either returned to the caller as a result
 * or, when a photo path came in the launch extras, previewed with that photo in
 * DialogCreativeFrame.
 */
package g3s.photoeditting.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.libpackfonts.ZipFileUtils;

import g3.moduleadsmanager.AdsManager;
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

import g3s.photoeditting.AppConst;
import g3s.photoeditting.AppUtils;
import g3.module.module_camera.activity.BaseActivity;
import g3s.photoeditting.R;
import g3s.photoeditting.creativeframe.data.entities.ListPhotoFrame;
import g3s.photoeditting.creativeframe.data.remote.CreativeFrameFactory;
import g3s.photoeditting.creativeframe.utils.DownloadFile;
import g3s.photoeditting.custom.NonSwipeableViewPager;
import g3s.photoeditting.dialog.DialogCreativeFrame;
import g3s.photoeditting.enums.Redirect;
import g3s.photoeditting.enums.SortTabIcon;
import g3s.photoeditting.enums.TypePhotoEditor;
import g3s.photoeditting.fragment.FrameCreativeCategoryFragment;
import g3s.photoeditting.fragment.ListCreativeFrameFragment;
import g3s.photoeditting.interfaces.ICommunicateActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.admob.MyAdMob;
import lib.mylibutils.UtilLibKotlin;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IOnResourceReady;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class PhotoCreativeActivity extends BaseActivity implements ICommunicateActivity {
    private static final String TAG = "PhotoFrameActivity";
    public static final String MENU_GO_PHOTO_FRAME = "MENU_GO_PHOTO_FRAME";
    public static final String KEY_BUNDLE_PATH_FILE = "KEY_BUNDLE_PATH_FILE";
    /**
     * Page count reported by the adapter; getItem maps index 0 to the category page and every
     * other index to a frame-list page.
     */
    private static final int MAX_PAGE = 2;
    /**
     * Request code shared by the permission check on a frame click and by
     * onRequestPermissionsResult, which reacts only to this code.
     */
    private static final int REQUEST_WRITE_STORAGE = 1212;
    /**
     * Item from the last frame click; its folder and start link form both the cache path and the
     * download URLs.
     */
    private ListPhotoFrame mPhotoFrameSelected;
    /**
     * Category from the last category click; it titles page 1, is returned by getDataFromActivity
     * and is sent on with the chosen frame position. It stays null until a category is clicked.
     */
    private ListPhotoFrame mPhotoCategorySelected;
    @BindView(R.id.txtTitle)
    TextView textTitle;
    /**
     * Index of the frame within its category, taken from the box argument of a frame click; it
     * names the cache subfolder and the file to download.
     */
    private int mPhotoFramePosition;
    @BindView(g3.modulepip.R.id.btnBack)
    LinearLayout btnBack;
    @BindView(R.id.layoutAd)
    LinearLayout layoutAd;
    LinearLayout llAdsFrame;
    @BindView(R.id.rootLayoutLoadingAdLager)
    LinearLayout rootLayoutLoadingAdLager;
    @BindView(R.id.pager_frames)
    NonSwipeableViewPager mViewPager;
    private final String NameFileJson = "/frames_v2.json";
    private String mJsonCached;
    private CreativeFrameFactory creativeFrameFactory;
    /**
     * Frames taken from the first entry of the factory response, each tagged with that entry's
     * start link, then handed to the category fragment when the adapter is built.
     */
    private List<ListPhotoFrame> arrData = new ArrayList();
    /**
     * Photo path from the launch extras; while it is empty, a chosen frame is returned to the
     * caller instead of being previewed.
     */
    public String pathFile = "";
    /**
     * Stays true unless the extras say otherwise; when false, leaving page 0 restarts MenuActivity
     * as a fresh task.
     */
    private boolean isMenuGoPhotoFrame = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);
        ButterKnife.bind(this);
        llAdsFrame = findViewById(R.id.llAdsFrame);
        // With no extras bundle, both fields keep their defaults, so a bare launch returns the
        // frame path to the caller and simply finishes on exit.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isMenuGoPhotoFrame = bundle.getBoolean(MENU_GO_PHOTO_FRAME, true);
            pathFile = bundle.getString(KEY_BUNDLE_PATH_FILE, "");
        }
        setPageTitle(getString(R.string.text_title_photo_frames));
        // The pager has no adapter until the factory callback delivers a non-empty list, so both
        // pages stay blank before then.
        callApiCreativeFrame();
        btnBack.setOnClickListener(v -> onBackPressed());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 always shows the generic title; page 1 shows the chosen category name, or
                // keeps the previous title if no category was chosen.
                if (position == 0) {
                    setPageTitle(getString(R.string.text_title_photo_frames));
                } else {
                    if (mPhotoCategorySelected != null)
                        setPageTitle(mPhotoCategorySelected.getName());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Created before any frame click can reach finishActivityAndReturn, which shows this
        // dialog when a photo path was supplied.
        dialogFrame = new DialogCreativeFrame(this);

        // The native ad is requested for every user; for premium users only its surrounding
        // container is hidden.
        InstanceConnectLibWithAds.loadAdsNative(layoutAd, InstanceConnectLibWithAds.native180);
        if (AdsManager.Companion.getInstance().isPremium()) {
            llAdsFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the callback, then starts checkCacheSky. Only entry 0 of the result is read, and
     * its start link is copied onto every frame so download URLs can later be built from a single
     * item. The lambda returns null as its Unit value.
     */
    private void callApiCreativeFrame() {
        creativeFrameFactory = new CreativeFrameFactory(this, dataCreativeFrames -> {
            List<ListPhotoFrame> response = dataCreativeFrames.get(0).getListPhotoFrames();
            for (int i = 0; i < response.size(); i++) {
                ListPhotoFrame frame = response.get(i);
                frame.setStartLink(dataCreativeFrames.get(0).getStartLink());
                arrData.add(frame);
            }
            setFramesAdapter();
            return null;
        });
        creativeFrameFactory.checkCacheSky();
    }

    private void setPageTitle(String title) {
        textTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the ad library reports a loading video, so the screen cannot be
        // left during it.
        if (MyAdMob.isShowLoadingVideo()) {
            return;
        }
        // An open frame dialog consumes the back press whenever its own onBackPressed returns
        // true.
        if (dialogFrame != null && dialogFrame.onBackPressed()) {
            return;
        }
        if (mViewPager.getCurrentItem() == 0) {
            // Leaving happens inside the interstitial callback, which is passed the time90s
            // interval, so the activity finishes only once that callback runs.
            InstanceConnectLibWithAds.showInterstitialWithTime(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    setResult(RESULT_CANCELED);
                    gotoHome();
                    return null;
                }
            }, InstanceConnectLibWithAds.time90s);
        } else
            mViewPager.setCurrentItem(0);
    }

    /**
     * When entered from the menu, the activity just finishes; otherwise it starts MenuActivity
     * with NEW_TASK and CLEAR_TASK so the menu becomes the only screen in the task.
     */
    private void gotoHome() {
        if (!isMenuGoPhotoFrame) {
            Intent intent = new Intent(this, MenuActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    private void setFramesAdapter() {
        // An empty response leaves the pager without an adapter.
        if (arrData == null || arrData.isEmpty()) return;
        ListCategoryFrameAdapter mFramesAdapter = new ListCategoryFrameAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mFramesAdapter);
    }

    private void nextToListFrame() {
        mViewPager.setCurrentItem(1);
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager and reuses them.
     * The frame-list fragment receives only the activity references, not a category.
     */
    private class ListCategoryFrameAdapter extends FragmentPagerAdapter {

        public ListCategoryFrameAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                L.d(TAG, "CLICK 1");
                return FrameCreativeCategoryFragment.newInstance(PhotoCreativeActivity.this, arrData, PhotoCreativeActivity.this);
            } else {
                L.d(TAG, "CLICK 2");
                return ListCreativeFrameFragment.newInstance(PhotoCreativeActivity.this, PhotoCreativeActivity.this);
            }
        }

        @Override
        public int getCount() {
            return MAX_PAGE;
        }
    }

    /**
     * Returns the result when either path is empty: the caller gets the frame path and the
     * selected category, stamped with the frame position and cast to Serializable. Otherwise the
     * photo at pathFile is decoded once, kept in bitmapPhoto and shown with the frame in the
     * dialog, and the activity stays open.
     */
    private void finishActivityAndReturn(String pathFrame) {
        if (pathFrame.isEmpty() || pathFile.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("BUNDLE_KEY_FRAME_PATH", pathFrame);
            mPhotoCategorySelected.setPhotoFramePosition(mPhotoFramePosition);
            intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", (java.io.Serializable) mPhotoCategorySelected);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if(bitmapPhoto == null){
                bitmapPhoto = BitmapFactory.decodeFile(pathFile);
            }
            dialogFrame.show(pathFrame,bitmapPhoto);
            Log.d("farmas", "pathFrame = " + pathFrame);
        }

    }

    private DialogCreativeFrame dialogFrame;
    /**
     * Decoded from pathFile on the first preview and reused for later previews while this activity
     * lives.
     */
    Bitmap bitmapPhoto = null;

    /**
     * Opens PhotoEditorActivity with the photo path, the frame path and the category, cast to
     * Parcelable and stamped with the frame position, plus fixed editor settings, then finishes
     * this screen. Because the category is cast to Serializable elsewhere, ListPhotoFrame must
     * implement both interfaces.
     */
    public void editor(String pathFrame) {
        Intent intentEditor = new Intent(this, PhotoEditorActivity.class);
        intentEditor.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathFile);
        intentEditor.putExtra("BUNDLE_KEY_PATH_FILE_CREATIVE_FRAME", pathFrame);
        mPhotoCategorySelected.setPhotoFramePosition(mPhotoFramePosition);
        intentEditor.putExtra("BUNDLE_KEY_PHOTO_CREATIVE_FRAME_SELECTED", (Parcelable) mPhotoCategorySelected);
        intentEditor.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", TypePhotoEditor.PHOTO_CREATIVE_FRAME);
        intentEditor.putExtra("IS_SORT_TAB",false);
        intentEditor.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", SortTabIcon.NONE);
        startActivity(intentEditor);
        finish();
    }

    @Override
    public void onPassDataToActivity(Redirect redirect, Object data, int box) {
        if (!(data instanceof ListPhotoFrame)) return;
        switch (redirect) {
            case FRAME_CATEGORY_CLICK: {
                mPhotoCategorySelected = (ListPhotoFrame) data;
                L.e(TAG, "mPhotoCategorySelected = " + mPhotoCategorySelected.toString());
                L.e(TAG, "getTotalImage = " + mPhotoCategorySelected.getTotalImage());
                L.e(TAG, "mPhotoCategorySelected = " + mPhotoCategorySelected.toString());
                nextToListFrame();
                break;
            }
            case PHOTO_FRAME_ITEM_CLICK: {
                mPhotoFrameSelected = (ListPhotoFrame) data;
                mPhotoFramePosition = box;
                // Without the permission, the request is sent and nothing else happens here;
                // onRequestPermissionsResult continues the flow.
                if (isPermissionAllow(REQUEST_WRITE_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Example: folder "spring" and box 3 give <external cache>/spring/3. unZipFile
                    // extracts to this same path, so a second click on that frame skips the
                    // download.
                    String file =getExternalCacheDir().getPath() + File.separator + mPhotoFrameSelected.getFolder() + File.separator + mPhotoFramePosition;
                    if (new File(file).exists()) {
                        L.e(TAG, "mPhotoFramePosition = " + mPhotoFramePosition);
                        finishActivityAndReturn(file);
                    } else {
                        L.e(TAG, "downloadFileZip = ");
                        downloadFileZip(mPhotoFrameSelected, mPhotoFramePosition);
                    }
                }
                break;
            }
        }
    }

    /**
     * Example: start link S, folder F and position 3 give the URL S/F%2FFolder%2F3.zip. The
     * download is saved with a .zip suffix, the progress callback is ignored and the last callback
     * only hides the loading message.
     */
    private void downloadFileZip(ListPhotoFrame photoSelected, int mPhotoFramePosition) {
        UtilLib.getInstance().showLoadingWithMessage(this, getString(R.string.message_download));
        String requestDownload = photoSelected.getStartLink() + "/" + photoSelected.getFolder() + "%2FFolder%2F" + mPhotoFramePosition + ".zip";
        Log.d("downloadFileZip", "requestDownload=" + requestDownload);
        new DownloadFile(this, s -> {
            // The downloaded file path goes to unZipFile on the UI thread; the loading message
            // stays up until extraction completes.
            runOnUiThread(() -> {
                unZipFile(s, photoSelected.getFolder(), mPhotoFramePosition);
            });
            return null;
        }, integer -> null, () -> {
            UtilLib.getInstance().hideLoading();
            return null;
        }).download(requestDownload, "downloadFileZip", ".zip");
    }

    /**
     * Passes the downloaded file and the cache folder that onPassDataToActivity checks to
     * ZipFileUtils.zipFile on a background thread.
     */
    private void unZipFile(String path, String folder, int mPhotoFramePosition) {
        Log.d("downloadFileZip", "path=" + path);
        String pathUnZip = getExternalCacheDir().getPath() + File.separator + folder + File.separator + mPhotoFramePosition;
        Log.d("downloadFileZip", "pathUnZip=" + pathUnZip);
            UtilLib.getInstance().doBackGround(new IDoBackGround() {
                @Override
                public void onDoBackGround(boolean isCancelled) {
                    ZipFileUtils.zipFile(path, pathUnZip);
                    File zip = new File(path);
                    // The zip is removed afterwards; later clicks look for the cache folder, not
                    // the zip.
                    if (zip.exists()) {
                        try {
                            zip.delete();
                        } catch (Exception e) {
                            System.out.print(e);
                        }
                    }
                }

                @Override
                public void onCompleted() {
                    UtilLib.getInstance().hideLoading();
                    finishActivityAndReturn(pathUnZip);
                }
            });
    }

    /**
     * Reached from onRequestPermissionsResult once the permission is granted: downloads a single
     * PNG for the frame, saves it under a fixed temp name in internal storage and returns or
     * previews that path. This path neither checks nor fills the cache folder.
     */
    private void savePhotoFrameToTemp(ListPhotoFrame photoSelected, int mPhotoFramePosition) {

        ExtraUtils.createFolder(AppConst.ROOT_SAVE_FRAMES);
        UtilLib.getInstance().showLoadingWithMessage(this, getString(R.string.message_download));

        // Example: start link S, folder F and position 2 give S/F%2Fframe_2.png followed by a
        // query string.
        String urlImage = photoSelected.getStartLink() + "/" + photoSelected.getFolder() + "%2Fframe_" + mPhotoFramePosition + ".png?alt=media&token=YOUR_STORAGE_TOKEN";
        Log.d("DOWNLOAD_FRAME", "urlImage=$" + urlImage);

        ExtraUtils.downloadImage(this, urlImage, new IOnResourceReady() {
            @Override
            public void OnResourceReady(Bitmap resource) {
                UtilLib.getInstance().hideLoading();
                String path = UtilLibKotlin.saveToInternalStorage(PhotoCreativeActivity.this, resource, "photoframesactivitytmp.png"
                        , true, Bitmap.CompressFormat.PNG);
                finishActivityAndReturn(path);
            }

            @Override
            public void onLoadFailed() {
                UtilLib.getInstance().hideLoading();
                if (!UtilLib.getInstance().haveNetworkConnection(getBaseContext())) {
                    mylibsutil.util.T.show(R.string.message_not_connect_network);
                } else
                    mylibsutil.util.T.show(R.string.error_save_image);
            }

            @Override
            public void onLoadCleared() {
                UtilLib.getInstance().hideLoading();
            }
        });
    }

    /**
     * Returns true at once if the permission is granted; otherwise it starts the system request
     * with the given code and returns false, so the caller must resume in
     * onRequestPermissionsResult.
     */
    boolean isPermissionAllow(int code, String permisstion) {
        if (AppUtils.isPermissionAllow(PhotoCreativeActivity.this, permisstion)) return true;
        AppUtils.requestPermission(PhotoCreativeActivity.this, permisstion, code);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_WRITE_STORAGE) {
            if (AppUtils.isPermissionAllow(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                savePhotoFrameToTemp(mPhotoFrameSelected, mPhotoFramePosition);
            else {
                if (!shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openAppSettings();
                } else
                    showDenyDialog(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE);
            }

        }
    }

    /**
     * The positive button re-requests the same permission with the same code, which leads back
     * into onRequestPermissionsResult.
     */
    private void showDenyDialog(final String permission, final int request) {
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.requestPermission(PhotoCreativeActivity.this, permission, request);
            }
        }, null);
    }

    /**
     * The positive button opens this app's page in the system settings.
     */
    private void openAppSettings() {
        AppUtils.showRememberDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExtraUtils.openAppSettings(PhotoCreativeActivity.this, getPackageName());
            }
        }, null);
    }

    @Override
    public Object getDataFromActivity() {
        return mPhotoCategorySelected;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
