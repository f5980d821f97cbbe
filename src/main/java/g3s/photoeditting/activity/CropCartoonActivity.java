/*
 * Lets the user crop an image passed in as a Uri and returns the path of the saved result.
 * onCreate checks for the Uri extra and wires the buttons. loadRatio then builds the ratio strip
 * and decodes the source into the shared bitmap field; when that finishes, it installs a
 * rectangular CropCartoonFragment. Ratio, custom and shape taps change mCropImageViewOptions or
 * the fragment preset. Apply starts an async crop, and the cropped bitmap arrives in
 * OnCropComplete, which replaces the same bitmap field and passes a storage-permission check.
 * After that, startSavePhoto writes the file and returnActivity sends back its path under
 * "BUNDLE_KEY_PATH_FILE_CROP".
 */
package g3s.photoeditting.activity;

import android.Manifest;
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

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

import g3s.photoeditting.AppConst;
import g3s.photoeditting.AppUtils;
import g3.module.module_camera.activity.BaseActivity;
import g3s.photoeditting.R;
import g3s.photoeditting.components.crop.CropCartoonFragment;
import g3s.photoeditting.components.crop.CropImageViewOptions;
import g3s.photoeditting.components.crop.CropPreset;
import g3s.photoeditting.components.crop.OnCropListener;
import g3s.photoeditting.utils.photoeditor.FileUtilsEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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
 * Button touches arrive through OnCustomClick, which forwards to onClick, so a single switch
 * handles every wired button.
 */
public class CropCartoonActivity extends BaseActivity implements View.OnClickListener, OnCustomClickListener , OnCropListener {
    public static final String BUNDLE_KEY_TEXT_BUTTON_SAVE = "BUNDLE_KEY_TEXT_BUTTON_SAVE";
    public static final String BUNDLE_KEY_TEXT_BUTTON_BACK = "BUNDLE_KEY_TEXT_BUTTON_BACK";
    /**
     * Extra holding the source Uri; if the extras or this Uri are missing, the activity finishes
     * immediately.
     */
    public static final String BUNDLE_KEY_URI_CROP = "BUNDLE_KEY_URI_CROP";
    private static final String TAG = "CropActivity";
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
    @BindView(R.id.txtSizeWidth)
    TextView txtSizeWidth;
    @BindView(R.id.txtSizeHeight)
    TextView txtSizeHeight;
    @BindView(R.id.btnSkipCrop)
    RelativeLayout btnSkipCrop;

    /**
     * Selected and unselected tints, applied to icon drawables with PorterDuff MULTIPLY.
     */
    private int colorSelected = Color.parseColor("#FF635F"),
            colorUnSelected = Color.parseColor("#000000");
    /**
     * Track the currently highlighted icon, and its label where there is one, so the next
     * selection can reset it to the unselected tint.
     */
    private ImageView imgOld = null;
    private TextView tvView = null;
    /**
     * Parallel to defineRatio: entry i here is the icon and defineRatio[i] is the ratio it
     * applies, e.g. index 9 shows r_9_16 and sets 9:16. loadRatio loops over this array's length,
     * so defineRatio must be at least as long.
     */
    private final int[] idRatio = new int[]{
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
            R.drawable.r_16_10};
    private final Point[] defineRatio = new Point[]{
            new Point(1, 1),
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
            new Point(16, 10)};

    /**
     * Handle to the background task from loadRatio, kept so removeAdsAndCallbacks can cancel it.
     */
    private AsyncTaskLoader asyncTaskLoader;
    /**
     * Output path: set to TEMP_PHOTO + ".cropTmp.png" in onCreate, replaced by saveInternal's
     * return in one save branch, and set to empty by Skip.
     */
    private String pathFileSaveForOtherApp = "";
    private String folderTemp = "";
    /**
     * Holds the decoded source image until a crop completes; OnCropComplete then overwrites it
     * with the cropped result, which startSavePhoto writes.
     */
    private Bitmap bitmap = null;
    private Uri mCropImageUri;

    /**
     * Mutated in place by the ratio and custom buttons and re-sent to the current fragment each
     * time; setCurrentOptions can swap the whole object.
     */
    private CropImageViewOptions mCropImageViewOptions = new CropImageViewOptions();

    private CropCartoonFragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop_cartoon);
        ButterKnife.bind(this);

        // Hides the ad container when the KEY_PAY_ADS flag stored in Hawk is true; it defaults to
        // false.
        if (Hawk.get("KEY_PAY_ADS", false)) {
            layoutAds.setVisibility(View.GONE);
        }
        // Both early returns are needed: without them the rest of onCreate would run and loadRatio
        // would read a null mCropImageUri.
        if (getIntent().getExtras() != null) {
            mCropImageUri = getIntent().getParcelableExtra(BUNDLE_KEY_URI_CROP);
            if (mCropImageUri == null) {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }

        // Custom crop starts highlighted; this also seeds imgOld, so the first ratio tap un-tints
        // it.
        setColorForItemSelect(iconCustomCrop);

        loadRatio();

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(cropCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(cropApply, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(cropRec, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(cropOval, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnCustomCrop, this);

        // Plain string concatenation, so the file lands inside folderTemp only if TEMP_PHOTO ends
        // with a path separator.
        pathFileSaveForOtherApp = AppConst.TEMP_PHOTO + ".cropTmp.png";
        folderTemp = AppConst.TEMP_PHOTO;

        InstanceConnectLibWithAds.loadAdsNative(layoutAds, InstanceConnectLibWithAds.nativeSmall);

        // Skip reports RESULT_OK with an empty string as the path, under the same key that a real
        // save uses.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnSkipCrop, (v, event) -> {
            Intent i = new Intent();
            pathFileSaveForOtherApp = "";
            i.putExtra("BUNDLE_KEY_PATH_FILE_CROP", pathFileSaveForOtherApp);
            setResult(RESULT_OK, i);
            finish();
        });
    }

    /**
     * Builds one row per ratio into a detached container, attaches it to listRatio in onCompleted,
     * and only then creates the first fragment, so the bitmap decode has already run.
     */
    private void loadRatio() {
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            LinearLayout mLinearLayout;

            @Override
            public void onDoBackGround(boolean isCancelled) {
                final int length = idRatio.length;
                mLinearLayout = (LinearLayout) View.inflate(CropCartoonActivity.this, R.layout.layout_linearlayout_crop, null);
                for (int i = 0; i < length; i++) {
                    RelativeLayout relativeLayout = (RelativeLayout) View.inflate(CropCartoonActivity.this, R.layout.item_ratio, null);
                    ImageView iconRatio = relativeLayout.findViewById(R.id.iconRatio);
                    iconRatio.setImageResource(idRatio[i]);
                    iconRatio.setColorFilter(colorUnSelected);
                    TextView nameRatio = relativeLayout.findViewById(R.id.nameRatio);
                    final Point point = defineRatio[i];
                    // Captured copy of the loop index for the click callback; e.g. the row built
                    // at i = 3 always applies defineRatio[3] = 3:4.
                    final int index = i;
                    nameRatio.setText(point.x + " : " + point.y);
                    nameRatio.setTextColor(Color.parseColor("#85919B"));
                    UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(relativeLayout, new OnCustomClickListener() {
                        @Override
                        public void OnCustomClick(View v, MotionEvent event) {
                            UtilLib.getInstance().handlerDoWork(new IHandler() {
                                @Override
                                public void doWork() {
                                    setColorForItemSelect(iconRatio, nameRatio);
                                    Point point = defineRatio[index];
                                    // A ratio tap locks the aspect ratio to that pair, e.g. (16,
                                    // 9). The change only reaches the crop view if a fragment is
                                    // already installed.
                                    mCropImageViewOptions.fixAspectRatio = true;
                                    mCropImageViewOptions.aspectRatio = new Pair<>(point.x, point.y);
                                    if (mCurrentFragment != null) {
                                        mCurrentFragment.setCropImageViewOptions(mCropImageViewOptions);
                                    }
                                }
                            });
                        }
                    });

                    mLinearLayout.addView(relativeLayout);
                }

                // Decoded from the Uri's decoded path. A null result makes the later initial-rect
                // step skip.
                bitmap = BitmapFactory.decodeFile(mCropImageUri.getPath());
            }

            @Override
            public void onCompleted() {
                listRatio.addView(mLinearLayout);

                // Runs after onDoBackGround has set bitmap, so the delayed initial-rect step in
                // setMainFragmentByPreset can use it.
                setMainFragmentByPreset(CropPreset.RECT);
            }
        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader bg) {
                asyncTaskLoader = bg;
            }
        });
    }

    /**
     * Moves the highlight: re-tints the previous icon as unselected, then tints the new one as
     * selected and records it with its label. If nothing was selected before, it only tints the
     * new icon.
     */
    private void setColorForItemSelect(ImageView imageView, TextView tvName) {
        if (imageView != null) {
            if (imgOld == null) {
                imgOld = imageView;
                tvView = tvName;
            } else {
                imgOld.getDrawable().setColorFilter(colorUnSelected, PorterDuff.Mode.MULTIPLY);
            }
            imgOld = imageView;
            tvView = tvName;
            imgOld.getDrawable().setColorFilter(colorSelected, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Same highlight move as the two-argument version, but it leaves tvView unchanged.
     */
    private void setColorForItemSelect(ImageView imageView) {
        if (imageView != null) {
            if (imgOld == null) {
                imgOld = imageView;
            } else {
                imgOld.getDrawable().setColorFilter(colorUnSelected, PorterDuff.Mode.MULTIPLY);
            }
            imgOld = imageView;
            imgOld.getDrawable().setColorFilter(colorSelected, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * change color only not other
     *
     * @param imageView select
     * @param colorTemp color
     */
    private void setColorForItemSelect(ImageView imageView, int colorTemp) {
        if (imageView != null) {
            imageView.getDrawable().setColorFilter(colorTemp, PorterDuff.Mode.MULTIPLY);
            if (tvView != null) {
                tvView.setTextColor(colorTemp);
            }
        }
    }

    /**
     * Each call builds a new CropCartoonFragment for the preset and Uri and replaces whatever is
     * in frameCrop. commitAllowingStateLoss avoids an exception if state was already saved. Fifty
     * milliseconds later it sets the initial crop rect and size labels, but only when both the
     * fragment and the decoded bitmap are non-null.
     */
    private void setMainFragmentByPreset(final CropPreset demoPreset) {
        if (!isFinishing()) {
            UtilLib.getInstance().handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    FragmentManager fm = getSupportFragmentManager();
                    mCurrentFragment = new CropCartoonFragment(CropCartoonActivity.this, demoPreset, mCropImageUri);
                    fm.beginTransaction().replace(R.id.frameCrop, mCurrentFragment).commitAllowingStateLoss();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mCurrentFragment != null && bitmap != null) {
                                mCurrentFragment.setInitialCropRectSquas(bitmap,txtSizeWidth,txtSizeHeight);
                            }
                        }
                    },50);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Rectangle and oval toggle as a pair: the chosen one gets full alpha and the other
            // half alpha, and the fragment is rebuilt with the matching preset.
            case R.id.cropRec:
                cropRec.setAlpha(1f);
                cropOval.setAlpha(0.5f);

                setMainFragmentByPreset(CropPreset.RECT);

                cropRec.setBackground(getDrawable(R.drawable.ic_crop_top));
                cropOval.setBackground(getDrawable(R.drawable.ic_crop_item_select));
                break;
            case R.id.cropOval:
                cropRec.setAlpha(0.5f);
                cropOval.setAlpha(1f);

                setMainFragmentByPreset(CropPreset.CIRCULAR);

                cropOval.setBackground(getDrawable(R.drawable.ic_crop_item));
                cropRec.setBackground(getDrawable(R.drawable.ic_crop_top_un));
                break;
            // Unlocks the aspect ratio but leaves the last aspectRatio pair in the options object.
            case R.id.btnCustomCrop:
                setColorForItemSelect(iconCustomCrop);
                mCropImageViewOptions.fixAspectRatio = false;
                if (mCurrentFragment != null) {
                    mCurrentFragment.setCropImageViewOptions(mCropImageViewOptions);
                }
                break;
            case R.id.cropCancel:
                finish();
                break;
            // Only starts the crop; the cropped bitmap comes back later through OnCropComplete,
            // not from this call.
            case R.id.cropApply:
                if (mCurrentFragment != null && mCurrentFragment.getCropView() != null) {
                    mCurrentFragment.getCropView().getCroppedImageAsync();
                } else {
                    T.show(R.string.message_cut_img_error);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 101 is the request code used by OnCropComplete when it asks for write storage
            // access.
            case 101: {
                if (AppUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startSavePhoto();
                } else {
                    // When the rationale flag is false after a denial, Android will not show the
                    // prompt again, so the user is sent toward app settings; otherwise the deny
                    // dialog offers to ask again.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        openAppSettings();
                    } else {
                        showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode);
                    }
                }
                break;
            }
        }
    }

    /**
     * The positive button re-requests the permission with the same request code, so the answer
     * comes back to onRequestPermissionsResult; the negative button does nothing.
     */
    private void showDenyDialog(final String permissionExternalStorage, final int requestCode) {
        AppUtils.showDenyDialog(this,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.requestPermission(CropCartoonActivity.this, permissionExternalStorage, requestCode);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * The positive button opens this app's system settings page so the permission can be granted
     * there; the negative button does nothing.
     */
    private void openAppSettings() {
        AppUtils.showRememberDialog(this,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ExtraUtils.openAppSettings(CropCartoonActivity.this,
                                getPackageName());

                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * save the photo, then show ads and return
     */
    public void startSavePhoto() {

        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                boolean isComplete;
                // No-op callback that FileUtilsEditor requires; the saved path is read from
                // saveInternal's return value instead.
                Function1<String, Unit> listener = new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String pathFileSaved) {
                        return null;
                    }
                };

                FileUtilsEditor mFileUtilsEditor = new FileUtilsEditor(CropCartoonActivity.this, listener);

                // In the isThanQ branch, success is assumed and the path is whatever saveInternal
                // returns. Otherwise the folder is created first and the success flag comes from
                // saveBitmapToJPG.
                if (mFileUtilsEditor.isThanQ()) {
                    pathFileSaveForOtherApp = mFileUtilsEditor.saveInternal(bitmap);
                    isComplete = true;
                } else {
                    ExtraUtils.createFolder(folderTemp);
                    isComplete = ExtraUtils.saveBitmapToJPG(bitmap, pathFileSaveForOtherApp);
                }

                if (isComplete) {
                    // The result is returned only from inside the interstitial callback, with the
                    // time90s interval passed to the ads library, so finishing waits on that
                    // callback.
                    InstanceConnectLibWithAds.showInterstitialWithTime(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            returnActivity();
                            return null;
                        }
                    }, InstanceConnectLibWithAds.time90s);

                    L.e(TAG, "save crop = " + pathFileSaveForOtherApp);
                } else {
                    T.show(R.string.error_save_image);
                }
            }
        });
    }

    /**
     * Cancels the background task, then returns pathFileSaveForOtherApp with RESULT_OK and
     * finishes.
     */
    private void returnActivity() {
        removeAdsAndCallbacks();
        L.d(TAG, "returnActivity()");
        Intent i = new Intent();
        i.putExtra("BUNDLE_KEY_PATH_FILE_CROP", pathFileSaveForOtherApp);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        this.onClick(v);
    }


    @Override
    public void OnCropComplete(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (AppUtils.isPermissionAllow(CropCartoonActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            startSavePhoto();
        } else {
            AppUtils.requestPermission(CropCartoonActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    101);
        }
    }

    /**
     * Lets outside code register which CropCartoonFragment the ratio, custom and apply buttons act
     * on.
     */
    public void setCurrentFragment(CropCartoonFragment mCurrentFragment) {
        this.mCurrentFragment = mCurrentFragment;
    }

    public void setCurrentOptions(CropImageViewOptions options) {
        mCropImageViewOptions = options;
    }
    @Override
    protected void onDestroy() {
        removeAdsAndCallbacks();
        super.onDestroy();
    }

    /**
     * Cancels the task, then nulls the reference so a second call, from returnActivity and then
     * onDestroy, does nothing.
     */
    private void removeAdsAndCallbacks() {

        if (asyncTaskLoader != null) {
            asyncTaskLoader.cancel(true);
        }
        asyncTaskLoader = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
