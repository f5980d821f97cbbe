/*
 * Holds view helpers for tab highlighting, animations, dp-to-pixel conversion and bitmap loading,
 * plus a one-time spotlight tutorial. Only the tutorial keeps state: checkShowTutorial builds and
 * starts a Spotlight stored in spotlightTut. A click inside its overlay calls closeSpotlight,
 * which finishes it and writes a Hawk flag so later calls return at once.
 */
package g3s.photoeditting.utils.photoeditor

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight

import g3s.photoeditting.R

import kotlin.jvm.JvmStatic

object ViewUtils {
    /**
     * Shows the label and applies the active tint to label and icon; unSelectTab applies the
     * inactive colour and hides the label again.
     */
    fun selectTab(view: View, context: Context,textview:TextView,imageView:ImageView,resId:Int) {
        textview.visibility = View.VISIBLE
        textview.setTextColor(context.resources.getColor(R.color.color_512967))
        imageView.setColorFilter(context.resources.getColor(R.color.color_b97ae7))
    }

    fun unSelectTab(view: View, context: Context,textview:TextView,imageView:ImageView,resId:Int) {
        textview.setTextColor(context.resources.getColor(R.color.color_c5dae2))
        imageView.setColorFilter(context.resources.getColor(R.color.color_c5dae2))
        textview.visibility = View.GONE
    }
    /**
     * Gives viewSe the selected background and the other three the unselected one, so one of the
     * four tabs looks active after each call.
     */
    fun unSelectBackgroundTab(viewSe : View,viewUn1 : View,viewUn2 :View ,viewUn3 : View,context: Context){

        viewSe?.setBackgroundDrawable(context.resources?.getDrawable(R.drawable.tab_select_item))
        viewUn1?.setBackgroundDrawable(context.resources?.getDrawable(R.drawable.tab_un_select))
        viewUn2?.setBackgroundDrawable(context.resources?.getDrawable(R.drawable.tab_un_select))
        viewUn3?.setBackgroundDrawable(context.resources?.getDrawable(R.drawable.tab_un_select))
    }


    @JvmStatic
    fun translationY(view: View, duration: Long, locationStart : Float,locationEnd : Float) {
        // The view starts at locationStart and reaches locationEnd after duration milliseconds.
        ViewAnimator.animate(view).translationY(locationStart, locationEnd).duration(duration)
            .start()
    }

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float {
        // Scales by densityDpi over the 160 dpi baseline, e.g. 200 dp on a 480 dpi screen gives
        // 200 * 480 / 160 = 600 px.
        return dp * (context.getResources()
            .getDisplayMetrics().densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    // Shrinks the view briefly, then restores its original size
    @JvmStatic
    fun scale(view: View){
        // The restore to full size starts from the end action, so it runs only after the 100 ms
        // shrink to 80% finishes.
        view.animate().scaleX(0.8f).scaleY(0.8f).alpha(1f).setDuration(100L).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100L).withEndAction {
            }
        }
    }
    private val FOLDER_TOTURIAL = "FOLDER_TOTURIAL_GALLERY"
    /**
     * Kept at object level so closeSpotlight can finish the instance started by the latest
     * checkShowTutorial call.
     */
    private var spotlightTut: Spotlight? = null

    /**
     * The anchor is centred on widthAds and sits 200 dp below heightAds, e.g. widthAds 1080,
     * heightAds 150 and a 3x density give (540, 750) px.
     */
    @JvmStatic
    fun checkShowTutorial(
        activity: Activity,
        llViewToturial: RelativeLayout,
        view: View,
        heightAds: Int,
        widthAds: Int
    ) {
        // Hawk returns false when the key is absent, so the tutorial is built until closeSpotlight
        // stores true.
        if (Hawk.get(FOLDER_TOTURIAL, false)) {
            return
        }
        // customView to use in Target
        val first = activity.layoutInflater.inflate(R.layout.layout_tutorial_gallery,FrameLayout(activity))

        // create a target around a view
        val target = com.takusemba.spotlight.Target.Builder().apply {
            // give anchor location and shape of the target
            setAnchor(widthAds/2F,heightAds+convertDpToPixel(200F,activity))
            // A 200 px radius circle around the anchor, with the ripple spanning radii 100 to 200
            // around the same point.
            setShape(com.takusemba.spotlight.shape.Circle(200F))

            // set overlay which is shown when the spotlight starts
            setOverlay(first)

            // set effect to the target
            setEffect(com.takusemba.spotlight.effet.RippleEffect(100f, 200f, Color.argb(30, 124, 255, 90)))
        }.build()

        // The dim background and the 300 ms decelerating transition are drawn inside
        // llViewToturial rather than the whole window.
        spotlightTut = Spotlight.Builder(activity)
            .setTargets(target)
            .setBackgroundColor(activity.resources.getColor(R.color.color_for_tut_pick_cate))
            .setDuration(300L)
            .setContainer(llViewToturial)
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                override fun onStarted() {
                }
                override fun onEnded() {
                }

            })
            .build()
        first.findViewById<View>(R.id.rlViewTutorial).setOnClickListener { closeSpotlight() }
        spotlightTut?.start()
    }

    private fun closeSpotlight() {
        spotlightTut?.finish()
        // Written even when spotlightTut is null, so the tutorial does not reappear after this
        // call.
        Hawk.put(FOLDER_TOTURIAL, true)
    }
    fun sequentialFileImage(path: String, activity: Activity,onSuccess: (bitmap: Bitmap) -> Unit) {
        // Both caches are skipped, so each call decodes the file at path again; onSuccess runs
        // only from onResourceReady, so a failed or cleared load produces no callback.
        Glide.with(activity)
            .asBitmap()
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    onSuccess(resource)
                }
            })
    }
}
