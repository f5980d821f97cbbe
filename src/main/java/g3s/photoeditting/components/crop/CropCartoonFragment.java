/*
 * Hosts a crop view for a cartoon-editing screen. onCreateView picks a layout from the preset, and
 * onViewCreated registers this fragment for image-load and crop callbacks, pushes the view's
 * current options to the host activity and starts loading the URI. Finished crops go to the
 * OnCropListener, turned into an oval bitmap when the crop shape is oval. Extra helpers place a
 * centred square crop area after layout and mirror the crop rectangle's size into two text views.
 * Methods that touch the crop view depend on onCreateView having run, since the view field is only
 * assigned there.
 */
package g3s.photoeditting.components.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.libs.crop.CropImage;
import com.libs.crop.CropImageView;

import g3s.photoeditting.R;
import g3s.photoeditting.activity.CropCartoonActivity;

import mylibsutil.util.L;

/**
 * The Fragment that holds the crop UI and interaction.
 */
public final class CropCartoonFragment extends Fragment implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnGetCroppedImageCompleteListener {


    /**
     * Image to load once the view exists; it stays null with the no-argument constructor, so no
     * image is loaded automatically then.
     */
    private Uri mCropImageUri;
    /**
     * Receives each successfully cropped bitmap; when null, crop results are dropped.
     */
    private OnCropListener iCrop;

    //region: Fields and Bindings
    private CropImageView mCropImageView;
    /**
     * Chooses the layout in onCreateView; null falls back to the rectangle layout.
     */
    private CropPreset mDemoPreset;

    public CropCartoonFragment() {

    }

    /**
     * The host activity is registered as the crop listener, so crop results go straight back to
     * it.
     */
    public CropCartoonFragment(CropCartoonActivity context, CropPreset preset, Uri uri) {
        mCropImageUri = uri;
        mDemoPreset = preset;
        setiCrop(context);
    }

    //endregion

    /**
     * Set the image to show for cropping.
     */
    public void setImageUri(Uri mCropImageUri) {
        // Loads asynchronously with no null check on the view, so it must run after onCreateView;
        // success or failure is reported through onSetImageUriComplete.
        mCropImageView.setImageUriAsync(mCropImageUri);
    }

    /**
     * Set options of Crop image view.
     */
    public void setCropImageViewOptions(CropImageViewOptions options) {
        // Options that arrive before the view is inflated are ignored, not queued.
        if (mCropImageView == null) {
            return;
        }

        mCropImageView.setScaleType(options.scaleType);
        mCropImageView.setCropShape(options.cropShape);
        mCropImageView.setGuidelines(options.guidelines);
        mCropImageView.setAspectRatio(options.aspectRatio.first, options.aspectRatio.second);
        mCropImageView.setFixedAspectRatio(options.fixAspectRatio);
        mCropImageView.setShowCropOverlay(options.showCropOverlay);
        mCropImageView.setShowProgressBar(options.showProgressBar);
        mCropImageView.setAutoZoomEnabled(options.autoZoomEnabled);
        mCropImageView.setMaxZoom(options.maxZoomLevel);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setInitialCropRect() {
        if (mCropImageView == null)
            return;

        // Fixed coordinates that do not depend on the loaded image or the view size.
        mCropImageView.setCropRect(new Rect(100, 300, 500, 1200));
    }

    public void setInitialCropRect(Bitmap bitmap) {
        if (mCropImageView == null || bitmap == null)
            return;

        // Covers the whole bitmap, from its top-left corner to its full width and height.
        mCropImageView.setCropRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    public void setInitialCropRectSquas(Bitmap bitmap, TextView width, TextView height) {
        if (mCropImageView == null || bitmap == null)
            return;

        // Both steps only register callbacks: the square rectangle is applied on the next layout
        // pass, and the text views update whenever the crop view reports its rectangle.
        getMaxSize(bitmap);

        listenerRect(width, height);
    }

    private void getMaxSize(Bitmap bitmap) {
        ViewTreeObserver viewTreeObserver = mCropImageView.getViewTreeObserver();
        // Deferred to a layout callback because getWidth and getHeight return zero before the view
        // is measured, which would always send the code to the full-bitmap fallback.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The fixed 1:1 ratio is set before the rectangle so the rectangle is held square.
                mCropImageView.setAspectRatio(1, 1);
                mCropImageView.setFixedAspectRatio(true);
                // Example: a 1080x1920 view gives left 540-256=284, top 960-256=704, right 796 and
                // bottom 1216, a 512 square at the centre; a 400x800 view fails the test and uses
                // the whole bitmap instead.
                if (mCropImageView.getWidth() >= 512 && mCropImageView.getHeight() >= 512) {
                    int w = 512;
                    int h = 512;

                    int left = (int) ((mCropImageView.getWidth() / 2f) - (w / 2f));
                    int top = (int) ((mCropImageView.getHeight() / 2f) - (h / 2f));
                    int right = left + w;
                    int bottom = top + h;
                    if (right - left != w) {
                        mCropImageView.setCropRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                    } else {
                        mCropImageView.setCropRect(new Rect(left, top, right, bottom));
                    }


                } else {
                    mCropImageView.setCropRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                }
                // Removing itself makes this run once; if it stayed registered, every later layout
                // pass would overwrite the rectangle the user has dragged.
                mCropImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
    }

    private void listenerRect(TextView textWidth, TextView textHeight) {
        // Replaces any earlier crop-rect listener, so only the latest pair of text views is
        // updated.
        mCropImageView.setOnGetCropRect(new CropImageView.OnGetCropRect() {
            @Override
            public void onCropRectView(Rect rect) {
                // Either text view may be null and is then skipped; the width is right minus left,
                // so Rect(284, 704, 796, 1216) shows 512 and 512.
                if (textWidth != null)
                    textWidth.setText("" + (rect.right - rect.left));
                if (textHeight != null)
                    textHeight.setText("" + (rect.bottom - rect.top));
            }
        });
    }

    /**
     * reset the crop rectangle area
     */
    public void resetCropRect() {
        if (mCropImageView == null) {
            return;
        }

        mCropImageView.resetCropRect();
    }

    /**
     * Read the current options of the CropImageView and pass them to the activity.
     */
    @SuppressWarnings("ConstantConditions")
    private void updateCurrentCropViewOptions() {
        // The snapshot is taken from the view's live state, so the host activity starts from
        // whatever the inflated layout gave the view; the cast below throws ClassCastException
        // unless the host is a CropCartoonActivity.
        CropImageViewOptions options = new CropImageViewOptions();
        options.scaleType = mCropImageView.getScaleType();
        options.cropShape = mCropImageView.getCropShape();
        options.guidelines = mCropImageView.getGuidelines();
        options.aspectRatio = mCropImageView.getAspectRatio();
        options.fixAspectRatio = mCropImageView.isFixAspectRatio();
        options.showCropOverlay = mCropImageView.isShowCropOverlay();
        options.showProgressBar = mCropImageView.isShowProgressBar();
        options.autoZoomEnabled = mCropImageView.isAutoZoomEnabled();
        options.maxZoomLevel = mCropImageView.getMaxZoom();

        ((CropCartoonActivity) getActivity()).setCurrentOptions(options);
    }

    //region: Initialization and lifecycle handlers

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // CUSTOM reuses the rectangle layout; the default branch throws for any preset value that
        // has no case here.
        if (mDemoPreset != null) {
            switch (mDemoPreset) {
                case RECT:
                    view = inflater.inflate(R.layout.fragment_main_rect, container, false);
                    break;
                case CIRCULAR:
                    view = inflater.inflate(R.layout.fragment_main_oval, container, false);
                    break;
                case CUSTOMIZED_OVERLAY:
                    view = inflater.inflate(R.layout.fragment_main_customized, container, false);
                    break;
                case MIN_MAX_OVERRIDE:
                    view = inflater.inflate(R.layout.fragment_main_min_max, container, false);
                    break;
                case SCALE_CENTER_INSIDE:
                    view = inflater.inflate(R.layout.fragment_main_scale_center, container, false);
                    break;
                case CUSTOM:
                    view = inflater.inflate(R.layout.fragment_main_rect, container, false);
                    break;
                default:
                    throw new IllegalStateException("Unknown preset: " + mDemoPreset);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_main_rect, container, false);
        }
        // This is null if the chosen layout has no view with this id, which is why most methods
        // check the field first.
        mCropImageView = view.findViewById(R.id.cropImageView);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listeners are attached before setImageUri below so the load result reaches this
        // fragment.
        if (mCropImageView != null) {
            mCropImageView.setOnSetImageUriCompleteListener(this);
            mCropImageView.setOnGetCroppedImageCompleteListener(this);
            updateCurrentCropViewOptions();
        }

        if (mCropImageUri != null)
            this.setImageUri(mCropImageUri);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listeners stops the crop view from calling back into a fragment that is no
        // longer attached to an activity.
        if (mCropImageView != null) {
            mCropImageView.setOnSetImageUriCompleteListener(null);
            mCropImageView.setOnGetCroppedImageCompleteListener(null);
        }
    }
    //endregion

    //region: Image listener methods implementation

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // Load failures are only logged; the fragment shows no error and the listener is not told.
        if (error != null) {
            L.e("AIC", "Failed to downloadFrameFromURL image by URI error = " + error);
        }
    }

    @Override
    public void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error) {
        // Oval crops go through CropImage.toOvalBitmap before delivery; failed crops are logged
        // and never reach the listener.
        if (error == null) {
            if (iCrop != null)
                iCrop.OnCropComplete(mCropImageView.getCropShape() == CropImageView.CropShape.OVAL ? CropImage.toOvalBitmap(bitmap) : bitmap);


        } else {
            L.e("AIC", "Failed to crop image error + " + error);
        }
    }

    //endregion

    public OnCropListener getiCrop() {
        return iCrop;
    }

    public void setiCrop(OnCropListener iCrop) {
        this.iCrop = iCrop;
    }

    /**
     * Returns null before onCreateView; it exposes the view so callers can drive it directly, for
     * example requesting a crop whose result arrives in onGetCroppedImageComplete.
     */
    public CropImageView getCropView() {
        return mCropImageView;
    }

}
