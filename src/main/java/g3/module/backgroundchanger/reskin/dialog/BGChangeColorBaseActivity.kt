/*
 * An abstract full-screen activity base for colour-detail screens whose subclasses supply a layout
 * id and initView(). onCreate removes the title bar and sets the fullscreen flag before the
 * content is set. It then reads the optional POSITION and TYPE extras into the shared protected
 * state and only after that calls initView(). So a subclass's initView() already sees its inflated
 * views and the incoming position and type. The protected list, model and bitmap fields are left
 * for subclasses to fill.
 */
package g3.module.backgroundchanger.reskin.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

abstract class BGChangeColorBaseActivity<T> : AppCompatActivity() {

    protected var listData: MutableList<T>? = null
    protected var parentData: BgChangeColorModel? = null

    protected var mCurrentItem: T? = null
    protected var mCurrentPosition = 0
    protected var bitmapOrigin: Bitmap? = null
    protected var bitmapObject: Bitmap? = null
    /**
     * This stays -1 when the launching intent has no TYPE extra, which lets subclasses tell "not
     * given" apart from type 0.
     */
    protected var mCurrentType = -1
    protected var prevStatusLike = false

    companion object {
        const val LIST_DATA = "LIST_DATA"
        const val POSITION = "POSITION"
        const val TYPE = "TYPE"
        const val DATA = "DATA"
        var PATH_FILE_SAVE_SHARE_PHOTO = "mnt/sdcard/.Share/"
        val BASE_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id="
    }



    abstract fun getLayoutId(): Int
    abstract fun initView()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView below, because requesting a window feature after
        // content is added throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(getLayoutId())

        // hasExtra guards keep the field defaults (0 and -1) when an extra is missing, rather than
        // relying on getIntExtra's fallback.
        if (intent.hasExtra(POSITION)) mCurrentPosition = intent.getIntExtra(POSITION, 0)
        if (intent.hasExtra(TYPE)) mCurrentType = intent.getIntExtra(TYPE, 0)

        // Called last, so the layout exists and the extras have been read when subclasses set up
        // their views.
        initView()
    }


    protected fun checkViewNextBack(ivBackView: View?, ivNextView: View?) {
    }



    /**
     * Fills the given container with a small native ad through the ads bridge library.
     */
    protected fun loadAds(llAdsBottomEffectDetail: LinearLayout) {
        InstanceConnectLibWithAds.loadAdsNative(llAdsBottomEffectDetail, InstanceConnectLibWithAds.nativeSmall)
    }

}
