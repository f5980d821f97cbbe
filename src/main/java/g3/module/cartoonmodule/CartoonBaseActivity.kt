package g3.module.cartoonmodule

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the style-transfer screen: sets the layout the screen names. */
abstract class CartoonBaseActivity : AppCompatActivity() {
    open fun getLayoutResourceId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResourceId())
    }
}
