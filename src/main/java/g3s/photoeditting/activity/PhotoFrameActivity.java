/*
 * Shows the photo-frame catalogue as a two-page pager, with categories on page 0 and the frames of
 * the chosen category on page 1, and turns a picked frame into a local PNG. The catalogue JSON
 * comes from a SharedPreferences cache when present, which is refreshed in the background every
 * few opens, or else from a remote download. The fragments talk back through ICommunicateActivity:
 * a category click stores the category and moves to page 1, and a frame click stores the frame
 * index, checks storage permission, downloads the image and saves it. The saved path is then
 * either returned to the caller as a result or previewed in DialogFrame over the user's photo,
 * depending on whether a photo path arrived in the extras.
 */
package g3s.photoeditting.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.google.gson.Gson;

import g3.moduleadsmanager.AdsManager;
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

import g3s.photoeditting.AppConst;
import g3s.photoeditting.AppUtils;
import g3.module.module_camera.activity.BaseActivity;
import g3s.photoeditting.R;
import g3s.photoeditting.custom.NonSwipeableViewPager;
import g3s.photoeditting.dialog.DialogFrame;
import g3s.photoeditting.enums.Redirect;
import g3s.photoeditting.enums.SortTabIcon;
import g3s.photoeditting.enums.TypePhotoEditor;
import g3s.photoeditting.fragment.FrameCategoryFragment;
import g3s.photoeditting.fragment.ListFrameFragment;
import g3s.photoeditting.interfaces.ICommunicateActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.admob.MyAdMob;
import lib.managerstorage.ManagerStorage;
import lib.managerstorage.OnGetStringFromUrlListener;
import lib.mylibutils.UtilLibKotlin;
import lib.mylibutils.model.Data;
import lib.mylibutils.model.PhotoFrames;

import mylibsutil.myinterface.IOnResourceReady;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

/**
 * Acts as the ICommunicateActivity for both pager fragments: they push clicks through
 * onPassDataToActivity and read the selected category back through getDataFromActivity.
 */
public class PhotoFrameActivity extends BaseActivity implements ICommunicateActivity {
    private static final String TAG = "PhotoFrameActivity";
    /**
     * Extra holding the user's photo path; when absent or empty, picking a frame sends a result
     * back instead of opening the preview dialog.
     */
    public static final String KEY_BUNDLE_PATH_FILE = "KEY_BUNDLE_PATH_FILE";
    /**
     * Extra flag, defaulting to true; when false, leaving from page 0 relaunches MenuActivity as a
     * fresh task.
     */
    public static final String MENU_GO_PHOTO_FRAME = "MENU_GO_PHOTO_FRAME";
    @BindView(R.id.txtTitle)
    TextView textTitle;
    @BindView(g3.modulepip.R.id.btnBack)
    LinearLayout btnBack;
    @BindView(R.id.rootLayoutLoadingAdLager)
    LinearLayout rootLayoutLoadingAdLager;
    @BindView(R.id.layoutAd)
    LinearLayout layoutAd;

    @BindView(R.id.pager_frames)
    NonSwipeableViewPager mViewPager;
    /**
     * Set by a category click and stays null until the first one; page 1 reads it through
     * getDataFromActivity, and it is parceled into the result or the editor intent.
     */
    private PhotoFrames mPhotoCategorySelected;
    /**
     * Suffix appended to "/API/" plus AppConst.FOLDER_API, giving the same request path for the
     * first load and the background refresh.
     */
    private final String NameFileJson = "/frames_v2_amazon.json";
    private List<PhotoFrames> arrData = new ArrayList<PhotoFrames>();
    /**
     * Empty unless supplied through KEY_BUNDLE_PATH_FILE.
     */
    public String pathFile = "";
    private DialogFrame dialogFrame;
    /**
     * Fixed page count: index 0 is the category list and index 1 is the frame list.
     */
    private static final int MAX_PAGE = 2;
    private PhotoFrames mPhotoFrameSelected;
    private static final int REQUEST_WRITE_STORAGE = 1212;
    /**
     * Index of the picked frame inside its category; it names the remote file frame_<n>.png and is
     * written into the category before that category is sent on.
     */
    private int mPhotoFramePosition;
    LinearLayout llAdsFrame;
    private String mJsonCached;
    private boolean isMenuGoPhotoFrame = true;
    /**
     * Decoded from pathFile on the first preview only, then reused for every later frame preview.
     */
    Bitmap bitmapPhoto = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);

        //% --------------  bind view components ---------------- %/
        ButterKnife.bind(this);
        // Not bound by ButterKnife; it is looked up by hand so the premium check below can hide
        // it.
        llAdsFrame = findViewById(R.id.llAdsFrame);
        //% ---------------  processing data ------------------ %/
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isMenuGoPhotoFrame = bundle.getBoolean(MENU_GO_PHOTO_FRAME, true);
            pathFile = bundle.getString(KEY_BUNDLE_PATH_FILE, "");
        }

        //% -------------- display data to view -------------- %/
        setPageTitle(getString(R.string.text_title_photo_frames));

        //% --------------------- callback ------------------- %/
        btnBack.setOnClickListener(v -> InstanceConnectLibWithAds.showInterstitialWithTime(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The back button runs through showInterstitialWithTime with the time90s value,
                // and onBackPressed only runs inside its callback; returning null satisfies the
                // Kotlin Unit return type.
                onBackPressed();
                return null;
            }
        }, InstanceConnectLibWithAds.time90s));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 always restores the catalogue title, while page 1 shows the category name
                // and keeps the old title if no category is selected yet.
                if (position == 0) {
                    setPageTitle(getString(R.string.text_title_photo_frames));
                } else {
                    if (mPhotoCategorySelected != null) {
                        setPageTitle(mPhotoCategorySelected.getName());
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //% ------------- ------- execute ------- ------------- %/
        dialogFrame = new DialogFrame(PhotoFrameActivity.this);
        // The dialog is created before loading starts, so later frame picks and back presses find
        // it in place.
        loadPhotoFrames();

        InstanceConnectLibWithAds.loadAdsNative(layoutAd, InstanceConnectLibWithAds.native180);
        // The native ad load is still requested; premium users only have its container hidden.
        if (AdsManager.Companion.getInstance().isPremium()) {
            llAdsFrame.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty cache is shown at once and may trigger a background refresh. With no cache, the
     * catalogue is downloaded if there is a network, and otherwise the screen closes with a toast
     * because nothing can be shown.
     */
    private void loadPhotoFrames() {
        mJsonCached = getFrameDataFromCached();
        if (!TextUtils.isEmpty(mJsonCached)) {
            // load data from cached
            loadDataFromCache();
            //request list frame in api cause time to update
            updateRequestListCategoryFrames();
        } else {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                getListCategoryFrames();
            } else {
                T.show(R.string.message_not_connect_network);
                finish();
            }
        }
    }

    private void loadDataFromCache() {
        mJsonCached = getFrameDataFromCached();
        L.d(TAG, "LOAD [PHOTO FRAMES] FROM CACHED");
        // Each category gets the top-level start_link copied into it, since the frame download URL
        // is built from that per-category value.
        Data data = new Gson().fromJson(mJsonCached, Data.class);
        for (int i = 0; i < data.getListPhotoFrames().size(); i++) {
            PhotoFrames p = data.getListPhotoFrames().get(i);
            p.setStartLink(data.getStart_link());
            arrData.add(p);
        }
        // The adapter is attached only after arrData is filled, because page 0 receives the list
        // when its fragment is created.
        setFramesAdapter();
    }

    private void setPageTitle(String s) {
        textTitle.setText(s);
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while a loading video is showing.
        if (MyAdMob.isShowLoadingVideo()) return;
        // An open frame dialog consumes the press first if its onBackPressed returns true.
        if (dialogFrame != null && dialogFrame.onBackPressed()) return;
        // On page 1, back returns to the category list; only on page 0 does it cancel and leave.
        if (mViewPager.getCurrentItem() == 0) {
            setResult(RESULT_CANCELED);
            gotoHome();
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    private void gotoHome() {
        if (!isMenuGoPhotoFrame) {
            Intent intent = new Intent(PhotoFrameActivity.this, MenuActivity.class);
            // CLEAR_TASK together with NEW_TASK makes the new MenuActivity the only activity in
            // the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    private void cacheFramesData(String mJsonData) {
        // Stores the raw server JSON under "CACHE_FRAMES", the same key read by
        // getFrameDataFromCached.
        SharePrefUtils.putString("CACHE_FRAMES", mJsonData);
    }

    private String getFrameDataFromCached() {
        return SharePrefUtils.getString("CACHE_FRAMES", "");
    }

    /**
     * đọc từ file json trả về 1 mảng list categories
     */
    private void getListCategoryFrames() {
        L.d(TAG, "getListCategoryFrames STARTING...");
        UtilLib.getInstance().showLoading(this);
        ManagerStorage.getStringFromUrl(this, "/API/" + AppConst.FOLDER_API + NameFileJson, new OnGetStringFromUrlListener() {
            @Override
            public void OnSuccessListener(String mJsonData) {
                // A null or empty response is handled the same way as a failed request.
                if (mJsonData != null && mJsonData.length() > 0) {
                    // Loading is hidden here only on a non-empty body; an empty one goes through
                    // OnFailListener, which hides it as well.
                    UtilLib.getInstance().hideLoading();
                    Data data = new Gson().fromJson(mJsonData, Data.class);

                    Log.d("START_LINK", "link=" + data.getStart_link());
                    for (int i = 0; i < data.getListPhotoFrames().size(); i++) {
                        PhotoFrames p = data.getListPhotoFrames().get(i);
                        p.setStartLink(data.getStart_link());
                        arrData.add(p);
                    }
                    // str_cache is used only for logging; the raw mJsonData is what gets cached.
                    String str_cache = new Gson().toJson(data);
                    L.d(TAG, "json str = " + mJsonData);
                    L.d(TAG, "json cache = " + str_cache);
                    // save data to cache
                    cacheFramesData(mJsonData);
                    setFramesAdapter();
                } else {
                    OnFailListener();
                }
            }

            @Override
            public void OnFailListener() {
                L.d(TAG, "getListCategoryFrames failed > ");
                UtilLib.getInstance().hideLoading();
                // As a fallback, the cache is read again and is used if it is non-empty at this
                // point.
                mJsonCached = getFrameDataFromCached();
                if (!TextUtils.isEmpty(mJsonCached)) {
                    // load data from cached
                    L.d(TAG, "LOAD PHOTO FRAMES FROM CACHED");
                    Data data = new Gson().fromJson(mJsonCached, Data.class);
                    arrData = data.getListPhotoFrames();
                    setFramesAdapter();
                } else {
                    T.show(R.string.message_not_connect_network);
                    // With neither network data nor cache, there is nothing to show, so the
                    // activity closes.
                    finish();
                }
            }
        });
    }

    /**
     * update framesData in cached after COUNT_REQUEST
     */
    private void updateRequestListCategoryFrames() {
        // request in api after COUNT_REQUEST use
        int mCount = SharePrefUtils.getInt("COUNT_REQUEST_UPDATE_LIST_FRAMES", 0);
        // Counts cache-based opens: for stored values 0 to 4, the value is raised by one and no
        // request is made, so only the sixth call, where the count reads 5, downloads. The count
        // is reset to 0 only after a non-empty download, so after a failure it stays at 5 and
        // every later open tries again.
        if (mCount < 5) {
            mCount += 1;
            SharePrefUtils.putInt("COUNT_REQUEST_UPDATE_LIST_FRAMES", mCount);
            return;
        }

        ManagerStorage.getStringFromUrl(this, "/API/" + AppConst.FOLDER_API + NameFileJson, new OnGetStringFromUrlListener() {
            @Override
            public void OnSuccessListener(String mJsonData) {
                if (mJsonData != null && mJsonData.length() > 0) {
                    // update data to cache
                    cacheFramesData(mJsonData);
                    SharePrefUtils.putInt("COUNT_REQUEST_UPDATE_LIST_FRAMES", 0);
                }
            }

            @Override
            public void OnFailListener() {
                // request failed, do nothing
            }
        });
    }

    private void setFramesAdapter() {
        // With a null or empty list, the pager gets no adapter and stays blank.
        if (arrData != null && !arrData.isEmpty()) {
            final ListCategoryFrameAdapter adapter = new ListCategoryFrameAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(adapter);
        }
    }

    private void nextToListFrame() {
        // Page 1's fragment reads the selected category from the activity through
        // getDataFromActivity.
        mViewPager.setCurrentItem(1);
    }

    private void finishActivityAndReturn(String pathFrame) {
        // If either the saved frame path or the user's photo path is empty, the frame path and
        // selected category are returned with RESULT_OK. Otherwise the frame is previewed over the
        // photo in DialogFrame.
        if (pathFrame.isEmpty() || pathFile.isEmpty()) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("BUNDLE_KEY_FRAME_PATH", pathFrame);
            // The frame index is written into the category before it is parceled, so the receiver
            // knows which frame was picked.
            mPhotoCategorySelected.setPhotoFramePosition(mPhotoFramePosition);
            resultIntent.putExtra("BUNDLE_KEY_FRAME_SELECTED", mPhotoCategorySelected);
            setResult(RESULT_OK, resultIntent);
            finish();
            return;
        }
        // Decoded once and then reused for later frame picks on this screen.
        if (bitmapPhoto == null)
            bitmapPhoto = BitmapFactory.decodeFile(pathFile);
        dialogFrame.show(pathFrame, bitmapPhoto);
        Log.d("farmas", "pathFrame = " + pathFrame);
    }

    public void editor(String pathFrame) {
        // Opens the editor in photo-frame mode with the photo path, frame path and selected
        // category, then finishes this screen so back does not return to it.
        Intent intent = new Intent(PhotoFrameActivity.this, PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathFile);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", pathFrame);
        // Same as the result path: the picked frame index travels inside the category object.
        mPhotoCategorySelected.setPhotoFramePosition(mPhotoFramePosition);
        intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", mPhotoCategorySelected);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", TypePhotoEditor.PHOTO_FRAME);
        intent.putExtra("IS_SORT_TAB", false);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", SortTabIcon.NONE);
        startActivity(intent);
        finish();
    }

    private void savePhotoFrameToTemp(final PhotoFrames pCategory, final int mPhotoFramePosition) {
        ExtraUtils.createFolder(AppConst.ROOT_SAVE_FRAMES);
        UtilLib.getInstance().showLoadingWithMessage(PhotoFrameActivity.this, getString(R.string.message_download));
        // Built from the start link, the folder, an encoded slash (%2F) and frame_<n>.png. For
        // example, position 3 in folder F gives startLink + "F%2Fframe_3.png" followed by the
        // query.
        String urlImage = pCategory.getStartLink() + pCategory.getFolder() + "%2F" + "frame_" + mPhotoFramePosition + ".png?alt=media&token=YOUR_STORAGE_TOKEN";
        Log.d("downloadFileZip", "urlImage=" + urlImage);
        ExtraUtils.downloadImage(PhotoFrameActivity.this, urlImage, new IOnResourceReady() {
            @Override
            public void OnResourceReady(Bitmap bitmap) {
                UtilLib.getInstance().hideLoading();
                // Always saved under the same file name, so each download replaces the previous
                // temporary frame.
                String pathFrame = UtilLibKotlin.saveToInternalStorage(PhotoFrameActivity.this, bitmap, "photoframesactivitytmp.png", true, Bitmap.CompressFormat.PNG);
                finishActivityAndReturn(pathFrame);
            }

            @Override
            public void onLoadFailed() {
                UtilLib.getInstance().hideLoading();
                // An offline device gets the network message; any other failure gets the generic
                // save error.
                if (!UtilLib.getInstance().haveNetworkConnection(getBaseContext())) {
                    T.show(R.string.message_not_connect_network);
                    return;
                }
                T.show(R.string.error_save_image);
            }

            @Override
            public void onLoadCleared() {
                // Only hides the loading UI; no toast is shown and no result is set.
                UtilLib.getInstance().hideLoading();
            }
        });
    }

    @Override
    public void onPassDataToActivity(Redirect redirect, Object object, int mPhotoFramePosition) {
        // Any object that is not a PhotoFrames is ignored for both redirect types.
        if (!(object instanceof PhotoFrames)) return;
        switch (redirect) {
            case FRAME_CATEGORY_CLICK:
                // Stored before switching pages, so page 1 finds it when it asks the activity for
                // data.
                mPhotoCategorySelected = (PhotoFrames) object;
                L.e(TAG, "mPhotoCategorySelected = " + mPhotoCategorySelected.toString());
                L.e(TAG, "getTotalImage = " + mPhotoCategorySelected.getTotalImage());
                L.e(TAG, "mPhotoCategorySelected = " + mPhotoCategorySelected.toString());
                nextToListFrame();
                break;

            case PHOTO_FRAME_ITEM_CLICK:
                mPhotoFrameSelected = (PhotoFrames) object;
                // Assigned to the field because the parameter shadows it; the permission callback
                // reads both fields to resume the download.
                this.mPhotoFramePosition = mPhotoFramePosition;
                L.e(TAG, "mPhotoFramePosition = " + this.mPhotoFramePosition);
                // If permission is missing, a request starts and onRequestPermissionsResult later
                // resumes the download using the frame and index stored above.
                if (isPermissionAllow(REQUEST_WRITE_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    savePhotoFrameToTemp(mPhotoFrameSelected, this.mPhotoFramePosition);
                }
                break;
        }
    }

    @Override
    public Object getDataFromActivity() {
        return mPhotoCategorySelected;
    }

    /**
     * Returns true if the permission is already held; otherwise it starts a request with requestId
     * and returns false.
     */
    boolean isPermissionAllow(int requestId, String permission) {
        if (AppUtils.isPermissionAllow(this, permission)) {
            return true;
        }
        AppUtils.requestPermission(this, permission, requestId);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // The permission is checked again instead of reading grantResults, then the download
            // resumes with the stored selection.
            if (AppUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                savePhotoFrameToTemp(mPhotoFrameSelected, mPhotoFramePosition);
            } else {
                // After a denial, a false rationale means Android will not show the prompt again,
                // so the user is sent toward the app settings; otherwise the deny dialog explains
                // and asks again.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openAppSettings();
                    return;
                }
                showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE);
            }
        }
    }

    private void showDenyDialog(String permission, int requestCode) {
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Asks again with the same request code, so the answer comes back through
                // onRequestPermissionsResult.
                AppUtils.requestPermission(PhotoFrameActivity.this, permission, requestCode);
            }
        }, null);
    }

    private void openAppSettings() {
        AppUtils.showRememberDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opens the system settings page for this app's package.
                ExtraUtils.openAppSettings(PhotoFrameActivity.this, getPackageName());
            }
        }, null);
    }


    /*
     **********************************************************************************************
     ------------------------------------------ ADAPTER ---------------------------------------
     **********************************************************************************************
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Two fixed pages: page 0 receives arrData when it is created, and page 1 receives only the
     * activity and reads the category from it.
     */
    private class ListCategoryFrameAdapter extends FragmentPagerAdapter {
        public ListCategoryFrameAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the category list; every other position, which in practice is only 1,
            // is the frame list.
            if (position == 0) {
                L.d(TAG, "CLICK 1");
                return FrameCategoryFragment.newInstance(PhotoFrameActivity.this, arrData, PhotoFrameActivity.this);
            } else {
                L.d(TAG, "CLICK 2");
                return ListFrameFragment.newInstance(PhotoFrameActivity.this, PhotoFrameActivity.this);
            }
        }

        @Override
        public int getCount() {
            return MAX_PAGE;
        }
    }


}
