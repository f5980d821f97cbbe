/*
 * Shows a frame-preview overlay inside PhotoCreativeActivity, with the chosen frame image laid
 * over the user's photo, and routes its buttons either to the activity's editor or to saving. The
 * constructor binds the views and makes this object their click handler. It also waits for the
 * first layout pass to record the container size, then hides the overlay. show() uses that size to
 * fit both image views to the frame's aspect ratio and reveals the overlay. save() renders the
 * preview to a bitmap, writes it, and then opens SavedPhotoActivity behind an interstitial.
 */
package g3s.photoeditting.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import g3.crophoto.libsticker.myobject.ContinueWith;
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

import g3s.photoeditting.AppConst;
import g3s.photoeditting.AppUtils;
import g3s.photoeditting.R;
import g3s.photoeditting.activity.PhotoCreativeActivity;
import g3s.photoeditting.activity.SavedPhotoActivity;
import g3s.photoeditting.utils.photoeditor.FileUtilsEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.mylibutils.OnContinueListener;

import mylibsutil.util.ExtraUtils;

public class DialogCreativeFrame implements View.OnClickListener {
    private final String TAG = "DialogFrame";

    private PhotoCreativeActivity activity;
    private LinearLayout layoutDialogFrame;
    private RelativeLayout layoutContainerDialogFrame;
    private ImageView imagePhoto;
    private ImageView btnApplyReskin;
    private ImageView btnCloseReskin;
    private ImageView imageFrame;
    private ImageView btnCloseDialogFrame;
    private LinearLayout btnShareDialogFrame;
    private LinearLayout btnSaveDialogFrame;
    private LinearLayout btnEditorDialogFrame;
    private ProgressBar progressBarLoadingDialogFrame;
    private FrameLayout layoutSaveDialogFrame;
    private LinearLayout llSaveFrame, llShareFrame;
    private RelativeLayout rlViewBotton;

    private Animation fadeIn;
    private Animation fadeOut;

    /**
     * Set once by the global layout listener and 0 until then; if show() runs before the first
     * layout, both image views are sized 0 by 0.
     */
    private int heightView = 0, withView = 0;
    /**
     * Frame file path from the latest show() call; the apply, editor and share actions hand it to
     * activity.editor.
     */
    private String pathFrame = "";

    public DialogCreativeFrame(PhotoCreativeActivity activity) {
        this.activity = activity;
        layoutDialogFrame = activity.findViewById(R.id.layoutDialogFrame);
        layoutContainerDialogFrame = activity.findViewById(R.id.layoutContainerDialogFrame);
        imagePhoto = activity.findViewById(R.id.imagePhoto);
        btnApplyReskin = activity.findViewById(R.id.btnApplyReskin);
        btnCloseReskin = activity.findViewById(R.id.btnCloseReskin);
        imageFrame = activity.findViewById(R.id.imageFrame);
        btnCloseDialogFrame = activity.findViewById(R.id.btnCloseDialogFrame);
        btnShareDialogFrame = activity.findViewById(R.id.btnShareDialogFrame);
        btnSaveDialogFrame = activity.findViewById(R.id.btnSaveDialogFrame);
        btnEditorDialogFrame = activity.findViewById(R.id.btnEditorDialogFrame);
        progressBarLoadingDialogFrame = activity.findViewById(R.id.progressBarLoadingDialogFrame);
        layoutSaveDialogFrame = activity.findViewById(R.id.layoutSaveDialogFrame);
        llSaveFrame = activity.findViewById(R.id.llSaveFrame);
        llShareFrame = activity.findViewById(R.id.llShareFrame);
        rlViewBotton = activity.findViewById(R.id.rlViewBotton);

        btnCloseDialogFrame.setOnClickListener(this);
        btnShareDialogFrame.setOnClickListener(this);
        btnSaveDialogFrame.setOnClickListener(this);
        btnEditorDialogFrame.setOnClickListener(this);

        fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out);

        layoutContainerDialogFrame.setOnClickListener(this);

        // One-shot listener: it removes itself after reading the size, so the relayouts caused by
        // the setLayoutParams calls below cannot overwrite the measured width and height.
        layoutContainerDialogFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                withView = layoutContainerDialogFrame.getWidth();
                heightView = layoutContainerDialogFrame.getHeight();
                Log.d(TAG, "withView = " + withView);
                Log.d(TAG, "heightView = " + heightView);
                ExtraUtils.removeGlobalOnLayoutListener(layoutContainerDialogFrame, this);

                // The container's parent is cast to LinearLayout, so any other parent type throws
                // ClassCastException here.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                layoutContainerDialogFrame.setLayoutParams(params);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                ((LinearLayout)layoutContainerDialogFrame.getParent()).setLayoutParams(params1);

                // The overlay is hidden only after its size has been read, so the measurement
                // comes from a real laid-out view.
                layoutDialogFrame.setVisibility(View.GONE);
            }
        });
    }

    /**
     * If decodeFile returns null (missing or undecodable file), nothing is shown and hide() runs
     * instead, though imagePhoto has already received the bitmap.
     */
    public void show(String path, Bitmap bitmapPhoto) {
        pathFrame = path;
        imagePhoto.setImageBitmap(bitmapPhoto);
        Bitmap bitmapFrame = BitmapFactory.decodeFile(path);
        if (bitmapFrame != null) {
            imageFrame.setImageBitmap(bitmapFrame);
            // Fit by width first, then by height if the result is too tall; e.g. container
            // 1080x1500 with a 1000x2000 frame gives newH 2160 > 1500, so newH = 1500 and newW =
            // 1500*1000/2000 = 750.
            int newW = withView;
            int newH = (int) ((float) withView * bitmapFrame.getHeight() / bitmapFrame.getWidth());
            if (newH > heightView) {
                newH = heightView;
                newW = (int) ((float) heightView * bitmapFrame.getWidth() / bitmapFrame.getHeight());
            }

            // Odd sizes are rounded down to even; e.g. a 1000x1333 frame at width 1080 gives newH
            // = (int)1439.64 = 1439, which becomes 1438.
            if (newW % 2 != 0) newW--;
            if (newH % 2 != 0) newH--;
            Log.d(TAG, "newW = " + newW);
            Log.d(TAG, "newH = " + newH);

            // Both views get identical sizes so the photo and the frame overlay cover exactly the
            // same area.
            imageFrame.getLayoutParams().width = newW;
            imageFrame.getLayoutParams().height = newH;

            imagePhoto.getLayoutParams().width = newW;
            imagePhoto.getLayoutParams().height = newH;


            // The overlay background listener is attached here on every show and removed in
            // hide(), so background taps close the overlay only while it is shown.
            layoutDialogFrame.setOnClickListener(this);
            btnApplyReskin.setOnClickListener(this);
            btnCloseReskin.setOnClickListener(this);

            layoutDialogFrame.setVisibility(View.VISIBLE);
            layoutDialogFrame.startAnimation(fadeIn);
            rlViewBotton.setVisibility(View.VISIBLE);
            // Replaces the save/share row listeners on each show; the share row opens the editor
            // rather than sharing.
            listener();
        } else hide();
    }

    private void listener() {
        llSaveFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
                hide();
            }
        });
        llShareFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.editor(pathFrame);
                hide();
            }
        });
    }

    /**
     * Called right after save() as well, so the overlay is hidden even when the save finishes
     * later or fails.
     */
    private void hide() {
        layoutDialogFrame.setVisibility(View.GONE);
        layoutDialogFrame.startAnimation(fadeOut);
        layoutDialogFrame.setOnClickListener(null);
        rlViewBotton.setVisibility(View.GONE);
    }

    /**
     * layoutContainerDialogFrame is registered with this handler but has no case, so taps on it
     * are consumed without closing the overlay. Apply opens the editor and keeps the overlay
     * visible; editor and share also hide it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutDialogFrame:
            case R.id.btnCloseReskin:
            case R.id.btnCloseDialogFrame:
                hide();
                break;
            case R.id.btnApplyReskin:
                activity.editor(pathFrame);
                break;
            case R.id.btnEditorDialogFrame:
                activity.editor(pathFrame);
                hide();
                break;
            case R.id.btnSaveDialogFrame:
                save();
                hide();
                break;
            case R.id.btnShareDialogFrame:
                activity.editor(pathFrame);
                hide();
                break;
        }
    }

    /**
     * A field rather than a local because the API 29+ callback reassigns it and the intent lambda
     * reads it afterwards, which an effectively final local would not allow.
     */
    String tmpFinalPath = "";

    private void save() {
        // A null render ends save() silently, with no file written and no navigation.
        Bitmap bitmapFrame = AppUtils.saveViewToBitmap(layoutSaveDialogFrame);
        if (bitmapFrame != null) {
            String name = "image" + System.currentTimeMillis() + ".jpg";
            tmpFinalPath = AppConst.PATH_FILE_SAVE_PHOTO + name;

            // Runs only after a successful write. finish() is called as soon as
            // showInterstitialWithTime returns, not inside its callback, which starts
            // SavedPhotoActivity with the final path.
            OnContinueListener onContinueListener = () -> {
                InstanceConnectLibWithAds.showInterstitialWithTime(() -> {
                    Intent intent = new Intent(activity, SavedPhotoActivity.class);
                    intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", tmpFinalPath);
                    intent.putExtra("BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY", false);
                    intent.putExtra("BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY", ContinueWith.NONE.getValue());

                    activity.startActivity(intent);
                    return null;
                }, InstanceConnectLibWithAds.time30s);

                activity.finish();
            };

            // On API 29+ the file name is a fresh timestamp, separate from the one in name. The
            // path reported by saveExternal's second callback replaces tmpFinalPath before
            // continuing, and the constructor callback's argument is ignored.
            if (Build.VERSION.SDK_INT >= 29) {
                (new FileUtilsEditor(activity, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        return null;
                    }
                })).saveExternal(bitmapFrame, "" + System.currentTimeMillis(), ".jpg", "image/jpeg",
                        AppConst.FOLDER_SAVE_PHOTO, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        tmpFinalPath = s;
                        onContinueListener.onContinueListener();
                        return null;
                    }
                });
            } else {
                // On older APIs the JPEG goes to the prebuilt path; a false result skips
                // navigation and finish.
                if (ExtraUtils.saveBitmapToJPG(bitmapFrame, tmpFinalPath)) {
                    onContinueListener.onContinueListener();
                }
            }
        }
    }

    /**
     * Returns true when a visible overlay consumed the back press by hiding; otherwise false, so
     * the activity handles back itself.
     */
    public boolean onBackPressed() {
        if (layoutDialogFrame.getVisibility() == View.VISIBLE) {
            hide();
            return true;
        }
        return false;
    }
}
