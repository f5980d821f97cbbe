/*
 * Shows a frame-preview overlay inside PhotoFrameActivity, with the chosen frame image laid over
 * the user's photo, and routes its buttons either to the activity's editor or to saving. The
 * constructor binds the views and makes this object their click handler. It also records the
 * container size on the first layout pass and then hides the overlay. show() needs that size to
 * fit both image views to the frame's aspect ratio. save() renders the preview, writes it as a
 * JPEG, then opens SavedPhotoActivity behind an interstitial and finishes the activity.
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
import g3s.photoeditting.activity.PhotoFrameActivity;
import g3s.photoeditting.activity.SavedPhotoActivity;
import g3s.photoeditting.utils.photoeditor.FileUtilsEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.mylibutils.OnContinueListener;

import mylibsutil.util.ExtraUtils;

public class DialogFrame implements View.OnClickListener {
    private final String TAG = "DialogFrame";

    private PhotoFrameActivity activity;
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
     * Filled once by the layout listener and 0 before it; a show() call before the first layout
     * therefore sizes both image views 0 by 0.
     */
    private int heightView = 0, withView = 0;
    /**
     * Frame path remembered by show() and passed to activity.editor by the apply, editor and share
     * actions.
     */
    private String pathFrame = "";

    public DialogFrame(PhotoFrameActivity activity) {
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

        // Removes itself after the first reading, so relayouts triggered by the setLayoutParams
        // calls below do not replace the measured dimensions.
        layoutContainerDialogFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                withView = layoutContainerDialogFrame.getWidth();
                heightView = layoutContainerDialogFrame.getHeight();
                Log.d(TAG, "withView = " + withView);
                Log.d(TAG, "heightView = " + heightView);
                ExtraUtils.removeGlobalOnLayoutListener(layoutContainerDialogFrame, this);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // Both the container and its parent switch to MATCH_PARENT; the parent must be a
                // LinearLayout or the cast throws ClassCastException.
                layoutContainerDialogFrame.setLayoutParams(params);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                ((LinearLayout) layoutContainerDialogFrame.getParent()).setLayoutParams(params1);

                // Hiding waits until the size is read, so the container is measured while still
                // laid out.
                layoutDialogFrame.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A null decode (missing or unreadable file) hides the overlay instead of showing it, after
     * imagePhoto has already been set.
     */
    public void show(String path, Bitmap bitmapPhoto) {
        pathFrame = path;
        imagePhoto.setImageBitmap(bitmapPhoto);
        Bitmap bitmapFrame = BitmapFactory.decodeFile(path);
        if (bitmapFrame != null) {
            imageFrame.setImageBitmap(bitmapFrame);
            // Width-first fit, falling back to height; e.g. container 720x900 with a 800x1200
            // frame gives newH 1080 > 900, so newH = 900 and newW = 900*800/1200 = 600.
            int newW = withView;
            int newH = (int) ((float) withView * bitmapFrame.getHeight() / bitmapFrame.getWidth());
            if (newH > heightView) {
                newH = heightView;
                newW = (int) ((float) heightView * bitmapFrame.getWidth() / bitmapFrame.getHeight());
            }

            // Odd dimensions drop by one to become even; e.g. 601 becomes 600, while 600 is
            // unchanged.
            if (newW % 2 != 0) newW--;
            if (newH % 2 != 0) newH--;
            Log.d(TAG, "newW = " + newW);
            Log.d(TAG, "newH = " + newH);

            // Frame and photo views share one size so the frame lines up exactly over the photo.
            imageFrame.getLayoutParams().width = newW;
            imageFrame.getLayoutParams().height = newH;

            imagePhoto.getLayoutParams().width = newW;
            imagePhoto.getLayoutParams().height = newH;


            // Background tap-to-close is enabled per show and cleared in hide().
            layoutDialogFrame.setOnClickListener(this);
            btnApplyReskin.setOnClickListener(this);
            btnCloseReskin.setOnClickListener(this);

            layoutDialogFrame.setVisibility(View.VISIBLE);
            layoutDialogFrame.startAnimation(fadeIn);
            rlViewBotton.setVisibility(View.VISIBLE);
            // Reassigns the save and share row listeners every time the overlay is shown.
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
     * Also runs immediately after save(), before an asynchronous write has reported back.
     */
    private void hide() {
        layoutDialogFrame.setVisibility(View.GONE);
        layoutDialogFrame.startAnimation(fadeOut);
        layoutDialogFrame.setOnClickListener(null);
        rlViewBotton.setVisibility(View.GONE);
    }

    /**
     * layoutContainerDialogFrame has no case, so its taps are swallowed instead of closing the
     * overlay. Apply leaves the overlay open, while editor and share also close it.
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
     * Read by the intent lambda after the API 29+ callback may have replaced it, so it has to be a
     * mutable field.
     */
    String tmpFinalPath = "";

    private void save() {
        // If rendering the save layout yields null, save() does nothing further.
        Bitmap bitmapFrame = AppUtils.saveViewToBitmap(layoutSaveDialogFrame);
        if (bitmapFrame != null) {
            String name = "image" + System.currentTimeMillis() + ".jpg";
            tmpFinalPath = AppConst.PATH_FILE_SAVE_PHOTO + name;

            // Shared continuation for both save branches. activity.finish() runs right after the
            // interstitial call returns; SavedPhotoActivity starts from that call's callback with
            // the latest tmpFinalPath.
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

            // On API 29+ saveExternal gets its own timestamp name and folder. Its completion
            // callback stores the reported path and continues, while the constructor's callback
            // does nothing with its argument.
            if (Build.VERSION.SDK_INT >= 29) {
                (new FileUtilsEditor(activity, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        return null;
                    }
                })).saveExternal(bitmapFrame, "" + System.currentTimeMillis(), ".jpg", "image/jpeg",
                        AppConst.FOLDER_SAVE_PHOTO,
                        new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String s) {
                                tmpFinalPath = s;
                                onContinueListener.onContinueListener();
                                return null;
                            }
                        });
            } else {
                // On older APIs a failed write (false) stops here, with the overlay already hidden
                // and no navigation.
                if (ExtraUtils.saveBitmapToJPG(bitmapFrame, tmpFinalPath)) {
                    onContinueListener.onContinueListener();
                }
            }
        }
    }

    /**
     * Reports whether the back press was consumed by closing a visible overlay.
     */
    public boolean onBackPressed() {
        if (layoutDialogFrame.getVisibility() == View.VISIBLE) {
            hide();
            return true;
        }
        return false;
    }
}
