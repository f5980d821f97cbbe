/*
 * Callback that receives a Typeface once one has been produced.
 */
package g3s.photoeditting.interfaces;

import android.graphics.Typeface;

public interface IFont {
    void OnFont(Typeface typeface);
}
