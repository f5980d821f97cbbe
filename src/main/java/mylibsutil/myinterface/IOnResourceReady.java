package mylibsutil.myinterface;

import android.graphics.Bitmap;

/** A picture has been loaded. */
public interface IOnResourceReady {
    void OnResourceReady(Bitmap resource);
}
