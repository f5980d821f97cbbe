/*
 * Helpers shared by the drip photo screens: they build percent-encoded storage URLs for drip and
 * background PNGs, swap two panels with slide and fade animations, fade single views in or out,
 * read a cutout result Uri from an Intent, and save one integer in shared preferences. The object
 * also holds a mutable image list and the storage permission array as process-wide state.
 * startView and startBackground mirror each other, and each acts only when its target panel is
 * currently GONE, so repeated calls do nothing.
 */
package g3.module.dripphoto.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import android.widget.Toast

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.dripphoto.data.entities.ImageStorage

object UtilViewDrip {
    fun setColor(textView: TextView, image: Int, context: Context, color: Int) {
        textView.setTextColor(context.resources.getColor(color))
        textView.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0)
    }

    /**
     * Path separators are already encoded as %2F and name is inserted unescaped, so name "a" gives
     * startLink + "Drip%2FDrip%2Fa.png" + endink.
     */
    fun getLinkDrip(name: String, startLink: String, endink: String): String {
        return "${startLink}Drip%2FDrip%2F$name.png$endink"
    }
    /**
     * Same scheme with one extra folder level; folder "x" and name "a" give startLink +
     * "Drip%2FBackground%2Fx%2Fa.png" + endink.
     */
    fun getLinkBackground(folder:String,name:String,startLink: String,endink: String):String{
        Log.d("getLinkBackground","folder=$folder")
        return "${startLink}Drip%2FBackground%2F${folder}%2F$name.png$endink"
    }

    /**
     * Slides ctBackground down while fading it and slides ctReCycle up into place; each visibility
     * is switched right after its animation starts rather than when the animation ends.
     */
    fun startView(ctBackground: View, ctReCycle: View) {
        if (ctReCycle.visibility == View.GONE) {
            ViewAnimator
                    .animate(ctBackground)
                    .translationY(0F, 100F)
                    .duration(200L)
                    .alpha(1f,0.5f)
                    .start()
            ctBackground.visibility = View.GONE
            ViewAnimator
                    .animate(ctReCycle)
                    .translationY(100F, 0F)
                    .duration(200L)
                    .alpha(0.5f,1f)
                    .start()
            ctReCycle.visibility = View.VISIBLE
        }
    }
    /**
     * Returns null when data is null or holds no Uri under the CUTOUT_EXTRA_RESULT key.
     */
    @JvmStatic
    fun getUri(data: Intent?) = data?.getParcelableExtra<Uri?>("CUTOUT_EXTRA_RESULT")

    fun startBackground(ctReCycle: View, ctBackground: View) {
        if (ctBackground.visibility == View.GONE) {
            ViewAnimator
                    .animate(ctReCycle)
                    .translationY(0F, 100F)
                    .duration(200L)
                    .alpha(1f,0.5f)
                    .start()
            ctReCycle.visibility = View.GONE
            ViewAnimator
                    .animate(ctBackground)
                    .translationY(100F, 0F)
                    .duration(200L)
                    .alpha(0.5f,1f)
                    .start()
            ctBackground.visibility = View.VISIBLE
        }
    }

    fun toast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    /**
     * Belongs to the singleton, so its contents last as long as the process and are shared by
     * every caller.
     */
    var listUri = arrayListOf<ImageStorage>()
    val PERMISSIONS = arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Visibility is set right after startAnimation, so the 400 ms alpha fade plays on a view that
     * is already VISIBLE.
     */
    fun setAnimationVisibility(view: View) {
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 400
        view.startAnimation(animation)
        view.visibility = View.VISIBLE
    }

    fun setAnimationGone(view: View) {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 300
        view.startAnimation(animation)
        view.visibility = View.GONE
    }
    /**
     * Returns 0 when nothing has been stored; getInt returns a primitive, so the nullable return
     * type never yields null here.
     */
    fun getTimeData(context: Context):Int?{
        val sharedPref=context.getSharedPreferences("cache_view", Context.MODE_PRIVATE)
        return sharedPref.getInt("cache_view",0)
    }
    /**
     * apply writes to disk asynchronously, but getTimeData in the same process sees the new value
     * at once.
     */
    fun setTime(context: Context,time:Int){
        val sharedPref=context.getSharedPreferences("cache_view",Context.MODE_PRIVATE).edit()
        sharedPref.putInt("cache_view",time)
        sharedPref.apply()
    }

}
