/*
 * Shows a swipeable full-screen pager of image files passed in the launch intent, starting at the
 * one whose absolute path matches the selected path. The screen has an "n / total" counter,
 * previous and next arrows, a heart toggle, and buttons to edit, share, set as wallpaper or delete
 * the current photo. onCreate reads the list, finds the start index and calls showListPhoto; that
 * needs read-storage permission, and without it control goes through the permission request and
 * onRequestPermissionsResult back to showListPhoto. The activity and its adapter share
 * mPhotoFiles, while positionSelect tracks the page last reported by the pager and drives the
 * arrows and the heart. Deleting a photo rebuilds the pager from the shortened list at page 0.
 */
package g3s.photoeditting.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

import g3s.photoeditting.AppUtils;
import g3.module.module_camera.activity.BaseActivity;
import g3s.photoeditting.R;
import g3s.photoeditting.enums.TypePhotoEditor;
import g3s.photoeditting.fragment.BaseFragment;
import com.example.hometravelreskinv1.utils.HawkUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

/**
 * Implements the permission callback, and receives touches from the delete, share and wallpaper
 * footer buttons through OnCustomClick.
 */
public class PhotoDetailActivity extends BaseActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback,
        OnCustomClickListener {
    private static final String TAG = "PhotoDetailActivity";
    @BindView(R.id.pager_photo)
    ViewPager mPager;

    @BindView(R.id.txtShowPageIndex)
    TextView txtShowPageIndex;

    @BindView(R.id.btnBack)
    View btnBack;

    @BindView(R.id.imgHeartOut)
    ImageView imgHeartOut;

    @BindView(R.id.btn_edit_photo)
    View mImageEdit;

    @BindView(R.id.image_share_photo)
    ImageView mImageShare;

    @BindView(R.id.image_set_wallpaper)
    ImageView mImageSetWallpaper;

    @BindView(R.id.image_delete_photo)
    ImageView mImageDelete;
    @BindView(R.id.linear_root_footer)
    LinearLayout rootFooter;
    @BindView(R.id.layoutAd)
    LinearLayout layoutAd;
    @BindView(R.id.imgPreDetailImage)
    ImageView imgPreDetailImage;
    @BindView(R.id.imgNextDetailImage)
    ImageView imgNextDetailImage;

    @BindView(R.id.btnDelete)
    LinearLayout btnDelete;
    @BindView(R.id.btnSetLiveWallpaper)
    LinearLayout btnSetLiveWallpaper;
    @BindView(R.id.btnShare)
    LinearLayout btnShare;
    @BindView(R.id.ripNo)
    MaterialRippleLayout btnNo;
    @BindView(R.id.ripYes)
    MaterialRippleLayout btnYes;
    @BindView(R.id.layoutRootPopupConfirmDelete)
    FrameLayout layoutRootPopupConfirmDelete;
    private static final int ICON_ORIGIN_WIDTH = 139;
    private static final int ICON_ORIGIN_HEIGHT = 117;
    private static final int FOOTER_ORIGIN_HEIGHT = 178;

    private static final int REQUEST_CODE_SHOW_PHOTO = 2222;
    /**
     * Files shown by the pager, received as a serializable extra; the adapter reads and removes
     * from this same list, so its size is the page count.
     */
    private List<File> mPhotoFiles;
    /**
     * Index of the file matching the selected path; it stays 0 when none matches and is reset to 0
     * after a delete.
     */
    private int mInitialPosition = 0;
    private ListImageAdapter mAdapter;
    /**
     * Page last reported by onPageSelected, or the start index; the arrows, the heart toggle and
     * the heart icon all read it.
     */
    private int positionSelect = 0;
    /**
     * Count shown after the slash; set from the list size in onCreate and decremented by hand on
     * each successful delete.
     */
    private int total = 0;
    public final String keyManagerAd = "" + System.currentTimeMillis();
    private HawkUtils hawkUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo);
        ButterKnife.bind(this);
        resizeToolAction();
        // Created before showListPhoto runs, because checkHeart queries it when the pager is first
        // set up.
        hawkUtils=new HawkUtils("FOLDER_HEART");
        // The three footer buttons report to this activity's OnCustomClick; the edit button uses
        // the separate onClick field instead.
        UtilLib.getInstance().setOnCustomTouchViewScale(btnDelete, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(btnShare, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(btnSetLiveWallpaper, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(mImageEdit, onClick);
        Bundle bundle = getIntent().getExtras();
        String linkImageSelect = bundle.getString("IMAGE_SELECTED");
        mPhotoFiles = (List<File>) bundle.getSerializable("LIST_PHOTO");
        if (mPhotoFiles != null) {
            L.d(TAG, "INITIAL POSITION: " + mInitialPosition);
            L.d(TAG, "mPhotoFiles.size(): " + mPhotoFiles.size());
            total = mPhotoFiles.size();
            // Linear search by absolute path: with 5 files and the selected path at index 2, the
            // pager opens on page 2 and the counter reads 3 / 5.
            for (int i = 0; i < total; i++) {
                if (mPhotoFiles.get(i).getAbsolutePath().equals(linkImageSelect)) {
                    mInitialPosition = i;
                    positionSelect = i;
                    L.d(TAG, "INITIAL POSITION:" + mInitialPosition);
                    break;
                }
            }
            // Only runs when a list was passed; with no list the pager never gets an adapter.
            showListPhoto();
        }
        listener();
        InstanceConnectLibWithAds.loadAdsNative(layoutAd, InstanceConnectLibWithAds.native180);
    }


    private void listener() {
        imgPreDetailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preePage();
            }
        });
        imgNextDetailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextPage();
            }
        });
        // Toggles the heart state of the file at positionSelect: it is removed when isItemExist
        // reports it and added otherwise, then the icon is refreshed.
        imgHeartOut.setOnClickListener(view -> {
            String linkImage = getCurrentPhoto().getAbsolutePath();
            File photo = mPhotoFiles.get(positionSelect);
            if (hawkUtils.isItemExist(photo)) hawkUtils.removeItem(photo);
            else hawkUtils.addCacheItem(photo);
            checkHeart();
        });
    }

    private void nextPage() {
        // The bounds check keeps the index in range, so with 5 files nothing happens on the last
        // page (4); positionSelect itself changes later, in onPageSelected.
        if (positionSelect < mPhotoFiles.size() - 1) {
            mPager.setCurrentItem(positionSelect + 1);
        }
    }

    private void preePage() {
        // Does nothing on the first page.
        if (positionSelect > 0) {
            mPager.setCurrentItem(positionSelect - 1);
        }
    }

    /**
     * hien thi vi tri page trong list
     *
     * @param page vi tri
     */
    private void showPageIndex(int page) {
        // page is 1-based, so the first of 5 photos shows as 1 / 5.
        String s = String.format("%s / %s", page, total);
        txtShowPageIndex.setText(s);
    }

    private void resizeToolAction() {
        // Only wires the back button to finish the activity.
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the storage request made by requestPermission is handled here.
        if (requestCode == REQUEST_CODE_SHOW_PHOTO) {
            if (AppUtils.isPermissionAllow(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showListPhoto();
                L.e("Click button isPermissionAllow");
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                L.e("DENIED");
                showDenyDialog();
            } else {
                L.e("Click button DENIED");
                AppUtils.showRememberDialog(this);
            }
        }
    }

    private void showDenyDialog() {
        AppUtils.showDenyDialog(this, (dialog, which) -> requestPermission());
    }

    private void setWallpaper(File file) {
        if (ExtraUtils.getCurrentSdkVersion() >= 24) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // ACTION_ATTACH_DATA in a chooser lets the user pick which app takes the image, for
        // example one that sets the wallpaper.
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        intent.putExtra("jpg", "image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.text_set_wallpaper)), 1);
    }

    /**
     * This returns the file in mPhotoFiles at the pager's current index, not the fragment on
     * screen. It reads the list directly, so it also works before showListPhoto sets mAdapter;
     * until then the pager has no pages and the chosen photo at positionSelect is returned.
     */
    private File getCurrentPhoto() {
        return mPhotoFiles.get(mAdapter != null ? mPager.getCurrentItem() : positionSelect);
    }

    private void requestPermission() {
        AppUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_SHOW_PHOTO);
    }

    private void showListPhoto() {
        // Without permission this only makes the request; the result arrives in
        // onRequestPermissionsResult, which calls back here when it is granted.
        if (AppUtils.isPermissionAllow(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (mPhotoFiles != null && mPhotoFiles.size() > 0) {
                // A new adapter is built on every call, including after a delete, so the pager
                // reads the whole list again.
                mAdapter = new ListImageAdapter(getSupportFragmentManager());
                mPager.setAdapter(mAdapter);
                // The page listener below is added only after this jump, so the counter and heart
                // for the first page are set by the explicit calls that follow.
                mPager.setCurrentItem(mInitialPosition);
                showPageIndex(mInitialPosition + 1);
                checkHeart();
                mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // positionSelect follows every page change, whether from a swipe or from
                        // the arrow buttons.
                        positionSelect = position;
                        showPageIndex(positionSelect + 1);
                        checkHeart();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            } else {
                // An empty list, for instance after the last photo is deleted, shows a message and
                // closes the activity.
                T.show(R.string.message_no_photo);
                finish();
            }
        } else {
            requestPermission();
        }
    }

    private void checkHeart() {
        String linkImage = getCurrentPhoto().getAbsolutePath();
        // The icon follows the file at positionSelect: a filled heart when the store holds it, an
        // outline otherwise.
        if (hawkUtils.isItemExist(mPhotoFiles.get(positionSelect))) {
            Glide.with(this).load(R.drawable.ic_heart_reskin).into(imgHeartOut);
        } else {
            Glide.with(this).load(R.drawable.ic_heart_outline_reskin).into(imgHeartOut);
        }
    }


    /**
     * Handles only the edit button: it opens PhotoEditorActivity with the current photo's absolute
     * path and the PHOTO_EDITOR type as extras.
     */
    private OnCustomClickListener onClick = new OnCustomClickListener() {
        @Override
        public void OnCustomClick(View v, MotionEvent event) {
            int id = v.getId();
            if (id == R.id.btn_edit_photo) {
                String pathImage = getCurrentPhoto().getAbsolutePath();
                Intent photoEditorIntent = new Intent(PhotoDetailActivity.this, PhotoEditorActivity.class);
                photoEditorIntent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathImage);
                photoEditorIntent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", TypePhotoEditor.PHOTO_EDITOR);
                startActivity(photoEditorIntent);
            }
        }
    };

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        int id = v.getId();
        // Delete and share act only when the list is non-empty; every action takes its file from
        // getCurrentPhoto.
        switch (id) {
            case R.id.btnDelete: {
                if (mPhotoFiles != null && mPhotoFiles.size() > 0) {
                    deletePhoto(getCurrentPhoto());
                }
                break;
            }
            case R.id.btnSetLiveWallpaper: {
                setWallpaper(getCurrentPhoto());
                break;
            }
            case R.id.btnShare: {
                if (mPhotoFiles != null && mPhotoFiles.size() > 0) {
                    shareImage(getCurrentPhoto());
                }
                break;
            }
        }
    }

    private void deletePhoto(File file) {
        // Nothing happens for a null or missing file, or when the confirmation popup is already
        // open.
        if (file != null && file.exists()) {
            if (layoutRootPopupConfirmDelete.getVisibility() != View.VISIBLE) {
                layoutRootPopupConfirmDelete.setVisibility(View.VISIBLE);
                // Tapping the popup's backdrop closes it without deleting.
                layoutRootPopupConfirmDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layoutRootPopupConfirmDelete.setVisibility(View.GONE);
                    }
                });
                // The Yes and No listeners are set each time the popup opens, so Yes acts on the
                // file captured for this request.
                UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(btnYes, new OnCustomClickListener() {
                    @Override
                    public void OnCustomClick(View v, MotionEvent event) {
                        // Only a successful delete changes state: media rescan, toast, removal
                        // from the shared list at the pager's current index, both positions reset
                        // to 0, total decremented, the pager rebuilt from page 0, and FILE_CHANGED
                        // raised on PhotoGalleryActivity. The popup closes either way.
                        if (file.delete()) {
                            ExtraUtils.scanFile(PhotoDetailActivity.this, file.getAbsolutePath());
                            T.show(R.string.message_photo_deleted);
                            mAdapter.removePosition(mPager.getCurrentItem());
                            mInitialPosition = 0;
                            positionSelect = 0;
                            total--;
                            showListPhoto();
                            PhotoGalleryActivity.FILE_CHANGED = true;
                        }
                        layoutRootPopupConfirmDelete.setVisibility(View.GONE);
                    }
                });
                UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(btnNo, new OnCustomClickListener() {
                    @Override
                    public void OnCustomClick(View v, MotionEvent event) {
                        layoutRootPopupConfirmDelete.setVisibility(View.GONE);
                    }
                });

            }

        }
    }

    private void shareImage(File file) {
        // The share text is the message_share string followed by this app's store link, built from
        // the package name.
        String linkApp = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String message = getResources().getString(R.string.message_share);
        message += linkApp;
        UtilLib.getInstance().shareImageAndText(this, file.getAbsolutePath(), getString(R.string.app_name), message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open delete confirmation and only leaves the activity once that
        // popup is hidden.
        if (layoutRootPopupConfirmDelete.getVisibility() == View.VISIBLE) {
            layoutRootPopupConfirmDelete.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * One pager page: a full-size ImageView showing a single file.
     */
    public static class ImageFragment extends BaseFragment {
        private Context context;
        private File mImageFile;
        private ImageView mImage;

        /**
         * The framework uses this empty constructor when it recreates the fragment; the file then
         * comes from the arguments in onViewCreated.
         */
        public ImageFragment() {
        }

        /**
         * The file and context are kept in fields, and the file also in arguments so a recreated
         * fragment can find it.
         */
        public static ImageFragment newInstance(Context context, File file) {
            ImageFragment f = new ImageFragment();
            f.init(context, file);
            Bundle args = new Bundle();
            args.putSerializable("IMAGE_FILE", file);
            f.setArguments(args);
            return f;
        }

        public void init(Context context, File file) {
            this.context = context;
            mImageFile = file;
        }

        public File getImageSource() {
            return mImageFile;
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // The view is built in code; it fills the parent, and CENTER_INSIDE keeps the whole
            // image visible without scaling it up.
            mImage = new ImageView(getContext());
            mImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            return mImage;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // After recreation the fields are empty, so the file and context are restored from the
            // arguments set in newInstance.
            if (mImageFile == null && getArguments() != null) {
                init(getContext(), (File) getArguments().getSerializable("IMAGE_FILE"));
            }
            if (mImageFile != null) {
                // Glide shows the placeholder while loading, caches the decoded and transformed
                // result on disk rather than the source data, and fades the image in.
                Glide.with(context).load(mImageFile.getAbsolutePath())
                        .placeholder(R.drawable.mylibsutil_bg_null)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transition(GenericTransitionOptions.with(R.anim.fade_in))
                        .into(mImage);
            }
        }
    }

    /**
     * Pages are created straight from the outer activity's mPhotoFiles, so the list and the page
     * count are always the same object.
     */
    private class ListImageAdapter extends FragmentStatePagerAdapter {

        ListImageAdapter(FragmentManager fm) {
            super(fm);
        }

        void removePosition(int position) {
            // Removes from the shared list that getCount reads, then asks the pager to refresh.
            mPhotoFiles.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageFragment.newInstance(PhotoDetailActivity.this, mPhotoFiles.get(position));
        }

        @Override
        public int getCount() {
            return mPhotoFiles.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so pages after a removed one show their new files instead of kept fragments.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
