package g3.libblender

import androidx.appcompat.app.AppCompatActivity

/** Base of the blender screens: each names its layout; the screen sets it itself in onCreate. */
abstract class BaseActivityBlender : AppCompatActivity() {
    abstract fun getLayoutResourceId(): Int
}
