package g3.module.cartoonmodule.data

import android.content.Context
import com.orhanobut.hawk.Hawk

/** The style catalog in use, kept in Hawk under "cartoon_style_object" between runs. */
object CartoonCacheData {
    const val KEY_STYLE = "cartoon_style_object"
    var styleObject: CartoonStyleObject = CartoonStyleObject()

    fun init(context: Context) {
        Hawk.init(context).build()
        styleObject = Hawk.get(KEY_STYLE, CartoonStyleObject())
    }
}
