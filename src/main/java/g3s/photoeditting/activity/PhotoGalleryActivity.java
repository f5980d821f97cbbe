/*
 * Shows the photos saved in the app's output folder as a three-column grid and lets the user open,
 * delete, edit or collage them. Listing starts only once read-storage permission is held: onCreate
 * loads at once or asks, and onRequestPermissionsResult loads after a grant. showListPhoto reads
 * the folder on a background loader and builds a fresh adapter on the UI thread. A long press on
 * an item raises a bottom action bar and sets isShowMore, which onBackPressed checks to collapse
 * the bar instead of closing. Each loader is kept in taskLoaderArrayList so onDestroy can cancel
 * it, and the static FILE_CHANGED flag makes onResume reload the list.
 */
package g3s.photoeditting.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import g3.crophoto.libsticker.myobject.ContinueWith;
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

import g3s.photoeditting.AppConst;
import g3s.photoeditting.AppUtils;
import g3s.photoeditting.GlobalApplication;
import g3.module.module_camera.activity.BaseActivity;
import g3s.photoeditting.R;
import g3s.photoeditting.adapter.GalleryUpdateAdapter;
import g3s.photoeditting.dialog.DialogConfirmSure;
import g3s.photoeditting.enums.TypePhotoEditor;
import g3s.photoeditting.utils.dialog.DeleteDialog;
import g3s.photoeditting.utils.entities.MoreGallery;
import g3s.photoeditting.utils.photoeditor.FileUpdate;
import g3s.photoeditting.utils.photoeditor.FileUtilsEditor;
import g3s.photoeditting.utils.photoeditor.ViewUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lib.myfirebase.MyFirebase;
import lib.mylibutils.UtilLibKotlin;

import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

public class PhotoGalleryActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, GalleryUpdateAdapter.GalleryListener {
    private static final String TAG = "PhotoGalleryActivity";
    private static final int REQUEST_CODE_SHOW_PHOTO = 1111;
    /**
     * Public static flag. When onResume sees it true, the list is reloaded and the flag is set
     * back to false.
     */
    public static boolean FILE_CHANGED = false;
    /**
     * Files from the last non-empty load, in the order getListImageFromSDCard returns. It stays
     * null until the first load that finds photos, and the whole list is handed to the detail
     * screen.
     */
    private List<File> mPhotoFiles;
    @BindView(R.id.layoutAdMob)
    LinearLayout mLayoutAds;
    /**
     * This view and the other unannotated views are found by id in onCreate, not by the
     * ButterKnife binding.
     */
    LinearLayout rootEmptyPhoto;
    @BindView(R.id.imgHeartGallery)
    ImageView imgHeartGallery;
    @BindView(R.id.layoutLoadingOptimize)
    LinearLayout layoutLoadingOptimize;
    RecyclerView rcViewGallery;
    @BindView(g3.modulepip.R.id.btnBack)
    LinearLayout btnBack;
    RelativeLayout llViewMore, llViewToturial;
    /**
     * True only while the action bar raised by a long press is showing.
     */
    private Boolean isShowMore = false;
    /**
     * Every background loader started here is added, so onDestroy can cancel any still running.
     */
    private ArrayList<AsyncTaskLoader> taskLoaderArrayList;
    View viewTouchGallery;
    LinearLayout icDeleteGallery, icAdsVideo, icEditGallery, icEditCollage;
    GalleryUpdateAdapter adapter;
    //key Manager Ad
    public final String keyManagerAd = "" + System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        rootEmptyPhoto = findViewById(R.id.linear_root_photo_empty);
        llViewMore = findViewById(R.id.llViewMore);
        icAdsVideo = findViewById(R.id.icAdsVideo);
        rcViewGallery = findViewById(R.id.rcViewGallery);
        llViewToturial = findViewById(R.id.llViewToturial);
        viewTouchGallery = findViewById(R.id.viewTouchGallery);
        icDeleteGallery = findViewById(R.id.icDeleteGallery);
        icEditGallery = findViewById(R.id.icEditGallery);
        icEditCollage = findViewById(R.id.icEditCollage);
        // Binding has to come after setContentView, because it looks views up in the inflated
        // layout and the required ones would not be found before that.
        ButterKnife.bind(this);
        taskLoaderArrayList = new ArrayList<>();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back action runs only inside the callback passed with the time30s value, so
                // closing depends on that call invoking it. The lambda returns null as the
                // callback's required result.
                InstanceConnectLibWithAds.showInterstitialWithTime(() -> {
                    PhotoGalleryActivity.this.onBackPressed();
                    return null;
                }, InstanceConnectLibWithAds.time30s);
            }
        });

        // With permission already held the grid loads now. Otherwise loading waits for the
        // permission result callback.
        if (AppUtils.isPermissionAllow(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            reloadPhoto();
        } else {
            requestPermission();
        }
        // show ads
        InstanceConnectLibWithAds.loadAdsNative(mLayoutAds, InstanceConnectLibWithAds.native180);
        // click button
        listener();
    }

    /**
     * Waits for a layout pass of the ad container so its real height is known. It then passes that
     * height and the screen width in pixels to the tutorial check.
     */
    private void tutorial() {
        int width = UtilLibKotlin.getDisplayMetrics(this).widthPixels;

        ViewTreeObserver vto = mLayoutAds.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = mLayoutAds.getHeight();
                mLayoutAds.getWidth();

                ViewUtils.checkShowTutorial(PhotoGalleryActivity.this, llViewToturial, viewTouchGallery, height, width);

                // Removing the listener from inside its own callback keeps the tutorial check to
                // one run per call. Without it, every later layout pass would run the check again.
                ExtraUtils.removeGlobalOnLayoutListener(mLayoutAds, this);
            }
        });
    }

    private void listener() {
        imgHeartGallery.setOnClickListener(v -> intentToHeart());
        // Delete does nothing when no item is selected. Otherwise it asks for confirmation through
        // deletePhoto.
        icDeleteGallery.setOnClickListener(v -> {
            ViewUtils.scale(icDeleteGallery);
            List<MoreGallery> listImage = adapter.getListSelectGallery();
            if (listImage.isEmpty()) {
                return;
            }
            deletePhoto();
        });
        // Opens a confirmation dialog. On confirm it logs an event and opens the store details for
        // the package name read from resources.
        icAdsVideo.setOnClickListener(v -> {
            String packname = this.getResources().getString(R.string.name_id_package);
            DialogConfirmSure dialogConfirmSure = new DialogConfirmSure(this);
            dialogConfirmSure.show(() -> {
                MyFirebase.sendEvent(this, "MENU_TOP_ADS");
                UtilLib.getInstance().showDetailApp(this, packname);
            });
        });
        icEditGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.scale(icEditGallery);
                // Single-photo editing needs exactly one selected item. Zero or two or more
                // selections show a toast. On success the gallery finishes after starting the
                // editor.
                if (adapter.getListSelectGallery().size() == 1) {
                    nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, adapter.getListSelectGallery().get(0).getFile().getPath(), ContinueWith.NONE.getValue());
                    finish();
                } else
                    Toast.makeText(PhotoGalleryActivity.this, getResources().getString(R.string.Choose_only_one_image), Toast.LENGTH_LONG).show();
            }
        });
        icEditCollage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.scale(icEditCollage);
                if (adapter.getListSelectGallery().isEmpty()) {
                    return;
                }
                // A collage takes 1 to 9 selected photos. For example, 4 selected opens the editor
                // and finishes, while 10 or more shows the limit message formatted with 9.
                if (adapter.getListSelectGallery().size() < 10) {
                    nextPhotoEditorActivityContinuePhotoCollage();
                    finish();
                } else {
                    T.show(String.format(getResources().getString(R.string.text_message_limit_pick_image), 9));
                }
            }
        });
    }

    private void intentToHeart() {
        Intent intent = new Intent(this, HeartActivity.class);
        startActivity(intent);
    }

    /**
     * Copies the selected file paths in selection order. The grid style extra is the count, so 3
     * paths give style 3, and the starting image index is 0.
     */
    public void nextPhotoEditorActivityContinuePhotoCollage() {
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getListSelectGallery().size(); i++) {
            list.add(adapter.getListSelectGallery().get(i).getFile().getPath());
        }
        intent.putExtra("BUNDLE_KEY_GRID_STYLE", list.size());
        intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0);
        intent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", list);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", TypePhotoEditor.PHOTO_COLLAGE);
        startActivity(intent);
    }

    /**
     * Launches the editor for one file, passing its path, the editor type and the continue-with
     * code as extras.
     */
    public void nextPhotoEditorActivity(TypePhotoEditor typePhotoEditor, String path, int continueWith) {
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", path);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", typePhotoEditor);
        intent.putExtra("BUNDLE_KEY_TYPE_CONTINUE_WITH", continueWith);
        startActivity(intent);
    }

    private void requestPermission() {
        AppUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_SHOW_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_SHOW_PHOTO) {

            if (AppUtils.isPermissionAllow(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // already allowed
                reloadPhoto();
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    L.e(TAG, "Click button REMEMBER DENIED");
                    AppUtils.showRememberDialog(this);
                } else {
                    showDenyDialog();
                    L.e(TAG, "DENIED");
                }

            }
        }
    }

    private void showDenyDialog() {
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermission();
            }
        });
    }

    /**
     * Wraps showListPhoto so an exception thrown while starting the load appears as a toast with
     * its message instead of closing the app.
     */
    private void reloadPhoto() {
        try {
            showListPhoto();
        } catch (Exception e) {
            e.printStackTrace();
            T.show("" + e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        L.d(TAG, "FILE CHANGED: " + FILE_CHANGED);
        // Reloads before clearing the flag, so the flag reads true for the whole reload call.
        if (FILE_CHANGED) {
            reloadPhoto();
            FILE_CHANGED = false;
        }
    }

    /**
     * The folder is read on the background loader and the view updates are posted to the UI
     * thread. A missing or empty folder clears the adapter and shows the empty view. Otherwise a
     * new adapter replaces the old one, which drops any earlier selection.
     */
    private void showListPhoto() {
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            // Field of the anonymous task that carries the file array from the background read to
            // the posted UI runnable.
            File[] files;

            @Override
            public void onDoBackGround(boolean isCancel) {
                files = getListImageFromSDCard();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (files == null || files.length <= 0) {
                            rcViewGallery.setAdapter(null);
                            rcViewGallery.setVisibility(View.INVISIBLE);
                            rootEmptyPhoto.setVisibility(View.VISIBLE);

                        } else {
                            rootEmptyPhoto.setVisibility(View.INVISIBLE);
                            rcViewGallery.setVisibility(View.VISIBLE);
                            mPhotoFiles = new ArrayList<>(Arrays.asList(files));
                            if (!mPhotoFiles.isEmpty()) {
                                // The tutorial check is scheduled on every load that finds photos.
                                tutorial();
                            }
                            GridLayoutManager manager = new GridLayoutManager(PhotoGalleryActivity.this, 3);
                            rcViewGallery.setLayoutManager(manager);

                            adapter = new GalleryUpdateAdapter(mPhotoFiles);
                            adapter.setGalleryListener(PhotoGalleryActivity.this);
                            rcViewGallery.setAdapter(adapter);

                            L.d(TAG, "showListPhoto: DONE " + mPhotoFiles.size());
                        }
                    }
                });
            }

            @Override
            public void onCompleted() {
                // A position stored under this key opens that photo's detail once. The key is
                // reset to -1 first, so the next load does not open it again.
                int clickedPhotoPos = SharePrefUtils.getInt("POSITION_ITEM_MY_PHOTO_CLICK_MENU", -1);
                if (clickedPhotoPos != -1 && mPhotoFiles != null && mPhotoFiles.size() > 0) {
                    SharePrefUtils.putInt("POSITION_ITEM_MY_PHOTO_CLICK_MENU", -1);
                    gotoPhotoDetail(mPhotoFiles.get(clickedPhotoPos).getAbsolutePath());
                }

            }
        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader loader) {
                taskLoaderArrayList.add(loader);
            }
        });

    }

    /**
     * On API 29 and above the folder comes from FileUtilsEditor, otherwise from the AppConst path.
     * Names are matched by a case-sensitive suffix test against the accepted extensions. Null is
     * returned when the folder does not exist, and listFiles itself may also return null.
     */
    private File[] getListImageFromSDCard() {
        // load files with an accepted image extension
        String pathSD = AppConst.PATH_FILE_SAVE_PHOTO;
        if (Build.VERSION.SDK_INT >= 29) {
            pathSD = new FileUtilsEditor(this, uri -> null).getPathFolder();
        }
        File dir = new File(pathSD);
        if (dir.exists()) {
            File[] files = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    for (String item : AppConst.IMAGE_ACCEPT_EXTENSIONS) {
                        if (name.endsWith(item)) {
                            return true;
                        }
                    }
                    return false;
                }
            });

            if (files != null) {
                // Arrays.asList is a fixed-size view backed by the array, so reversing it reverses
                // the files array in place.
                Collections.reverse(Arrays.asList(files));
            }
            return files;
        }
        return null;
    }

    /**
     * ButterKnife attaches this to the image_back view through the generated binding.
     */
    @OnClick(R.id.image_back)
    public void onClick(View view) {
        onBackPressed();
    }

    private void gotoPhotoDetail(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_SELECTED", path);
        // The cast holds because mPhotoFiles is always built as an ArrayList. The path and list
        // must come from a completed load, so mPhotoFiles is not null here.
        bundle.putSerializable("LIST_PHOTO", (Serializable) mPhotoFiles);

        L.d("gotoPhotoDetail", "mPhotoFiles.size(): " + mPhotoFiles.size());

        Intent intent = new Intent(this, PhotoDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // With the bar raised, back slides it from 0 to 80 dp over 100 ms, clears the adapter's
        // selection and resets the grid's bottom padding to 0. It then returns without finishing
        // the activity.
        if (isShowMore) {
            ViewUtils.translationY(llViewMore, 100, ViewUtils.convertDpToPixel(0, PhotoGalleryActivity.this), ViewUtils.convertDpToPixel(80, PhotoGalleryActivity.this));
            isShowMore = false;
            adapter.setDefaultClick();
            int bottomPaddingMargin = (int) (0 * getResources().getDisplayMetrics().density); // Dp_Value
            rcViewGallery.setPadding(0, 0, 0, bottomPaddingMargin);
            return;
        }
        // Copies GlobalApplication.startCamera into startActivity before the activity closes.
        if (GlobalApplication.startCamera) {
            GlobalApplication.startActivity = true;
        } else {
            GlobalApplication.startActivity = false;
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels each collected loader with the interrupt flag set, then empties the list.
        if (taskLoaderArrayList != null) {
            for (AsyncTaskLoader loader : taskLoaderArrayList) {
                if (loader != null) {
                    loader.cancel(true);
                }
            }
            taskLoaderArrayList.clear();
        }
    }

    /**
     * Slides the action bar from an 80 dp offset up to 0. It then adds 80 dp of bottom padding so
     * the last grid row is not hidden behind the bar. For example, at density 2.0 that is 160 px.
     */
    @Override
    public void onLongClick() {
        isShowMore = true;
        ViewUtils.translationY(llViewMore, 100, ViewUtils.convertDpToPixel(80, this), ViewUtils.convertDpToPixel(0, this));
        int bottomPaddingMargin = (int) (80 * getResources().getDisplayMetrics().density); // Dp_Value
        rcViewGallery.setPadding(0, 0, 0, bottomPaddingMargin);
    }

    @Override
    public void onItemClick(int position, File item) {
        // A plain tap opens the detail screen for that file with the full list.
        gotoPhotoDetail(item.getAbsolutePath());
    }
    /**
     * After confirmation it shows the loading overlay and deletes each selected file on a
     * background loader. It then hides the overlay, reloads the list and calls onBackPressed. That
     * collapses the bar if isShowMore is true, and otherwise closes the activity.
     */
    private void deletePhoto() {
        DeleteDialog deleteDialog = new DeleteDialog(this, () -> {
            layoutLoadingOptimize.setVisibility(View.VISIBLE);
            UtilLib.getInstance().doBackGround(new IDoBackGround() {
                @Override
                public void onDoBackGround(boolean isCancel) {
                    // The selection is read from the adapter on the background thread, and the
                    // size is read again on each pass of the loop.
                    for (int i = 0; i < adapter.getListSelectGallery().size(); i++) {
                        FileUpdate.deleteFile(adapter.getListSelectGallery().get(i).getFile().getPath());
                    }
                }

                @Override
                public void onCompleted() {
                    layoutLoadingOptimize.setVisibility(View.GONE);
                    showListPhoto();
                    onBackPressed();
                }
            }, new IGetAsyncTaskLoader() {
                @Override
                public void OnAsyncCallBackReady(AsyncTaskLoader loader) {
                    taskLoaderArrayList.add(loader);
                }
            });
            // The dialog callback requires a return value, and null is what it gives back.
            return null;
        });
        deleteDialog.container().show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
