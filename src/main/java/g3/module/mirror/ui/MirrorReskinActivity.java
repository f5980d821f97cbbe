/*
 * Edits a single image, whose path comes from an intent extra, by applying a mirror effect, a 3D
 * shape or an aspect ratio, and the activity finishes at once when that path is null or empty. A
 * presenter and two layout managers share the same root container and mask view. One horizontal
 * RecyclerView swaps between three adapters as the tab buttons are clicked. Choosing a mirror
 * clears the shape and choosing a shape clears the mirror, both through flags held by the
 * presenter. Ratio choices resize the image containers to fit inside managerCollage, measured
 * after its first layout. Apply captures the masked container as a bitmap and passes it to an
 * externally supplied OnSaveBitmap, while back asks for confirmation when the presenter reports
 * changes.
 */
package g3.module.mirror.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.g3.basemvp.BaseActivityMirror;
import com.g3.basemvp.utils.Screen;
import com.orhanobut.hawk.Hawk;

import g3.module.mirror.R;
import g3.module.mirror.bean.MirrorEffect;
import g3.module.border.data.entities.RatioImage;
import g3.module.mirror.callback.IMirrorVideoAdsCallBack;
import g3.module.mirror.enums.MirrorTabType;
import g3.module.border.utils.RatioConfig;
import g3.module.mirror.manage.MirrorManagerLayout;
import g3.module.mirror.manage.ShapeManagerLayout;
import g3.module.mirror.ui.adapter.MirrorEffectReskinAdapter;
import g3.module.mirror.ui.adapter.RatioReskinAdapterMirror;
import g3.module.mirror.util.AppDialog;
import g3.module.mirror.util.MirrorUtils;
import g3.module.mirror.util.OnSaveBitmap;
import g3.module.mirror.util.StartSnapHelper;

/**
 * View for MirrorReskinPresenter and single click listener for the three tab buttons, back and
 * apply.
 */
public class MirrorReskinActivity extends BaseActivityMirror<MirrorReskinPresenter> implements MirrorView,
        View.OnClickListener {
    private View btnBack, btnApply, viewMirror, viewShape, viewRatio, imgTickSaveMirror;
    private LinearLayout llViewSaveMirror;
    public LinearLayout layoutAds;
    private RecyclerView recyclerView;
    private FrameLayout managerCollage, viewGroupImage, viewGroupImageWithMask;
    private static final String TAG = "MirrorActivity: =";
    /**
     * Request codes for the storage permission prompts: REQUEST_IMAGE_MAKEUP is used by the
     * startup check, and REQUEST_WRITE_IMAGE_MAKEUP makes onActivityResult capture the image.
     */
    private static final int REQUEST_WRITE_IMAGE_MAKEUP = 1000, REQUEST_IMAGE_MAKEUP = 2000;
    /**
     * Measured size of managerCollage, which stays zero until the first layout pass; withFormat
     * and heightFormat keep that full size so ratio position 0 can restore it.
     */
    private float maxWith = 0, maxHeight = 0, withFormat = 0, heightFormat = 0;
    private MirrorEffectReskinAdapter shapeEffectAdapter, mirrorEffectAdapter;
    private ImageView maskShape;
    private ShapeManagerLayout shapeManagerLayout;
    private MirrorManagerLayout mirrorManagerLayout;
    /**
     * Tab view currently marked selected, so setSelectedView can unmark it before marking the next
     * one.
     */
    private View preViewSelected = null;
    public static final String EXTRA_IMAGE_PATH_INPUT = "EXTRA_IMAGE_PATH_INPUT",
            EXTRA_IMAGE_PATH_OUTPUT = "EXTRA_IMAGE_PATH_OUTPUT";
    private RatioReskinAdapterMirror ratioAdapter;
    private TextView txtMirrorReskin, txtShapeReskin, txtRatioReskin;
    private ImageView imgMirrorReskin, imgShapeReskin, imgRatioReskin;
    AppDialog appDialog;
    Dialog dialog;
    /**
     * Receiver of the captured bitmap, set from outside through setOnSaveBitmap; while it is null,
     * saveImage builds the bitmap and drops it.
     */
    public OnSaveBitmap onSaveBitmap;

    @Override
    protected int getIdLayout() {
        // Android requires requestWindowFeature before the content view is installed, so these
        // window calls depend on getIdLayout being invoked before that point.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_mirror_reskin;
    }

    /**
     * Launches the editor with the image path in EXTRA_IMAGE_PATH_INPUT, which initData reads back
     * and rejects when null or empty.
     */
    public static void start(Context context, String pathImage) {
        Intent intent = new Intent(context, MirrorReskinActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH_INPUT, pathImage);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Hawk.init(this).build();
        appDialog = new AppDialog();
        // The presenter is attached and given both layout managers before its initData, and before
        // initView builds adapters from the presenter's mirror and shape lists.
        mPresenter = new MirrorReskinPresenter();
        mPresenter.attachView(this);
        mirrorManagerLayout = new MirrorManagerLayout(this);
        shapeManagerLayout = new ShapeManagerLayout(this);
        mPresenter.setMirrorLayoutManager(mirrorManagerLayout);
        mPresenter.setShapeLayoutManager(shapeManagerLayout);
        mPresenter.initData();
        // Built once here; onBackPressed only reconfigures appDialog and shows this same dialog.
        dialog = appDialog.build(this);
        String pathImage = getIntent().getStringExtra(EXTRA_IMAGE_PATH_INPUT);
        // TextUtils.isEmpty is true for both null and "", and returning right after finish skips
        // all view and listener setup.
        if (TextUtils.isEmpty(pathImage)) {
            finish();
            return;
        }
        mPresenter.setPathImage(pathImage);
        mirrorManagerLayout.setPathImage(pathImage);
        shapeManagerLayout.setPathImage(pathImage);
        // Must run before setRootView and setMaskView, since viewGroupImage and maskShape are null
        // until initView looks them up.
        initView();
        mirrorManagerLayout.setRootView(viewGroupImage);
        shapeManagerLayout.setRootView(viewGroupImage);
        shapeManagerLayout.setMaskView(maskShape);
        mirrorManagerLayout.setMaskView(maskShape);
        checkReadPermisisonImageStorage();
        mPresenter.setCurrentMode(Mode.MODE_MIRROR);
        // Fires once managerCollage has a real size, records it, then applies the default mirror
        // and ratio at index 1; removing itself makes it one-shot, because later layout passes
        // would otherwise re-apply the defaults.
        managerCollage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                maxWith = managerCollage.getWidth();
                maxHeight = managerCollage.getHeight();
                withFormat = maxWith;
                heightFormat = maxHeight;
                setCurrentMirror();
                managerCollage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initView() {
        layoutAds = findViewById(R.id.layout_ad_banner);
        maskShape = findViewById(R.id.maskShape);
        managerCollage = findViewById(R.id.managerCollage);
        viewGroupImage = findViewById(R.id.viewGroupImage);
        viewGroupImageWithMask = findViewById(R.id.viewGroupImageWithMask);
        btnBack = findViewById(R.id.btnBack);
        btnApply = findViewById(R.id.btnApply);
        llViewSaveMirror = findViewById(R.id.llViewSaveMirror);
        imgTickSaveMirror = findViewById(R.id.imgTickSaveMirror);
        viewMirror = findViewById(R.id.viewMirror);
        viewShape = findViewById(R.id.viewShape);
        viewRatio = findViewById(R.id.viewRatio);
        txtMirrorReskin = findViewById(R.id.txtMirrorReskin);
        txtShapeReskin = findViewById(R.id.txtShapeReskin);
        txtRatioReskin = findViewById(R.id.txtRatioReskin);
        imgMirrorReskin = findViewById(R.id.imgMirrorReskin);
        imgShapeReskin = findViewById(R.id.imgShapeReskin);
        imgRatioReskin = findViewById(R.id.imgRatioReskin);
        viewMirror.setOnClickListener(this);
        viewShape.setOnClickListener(this);
        viewRatio.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Both image containers start as squares of screen width until a ratio is applied.
        viewGroupImage.getLayoutParams().width = Screen.width;
        viewGroupImage.getLayoutParams().height = Screen.width;
        viewGroupImageWithMask.getLayoutParams().width = Screen.width;
        viewGroupImageWithMask.getLayoutParams().height = Screen.width;
        // Registers a one-shot size capture; maxWith and maxHeight remain zero until layout, so
        // nothing here may depend on them yet.
        getMaxSize();
        initMirrorRecyclerView();
        initShapeRecyclerView();
        initRatioRecyclerView();
        // The mirror tab is the initial tab, so its adapter is the first one shown.
        setSelectedView(viewMirror);
        recyclerView.setAdapter(mirrorEffectAdapter);
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        startSnapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * true shows the save bar and hides the tick; false does the reverse.
     */
    public void setViewButtonSave(Boolean status) {
        if (status) {
            llViewSaveMirror.setVisibility(View.VISIBLE);
            imgTickSaveMirror.setVisibility(View.GONE);
        } else {
            llViewSaveMirror.setVisibility(View.GONE);
            imgTickSaveMirror.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selects the current mirror at position 1 and fits ratio 1 into the container, using the same
     * math as setRatioFormat: with maxWith 1080, maxHeight 1200 and ratioHeight 1.5, height 1620
     * exceeds 1200, so the size becomes 800 by 1200. Any failure, such as fewer than two ratios,
     * is caught and printed.
     */
    private void setCurrentMirror() {
        try {
            mirrorItemClick(mPresenter.getmCurrentMirrorEffect(), 1);
            RatioImage ratioImageNew = ratioAdapter.getData().get(1);
            float widthNew = maxWith;
            float heightNew = maxWith * ratioImageNew.getRatioHeight();
            // A ratioHeight of 0 means the container keeps its full measured size.
            if (ratioImageNew.getRatioHeight() == 0) {
                formatSize(maxWith, maxHeight, ratioImageNew, 1);
            } else {
                if (heightNew > maxHeight) {
                    heightNew = maxHeight;
                    widthNew = maxHeight / ratioImageNew.getRatioHeight();
                }
                formatSize(widthNew, heightNew, ratioImageNew, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the mirror adapter and preselects index 1 as the current effect; the try keeps a list
     * shorter than two items from crashing setup.
     */
    private void initMirrorRecyclerView() {
        mirrorEffectAdapter = new MirrorEffectReskinAdapter(this, MirrorTabType.MIRROR, mPresenter.getListMirrors());
        mirrorEffectAdapter.setOnItemClick((MirrorEffect mirrorEffect, Integer position) -> {
            MirrorEffect mirrorEffectCurrent = mPresenter.getmCurrentMirrorEffect();
            // The comparison is by reference: clicking the already active effect is ignored only
            // while hasChangeMirror is true, so reselecting the position-0 item still runs
            // mirrorItemClick.
            if (mirrorEffectCurrent == mirrorEffect && mPresenter.hasChangeMirror()) {
                return null;
            } else {
                mirrorItemClick(mirrorEffect, position);
            }
            // The callback's return type requires a value, and null is returned on every path.
            return null;
        });
        try {
            mirrorEffectAdapter.setItemPlayingPosition(1);
            MirrorEffect mirror = mirrorEffectAdapter.getData().get(1);
            mPresenter.setmCurrentMirrorEffect(mirror);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shape adapter starts with no highlighted item (-1), and a click on the instance already
     * active is ignored.
     */
    private void initShapeRecyclerView() {
        shapeEffectAdapter = new MirrorEffectReskinAdapter(this, MirrorTabType.SHAPE, mPresenter.getListShape3d());
        shapeEffectAdapter.setOnItemClick((mirrorEffect, position) -> {
            MirrorEffect mirrorEffectCurrent = mPresenter.getmCurrentShapeEffect();
            if (mirrorEffectCurrent != mirrorEffect) {
                shapeItemClick(mirrorEffect, position);
            }
            return null;
        });
        shapeEffectAdapter.setItemPlayingPosition(-1);
        // Hook that is empty in this class; subclasses can override it to wire rewarded-video
        // callbacks.
        setCallBackWatchAds();
    }

    /**
     * Ratio list comes from RatioConfig and is stored in the presenter, and the adapter is built
     * from the presenter's copy; index 1 is preselected the same way as for mirrors.
     */
    private void initRatioRecyclerView() {
        RatioConfig ratioConfig = new RatioConfig(this);
        mPresenter.setListRatio(ratioConfig.getListImage());
        ratioAdapter = new RatioReskinAdapterMirror(mPresenter.getListRatio());
        ratioAdapter.setOnItemClick((RatioImage image, Integer position) -> {
            RatioImage currentRatio = mPresenter.getmCurrentRatio();
            if (currentRatio != image) {
                // Position 0 marks the ratio as unchanged, and any other position marks it
                // changed.
                if (position == 0) {
                    mPresenter.setHasChangeRatio(false);
                } else {
                    mPresenter.setHasChangeRatio(true);
                    // Choosing a non-zero ratio while the current mirror reports one frame
                    // switches the mirror selection and highlight to list index 1.
                    if (mPresenter.getmCurrentMirrorEffect() != null && mPresenter.getmCurrentMirrorEffect().getNumberFrame() == 1) {
                        try {
                            mirrorEffectAdapter.setItemPlayingPosition(1);
                            mPresenter.setmCurrentMirrorEffect(mPresenter.getListMirrors().get(1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // With no shape active, the mode returns to mirror so the new ratio applies to the
                // mirror layout.
                if (mPresenter.getmCurrentShapeEffect() == null) {
                    mPresenter.setCurrentMode(Mode.MODE_MIRROR);
                }
                ratioAdapter.setItemPlayingPosition(position);
                mPresenter.setmCurrentRatio(image);
                setRatioFormat(image, position);
            }
            return null;
        });
        try {
            ratioAdapter.setItemPlayingPosition(1);
            RatioImage ratio = ratioAdapter.getData().get(1);
            mPresenter.setmCurrentRatio(ratio);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position 0 clears the mirror-changed flag and hides the mask. Any mirror choice first clears
     * the shape through resetShape and then records the new effect and highlight.
     */
    private void mirrorItemClick(MirrorEffect mirrorEffect, Integer position) {
        if (position == 0) {
            mPresenter.setHasChangeMirror(false);
            maskShape.setVisibility(View.GONE);
        } else {
            mPresenter.setHasChangeMirror(true);
        }
        mPresenter.setCurrentMode(Mode.MODE_MIRROR);
        resetShape();
        mirrorEffectAdapter.setItemPlayingPosition(position);
        mPresenter.setmCurrentMirrorEffect(mirrorEffect);
    }

    /**
     * Marks a shape change and switches to shape mode. resetMirror only clears the mirror
     * highlight and flag, so the presenter's current mirror effect is kept.
     */
    private void shapeItemClick(MirrorEffect mirrorEffect, Integer position) {
        mPresenter.setHasChangeShape(true);
        mPresenter.setCurrentMode(Mode.MODE_SHAPE);
        resetMirror();
        shapeEffectAdapter.setItemPlayingPosition(position);
        mPresenter.setmCurrentShapeEffect(mirrorEffect);
    }

    /**
     * Clears the mirror highlight and flag; exceptions are printed rather than thrown.
     */
    private void resetMirror() {
        try {
            mirrorEffectAdapter.setItemPlayingPosition(-1);
            mPresenter.setHasChangeMirror(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the shape highlight, flag and current effect, so ratio clicks later see no shape and
     * fall back to mirror mode.
     */
    private void resetShape() {
        try {
            shapeEffectAdapter.setItemPlayingPosition(-1);
            mPresenter.setHasChangeShape(false);
            mPresenter.setmCurrentShapeEffect(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tab marks itself selected, restyles the three labels and icons through MirrorUtils with
     * the chosen tab first, sets the presenter mode and swaps the shared RecyclerView adapter.
     * Mirror and shape tabs also scroll to their highlighted item, but the ratio tab does not.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.viewMirror) {
            setSelectedView(viewMirror);
            MirrorUtils.INSTANCE.setItemSelect(this, txtMirrorReskin, txtShapeReskin, txtRatioReskin,
                    R.drawable.ic_mirror_lib_reskin_se, R.drawable.ic_shape_lib_reskin, R.drawable.ic_ratio_lib_reskin,
                    imgMirrorReskin, imgShapeReskin, imgRatioReskin);
            mPresenter.setCurrentMode(Mode.MODE_MIRROR);
            recyclerView.setAdapter(mirrorEffectAdapter);
            moveToCurrentPosition(mirrorEffectAdapter, recyclerView);
        } else if (viewId == R.id.viewShape) {
            setSelectedView(viewShape);
            mPresenter.setCurrentMode(Mode.MODE_SHAPE);
            recyclerView.setAdapter(shapeEffectAdapter);
            moveToCurrentPosition(shapeEffectAdapter, recyclerView);
            MirrorUtils.INSTANCE.setItemSelect(this, txtShapeReskin, txtRatioReskin, txtMirrorReskin,
                    R.drawable.ic_shape_lib_reskin_se, R.drawable.ic_ratio_lib_reskin, R.drawable.ic_mirror_lib_reskin,
                    imgShapeReskin, imgRatioReskin, imgMirrorReskin);
        } else if (viewId == R.id.viewRatio) {
            setSelectedView(viewRatio);
            mPresenter.setCurrentMode(Mode.MODE_RATIO);
            recyclerView.setAdapter(ratioAdapter);
            MirrorUtils.INSTANCE.setItemSelect(this, txtRatioReskin, txtShapeReskin, txtMirrorReskin,
                    R.drawable.ic_ratio_lib_reskin_se, R.drawable.ic_shape_lib_reskin, R.drawable.ic_mirror_lib_reskin,
                    imgRatioReskin, imgShapeReskin, imgMirrorReskin);
        }
        // A separate check for back and apply; view ids are distinct, so at most one branch of
        // either chain runs. Apply captures the image right away through saveImage.
        int id = v.getId();
        if (id == R.id.btnBack) {
            onBackPressed();
        } else if (id == R.id.btnApply) {
            saveImage();
        }
    }

    /**
     * Scrolls so the highlighted item shows with up to two items before it: a current position of
     * 5 scrolls to 3, while 1 gives -1, so it scrolls to 1 itself.
     */
    private void moveToCurrentPosition(MirrorEffectReskinAdapter mirrorEffectAdapter, RecyclerView recyclerView) {
        if (mirrorEffectAdapter != null && recyclerView != null) {
            try {
                int currentPosition = mirrorEffectAdapter.getCurretnPosition();
                int positionScroll = currentPosition - 2;
                if (positionScroll >= 0) {
                    recyclerView.scrollToPosition(positionScroll);
                } else {
                    recyclerView.scrollToPosition(currentPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clicking the same view does nothing. Passing null unmarks the previous view but leaves
     * preViewSelected pointing at it.
     */
    private void setSelectedView(View view) {
        if (preViewSelected == view) return;
        if (preViewSelected != null) {
            preViewSelected.setSelected(false);
        }
        if (view != null) {
            view.setSelected(true);
            preViewSelected = view;
        }
    }

    /**
     * Fits the ratio into the measured container: with maxWith 1080, maxHeight 1200 and
     * ratioHeight 0.75, height is 810, which fits, so the size is 1080 by 810. When height
     * overflows, height is clamped to maxHeight and width becomes maxHeight / ratioHeight.
     */
    private void setRatioFormat(RatioImage ratioImage, int position) {
        float width = maxWith;
        float height = maxWith * ratioImage.getRatioHeight();
        if (ratioImage.getRatioHeight() == 0) {
            formatSize(maxWith, maxHeight, ratioImage, position);
        } else {
            if (height > maxHeight) {
                height = maxHeight;
                width = maxHeight / ratioImage.getRatioHeight();
            }
            formatSize(width, height, ratioImage, position);
        }
    }

    /**
     * One-shot capture of managerCollage's size after layout, also resetting the full-size
     * fallback used by ratio position 0.
     */
    private void getMaxSize() {
        managerCollage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                maxWith = managerCollage.getWidth();
                maxHeight = managerCollage.getHeight();
                withFormat = maxWith;
                heightFormat = maxHeight;
                managerCollage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Applies the new layout params first, then asks the presenter to update sizes for the ratio.
     */
    private void formatSize(float width, float height, RatioImage ratio, int position) {
        changeSizeRootAndMask(width, height, position);
        mPresenter.updateSizeByRatio();
    }

    /**
     * Keeps the image container, masked container and mask the same size. Position 0 ignores the
     * width and height arguments and uses the stored full size, and float sizes are truncated by
     * the int cast, so 809.9 becomes 809.
     */
    private void changeSizeRootAndMask(float width, float height, int position) {
        if (position == 0) {
            viewGroupImage.getLayoutParams().width = (int) withFormat;
            viewGroupImage.getLayoutParams().height = (int) heightFormat;
            viewGroupImageWithMask.getLayoutParams().width = (int) withFormat;
            viewGroupImageWithMask.getLayoutParams().height = (int) heightFormat;
            maskShape.getLayoutParams().width = (int) withFormat;
            maskShape.getLayoutParams().height = (int) heightFormat;
        } else {
            viewGroupImage.getLayoutParams().width = (int) width;
            viewGroupImage.getLayoutParams().height = (int) height;
            viewGroupImageWithMask.getLayoutParams().width = (int) width;
            viewGroupImageWithMask.getLayoutParams().height = (int) height;
            maskShape.getLayoutParams().width = (int) width;
            maskShape.getLayoutParams().height = (int) height;
        }
    }

    /**
     * Asks for storage permission at startup with the read rationale string when it is not
     * granted; nothing here waits for the answer.
     */
    private void checkReadPermisisonImageStorage() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    R.string.permission_read_external_storage, REQUEST_IMAGE_MAKEUP);
        }
    }

    /**
     * Captures at once when permission is already granted; otherwise it requests it, and
     * onActivityResult captures on the write request code.
     */
    private void checkWritePermisisonImageStorage() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    R.string.permission_write_external_storage, REQUEST_WRITE_IMAGE_MAKEUP);
        } else {
            saveImage();
        }
    }

    private void onApplyClick() {
        checkWritePermisisonImageStorage();
    }

    /**
     * The bitmap is created from the drawing cache while the cache is enabled, because disabling
     * it destroys the cached bitmap. It is delivered only when onSaveBitmap is set.
     */
    private void saveImage() {
        viewGroupImageWithMask.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(viewGroupImageWithMask.getDrawingCache());
        viewGroupImageWithMask.setDrawingCacheEnabled(false);
        if (mPresenter != null && onSaveBitmap != null && bitmap != null) {
            onSaveBitmap.onSaveBitmap(bitmap);
        }
    }

    public OnSaveBitmap getOnSaveBitmap() {
        return onSaveBitmap;
    }

    public void setOnSaveBitmap(OnSaveBitmap onSaveBitmap) {
        this.onSaveBitmap = onSaveBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        // The read request code has no handling of its own.
        switch (requestCode) {
            case REQUEST_IMAGE_MAKEUP:
                break;

        }
        // The write request code triggers a capture whatever resultCode is returned.
        if (REQUEST_WRITE_IMAGE_MAKEUP == requestCode) {
            saveImage();
        }
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes, a yes/no/cancel dialog replaces the default back action: yes
        // captures the image and leaves the activity open, and no finishes. The dialog is shown
        // only if it is not already visible.
        if (mPresenter.hasChange()) {
            appDialog.setTitle(R.string.txt_exit);
            appDialog.setContent(R.string.mirror_message_confirm_save);
            appDialog.setPositiveButtonText(R.string.txt_yes);
            appDialog.setNegativeButtonText(R.string.text_button_no);
            appDialog.setCancelButtonText(R.string.text_button_cancel_dialog);
            appDialog.setCancel(true);
            appDialog.setShowDestroyButton(true);
            appDialog.setAction(new AppDialog.IAction2() {
                @Override
                public void onPositive() {
                    saveImage();
                }

                @Override
                public void onNegative() {
                    finish();
                }

                @Override
                public void onIconClick() {

                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Loading callbacks required by MirrorView; this activity shows no indicator.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    protected void setCallBackWatchAds() {
    }

    /**
     * Passes the video-ad callback to both effect adapters; it must be called after initView,
     * because both adapters are null before it runs.
     */
    protected void setCallBackWatchVideo(IMirrorVideoAdsCallBack callBack) {
        mirrorEffectAdapter.setCallBackVideoAds(callBack);
        shapeEffectAdapter.setCallBackVideoAds(callBack);
    }

    /**
     * Editing modes given to the presenter through setCurrentMode by tab clicks, item clicks and
     * ratio changes.
     */
    enum Mode {
        MODE_NONE,
        MODE_MIRROR,
        MODE_SHAPE,
        MODE_RATIO
    }
}
