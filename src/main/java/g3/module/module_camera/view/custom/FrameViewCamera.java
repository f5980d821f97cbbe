/*
 * Gives an image view with no bitmap that records its own laid-out width and height into public
 * fields. It does this from a global layout listener, which logs the two values and then hands
 * itself and the view to a helper that removes the listener. Callers read or overwrite the values
 * through plain getters and setters.
 */
package g3.module.module_camera.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;

public class FrameViewCamera extends AppCompatImageView {

    /**
     * Both stay 0 until the first layout callback runs or a setter writes them, and the setters do
     * not resize the view.
     */
    public int widthFrameView, heightFrameView;
    public FrameViewCamera(Context context) {
        super(context);
        init();
    }

    public FrameViewCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FrameViewCamera(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageBitmap(null);
        // The size is only known after layout, so it is read in this callback; in the constructor
        // getWidth and getHeight would still return 0.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                widthFrameView = getWidth();
                heightFrameView = getHeight();
                L.e("PhotoEditorActivity2","widthFrameView = " + widthFrameView);
                L.e("PhotoEditorActivity2","heightFrameView = " + heightFrameView);
                ExtraUtils.removeGlobalOnLayoutListener(FrameViewCamera.this,this);
            }
        });
    }
    public int getWidthFrameView() {
        return widthFrameView;
    }

    public void setWidthFrameView(int widthFrameView) {
        this.widthFrameView = widthFrameView;
    }

    public int getHeightFrameView() {
        return heightFrameView;
    }

    public void setHeightFrameView(int heightFrameView) {
        this.heightFrameView = heightFrameView;
    }
}
