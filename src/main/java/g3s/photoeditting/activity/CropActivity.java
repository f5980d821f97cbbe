/*
 * Lets the user crop an image whose file Uri arrives in the launching Intent, then saves the crop
 * and returns the saved path. onCreate checks the Uri, wires the buttons and starts loadRatio.
 * loadRatio builds the ratio strip and decodes the bitmap on a background task, then shows a
 * rectangular CropFragment in frameCrop. Ratio, shape and free-form choices change the fragment's
 * options or replace it. Apply leads to OnCropComplete, which keeps the cropped bitmap and saves
 * it once storage permission is held; returnActivity then puts the saved path in the result
 * Intent.
 */
package g3s.photoeditting.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

import g3s.photoeditting.AppConst;
import g3s.photoeditting.AppUtils;
import g3.module.module_camera.activity.BaseActivity;
import g3s.photoeditting.R;
import g3s.photoeditting.components.crop.CropFragment;
import g3s.photoeditting.components.crop.CropImageViewOptions;
import g3s.photoeditting.components.crop.CropPreset;
import g3s.photoeditting.components.crop.OnCropListener;
import g3s.photoeditting.utils.photoeditor.FileUtilsEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

/**
 * Touch-scaled views report through OnCustomClick, which forwards to onClick, so all button
 * handling lives in onClick.
 */
public class CropActivity extends BaseActivity
        implements View.OnClickListener, OnCustomClickListener, OnCropListener {

    private static final String TAG = "CropActivity";

    /**
     * Tints for the highlighted and the idle ratio or custom-crop icon.
     */
    private int colorSelected = Color.parseColor("#B97AE7");
    private int colorUnSelected = Color.parseColor("#85919B");
    /**
     * The icon currently tinted as selected, so the next selection can reset it and only one stays
     * highlighted.
     */
    private ImageView imgOld = null;
    /**
     * Label paired with imgOld; it is set only when a ratio item is chosen.
     */
    private TextView tvView = null;
    /**
     * Parallel to defineRatio: entry i's icon shows ratio defineRatio[i]. loadRatio loops over
     * this array's length, so defineRatio must have at least as many entries; both hold 13.
     */
    private final int[] idRatio = {
            R.drawable.r_1_1,
            R.drawable.r_2_3,
            R.drawable.r_3_2,
            R.drawable.r_3_4,
            R.drawable.r_3_5,
            R.drawable.r_4_3,
            R.drawable.r_4_5,
            R.drawable.r_5_3,
            R.drawable.r_5_4,
            R.drawable.r_9_16,
            R.drawable.r_10_16,
            R.drawable.r_16_9,
            R.drawable.r_16_10,};
    public final static String BUNDLE_KEY_URI_CROP = "BUNDLE_KEY_URI_CROP";
    public final static String BUNDLE_KEY_TEXT_BUTTON_SAVE = "BUNDLE_KEY_TEXT_BUTTON_SAVE";
    public final static String BUNDLE_KEY_TEXT_BUTTON_BACK = "BUNDLE_KEY_TEXT_BUTTON_BACK";
    /**
     * Each Point is width x by height y, e.g. Point(16, 9) becomes the label "16 : 9" and the
     * aspect ratio Pair(16, 9).
     */
    private final Point[] defineRatio = {
            new Point(1, 1),
            //tỉ lệ chuẩn ảnh
            new Point(2, 3),
            new Point(3, 2),
            new Point(3, 4),
            new Point(3, 5),
            new Point(4, 3),
            new Point(4, 5),
            new Point(5, 3),
            new Point(5, 4),
            new Point(9, 16),
            new Point(10, 16),
            new Point(16, 9),
            new Point(16, 10),
    };
    private Uri mCropImageUri;
    @BindView(R.id.frameCrop)
    FrameLayout frameCrop;
    @BindView(R.id.cropCancel)
    LinearLayout cropCancel;
    @BindView(R.id.cropApply)
    LinearLayout cropApply;
    @BindView(R.id.cropRec)
    FrameLayout cropRec;
    @BindView(R.id.cropOval)
    FrameLayout cropOval;
    @BindView(R.id.btnCustomCrop)
    LinearLayout btnCustomCrop;
    @BindView(R.id.iconCustomCrop)
    ImageView iconCustomCrop;
    @BindView(R.id.hRatio)
    HorizontalScrollView hRatio;
    @BindView(R.id.listRatio)
    LinearLayout listRatio;
    @BindView(g3.modulepip.R.id.layoutAds)
    LinearLayout layoutAds;
    private CropFragment mCurrentFragment;
    /**
     * Where the crop is written; replaced with the path saveInternal returns on Q and later, and
     * sent back in the result.
     */
    private String pathFileSaveForOtherApp = "";
    private String folderTemp = "";
    /**
     * Holds the decoded source image first, then the cropped image handed to OnCropComplete, which
     * is the one saved.
     */
    private Bitmap bitmap = null;
    private CropImageViewOptions mCropImageViewOptions = new CropImageViewOptions();
    /**
     * Handle to the loadRatio background task, kept so removeAdsAndCallbacks can cancel it.
     */
    private AsyncTaskLoader asyncTaskLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        // A stored true flag under "KEY_PAY_ADS" hides the ad area; the native ad load below still
        // runs.
        if (Hawk.get("KEY_PAY_ADS", false)) {
            layoutAds.setVisibility(View.GONE);
        }
        // Without extras, or without a Uri under BUNDLE_KEY_URI_CROP, the activity finishes; the
        // early return stops the setup below from running with a null Uri.
        if (getIntent().getExtras() != null) {
            mCropImageUri = getIntent().getParcelableExtra(BUNDLE_KEY_URI_CROP);
            if (mCropImageUri == null) {
                finish();
                return;
            }
            // Free-form crop is highlighted at start.
            setColorForItemSelect(iconCustomCrop);
            loadRatio();

            UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(cropCancel, this);
            UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(cropApply, this);
            UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(cropRec, this);
            UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(cropOval, this);
            UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnCustomCrop, this);

            // Fixed temp file name, so each crop overwrites the previous one.
            pathFileSaveForOtherApp = AppConst.TEMP_PHOTO + ".cropTmp.png";
            folderTemp = AppConst.TEMP_PHOTO;

            InstanceConnectLibWithAds.loadAdsNative(layoutAds, InstanceConnectLibWithAds.nativeSmall);

        } else {
            finish();
        }

    }

    private void loadRatio() {
        // Views are inflated and the bitmap decoded off the main thread; onCompleted attaches the
        // strip and shows the fragment, so no fragment exists until decoding ends.
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            LinearLayout mLinearLayout;

            @Override
            public void onDoBackGround(boolean isCancelled) {
                int i, old = idRatio.length;
                mLinearLayout = (LinearLayout) View.inflate(CropActivity.this, R.layout.layout_linearlayout_crop, null);
                for (i = 0; i < old; i++) {
                    RelativeLayout item = (RelativeLayout) View.inflate(CropActivity.this, R.layout.item_ratio, null);
                    ImageView iconRatio = item.findViewById(R.id.iconRatio);
                    iconRatio.setImageResource(idRatio[i]);
                    iconRatio.setColorFilter(colorUnSelected);
                    TextView nameRatio = item.findViewById(R.id.nameRatio);
                    Point point = defineRatio[i];
                    nameRatio.setText(point.x + " : " + point.y);
                    nameRatio.setTextColor(Color.parseColor("#85919B"));
                    // Copy of the loop counter so the click handler keeps its own item's index;
                    // choosing item 2 sets aspectRatio to Pair(3, 2) with a fixed ratio.
                    int index = i;
                    UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(item, new OnCustomClickListener() {
                        @Override
                        public void OnCustomClick(View view, MotionEvent motionEvent) {
                            UtilLib.getInstance().handlerDoWork(new IHandler() {
                                @Override
                                public void doWork() {
                                    setColorForItemSelect(iconRatio, nameRatio);
                                    Point point = defineRatio[index];
                                    mCropImageViewOptions.fixAspectRatio = true;
                                    mCropImageViewOptions.aspectRatio = new Pair<>(point.x, point.y);
                                    // A tap before the fragment exists only records the ratio in
                                    // mCropImageViewOptions.
                                    if (mCurrentFragment != null)
                                        mCurrentFragment.setCropImageViewOptions(mCropImageViewOptions);
                                }
                            });


                        }
                    });
                    mLinearLayout.addView(item);
                }

                // decodeFile returns null when the file can't be decoded, and the initial-rect
                // step then skips.
                bitmap = BitmapFactory.decodeFile(mCropImageUri.getPath());
            }

            @Override
            public void onCompleted() {
                listRatio.addView(mLinearLayout);
                setMainFragmentByPreset(CropPreset.RECT);
            }
        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                CropActivity.this.asyncTaskLoader = asyncTaskLoader;
            }
        });


    }

    /**
     * Resets the previously selected icon's drawable to colorUnSelected and tints the new one with
     * colorSelected. Text colours are not changed. The null branch only records the first
     * selection, which the lines after it repeat.
     */
    private void setColorForItemSelect(ImageView iconRatio, TextView nameRatio) {
        if (iconRatio == null) return;
        if (imgOld == null) {
            imgOld = iconRatio;
            tvView = nameRatio;
        } else {
            imgOld.getDrawable().setColorFilter(colorUnSelected, PorterDuff.Mode.MULTIPLY);
        }
        imgOld = iconRatio;
        tvView = nameRatio;
        imgOld.getDrawable().setColorFilter(colorSelected, PorterDuff.Mode.MULTIPLY);
    }


    /**
     * Same as the ratio version for an icon with no label; tvView keeps its previous value.
     */
    private void setColorForItemSelect(ImageView item) {
        if (item == null) return;
        if (imgOld == null) {
            imgOld = item;
        } else {
            imgOld.getDrawable().setColorFilter(colorUnSelected, PorterDuff.Mode.MULTIPLY);
        }
        imgOld = item;
        item.getDrawable().setColorFilter(colorSelected, PorterDuff.Mode.MULTIPLY);

    }

    private void setColorForItemSelect(ImageView item, int color) {
        if (item == null) return;
        item.getDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        tvView.setTextColor(color);
    }

    /**
     * Each call builds a new CropFragment for the preset and replaces the one in frameCrop, so
     * switching shape starts a fresh crop view. It does nothing once the activity is finishing.
     */
    private void setMainFragmentByPreset(@NonNull final CropPreset demoPreset) {
        if (isFinishing()) return;
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                final FragmentManager fragmentManager = getSupportFragmentManager();
                mCurrentFragment = new CropFragment(CropActivity.this, demoPreset, mCropImageUri);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.frameCrop, mCurrentFragment)
                        .commitAllowingStateLoss();
                // wait briefly so the fragment's view exists before setting the initial rect
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCurrentFragment != null && bitmap != null) {
                            mCurrentFragment.setInitialCropRect(bitmap);
                        }
                    }
                }, 50);
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cropCancel:
                finish();
                break;
            case R.id.cropApply:
                // Starts the asynchronous crop; its result reaches OnCropComplete.
                if (mCurrentFragment != null && mCurrentFragment.getCropView() != null)
                    mCurrentFragment.getCropView().getCroppedImageAsync();
                else T.show(R.string.message_cut_img_error);

                break;
            case R.id.cropRec:
                // Full alpha and the background pair mark the active shape; the other drops to
                // half alpha.
                cropRec.setAlpha(1);
                cropOval.setAlpha((float) 0.5);
                setMainFragmentByPreset(CropPreset.RECT);
                cropRec.setBackground(getDrawable(R.drawable.ic_crop_top));
                cropOval.setBackground(getDrawable(R.drawable.ic_crop_item_select));
                break;
            case R.id.cropOval:
                cropRec.setAlpha((float) 0.5);
                cropOval.setAlpha(1);
                setMainFragmentByPreset(CropPreset.CIRCULAR);
                cropOval.setBackground(getDrawable(R.drawable.ic_crop_item));
                cropRec.setBackground(getDrawable(R.drawable.ic_crop_top_un));
                break;
            case R.id.btnCustomCrop:
                setColorForItemSelect(iconCustomCrop);
                // Leaves aspectRatio as it was and only unlocks it, so picking a ratio later locks
                // it again.
                mCropImageViewOptions.fixAspectRatio = false;
                if (mCurrentFragment != null)
                    mCurrentFragment.setCropImageViewOptions(mCropImageViewOptions);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 101 is the storage request made from OnCropComplete and from the deny dialog.
        // Granted, it saves the bitmap kept by OnCropComplete. Denied with no rationale to show,
        // it offers app settings. Otherwise the deny dialog can request again, coming back here.
        if (requestCode == 101) {
            if (AppUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startSavePhoto();
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openAppSettings();
                } else {
                    showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);
                }
            }
        }
    }

    private void showDenyDialog(final String permission, final int reqCode) {
        // The positive choice re-requests with the same code; the negative one does nothing.
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.requestPermission(CropActivity.this, permission, reqCode);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    private void openAppSettings() {
        AppUtils.showRememberDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExtraUtils.openAppSettings(CropActivity.this, getPackageName());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * On Q and later saveInternal supplies the path and counts as success. Below Q the temp folder
     * is created and success is what saveBitmapToJPG returns. Success returns the result; failure
     * shows an error and the activity stays open.
     */
    public void startSavePhoto() {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                boolean save = false;
                FileUtilsEditor fileUtilsEditor = new FileUtilsEditor(CropActivity.this, (path) -> null);
                if (fileUtilsEditor.isThanQ()) {
                    pathFileSaveForOtherApp = fileUtilsEditor.saveInternal(bitmap);
                    save = true;
                } else {
                    // < Q
                    ExtraUtils.createFolder(folderTemp);
                    save = ExtraUtils.saveBitmapToJPG(bitmap, pathFileSaveForOtherApp);
                }
                if (save) {
                    returnActivity();
                    L.e(TAG, "save crop = " + pathFileSaveForOtherApp);
                } else {
                    T.show(R.string.error_save_image);
                }
            }

        });
    }

    /**
     * Cancels the loader, then returns RESULT_OK with the saved path under
     * "BUNDLE_KEY_PATH_FILE_CROP" and closes.
     */
    private void returnActivity() {
        removeAdsAndCallbacks();
        L.d(TAG, "returnActivity()");
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_KEY_PATH_FILE_CROP", pathFileSaveForOtherApp);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        onClick(view);
    }

    @Override
    public void OnCropComplete(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap == null) {
            setResult(0);
            finish();
        } else if (AppUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            InstanceConnectLibWithAds.showInterstitialWithTime(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    startSavePhoto();
                    return null;
                }
            }, InstanceConnectLibWithAds.time90s);

        } else {
            AppUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);
        }

    }

    public void setCurrentFragment(CropFragment fragment) {
        this.mCurrentFragment = fragment;
    }

    public void setCurrentOptions(CropImageViewOptions options) {
        this.mCropImageViewOptions = options;
    }

    @Override
    protected void onDestroy() {
        removeAdsAndCallbacks();
        super.onDestroy();
    }

    /**
     * Safe to repeat: the handle is cleared after cancelling, so returnActivity and onDestroy can
     * both call it.
     */
    private void removeAdsAndCallbacks() {
        if (asyncTaskLoader != null) asyncTaskLoader.cancel(true);
        asyncTaskLoader = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
