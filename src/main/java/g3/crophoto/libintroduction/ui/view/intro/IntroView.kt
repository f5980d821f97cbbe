/*
 * Runs an intro screen that keeps the caller's views, takes three image URLs for an intro type and
 * cycles them every 1.5 seconds with cross-fades, a three-dot indicator and a blurred copy of the
 * current image as the background. At the same time it asks IntroFactory for a video link, and a
 * non-empty link reveals a button that opens DetailDialog with it. createIntroView must run first,
 * because it stores the views that every later method dereferences with !!. configImage then loads
 * the images, and their load callbacks start the slideshow. The context is cast to Activity in
 * several places, so it must be one.
 */
package g3.crophoto.libintroduction.ui.view.intro

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.view.ViewTreeObserver
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import lib.mylibutils.doOnDestroy

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.florent37.viewanimator.ViewAnimator

import g3.crophoto.libintroduction.R
import g3.crophoto.libintroduction.data.ConfigImage
import g3.crophoto.libintroduction.data.IntroFactory
import g3.crophoto.libintroduction.ui.dialog.DetailDialog
import g3.crophoto.libintroduction.utils.UtilViewIntro

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

import jp.wasabeef.blurry.Blurry

import me.relex.circleindicator.CircleIndicator

class IntroView(internal val context: Context) {

    private var rlTabTickView: LinearLayout? = null
    private var btnStartVideoView: LinearLayout? = null
    private var rlShowAgView: RelativeLayout? = null
    private var imgSelectIntroView: ImageView? = null
    private var txtTextShowView: TextView? = null
    private var indicatorView: CircleIndicator? = null
    private var imIntro1View: ImageView? = null
    private var imIntro2View: ImageView? = null
    private var imIntro3View: ImageView? = null
    private var txtIntroTabLayoutView: TextView? = null
    private var txtTitleIntroView: TextView? = null
    private var txtTitle2View: TextView? = null
    private var imgBackgroundView: ImageView? = null
    /**
     * loadDataJSon reads this when createIntroView runs, so only a configImage call made before
     * that affects the video-link lookup.
     */
    private var typeIntroduction: String = ""
    private var lisIntro: ArrayList<String>? = null
    private var countDown: CountDownTimer? = null
    /**
     * This is the slide last shown, from 0 to 2. It is set to -1 after slide 2 so that the next
     * increment wraps to 0.
     */
    private var indexIndicator = 0
    /**
     * This is passed to IntroFactory and cleared from the doOnDestroy callback of the Activity.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * This stays empty until IntroFactory's callback sets it, and the video button ignores clicks
     * while it is empty.
     */
    private var linkVideoTab: String = ""

    /**
     * These values are the request address parts and cache folder names that createIntroView
     * passes to IntroFactory.
     */
    companion object {
        const val urlApiElement = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/"
        const val parameterApiElement = "o/API%2Fintroduction.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        const val cacheApiFolder = "FolderCacheElementIntro"
        const val folderCacheTime = "FolderCacheElementTimeIntro"
    }

    fun createIntroView(
        btnStartNow: Button,
        indicator: CircleIndicator,
        imgBackground: ImageView,
        picker: RelativeLayout,
        imIntro1: ImageView,
        imIntro2: ImageView,
        imIntro3: ImageView,
        txtIntroTabLayout: TextView,
        txtTitleIntro: TextView,
        txtTitle2: TextView,
        rlShowAg: RelativeLayout,
        imgSelectIntro: ImageView,
        txtTextShow: TextView,
        btnStartVideo: LinearLayout,
        rlTabTick: LinearLayout
    ) {
        rlTabTickView = rlTabTick
        btnStartVideoView = btnStartVideo
        rlShowAgView = rlShowAg
        imgSelectIntroView = imgSelectIntro
        txtTextShowView = txtTextShow
        indicatorView = indicator
        imIntro1View = imIntro1
        imIntro2View = imIntro2
        imIntro3View = imIntro3
        txtIntroTabLayoutView = txtIntroTabLayout
        txtTitleIntroView = txtTitleIntro
        txtTitle2View = txtTitle2
        imgBackgroundView = imgBackground
        createIntro(picker, btnStartNow)
        // typeIntroduction is passed with its current value, which is empty unless configImage has
        // already run.
        loadDataJSon(urlApiElement, parameterApiElement, cacheApiFolder, typeIntroduction, folderCacheTime)
        listenerIntro()
    }

    private fun listenerIntro() {
        // The visibility of the tick image is the only record of the toggle state, and each tap
        // flips it together with the background and text color.
        rlTabTickView!!.setOnClickListener {
            if (imgSelectIntroView!!.visibility == View.VISIBLE) {
                rlShowAgView!!.background = context.getDrawable(R.drawable.custom_unselect_intro)
                imgSelectIntroView!!.visibility = View.GONE
                txtTextShowView!!.setTextColor(context.resources.getColor(R.color.color_unselect))
            } else {
                rlShowAgView!!.background = context.getDrawable(R.drawable.custom_select_intro)
                imgSelectIntroView!!.visibility = View.VISIBLE
                txtTextShowView!!.setTextColor(context.resources.getColor(R.color.color_white_intro))
            }
        }

        btnStartVideoView!!.setOnClickListener {
            if (linkVideoTab.isNotEmpty()) {
                DetailDialog(context).containerNotify(linkVideoTab).show()
            }
        }
    }

    private fun loadDataJSon(apiUrl: String, parameter: String, cacheApiFolder: String, keyTab: String, folderCacheTime: String) {
        // This throws ClassCastException if the context is not an Activity.
        val activity = context as Activity
        activity.doOnDestroy {
            compositeDisposable.clear()
        }
        IntroFactory(
            urlApi = apiUrl,
            parameterName = parameter,
            folderCacheName = cacheApiFolder,
            cacheTimeFolder = folderCacheTime,
            context = context,
            compositeDisposable = compositeDisposable,
            keyTab = keyTab
        ) {
            // The link is stored even when empty, but the button is only ever made visible here
            // and never hidden again. The visibility change is posted to the UI thread.
            linkVideoTab = it
            if (it.isNotEmpty()) {
                context.runOnUiThread {
                    btnStartVideoView!!.visibility = View.VISIBLE
                }
            }
        }.checkCacheSky()
    }

    private fun createIntro(
        picker: RelativeLayout,
        btnStartNow: Button
    ) {
        setPramImage(picker, btnStartNow)
        getMaxSize(picker)
    }

    /**
     * This replaces lisIntro with ConfigImage's URLs for typeIntro, shows the progress bar and
     * starts loading every image.
     */
    fun configImage(typeIntro: String, prLoadData: ProgressBar) {
        this.typeIntroduction = typeIntro
        prLoadData.visibility = View.VISIBLE
        lisIntro = arrayListOf()

        lisIntro!!.clear()
        lisIntro?.addAll(ConfigImage().getImageIntro(typeIntro))

        loadImage(prLoadData)
    }

    private fun loadImage(prLoadData: ProgressBar) {
        // Each finished load hides the progress bar and calls setIndexAuto. Because startIntro
        // cancels the running timer first, repeated callbacks restart the 1.5 s wait instead of
        // stacking timers.
        for (i in 0 until lisIntro!!.size) {
            UtilViewIntro.loadImageApi(lisIntro!![i], context, i) {
                prLoadData.visibility = View.GONE
                setIndexAuto()
            }
        }
    }

    /**
     * This shows a drawable resource as the first slide and blurred background, then builds three
     * indicator dots with dot 0 selected.
     */
    private fun initAnim(imageDefault: Int) {
        setBluerDefault(imageDefault)
        indicatorView!!.createIndicators(3, 0)
        indicatorView!!.animatePageSelected(0)
    }

    private fun getMaxSize(picker: RelativeLayout) {
        val viewTreeObserver = picker.viewTreeObserver
        // The listener removes itself on the first layout pass, using the older method name below
        // Jelly Bean.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    picker.viewTreeObserver.removeGlobalOnLayoutListener(this)
                } else {
                    picker.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * The width is the screen width minus convertDpToPixel(40f).
     */
    private fun setPramImage(picker: RelativeLayout, btnStartNow: Button) {
        val displayCur = (context as Activity).windowManager!!.defaultDisplay
        val screenSize = Point()
        displayCur.getSize(screenSize)
        val width = screenSize.x - UtilViewIntro.convertDpToPixel(40f, activity = context)
    }

    /**
     * Example: width 960 gives a button 384 px wide and 384 / 3.33 = 115.3, so 115 px high.
     */
    private fun setSizeButton(width: Int, btnStartNow: Button) {
        btnStartNow.layoutParams.width = (width * 0.4).toInt()
        btnStartNow.layoutParams.height = ((width * 0.4) / 3.33).toInt()
    }

    /**
     * lisIntro must hold at least three URLs, or this throws IndexOutOfBoundsException. The list
     * is read again on every cycle, so a new configImage list takes effect at the next step.
     */
    internal fun setIndexAuto() {
        startIntro(
            lisIntro!![0],
            lisIntro!![1],
            lisIntro!![2]
        )
    }

    private fun setTextData(
        titleIntro: Int,
        title1: Int,
        title2: Int
    ) {
        // The arguments are string resource IDs, and getString throws Resources.NotFoundException
        // for an unknown one.
        txtIntroTabLayoutView!!.text = context.resources.getString(titleIntro)
        txtTitleIntroView!!.text = context.resources.getString(title1)
        txtTitle2View!!.text = context.resources.getString(title2)
    }

    private fun startIntro(
        urlImage1: String,
        urlImage2: String,
        urlImage3: String
    ) {
        // Cancelling the old timer before replacing it keeps only one timer chain running.
        countDown?.cancel()
        // Interval and duration are both 1500 ms, so only onFinish matters, and each timer
        // advances the slideshow once.
        countDown = object : CountDownTimer(1500, 1500) {
            override fun onFinish() {
                val activity = context as Activity
                // The chain stops here once the Activity is going away, because setIndexAuto is
                // not called again.
                if (activity.isFinishing || activity.isDestroyed) {
                    countDown = null
                    return
                }
                // Trace from 0: the first finish shows slide 1 (image 2), and the next shows slide
                // 2 and resets to -1. The one after that gives 0, which fades image 3 out and
                // image 1 back in. The first step therefore assumes image 1 is already on screen.
                indexIndicator += 1
                indicatorView!!.animatePageSelected(indexIndicator)
                when (indexIndicator) {
                    0 -> {
                        hideAlpha(imIntro3View!!)
                        startAlpha(imIntro1View!!)
                        loadImage(urlImage1, imIntro1View!!)
                        setBluer(urlImage1)
                    }
                    1 -> {
                        hideAlpha(imIntro1View!!)
                        startAlpha(imIntro2View!!)
                        loadImage(urlImage2, imIntro2View!!)
                        setBluer(urlImage2)
                    }
                    2 -> {
                        hideAlpha(imIntro2View!!)
                        startAlpha(imIntro3View!!)
                        loadImage(urlImage3, imIntro3View!!)
                        setBluer(urlImage3)
                    }
                }
                if (indexIndicator >= 2) {
                    indexIndicator = -1
                }
                setIndexAuto()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
        countDown?.start()
    }

    private fun loadImage(urlImage: String, view: ImageView) {
        // Glide refuses to start a load for a destroyed Activity, so the load is skipped in that
        // case.
        if (!(context as Activity).isDestroyed) Glide.with(context).load(urlImage).into(view)
    }

    private fun startAlpha(view: View) {
        view.visibility = View.VISIBLE
        ViewAnimator.animate(view)
            .alpha(0f, 1f)
            .duration(500)
            .start()
    }

    /**
     * The view fades over 400 ms and is set to GONE only after 500 ms, so the fade finishes while
     * the next image fades in over 500 ms.
     */
    private fun hideAlpha(view: View) {
        ViewAnimator.animate(view)
            .alpha(1f, 0f)
            .duration(400)
            .start()

        // Handler() uses the looper of the calling thread, so this must be called on a thread that
        // has one.
        Handler().postDelayed({
            view.visibility = View.GONE
        }, 500)
    }

    /**
     * The URL is loaded as a Bitmap and blurred into imgBackgroundView with a 500 ms animation.
     * Nothing is loaded once the Activity is destroyed.
     */
    private fun setBluer(icIntro: String) {
        if (!(context as Activity).isDestroyed) Glide.with(context)
            .asBitmap().load(icIntro).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    Blurry.with(context).animate(500).from(resource).into(imgBackgroundView)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * This works like setBluer but takes a drawable resource. It also puts the unblurred bitmap
     * into the first slide and blurs without an animation.
     */
    private fun setBluerDefault(icIntro: Int) {
        if (!(context as Activity).isDestroyed) Glide.with(context)
            .asBitmap().load(icIntro).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    imIntro1View?.setImageBitmap(resource)
                    Blurry.with(context).from(resource).into(imgBackgroundView)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
