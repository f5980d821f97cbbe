package g3s.photoeditting.components.crop;

import android.util.Pair;

import com.libs.crop.CropImageView;

/**
 * The options of a CropImageView that the crop screens keep and hand back to the view.
 */
public final class CropImageViewOptions {
    public CropImageView.ScaleType scaleType = CropImageView.ScaleType.CENTER_INSIDE;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public Pair<Integer, Integer> aspectRatio = new Pair<>(1, 1);
    public boolean autoZoomEnabled;
    public int maxZoomLevel;
    public boolean fixAspectRatio;
    public boolean showCropOverlay;
    public boolean showProgressBar;
}
