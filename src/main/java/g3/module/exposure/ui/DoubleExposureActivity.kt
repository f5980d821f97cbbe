/*
 * Loads one photo, cuts its subject out of the background and blends a grayscale copy of that
 * subject with a chosen mask picture to make a double exposure, with panels for blend mode,
 * background, filter and manual cut. The photo path comes from the launch intent or from the image
 * picker. Glide decodes it, and the shared gpuImageView renders it. After a delay, setUpDraw
 * passes the capture to CutBackground, and listener hands the grayscale subject to
 * DoubleExposureUtils. Filter previews reuse the same gpuImageView: set an image and filter, call
 * requestRender, then capture after a delay, so bitmapOrigin, pathDefault and filterAdjuster are
 * the state every path shares. onCreate builds every helper before getResult starts the first
 * load, so their callbacks exist when the load finishes.
 */
package g3.module.exposure.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.libcut.ui.CutUtils
import com.example.libcut.ui.customview.CutView
import com.github.florent37.viewanimator.ViewAnimator
import com.dorrilia.activity.PickImageExtendsActivity
import com.skyfishjy.library.RippleBackground
import g3.lib.doubleexposure.ui.DataApiUtils
import g3.module.exposure.R
import g3.module.exposure.Utils.GPUImageFilterTools
import g3.module.exposure.data.ExposureReskin
import g3.module.exposure.data.PermissionApp
import g3.module.exposure.ui.customview.DoubleExposureView
import g3.module.exposure.ui.dialog.DiaLogCheckHuaweiDouble
import g3.module.exposure.ui.dialog.NotifyDialog
import g3.module.exposure.ui.dialog.VideoAdsDialogDouble
import g3.module.exposure.ui.huawei.CutBackground
import g3.module.exposure.ui.view.CustomToggleButton
import g3.module.exposure.ui.view.background.ViewBackgroundColor
import g3.module.exposure.ui.view.filter.FilterView
import g3.module.exposure.ui.view.introview.IntroOverlay
import g3.module.exposure.ui.view.introview.IntroductionView
import g3.module.exposure.ui.view.overlay.DoubleExposureUtils
import g3.module.exposure.ui.view.overlay.ViewMode
import g3.module.exposure.utils.Constant
import g3.module.exposure.utils.UtilView
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import jp.co.cyberagent.android.gpuimage.GPUImageViewDoubleEx
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter

/**
 * Besides receiving GPU image events, the activity takes the NotifyDialog answer through
 * dialogClick and touch and draw events from the overlay view through onTouchDown and
 * onDrawSuccess.
 */
class DoubleExposureActivity : AppCompatActivity(), GPUImageViewDoubleEx.OnImageListener,
    NotifyDialog.NotifyListener, DoubleExposureView.OnDrawOverlayListener {

    /**
     * First capture of the loaded photo under the plain filter, taken once per load and guarded by
     * isBitmap. It is the background image at position 0, the target of the reset callback, and
     * the first bitmap handed to the cut tool.
     */
    private var pathDefault: Bitmap? = null
    private var cutUtils: CutUtils? = null
    private var doubleExposureUtils: DoubleExposureUtils? = null
    /**
     * Guards pathDefault so that only the first capture after a load is kept. onActivityResult
     * clears it before a newly picked photo loads.
     */
    private var isBitmap: Boolean = false
    /**
     * The cut-out subject. CutBackground sets it first, and a saved manual cut replaces it. Every
     * filter preview and the unfiltered position 0 use it.
     */
    private var bitmapOrigin: Bitmap? = null
    /**
     * Lazy so that findViewById runs on first use, after setContentView has inflated the layout,
     * rather than during construction.
     */
    private val gpuImageView: GPUImageViewDoubleEx by lazy {
        findViewById<GPUImageViewDoubleEx>(R.id.gpuimage)
    }
    private lateinit var viewBackgroundColor: ViewBackgroundColor
    /**
     * Last mask delivered by DataApiUtils, passed to createExposure when a photo finishes
     * processing.
     */
    private var bitmapMask: Bitmap? = null
    /**
     * Last background picture chosen, used for filter previews at any position other than 0.
     */
    private var bitmapBackground: Bitmap? = null
    private var permissionApp: PermissionApp? = null
    /**
     * Cleared by setUpImage and set once the delayed capture has run, so a later onResourceReady
     * for the same load schedules no second capture.
     */
    private var isDefaultDraw: Boolean = false
    private var exposureReskin: ExposureReskin? = null
    /**
     * Adjuster for whichever filter is currently on gpuImageView. The seekBarFilter listener calls
     * adjust on it with the slider progress.
     */
    private var filterAdjuster: GPUImageFilterTools.FilterAdjuster? = null
    private var isFilter: Boolean = false
    /**
     * The show and hide animators are kept separately so each new slide can cancel a running one
     * of the same kind before starting.
     */
    private var viewAnimatorShow: ViewAnimator? = null
    private var viewAnimatorHide: ViewAnimator? = null
    /**
     * True after a touch has collapsed the overlay panel, and false again when the panel is shown
     * or closed with back.
     */
    private var isTouchOver: Boolean = false
    /**
     * The filter seek bar listener is attached on the first filter selection, not at startup.
     */
    private var isConfigSeekBar: Boolean = false
    /**
     * True while either first-run intro is on screen. onBackPressed ignores back while it is set,
     * and the intro callbacks clear it.
     */
    private var isOverLay: Boolean = false

    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    val PICK_IMAGE = 1010;
    /**
     * Used to test whether the automatic cutout kept any visible pixels.
     */
    private var findHorizon = FindHorizonDouble()
    private lateinit var dataApiUtils: DataApiUtils
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_double_exposure)
        // Permission is requested before any image is loaded.
        permissionView()
        setUpMain()
        setUpMode()
        setUpViewBackground()
        setUpViewFilter()
        setUpToggleButton()
        // Starts loading the photo from the intent, the last step, so every view helper and
        // callback above is already wired.
        getResult()
        InstanceConnectLibWithAds.loadAdsNative(findViewById(R.id.layoutAds),InstanceConnectLibWithAds.nativeSmall)
    }

    private fun setUpToggleButton() {
        // Each toggle choice is forwarded to the overlay view as its overlay mode string.
        val button = CustomToggleButton(this) { it: String ->
            findViewById<DoubleExposureView>(R.id.overlayDraw).setModeOverlay(it)
        }
        val btnDefault = findViewById<TextView>(R.id.btnDefault)
        val btn2 = findViewById<TextView>(R.id.btn2)
        val rlMode = findViewById<LinearLayout>(R.id.rlMode)
        val viewTran = findViewById<View>(R.id.viewTran)
        button.configButtons(btnDefault, btn2, rlMode, viewTran)
    }

    private fun permissionView() {
        permissionApp = PermissionApp(this)
        requestPermission()
    }

    private fun setUpViewFilter() {
        // Called with the picked filter and its list position. Position 0 shows the subject
        // unfiltered, and any other position renders the subject through the filter and sends the
        // capture to the overlay view.
        val filterView = FilterView(this) { filter, position ->
            if (!isConfigSeekBar) {
                setSeekBar()
                isConfigSeekBar = true
            }
            if (position != 0) {

                // Resets strength to 40 before switchFilterSeek reads the slider, so a newly
                // adjustable filter starts at 40.
                findViewById<SeekBar>(R.id.seekBarFilter).progress = 40
                // Puts the subject back on the shared renderer, since a background preview may
                // have left another image there.
                gpuImageView.setImage(bitmapOrigin)
                findViewById<RelativeLayout>(R.id.prLoadPath).visibility = VISIBLE
                // Replaces the filter only when its class differs from the current one, so picking
                // the same kind of filter again keeps the existing instance and adjuster.
                switchFilterSeek(filter, position)
                gpuImageView.requestRender()
                // Handler() uses the calling thread's looper, here the main thread. The 300 ms
                // delay gives the GL renderer time to draw before capture reads the frame.
                val handler = Handler()
                handler.postDelayed({
                    findViewById<RelativeLayout>(R.id.prLoadPath).visibility = GONE
                    findViewById<DoubleExposureView>(R.id.overlayDraw)
                        .setBitmapFilterSeekBar(gpuImageView.capture())
                }, 300L)
            } else {
                findViewById<LinearLayout>(R.id.layoutProgressbarFilterExposure).visibility = GONE
                findViewById<RelativeLayout>(R.id.prLoadPath).visibility = GONE
                // Throws if no subject exists yet, for example when a filter is tapped before the
                // cutout has finished.
                findViewById<DoubleExposureView>(R.id.overlayDraw)
                    .setBitmapFilterSeekBar(bitmapOrigin!!)
            }
        }
        filterView.createFilterView(findViewById(R.id.rcFilter))
    }

    private fun setUpMode() {
        // Registering here lets touches on the overlay reach onTouchDown.
        findViewById<DoubleExposureView>(R.id.overlayDraw).setOnDrawListener(this)
        // The first callback forwards the chosen blend mode and the second the opacity, both to
        // the overlay view.
        val mode = ViewMode(this, { it ->
            findViewById<DoubleExposureView>(R.id.overlayDraw).setModeDraw(it)
        }, {
            findViewById<DoubleExposureView>(R.id.overlayDraw).setAlpha(it)
        })

        // Takes six mode labels, the opacity seek bar and its text, and six mode views.
        mode.createMode(
            findViewById(R.id.txtModeScreen),
            findViewById(R.id.txtModeAdd),
            findViewById(R.id.txtModeDarken),
            findViewById(R.id.txtModeLighten),
            findViewById(R.id.txtModeOverlay),
            findViewById(R.id.txtModeMultiply),
            findViewById(R.id.seekBar),
            findViewById(R.id.txtSeek),
            findViewById(R.id.viewScreen),
            findViewById(R.id.viewOverlay),
            findViewById(R.id.viewLighten),
            findViewById(R.id.viewAdd),
            findViewById(R.id.viewMultiply),
            findViewById(R.id.viewDarken)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_IMAGE) {
                // Both force-unwraps throw if the picker returns OK without extras.
                var bundle: Bundle? = data!!.extras!!
                var path = bundle?.getString("KEY_PATH_IMAGE_RESULT") ?: ""
                // Cleared so the first capture of the newly picked photo becomes pathDefault.
                isBitmap = false
                Log.d(localClassName, "path = ${path}")
                // An empty path is ignored here, whereas checkPath given an empty path would show
                // an error and close the screen.
                if (path.isNotEmpty()) {
                    checkPath(path)
                }
            }

        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionApp handles the result itself, and the activity only forwards it.
        permissionApp?.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun requestPermission() {
        permissionApp?.requestPermission(this)
    }


    private fun setUpViewBackground() {
        // Takes six callbacks in order: solid color, background picture, overlay opacity, reset to
        // the original photo, filter preview with position, and a locked item that needs a
        // rewarded video.
        viewBackgroundColor = ViewBackgroundColor(this,
            {
                // The bitmap is cleared so the solid color is visible. parseColor throws
                // IllegalArgumentException on a string it cannot parse.
                findViewById<ImageView>(R.id.imgBackgroundOv).setImageBitmap(null)
                findViewById<ImageView>(R.id.imgBackgroundOv).setBackgroundColor(Color.parseColor(it))
            },
            { it ->
                ViewAnimator
                    .animate(findViewById<ImageView>(R.id.imgBackgroundOv))
                    .alpha(0.3f, 1.0f)
                    .duration(400)
                    .start()
                // Fades the view in from 0.3 to full alpha over 400 ms while the new picture is
                // set, and remembers it for later filter previews.
                findViewById<ImageView>(R.id.imgBackgroundOv).setImageBitmap(it)
                bitmapBackground = it
            },
            {
                // Slider value 0 to 100 becomes overlay opacity 0 to 1, so 75 gives 0.75. The
                // opacity goes to the overlay view, not the background image.
                findViewById<DoubleExposureView>(R.id.overlayDraw).setAlpha(it.toFloat() / 100)
            },
            {
                // Restores the original photo capture as the background.
                findViewById<ImageView>(R.id.imgBackgroundOv).setImageBitmap(pathDefault)
            },
            { it, posi ->
                val path = when (posi) {
                    // Position 0 previews the filter on the original photo capture, and any other
                    // position on the last chosen picture, which is still null if none was picked.
                    0 -> {
                        pathDefault
                    }
                    else -> {
                        bitmapBackground
                    }
                }
                // The shared renderer is borrowed for the background, so the subject's filter and
                // adjuster are saved first.
                val subjectFilter = gpuImageView.filter
                val subjectAdjuster = filterAdjuster
                gpuImageView.setImage(path)
                findViewById<RelativeLayout>(R.id.prLoadPath).visibility = VISIBLE
                switchFilterSeek(it, posi)
                // This new adjuster at strength 40 replaces the one switchFilterSeek may have
                // made. The subject filter and its adjuster are restored after the capture, so
                // later seekBarFilter moves adjust the subject again.
                filterAdjuster = GPUImageFilterTools.FilterAdjuster(it)
                filterAdjuster!!.adjust(40)
                gpuImageView.requestRender()
                val handler = Handler()
                handler.postDelayed({
                    findViewById<RelativeLayout>(R.id.prLoadPath).visibility = GONE
                    // The background preview becomes the capture of the filtered frame, and the
                    // renderer then gets the subject back.
                    findViewById<ImageView>(R.id.imgBackgroundOv).setImageBitmap(gpuImageView.capture())
                    bitmapOrigin?.let { origin -> gpuImageView.setImage(origin) }
                    if (subjectFilter != null) gpuImageView.filter = subjectFilter
                    filterAdjuster = subjectAdjuster
                }, 300L)
            },
            {
                // Locked background items are unlocked only after a rewarded video, through
                // showAdsBackground.
                showAdsBackground()
            }
        )
        // Binds the background lists, the color list, titles, filter lists, the background panel,
        // and the background filter seek bar and its label.
        viewBackgroundColor.createBackgroundColor(
            findViewById(R.id.rcViewBackground),
            findViewById(R.id.rcColorView),
            findViewById(R.id.rcTitleBg),
            findViewById(R.id.rcFilterDb),
            findViewById(R.id.rcBgView),
            findViewById(R.id.rcFilterBackground),
            findViewById(R.id.seekBarBg),
            findViewById(R.id.txtSeekBgFilter)
        )
    }

    private fun getResult() {
        // Missing extras give null and nothing loads. A present but empty value reaches checkPath,
        // which reports the error and finishes.
        val path = intent.extras?.getString("path_double_exposure", "")
        if (path != null) {
            checkPath(path)
        }

    }

    /**
     * Returns the exception to the caller under result code 3680 and closes. Exception is
     * Serializable, so putExtra stores it as such.
     */
    fun exitWithError(e: Exception) {
        val data = Intent()
        data.putExtra("CUTOUT_EXTRA_RESULT_DOUBLE_EXPOSURE", e)
        setResult(3680, data)
        finish()
    }

    private fun checkPath(path: String) {
        // Both loading overlays stay up until listener or onLoadFailed hides them.
        findViewById<RelativeLayout>(R.id.prLoadPath).visibility = VISIBLE
        findViewById<View>(R.id.prLoadPath2).visibility = VISIBLE


        if (path.isEmpty()) {
            Toast.makeText(this, resources.getString(R.string.path_err), Toast.LENGTH_LONG).show()
            // Without a path there is nothing to edit, so the screen closes after the toast.
            finish()
            return
        }

        setUpImage(path)

    }

    private fun setAnimation() {
        // When the overlay tab is open, its mode strip fades in. The filter panel is hidden
        // without animation.
        if (findViewById<View>(R.id.icIconBg).visibility == VISIBLE) {
            UtilView.startViewAlpha(findViewById(R.id.hsViewMode))
        }

        if (findViewById<View>(R.id.iFilter).visibility == VISIBLE) {
            findViewById<View>(R.id.iFilter).visibility = GONE
        }
    }

    private fun setUpMain() {
        var context = this
        // DataApiUtils takes three callbacks: a mask was chosen, the overlay panel should show or
        // hide, and a locked item needs a video ad.
        dataApiUtils = DataApiUtils(context, { bitmap, position ->
            doubleExposureUtils?.setBitmapMask(bitmap)
            bitmapMask = bitmap
            // Choosing the first item does not open the overlay panel.
            if(position != 0){
                showViewOver(true)
            }
        }, { it, it_over ->
            showViewOver(it)
            hideViewOverV(it)
        }, { folderId, position, thumb, it_over ->
            var vadd = VideoAdsDialogDouble(this, this::showAdsExposure)
            val title = resources.getString(R.string.background)
            vadd.containerAdsVideo(folderId, position, thumb,title).show()
        }).apply {
            createApi(findViewById(R.id.rcBg), findViewById(R.id.rcTitle))
        }
        // Must exist before listener calls createExposure, which happens only after a photo has
        // loaded.
        doubleExposureUtils = DoubleExposureUtils(context)

        findViewById<ImageView>(R.id.imgBackOver).setOnClickListener({
            onBackPressed()
        })

        // Attaching a click listener makes the view clickable, so taps on it are consumed instead
        // of reaching the views beneath. The same applies to prLoadPath, icCutView and rlAnimOver
        // below.
        findViewById<RelativeLayout>(R.id.rcBgView).setOnClickListener({
            //Preventing click cover...
            System.out.print(Constant.ADD)
        })

        findViewById<RelativeLayout>(R.id.prLoadPath).setOnClickListener({
            //Preventing click cover...
            System.out.print(Constant.ADD)
        })


        findViewById<RelativeLayout>(R.id.btnChangerPhoto).setOnClickListener({
            isFilter = false
            UtilView.scale(findViewById<RelativeLayout>(R.id.btnChangerPhoto))
            var intent: Intent? = null
            intent = Intent(this, PickImageExtendsActivity::class.java)
            // The picker is asked for between 1 and 9 images with action 1. onActivityResult reads
            // back a single path.
            intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
            intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
            intent.putExtra("KEY_ACTION", 1)
            startActivityForResult(intent, PICK_IMAGE);
        })

        findViewById<View>(R.id.icCutView).setOnClickListener{
            //prevent click...
            System.out.print(Constant.ADD)
        }

        findViewById<RelativeLayout>(R.id.btnSelection).setOnClickListener({
            if (pathDefault == null || bitmapOrigin == null) return@setOnClickListener
            isFilter = false
            UtilView.scale(findViewById<RelativeLayout>(R.id.btnSelection))

            // A fresh cut layout replaces any previous one, so each session starts with new views
            // and a new CutUtils.
            findViewById<RelativeLayout>(R.id.rlSelection).removeAllViews()
            val view = View.inflate(this, R.layout.layout_cut, null) as ConstraintLayout

            view.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            findViewById<RelativeLayout>(R.id.rlSelection).addView(view)
            UtilView.startViewAlpha(findViewById(R.id.icCutView))
            // Both bitmaps are force-unwrapped, so the cut tool works only after a photo has been
            // loaded and cut out. Tapping earlier does nothing.
            initCut(pathDefault!!, bitmapOrigin!!)
        })



        findViewById<RelativeLayout>(R.id.btnBackground).setOnClickListener({
            // The background and filter buttons set the header title, then slide their panel in
            // over the tab bar.
            findViewById<TextView>(R.id.txtTab).text = resources.getString(R.string.background)
            isFilter = false
            setAnimationViewBackground()
        })

        findViewById<RelativeLayout>(R.id.btnFilter).setOnClickListener({
            findViewById<TextView>(R.id.txtTab).text = resources.getString(R.string.filter)
            isFilter = true
            setAnimationFilter()

        })
        findViewById<RelativeLayout>(R.id.rlAnimOver).setOnClickListener({
            //xu ly su kien
            System.out.print(Constant.ADD)
        })

    }

    private fun setAnimationFilter() {
        UtilView.hideView(findViewById(R.id.icTab))
        UtilView.startViewIcon(findViewById(R.id.iFilter))
    }

    private fun initCut(bitmap: Bitmap, bitmapOrigin: Bitmap) {
        // Order matters: CutUtils must exist before createIdView binds its views, and both must
        // happen before the bitmaps are passed.
        initView()
        createIdView()
        cutUtils?.setBitmap(bitmap, bitmapOrigin)
    }

    private fun initView() {
        // When a cut is finished, the result replaces bitmapOrigin, so later filter previews use
        // the new cut, and the overlay view receives it.
        cutUtils = CutUtils(this, {
            findViewById<RelativeLayout>(R.id.prCut).visibility = GONE
            bitmapOrigin = it
            UtilView.hideViewAlpha(findViewById(R.id.icCutView))
            findViewById<DoubleExposureView>(R.id.overlayDraw).setBitmapCut(it)
        })
        listenerCut()
    }

    private fun listenerCut() {
        findViewById<ImageView>(R.id.imgSave).setOnClickListener {
            // Saving lets CutUtils produce the result that reaches the callback in initView.
            cutUtils!!.saveFile()
        }
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            // Back in the cut toolbar only fades the cut view out. bitmapOrigin keeps its last
            // value.
            if (findViewById<View>(R.id.icCutView).visibility == VISIBLE) {
                UtilView.hideViewAlpha(findViewById<View>(R.id.icCutView))
            }
        }
    }

    private fun createIdView() {
        // Binds the cut canvas, brush size bar, undo and redo, brush and erase buttons with their
        // backgrounds, size label, success view, progress view and one further image view.
        cutUtils?.createCutView(
            findViewById<CutView>(R.id.cutImage),
            findViewById<SeekBar>(R.id.sbCut),
            findViewById<ImageView>(R.id.imgUndo),
            findViewById<ImageView>(R.id.imgRedo),
            findViewById<RelativeLayout>(R.id.rlBrush),
            findViewById<RelativeLayout>(R.id.rlBgBrush),
            findViewById<RelativeLayout>(R.id.rlErase),
            findViewById<RelativeLayout>(R.id.rlBgErase),
            findViewById<TextView>(R.id.tvSizeSeekBar),
            findViewById<RelativeLayout>(R.id.rlImageSuccess),
            findViewById<RelativeLayout>(R.id.prCut),
            findViewById<ImageView>(R.id.imgTran)
        )
    }


    /**
     * Hides the filter, background and overlay panels at once, without animation, leaving the tab
     * bar as it is.
     */
    private fun hideAllTab() {
        if (findViewById<View>(R.id.iFilter).visibility == VISIBLE) {
            findViewById<View>(R.id.iFilter).visibility = GONE
        }
        if (findViewById<View>(R.id.icBackgroundColor).visibility == VISIBLE) {
            findViewById<View>(R.id.icBackgroundColor).visibility = GONE
        }

        if (findViewById<View>(R.id.icIconBg).visibility == VISIBLE) {
            findViewById<View>(R.id.icIconBg).visibility = GONE
        }

    }

    private fun setAnimationViewBackground() {
        // Swaps the tab bar for the background panel and closes the filter panel if it is open.
        UtilView.hideView(findViewById(R.id.icTab))
        UtilView.startViewIcon(findViewById(R.id.icBackgroundColor))
        setAnimation()
        if (findViewById<View>(R.id.iFilter).visibility == VISIBLE) {
            findViewById<View>(R.id.iFilter).visibility = GONE
        }

    }

    /**
     * Runs once a photo's subject is ready, receiving the grayscale capture. The offscreen
     * renderer is hidden and the exposure is built from the capture and the current mask.
     */
    private fun listener(bitmap: Bitmap) {
        gpuImageView.visibility = GONE
        setUpIntroductionView()
        doubleExposureUtils?.createExposure(bitmap, bitmapMask, findViewById(R.id.overlayDraw))
        findViewById<RelativeLayout>(R.id.prLoadPath).visibility = GONE
        findViewById<View>(R.id.prLoadPath2).visibility = GONE
        findViewById<ImageView>(R.id.imgBackgroundOv).setBackgroundColor(resources.getColor(R.color.color_white))

        // The overlay and save buttons get their handlers only here, so they do nothing before the
        // first photo has been processed. Each later photo replaces the handlers.
        findViewById<RelativeLayout>(R.id.btnOverlay).setOnClickListener({
            findViewById<TextView>(R.id.txtTab).text = resources.getString(R.string.Overlay)
            isFilter = false
            UtilView.scale(findViewById<RelativeLayout>(R.id.btnOverlay))
            UtilView.hideView(findViewById(R.id.icTab))
            UtilView.startViewIcon(findViewById(R.id.icIconBg))
            setAnimation()
            setUpIntroOver()
            // The mode panel slides and fades in only if the overlay tab actually became visible.
            if (findViewById<View>(R.id.icIconBg).visibility == VISIBLE) {
                startViewOver(findViewById(R.id.rlAnimOver))
                UtilView.startViewAlpha(findViewById(R.id.rlModeTest))
                UtilView.startViewAlpha(findViewById(R.id.rlSeekBar))
                UtilView.startViewAlpha(findViewById(R.id.hsViewMode))
            }
        })

        findViewById<RelativeLayout>(R.id.rlSave).setOnClickListener({
            // The loading overlay is shown while UtilView.saveFile saves the drawing area.
            findViewById<RelativeLayout>(R.id.prLoadPath).visibility = VISIBLE
            UtilView.saveFile(findViewById<RelativeLayout>(R.id.rlDraw), this)
        })


    }

    private fun setUpIntroOver() {
        // The overlay intro runs only until UtilView.isStartOVER reports it as seen. Meanwhile
        // isOverLay blocks back, and the intro's finish callback clears it.
        if (!UtilView.isStartOVER(this)) {
            isOverLay = true
            val rlModeOver = findViewById<RelativeLayout>(R.id.rlModeOver)
            val btnNextOver: TextView = findViewById<TextView>(R.id.btnNextOver)
            val rlDialogOver1 = findViewById<RelativeLayout>(R.id.rlDialogOver1)
            val viewInTroTran = findViewById<View>(R.id.viewInTroTran)
            val btnDefaultIntro: TextView = findViewById<TextView>(R.id.btnDefaultIntro)
            val btn2Intro: TextView = findViewById<TextView>(R.id.btn2Intro)
            val rlDialogOver2 = findViewById<RelativeLayout>(R.id.rlDialogOver2)
            val btnNextOver2: TextView = findViewById<TextView>(R.id.btnNextOver2)
            val icIntroOver = findViewById<View>(R.id.icIntroOver)
            val rlModeTest = findViewById<RelativeLayout>(R.id.rlModeTest)

            val introverlay = IntroOverlay(this, {
                // Choices made inside the intro are applied to the overlay view right away.
                findViewById<DoubleExposureView>(R.id.overlayDraw).setModeOverlay(it)
            }, {
                isOverLay = false
            })
            introverlay.createIntroOver(
                rlModeOver,
                btnNextOver,
                rlDialogOver1,
                viewInTroTran,
                btnDefaultIntro,
                btn2Intro,
                rlDialogOver2,
                btnNextOver2,
                icIntroOver,
                rlModeTest
            )
        } else {
            findViewById<View>(R.id.icIntroOver).visibility = GONE
        }
    }

    private fun setUpIntroductionView() {
        // Same first-run pattern as setUpIntroOver, using UtilView.isStart, with a ripple
        // animation behind the intro.
        if (!UtilView.isStart(this)) {
            isOverLay = true
            findViewById<RippleBackground>(R.id.content).startRippleAnimation()
            val intro = IntroductionView(this) {
                isOverLay = false
            }
            val rlIntroduction = findViewById<RelativeLayout>(R.id.rlIntroduction)
            val rlTouchIntro = findViewById<RelativeLayout>(R.id.rlTouchIntro)
            val rlZoomTouch = findViewById<RelativeLayout>(R.id.rlZoomTouch)
            val btnStart: TextView = findViewById<TextView>(R.id.btnStart)
            val btnNext: TextView = findViewById<TextView>(R.id.btnNext)
            intro.createIntroductionView(rlIntroduction, rlTouchIntro, rlZoomTouch, btnStart, btnNext)
        } else {
            findViewById<View>(R.id.icIntroduction).visibility = GONE
        }
    }


    private fun setUpImage(path: String) {
        // Clears the one-shot flag so this load schedules its delayed capture.
        isDefaultDraw = false
        Glide.with(this)
            .asBitmap()
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    Log.d("setUpDraw", "resource.width = ${resource.width}")
                    Log.d("setUpDraw", "resource.height = ${resource.height}")
                    gpuImageView.visibility = View.VISIBLE
                    // The renderer takes width divided by height as a float, so a 1080 by 1920
                    // photo gives 0.5625.
                    gpuImageView.setRatio(resource.width.toFloat() / resource.height)
                    gpuImageView.setBackgroundColor(resources.getColor(R.color.color_white))
                    // A plain pass-through filter, so the first capture is the unmodified photo.
                    gpuImageView.filter = GPUImageFilter()
                    gpuImageView.setImage(resource)
                    gpuImageView.setOnListener(this@DoubleExposureActivity)
                    gpuImageView.requestRender()
                    gpuImageView.requestRender()

                    // The capture waits 1000 ms so the renderer has drawn the frame. The same
                    // capture feeds pathDefault, if not yet set, and the cutout.
                    if (!isDefaultDraw) {
                        val handler = Handler()
                        handler.postDelayed({
                            if (!isBitmap) {
                                pathDefault = gpuImageView.capture()
                                isBitmap = true
                            }

                            checkFilterSuccess(gpuImageView.capture(), path)
                            isDefaultDraw = true
                        }, 1000)
                    }


                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // On failure only the loaders are hidden and a toast shown. The activity stays
                // open with no photo.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    findViewById<RelativeLayout>(R.id.prLoadPath).visibility = GONE
                    findViewById<View>(R.id.prLoadPath2).visibility = GONE
                    Toast.makeText(this@DoubleExposureActivity, resources.getString(R.string.path_err), Toast.LENGTH_LONG).show()
                }
            })
    }

    private fun effectImage(bmRe: Bitmap, filter: GPUImageFilter) {

        gpuImageView.requestRender()
        gpuImageView.setRatio((bmRe.width / bmRe.height).toFloat())
        gpuImageView.setBackgroundColor(resources.getColor(R.color.color_white))
        gpuImageView.setImage(bmRe)
        switchFilterTo(filter)
    }

    private fun switchFilterTo(filter: GPUImageFilter) {
        // Replaces the filter only when its class differs from the current one. The new adjuster
        // starts at the slider's current progress, and the slider is hidden for filters that
        // cannot be adjusted.
        if (gpuImageView.filter == null || gpuImageView.filter.javaClass != filter.javaClass) {
            gpuImageView.filter = filter
            filterAdjuster = GPUImageFilterTools.FilterAdjuster(filter)
            if (filterAdjuster!!.canAdjust() == true) {
                findViewById<LinearLayout>(R.id.layoutProgressbarFilterExposure).visibility =
                    VISIBLE
                filterAdjuster!!.adjust(findViewById<SeekBar>(R.id.seekBarFilter).progress)
            } else {
                findViewById<LinearLayout>(R.id.layoutProgressbarFilterExposure).visibility = GONE
            }
        }
    }

    private fun switchFilterSeek(filter: GPUImageFilter, posi: Int) {
        // Same replacement rule as switchFilterTo. The background preview relies on it and then
        // installs its own adjuster afterwards.
        if (gpuImageView.filter == null || gpuImageView.filter.javaClass != filter.javaClass) {
            gpuImageView.filter = filter

            filterAdjuster = GPUImageFilterTools.FilterAdjuster(filter)
            if (filterAdjuster!!.canAdjust() == true) {
                findViewById<LinearLayout>(R.id.layoutProgressbarFilterExposure).visibility =
                    VISIBLE
                filterAdjuster!!.adjust(findViewById<SeekBar>(R.id.seekBarFilter).progress)
            } else {
                findViewById<LinearLayout>(R.id.layoutProgressbarFilterExposure).visibility = GONE
            }
        }
    }

    private fun setSeekBar() {
        findViewById<SeekBar>(R.id.seekBarFilter).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Each change adjusts the current filter, re-renders, and immediately sends a
                // fresh capture to the overlay view, so dragging captures once per progress step.
                filterAdjuster?.adjust(progress)
                gpuImageView.requestRender()
                findViewById<DoubleExposureView>(R.id.overlayDraw)
                    .setBitmapFilterSeekBar(gpuImageView.capture())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    private fun checkFilterSuccess(bitmap: Bitmap?, path: String) {
        // Keeps the first capture of a load as pathDefault if the delayed step in setUpImage has
        // not already done so.
        if (!isBitmap) {
            pathDefault = bitmap
            isBitmap = true
        }
        setUpDraw(bitmap, path)
    }

    private fun setUpDraw(bmRe: Bitmap?, path: String) {
        // A null capture stops here, leaving both loading overlays visible.
        if (bmRe != null) {

            // The drawing area is sized to the capture's pixel size, so the saved file matches the
            // rendered photo.
            findViewById<RelativeLayout>(R.id.rlDraw).layoutParams.width = bmRe.width
            findViewById<RelativeLayout>(R.id.rlDraw).layoutParams.height = bmRe.height
            findViewById<RelativeLayout>(R.id.rlDraw).requestLayout()
            findViewById<RelativeLayout>(R.id.rlDraw).invalidate()
            CutBackground(this) {
                // The cutout callback may arrive off the main thread, so all view and renderer
                // work is posted to it.
                runOnUiThread {
                    // A failed visible-pixel check only shows a warning dialog. Processing
                    // continues with the result anyway.
                    if (!findHorizon.hasVisiblePixel(it, 2)) {
                        DiaLogCheckHuaweiDouble(this).createCheck().show()
                    }
                    bitmapOrigin = it
                    gpuImageView.setImage(bitmapOrigin)
                    // The subject is rendered in grayscale and that capture becomes the base of
                    // the exposure.
                    gpuImageView.filter = GPUImageGrayscaleFilter()
                    gpuImageView.requestRender()
                    listener(gpuImageView.capture())
                    initItemExPo()
                }
            }.createBackground(bmRe, path)
        }
    }

    private fun initItemExPo() {
        // A new ExposureReskin and adapter are built after every processed photo.
        exposureReskin = ExposureReskin(this).apply {
            configItemSpiral()
        }
        exposureReskin?.initAdapter(findViewById(R.id.rcItemDoubleEx))
        doubleItemListener()

    }

    private fun doubleItemListener() {
        // Item taps mirror the bottom buttons: overlay, background, filter, cut and change photo.
        exposureReskin?.setOnPhotoLister(object : ExposureReskin.ItemSpiralListener {
            override fun onOverlay() {
                // Every item first closes any open panel, so only one is open at a time.
                hideAllTab()
                findViewById<TextView>(R.id.txtTab).text = resources.getString(R.string.Overlay)
                isFilter = false
                UtilView.scale(findViewById<RelativeLayout>(R.id.btnOverlay))
                UtilView.startViewIcon(findViewById(R.id.icIconBg))
                setUpIntroOver()

                if (findViewById<View>(R.id.icIconBg).visibility == VISIBLE) {
                    startViewOver(findViewById(R.id.rlAnimOver))
                    UtilView.startViewAlpha(findViewById(R.id.rlModeTest))
                    UtilView.startViewAlpha(findViewById(R.id.rlSeekBar))
                    UtilView.startViewAlpha(findViewById(R.id.hsViewMode))
                }
            }

            override fun onBackground() {
                hideAllTab()
                findViewById<TextView>(R.id.txtTab).text = resources.getString(R.string.background)
                isFilter = false
                setAnimationViewBackground()
            }

            override fun onFilter() {
                hideAllTab()
                findViewById<TextView>(R.id.txtTab).text = resources.getString(R.string.filter)
                isFilter = true
                setAnimationFilter()
            }

            override fun onFocus() {
                isFilter = false
                UtilView.scale(findViewById<RelativeLayout>(R.id.btnSelection))

                findViewById<RelativeLayout>(R.id.rlSelection).removeAllViews()
                val view = View.inflate(this@DoubleExposureActivity, R.layout.layout_cut, null) as ConstraintLayout

                view.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                findViewById<RelativeLayout>(R.id.rlSelection).addView(view)
                UtilView.startViewAlpha(findViewById(R.id.icCutView))
                // Like the cut button, this force-unwraps both bitmaps. Unlike the button, it has
                // no null check first.
                initCut(pathDefault!!, bitmapOrigin!!)
                exposureReskin?.notifyItemPosition(-1)
            }

            override fun onChangePhoto() {
                isFilter = false
                UtilView.scale(findViewById<RelativeLayout>(R.id.btnChangerPhoto))
                var intent: Intent? = null
                intent = Intent(this@DoubleExposureActivity, PickImageExtendsActivity::class.java)
                intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9)
                intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1)
                intent.putExtra("KEY_ACTION", 1)
                startActivityForResult(intent, PICK_IMAGE)
                exposureReskin?.notifyItemPosition(-1)
            }
        })
    }

    private fun setShowAnimation() {
        // Returns to the main tab bar: hides all three panels, shows the tabs and save button, and
        // fades the mode strip out.
        UtilView.hideView(findViewById<View>(R.id.iFilter))
        UtilView.hideView(findViewById<View>(R.id.icIconBg))
        UtilView.hideView(findViewById<View>(R.id.icBackgroundColor))
        UtilView.startViewIcon(findViewById(R.id.icTab))
        UtilView.startViewAlpha(findViewById(R.id.rlSave))
        UtilView.hideViewAlpha(findViewById(R.id.hsViewMode))

    }


    override fun onBackPressed() {
        // The force-unwrap throws if the ads helper returns null.
        val showAds = InstanceConnectLibWithAds.isShowLoadingVideo()!!
        if (showAds) return
        // Back is ignored while a rewarded video is loading or an intro is shown. Otherwise the
        // open layer closes in this order: cut view, filter, overlay, background, and only then
        // the exit prompt or finish.
        if (isOverLay) {
            return
        }
        if (findViewById<View>(R.id.icCutView).visibility == VISIBLE) {
            UtilView.hideViewAlpha(findViewById<View>(R.id.icCutView))
            findViewById<TextView>(R.id.txtTab).text = resources.getString(R.string.Double_Exposure)
            return
        }
        if (findViewById<View>(R.id.iFilter).visibility == VISIBLE) {

            setShowAnimation()
            findViewById<TextView>(R.id.txtTab).text = resources.getString(R.string.Double_Exposure)
            return
        }
        if (findViewById<View>(R.id.icIconBg).visibility == VISIBLE) {
            setShowAnimation()
            isTouchOver = false
            findViewById<TextView>(R.id.txtTab).text = resources.getString(R.string.Double_Exposure)
            return
        }
        if (findViewById<View>(R.id.icBackgroundColor).visibility == VISIBLE) {
            setShowAnimation()
            findViewById<TextView>(R.id.txtTab).text = resources.getString(R.string.Double_Exposure)
            return
        }
        // With the home view visible, the user is asked whether to save before leaving.
        if (findViewById<View>(R.id.icHome).visibility == VISIBLE) {
            backPress()
        } else {
            finish()
        }
    }

    private fun backPress() {
        val notifyDialog = NotifyDialog(this)
        notifyDialog.containerNotify().show()
        // The listener is set after show, but the answer arrives only on a later click.
        notifyDialog.notifyClickListener(this)
    }

    override fun dialogClick(it: Boolean) {
        // True saves the drawing area, and false closes without saving.
        if (it) {
            UtilView.saveFile(findViewById<RelativeLayout>(R.id.rlDraw), this)
        } else {
            finish()
        }
    }

    override fun onTouchDown() {
        // Any touch on the overlay closes open panels and passes -1 to notifyItemPosition.
        hideAllTab()
        exposureReskin?.notifyItemPosition(-1)
        // The overlay panel is collapsed only when DataApiUtils reports its flag set and the panel
        // is open. setIsFilter is then called on DataApiUtils.
        if (dataApiUtils.getFilter() == true &&
            findViewById<View>(R.id.icIconBg).visibility == VISIBLE &&
            findViewById<RelativeLayout>(R.id.rlModeTest).visibility == VISIBLE
        ) {
            hideViewOver(findViewById(R.id.rlAnimOver))
            findViewById<RelativeLayout>(R.id.rlModeTest).visibility = GONE
            findViewById<RelativeLayout>(R.id.rlSeekBar).visibility = GONE
            findViewById<LinearLayout>(R.id.hsViewMode).visibility = GONE
            isTouchOver = true
            dataApiUtils.setIsFilter()
        }
    }


    private fun showViewOver(it: Boolean) {
        // Opens the mode panel only when asked, the overlay tab is showing, and the panel is
        // currently hidden, so repeated calls do not restart the animation.
        if (it && findViewById<View>(R.id.icIconBg).visibility == VISIBLE &&
            findViewById<RelativeLayout>(R.id.rlModeTest).visibility == GONE
        ) {
            startViewOver(findViewById(R.id.rlAnimOver))
            UtilView.startViewAlpha(findViewById(R.id.rlModeTest))
            UtilView.startViewAlpha(findViewById(R.id.rlSeekBar))
            UtilView.startViewAlpha(findViewById(R.id.hsViewMode))

            isTouchOver = false
        }
    }

    private fun hideViewOverV(it: Boolean) {
        // The mirror of showViewOver: closes the panel only when told to hide while it is open.
        if (!it && findViewById<View>(R.id.icIconBg).visibility == VISIBLE &&
            findViewById<RelativeLayout>(R.id.rlModeTest).visibility == VISIBLE
        ) {
            hideViewOver(findViewById(R.id.rlAnimOver))
            UtilView.hideViewAlpha(findViewById(R.id.rlModeTest))
            UtilView.hideViewAlpha(findViewById(R.id.rlSeekBar))
            UtilView.hideViewAlpha(findViewById(R.id.hsViewMode))
        }
    }

    private fun startViewOver(view: View) {
        // Cancelling first keeps two slides from fighting. The view moves from 120 dp below into
        // place over 300 ms.
        viewAnimatorShow?.cancel()
        viewAnimatorShow =
            ViewAnimator.animate(view)
                .dp()
                .translationY(120f, 0f)
                .duration(300)
                .start()
    }

    private fun hideViewOver(view: View) {
        // Slides the view 120 dp down over 300 ms, cancelling any earlier hide.
        viewAnimatorHide?.cancel()
        viewAnimatorHide = ViewAnimator.animate(view)
            .dp()
            .translationY(0f, 120f)
            .duration(300)
            .start()
    }

    /**
     * Public because the video ads dialog receives it as a function reference. The video's
     * completion callback unlocks the item in DataApiUtils.
     */
    fun showAdsExposure() {
        InstanceConnectLibWithAds.showVideo {
            dataApiUtils.unLockDoubleExposure()
        }
    }

    /**
     * Same reward pattern for background items, unlocking them in ViewBackgroundColor.
     */
    private fun showAdsBackground() {
        InstanceConnectLibWithAds.showVideo {
            viewBackgroundColor.unLockDoubleBackgroung()
        }
    }

    /**
     * The overlay view's draw-complete event needs no action here.
     */
    override fun onDrawSuccess() {
    }
}
