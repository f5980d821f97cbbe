/*
 * Runs an introduction screen: a paging DiscreteScrollView of intro images, three indicator dots,
 * a tick toggle and a video button that appears only when a link arrives. The host calls
 * configImage to fill the shared image list and start image loading, then createIntroView to bind
 * the views, attach the adapter over that same list, fetch the remote JSON and register listeners.
 * The current page is tracked twice: indexIndicator picks the highlighted dot and indexIndicators
 * drives the last-page checks and programmatic scrolling. The context is cast to Activity in
 * several places, so it must be one.
 */
package g3.crophoto.libintroduction.ui.view.intro

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.Display
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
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
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

import g3.crophoto.libintroduction.R
import g3.crophoto.libintroduction.adapter.FeaturesAdapter
import g3.crophoto.libintroduction.data.ConfigImageReskin
import g3.crophoto.libintroduction.data.IntroFactory
import g3.crophoto.libintroduction.ui.dialog.DetailDialog
import g3.crophoto.libintroduction.utils.UtilViewIntro

import io.reactivex.disposables.CompositeDisposable

import jp.wasabeef.blurry.Blurry

import me.relex.circleindicator.CircleIndicator

/**
 * View fields stay null until createIntroView stores them, and most methods dereference them with
 * !!, so listeners, checkPosition or the indicator code throw if they run first.
 */
class IntroViewReskin(private val context: Context) {
    private var rlViewStart: RelativeLayout? = null
    private var rlTabTickView: LinearLayout? = null
    private var btnStartVideoView: LinearLayout? = null
    private var rlShowAgView: RelativeLayout? = null
    private var imgSelectIntroView: ImageView? = null
    private var txtTextShowView: TextView? = null
    private var txtIntroTabLayoutView: TextView? = null
    private var txtTitleIntroView: TextView? = null
    private var txtTitle2View: TextView? = null
    private var imgBackgroundView: ImageView? = null
    private var pickerView: DiscreteScrollView? = null
    private var viewIndicator1: RelativeLayout? = null
    private var viewIndicator2: RelativeLayout? = null
    private var viewIndicator3: RelativeLayout? = null
    private var ViewStartText: RelativeLayout? = null
    /**
     * Per-type image list from ConfigImageReskin; loadImage walks it by index, while listImage
     * holds the copy the adapter shows.
     */
    private var lisIntro: ArrayList<String>? = null
    /**
     * Empty until configImage sets it; setText and loadDataJSon both read it, so configImage must
     * run before createIntroView.
     */
    private var typeIntroduction = ""
    private val compositeDisposable = CompositeDisposable()
    /**
     * This exact ArrayList instance is handed to FeaturesAdapter, so it is refilled in place
     * rather than reassigned.
     */
    private var listImage = arrayListOf<String>()
    private var indicatorView: CircleIndicator? = null
    /**
     * Set only by onScrollEnd; checkIndication switches on it to pick the highlighted dot.
     */
    private var indexIndicator = 0
    /**
     * Set by onScrollEnd and advanced by checkPosition; compared with listImage.size - 1 to detect
     * the last page.
     */
    private var indexIndicators = 0
    private var countDown: CountDownTimer? = null
    private var adapter: FeaturesAdapter? = null
    /**
     * Side items in the scroller shrink to 90% of full size through ScaleTransformer.
     */
    private var minScale = 0.9F
    /**
     * Milliseconds per item transition in the DiscreteScrollView.
     */
    private var timeScroll = 150
    /**
     * Stays empty until the IntroFactory callback supplies a link; the video button does nothing
     * while it is empty.
     */
    private var linkVideoTab = ""

    fun createIntroView(
        rlViewStart: RelativeLayout,
        btnStartNow: Button,
        imgBackground: ImageView,
        picker: RelativeLayout,
        txtIntroTabLayout: TextView,
        txtTitleIntro: TextView,
        txtTitle2: TextView,
        rlShowAg: RelativeLayout,
        imgSelectIntro: ImageView,
        txtTextShow: TextView,
        btnStartVideo: LinearLayout,
        rlTabTick: LinearLayout,
        pickerView: DiscreteScrollView,
        viewIndicator1: RelativeLayout,
        viewIndicator2: RelativeLayout,
        viewIndicator3: RelativeLayout,
        layout: RelativeLayout
    ) {
        // Views are stored before any other step because createIntro, initAdapter and the
        // listeners read these fields.
        this@IntroViewReskin.pickerView = pickerView
        this@IntroViewReskin.rlViewStart = rlViewStart
        this@IntroViewReskin.rlTabTickView = rlTabTick
        this@IntroViewReskin.btnStartVideoView = btnStartVideo
        this@IntroViewReskin.rlShowAgView = rlShowAg
        this@IntroViewReskin.imgSelectIntroView = imgSelectIntro
        this@IntroViewReskin.txtTextShowView = txtTextShow
        this@IntroViewReskin.txtIntroTabLayoutView = txtIntroTabLayout
        this@IntroViewReskin.txtTitleIntroView = txtTitleIntro
        this@IntroViewReskin.txtTitle2View = txtTitle2
        this@IntroViewReskin.imgBackgroundView = imgBackground
        this@IntroViewReskin.viewIndicator1 = viewIndicator1
        this@IntroViewReskin.viewIndicator2 = viewIndicator2
        this@IntroViewReskin.viewIndicator3 = viewIndicator3
        this@IntroViewReskin.ViewStartText = layout

        // setText inside createIntro matches on typeIntroduction, so titles are filled only if
        // configImage already ran.
        createIntro(picker, btnStartNow)
        initAdapter()
        // Uses the companion endpoint and cache-folder constants, with the intro type as the key
        // passed to IntroFactory.
        loadDataJSon(
            urlApiElement,
            parameterApiElement,
            cacheApiFolder,
            typeIntroduction,
            folderCacheTime
        )
        scrollRecycle()
        listenerIntro()
    }

    /**
     * Binds FeaturesAdapter to listImage and sets transition time and scaling before any scrolling
     * happens.
     */
    private fun initAdapter() {
        adapter = FeaturesAdapter(listImage)
        pickerView?.adapter = adapter
        pickerView?.setItemTransitionTimeMillis(timeScroll)
        pickerView?.setItemTransformer(
            ScaleTransformer.Builder()
                .setMinScale(minScale)
                .build()
        )
    }

    /**
     * Moves one page forward for a "next" action, or calls finishView when already on the last
     * page. With three images: indexIndicators goes 0 to 1 and scrolls to 1 with the start view
     * hidden; 1 to 2 equals size - 1, so the start view is shown; the next call invokes
     * finishView. The dot highlight follows indexIndicator, which onScrollEnd updates once the
     * smooth scroll settles.
     */
    fun checkPosition(
        imgViewStart: RelativeLayout,
        finishView: () -> Unit
    ) {
        if (indexIndicators == listImage.size - 1) {
            finishView.invoke()
        } else {
            indexIndicators++
            imgViewStart.visibility = GONE
            checkIndication()
            // Programmatic scrolling is limited to positions below 3, matching the three indicator
            // dots.
            if (indexIndicators < 3) {
                pickerView!!.smoothScrollToPosition(indexIndicators)
            }
            if (indexIndicators == listImage.size - 1) {
                imgViewStart.visibility = VISIBLE
            }
        }
    }

    /**
     * Only onScrollEnd does work; it syncs both page indices to the settled adapter position, so
     * swipes and checkPosition scrolls end in the same state.
     */
    private fun scrollRecycle() {
        pickerView?.addScrollStateChangeListener(object :
            DiscreteScrollView.ScrollStateChangeListener<FeaturesAdapter.ViewHolder> {
            override fun onScroll(
                scrollPosition: Float,
                currentPosition: Int,
                newPosition: Int,
                currentHolder: FeaturesAdapter.ViewHolder?,
                newCurrent: FeaturesAdapter.ViewHolder?
            ) {

            }

            override fun onScrollStart(
                currentItemHolder: FeaturesAdapter.ViewHolder, adapterPosition: Int
            ) {
            }

            override fun onScrollEnd(
                currentItemHolder: FeaturesAdapter.ViewHolder, adapterPosition: Int
            ) {
                Log.d("LOC_VP","position = $adapterPosition")
                this@IntroViewReskin.indexIndicator = adapterPosition
                this@IntroViewReskin.indexIndicators = adapterPosition
                viewAni()
                checkIndication()
            }
        })

    }

    /**
     * ViewStartText is the layout passed as the last argument of createIntroView; it is hidden on
     * every page except the last.
     */
    private fun viewAni() {
        ViewStartText!!.visibility = GONE
        if (indexIndicators == listImage.size - 1) {
            ViewStartText!!.visibility = VISIBLE
        }
    }

    /**
     * The first argument to selectIndication is the dot to highlight; positions above 2 leave the
     * dots unchanged.
     */
    private fun checkIndication() {
        when (indexIndicator) {
            0 -> {
                selectIndication(viewIndicator1!!, viewIndicator2!!, viewIndicator3!!)
            }
            1 -> {
                selectIndication(viewIndicator2!!, viewIndicator1!!, viewIndicator3!!)
            }
            2 -> {
                selectIndication(viewIndicator3!!, viewIndicator2!!, viewIndicator1!!)
            }
        }
    }

    /**
     * Gives the first view the selected indicator drawable and resets the other two to the plain
     * one.
     */
    private fun selectIndication(inDiSe: View, inDiSe1: View, inDiSe2: View) {
        inDiSe.setBackgroundDrawable(
            context.resources.getDrawable(R.drawable.custom_indicator_reskin_se))
        inDiSe1.setBackgroundDrawable(
            context.resources.getDrawable(R.drawable.custom_indicator_reskin))
        inDiSe2.setBackgroundDrawable(
            context.resources.getDrawable(R.drawable.custom_indicator_reskin))
    }

    /**
     * The tick image's visibility is the only state of the toggle: each click flips it and swaps
     * the rlShowAg background to match.
     */
    private fun listenerIntro() {
        rlTabTickView!!.setOnClickListener {
            if (imgSelectIntroView!!.visibility == VISIBLE) {
                rlShowAgView!!.setBackgroundDrawable(
                    context.getDrawable(R.drawable.custom_in_video_reskin_un))
                imgSelectIntroView!!.visibility = GONE
            } else {
                rlShowAgView!!.setBackgroundDrawable(
                    context.getDrawable(R.drawable.custom_select_intro_reskin))
                imgSelectIntroView!!.visibility = VISIBLE
            }
        }
        // Opens DetailDialog with the link only once the IntroFactory callback has stored a
        // non-empty one.
        btnStartVideoView!!.setOnClickListener {
            if (linkVideoTab.isNotEmpty()) {
                DetailDialog(context)
                    .containerNotify(linkVideoTab).show()
            }
        }
    }

    /**
     * Clearing compositeDisposable on the Activity's destroy drops any subscriptions IntroFactory
     * added to it. The callback receives the video link, and the button is revealed only when the
     * link is non-empty.
     */
    private fun loadDataJSon(
        apiUrl: String,
        parameter: String,
        cacheApiFolder: String,
        keyTab: String,
        folderCacheTime: String
    ) {
        val activity = context as Activity
        activity.doOnDestroy {
            compositeDisposable.clear()
        }
        IntroFactory(apiUrl, parameter, cacheApiFolder, folderCacheTime, context, compositeDisposable, keyTab
        ) { linkVideo ->
            linkVideoTab = linkVideo
            if (linkVideoTab.isNotEmpty()) {
                // Posts the visibility change to the UI thread, so it works whichever thread
                // IntroFactory calls back on.
                context.runOnUiThread {
                    btnStartVideoView!!.visibility = VISIBLE
                }
            }
        }.checkCacheSky()
    }

    /**
     * Sizes the layout from the screen, registers a layout listener, then sets the three title
     * texts.
     */
    private fun createIntro(
        pickerLayout: RelativeLayout,
        btnStartNow: Button
    ) {
        setPramImage(pickerLayout, btnStartNow)
        getMaxSize(pickerLayout)
        setText()
    }

    /**
     * Shows the progress bar, rebuilds the image list for the chosen type, copies it into
     * listImage for the adapter, then starts the downloads.
     */
    fun configImage(typeIntro: String, prLoadData: ProgressBar) {
        this.typeIntroduction = typeIntro
        prLoadData.visibility = VISIBLE
        lisIntro = arrayListOf()
        lisIntro!!.clear()
        lisIntro?.addAll(ConfigImageReskin().getImageIntro(typeIntro))

        // Cleared and refilled instead of replaced because the adapter keeps a reference to this
        // list.
        listImage.clear()
        listImage.addAll(lisIntro!!)
        loadImage(prLoadData)
    }

    /**
     * Starts one request per image, passing its index. Every completion hides the progress bar and
     * refreshes the adapter, so the bar disappears after the first image finishes.
     */
    private fun loadImage(prLoadData: ProgressBar) {
        for (i in 0 until lisIntro!!.size) {
            UtilViewIntro.loadImageApi(
                lisIntro!![i], context, i
            ) {
                prLoadData.visibility = GONE
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Registers a global layout listener that removes itself on the first pass, so it runs at most
     * once.
     */
    private fun getMaxSize(pickerLayout: RelativeLayout) {
        val viewTreeObserver: ViewTreeObserver = pickerLayout.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Only the first layout pass is needed
                pickerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Reads the screen width in pixels from the Activity's default display and converts a 40 dp
     * margin to pixels.
     */
    private fun setPramImage(picker: RelativeLayout, btnStartNow: Button) {
        val windowManager = (context as Activity).windowManager!!
        val display: Display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x //in px

        val magiContent = UtilViewIntro.convertDpToPixel(40F, context) //margin dp
    }


    /**
     * Button width is 40% of the given width, with a 3.33 width-to-height ratio. For width 1080:
     * width 432, height 432 / 3.33 ≈ 129.7, truncated to 129.
     */
    private fun setSizeButton(width: Int, btnStartNow: Button) {
        btnStartNow.layoutParams.width = (width * 0.4).toInt()
        btnStartNow.layoutParams.height = ((width * 0.4) / 3.33).toInt()
    }

    /**
     * Each argument is a string resource id, resolved through the context and written to the tab
     * label and the two title views.
     */
    private fun setTextData(titleIntro: Int, title1: Int, title2: Int) {
        txtIntroTabLayoutView!!.text = context.resources.getString(titleIntro)
        txtTitleIntroView!!.text = context.resources.getString(title1)
        txtTitle2View!!.text = context.resources.getString(title2)
    }

    /**
     * Maps the intro type key to its three string resources; an unknown or empty type leaves all
     * three texts untouched.
     */
    private fun setText() {
        when (typeIntroduction) {
            "intro_color_splash" -> {
                setTextData(
                    R.string.intro_Color_splash,
                    R.string.intro_title_Color_splash,
                    R.string.intro_title_choose_Color_splash
                )
            }
            "intro_background_emoji" -> {
                setTextData(
                    R.string.intro_emoji,
                    R.string.intro_title_step_emoji1,
                    R.string.intro_title_intro_emoji2
                )
            }
            "intro_double_exposure" -> {
                setTextData(
                    R.string.intro_Double_Exposure,
                    R.string.intro_title_step_1,
                    R.string.intro_title_intro_2
                )
            }
            "intro_portrait" -> {
                setTextData(
                    R.string.intro_portrait,
                    R.string.intro_title_step_portrait1,
                    R.string.intro_title_intro_portrait2
                )
            }
            "intro_blur_background" -> {
                setTextData(
                    R.string.intro_Blur_background,
                    R.string.intro_title_Blur_background,
                    R.string.intro_title_choose_Blur_background
                )
            }
            "intro_auto_filter" -> {
                setTextData(
                    R.string.intro_Auto_filter,
                    R.string.intro_title_step_Auto_filter1,
                    R.string.intro_title_intro_Auto_filter2
                )
            }
            "intro_pip" -> {
                setTextData(
                    R.string.intro_Pip,
                    R.string.intro_title_step_Pip1,
                    R.string.intro_title_intro_Pip2
                )
            }
            "intro_sky" -> {
                setTextData(
                    R.string.intro_sky,
                    R.string.intro_title_step_sky1,
                    R.string.intro_title_intro_sky2
                )
            }
            "intro_background_changer" -> {
                setTextData(
                    R.string.intro_Background_changer,
                    R.string.intro_title_Background_changer,
                    R.string.intro_title_choose_Background_changer
                )
            }
            "intro_mirror" -> {
                setTextData(
                    R.string.intro_Mirror,
                    R.string.intro_title_mirror,
                    R.string.intro_title_choose_mirror
                )
            }
            "intro_motion" -> {
                setTextData(
                    R.string.intro_motion,
                    R.string.intro_title_step_intro_motion1,
                    R.string.intro_title_intro_intro_motion2
                )
            }
            "intro_drip" -> {
                setTextData(
                    R.string.intro_drip,
                    R.string.intro_title_drip,
                    R.string.intro_title_choose_drip
                )
            }
            "intro_spiral" -> {
                setTextData(
                    R.string.intro_Spiral,
                    R.string.intro_title_Spiral,
                    R.string.intro_title_choose_Spiral
                )
            }
        }
    }

    /**
     * Skips the request once the Activity is destroyed, because Glide.with refuses a destroyed
     * Activity.
     */
    private fun loadImage(urlImage: String, view: ImageView) {
        if (!(context as Activity).isDestroyed) {
            Glide.with(context)
                .load(urlImage)
                .into(view)
        }
    }

    /**
     * Visibility is set first so the 0-to-1 alpha fade over 500 ms can be seen.
     */
    private fun startAlpha(view: View) {
        view.visibility = VISIBLE
        ViewAnimator.animate(view)
            .alpha(0f, 1f)
            .duration(500)
            .start()
    }

    /**
     * Fades out over 400 ms and sets GONE after 500 ms, so the view disappears only after the fade
     * ends.
     */
    private fun hideAlpha(view: View) {

        ViewAnimator.animate(view)
            .alpha(1f, 0f)
            .duration(400)
            .start()
        // Handler() binds to the calling thread's looper, so this must be called from a thread
        // with a Looper, such as the main thread.
        Handler().postDelayed(
            {
                view.visibility = GONE
        }, 500)
    }

    /**
     * Loads the URL as a Bitmap and has Blurry draw a blurred copy into imgBackgroundView with a
     * 500 ms fade; onLoadCleared is empty because the target keeps no reference to the bitmap.
     */
    private fun setBluer(icIntro: String) {
        if (!(context as Activity).isDestroyed) {
            Glide.with(context)
                .asBitmap()
                .load(icIntro)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        Blurry.with(context)
                            .animate(500)
                            .from(resource)
                            .into(imgBackgroundView)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * Same as setBluer but takes a drawable resource id and applies the blur without animation.
     */
    private fun setBluerDefault(icIntro: Int) {
        if (!(context as Activity).isDestroyed) {
            Glide.with(context)
                .asBitmap()
                .load(icIntro)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        Blurry.with(context)
                            .from(resource)
                            .into(imgBackgroundView)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }


    internal fun setIndexAuto() {
    }

    /**
     * Endpoint base, query part and cache folder names handed to IntroFactory by loadDataJSon.
     */
    companion object {
        const val urlApiElement =
            "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/"
        const val parameterApiElement =
            "o/API%2Fintroduction.json?alt=media&token=YOUR_STORAGE_TOKEN"

        const val cacheApiFolder = "FolderCacheElementIntro"
        const val folderCacheTime = "FolderCacheElementTimeIntro"
    }
}
