package g3.module.motion

import androidx.appcompat.app.AppCompatActivity

/** Base of the motion screens: each names its layout. */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun getLayoutResourceId(): Int
}
