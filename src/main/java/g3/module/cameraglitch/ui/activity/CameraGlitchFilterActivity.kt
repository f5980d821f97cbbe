/*
 * Runs a camera preview through a filter pipeline so the user can pick a glitch effect from a
 * horizontal list, take photos or record video, and use an optional self-timer. Subclasses provide
 * the save and gallery steps. onResume opens the camera, and mStateCallback.onOpened then builds
 * mRenderPipeline from the device and the current filter into the render view, and finds the photo
 * and record hooks. The shutter goes through checkTimeSaveFile into photoCamera or videoCamera. A
 * finished capture or recording closes and reopens the camera, which rebuilds the pipeline and,
 * via openCamera, clears the isSave guard.
 */
package g3.module.cameraglitch.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Point
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ezandroid.ezfilter.EZFilter
import cn.ezandroid.ezfilter.camera.ISupportTakePhoto
import cn.ezandroid.ezfilter.core.FilterRender
import cn.ezandroid.ezfilter.core.RenderPipeline
import cn.ezandroid.ezfilter.core.environment.FitViewHelper
import cn.ezandroid.ezfilter.core.environment.SurfaceFitView
import cn.ezandroid.ezfilter.media.record.ISupportRecord

import com.github.florent37.viewanimator.ViewAnimator
import com.makeramen.roundedimageview.RoundedImageView
import com.noob.noobcameraflash.managers.NoobCameraManager

import g3.module.cameraglitch.R
import g3.module.cameraglitch.data.ConfigData
import g3.module.cameraglitch.data.entities.DataConfigCamera
import g3.module.cameraglitch.filter_render.ASHA_GLITCH_EFFECT_ArtifactsFilter
import g3.module.cameraglitch.filter_render.ASHA_GLITCH_EFFECT_FilterHelper
import g3.module.cameraglitch.render.BWRender
import g3.module.cameraglitch.ui.adapter.FilterAdapter
import g3.module.cameraglitch.util.Utils
import g3.module.module_camera.activity.BaseActivity

import java.util.Arrays
import java.util.Collections
import java.util.Comparator

/**
 * Abstract camera screen: a subclass must supply saveFileGlitch to store captured bitmaps and
 * showGrallery for the preview-thumbnail click.
 */
@Suppress("DEPRECATION")
abstract class CameraGlitchFilterActivity : BaseActivity() {
    private lateinit var configData: ConfigData
    private var mRenderView: SurfaceFitView? = null
    /**
     * Supplies a filter render for a list position via getSelectedFilter and receives touch points
     * via setTouch.
     */
    var mFilter: ASHA_GLITCH_EFFECT_FilterHelper? = null
    private val mMainHandler = Handler(Looper.getMainLooper())
    /**
     * Used as the Camera2 id string, so 1 opens camera "1" and 0 opens camera "0"; switchCamera
     * flips between the two.
     */
    private var mCurrentCameraId = CAMERA_FACING_FRONT
    private lateinit var mCameraManager: CameraManager
    private var mCameraDevice: CameraDevice? = null
    private lateinit var mBWRender: FilterRender
    var characteristics: CameraCharacteristics? = null
    /**
     * The filter currently added to the pipeline; onItemClick removes this exact instance before
     * adding the next, so it must always be the one in the pipeline.
     */
    private var mCurrentRender: FilterRender? = null
    private var mArtifactsRender: FilterRender? = null
    /**
     * Makes sure the first list item is selected only after the first camera open, not after every
     * reopen.
     */
    private var isStartAdapter: Boolean = false
    /**
     * Both hooks are null until onOpened finds them in the pipeline, and the photo button and
     * video toggle do nothing until then.
     */
    private var mSupportTakePhoto: ISupportTakePhoto? = null
    private var mSupportRecord: ISupportRecord? = null
    private lateinit var mAdapter: FilterAdapter
    private val listDataFilter = ArrayList<DataConfigCamera>()
    private var isShowEffect: Boolean = true
    /**
     * Kept so a new countdown can cancel the previous one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Value written into Utils.isIntroGlitch when the intro overlay is dismissed; the check box on
     * the overlay toggles it.
     */
    private var isShowIntroAlway: Boolean = true
    /**
     * Distance in dp that the filter list and arrow slide down when hidden.
     */
    private val heightAnimation = 60.2f
    var isPhoto: Boolean = true
    /**
     * True from startChronometer until endRecording; while set, camera switching and the photo tab
     * are ignored.
     */
    private var isRunningVideo: Boolean = false
    private lateinit var mOrientationEventListener: MyOrientationEventListener
    /**
     * Device rotation snapped to 0, 90, 180 or 270 by roundOrientation and passed to takePhoto.
     */
    private var mOrientation = 0
    /**
     * Guards the shutter against repeated taps; set on tap and cleared 300 ms after openCamera, or
     * right away when recording starts.
     */
    private var isSave = false
    /**
     * Set by onItemClick after it pushes a default touch point, so the next real touch first
     * resets the point to the preview centre.
     */
    private var isTouch = false
    /**
     * Self-timer length in seconds, one of 0, 3, 5 or 7, read from and written through Utils.
     */
    private var timeCamera:Int =0
    /**
     * Render view size in pixels, 0 until the first layout pass has run getMaxSize's listener.
     */
    private var widthScreen:Float = 0f
    private var heightScreen:Float = 0f
    companion object {
        /**
         * Static, shared across instances; set in openCamera and read by the pipeline builder and
         * the touch listener.
         */
        @JvmField
        var mPreviewSize: Size? = null
        private const val MAX_PREVIEW_WIDTH = 1920
        private const val MAX_PREVIEW_HEIGHT = 1080
        private const val MIN_PREVIEW_HEIGHT = 720
        private const val MIN_PREVIEW_WIDTH = 1280
        private const val CAMERA_FACING_BACK = 0
        private const val CAMERA_FACING_FRONT = 1
        private const val ORIENTATION_HYSTERESIS = 5
        /**
         * Static pipeline, replaced on every camera open; filters are added to and removed from
         * whichever instance is current.
         */
        var mRenderPipeline: RenderPipeline? = null
        var FOLDER_Pictures = "Pictures/"
        /**
         * Built once when the class is first loaded, so later changes to FOLDER_Pictures do not
         * change this path.
         */
        var PATH_FILE_SAVE_PHOTO: String = "mnt/sdcard/" + FOLDER_Pictures +
                Utils.FOLDER_SAVE_PHOTO + "/"
    }

    /**
     * The order matters: initRender creates mCameraManager and the orientation listener, and
     * createAdapter creates mAdapter; onResume and onOpened use all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_glitch)
        mRenderView = this.findViewById(R.id.render_view)
        timeCamera =Utils.getTime()!!
        switchTimeBackground()
        listener()
        initRender()
        initTakePhoto()
        createAdapter()
        checkIntro()
        getMaxSize()
    }

    /**
     * Applies hysteresis: the snapped angle changes only when the raw angle is at least 50 degrees
     * away from the current one on the circle. For example, with history 0 a reading of 40 keeps
     * 0, and 350 also keeps 0 because the wrap-around distance is 10.
     */
    private fun roundOrientation(orientation: Int, orientationHistory: Int): Int {
        var changeOrientation = false
        if (orientationHistory == OrientationEventListener.ORIENTATION_UNKNOWN) {
            changeOrientation = true
        } else {
            val dist = Math.abs(orientation - orientationHistory)
            // min(dist, 360 - dist) is the shorter arc, so 300 against 0 counts as 60, not 300.
            changeOrientation = Math.min(dist, 360 - dist) >= 50
        }
        if (changeOrientation) {
            // Rounds to the nearest quarter turn: 60 gives (105)/90*90 = 90, 300 gives 345/90*90 =
            // 270, and 350 gives 395/90*90 = 360, which % 360 turns into 0.
            return (orientation + 45) / 90 * 90 % 360
        }
        return orientationHistory
    }

    /**
     * Records the render view's size after its first layout, then removes the listener so it runs
     * only once; onItemClick uses these values to place a default touch point.
     */
    private fun getMaxSize() {
        val viewTreeObserver = findViewById<SurfaceFitView>(R.id.render_view).viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                widthScreen =
                    findViewById<SurfaceFitView>(R.id.render_view).width.toFloat()
                heightScreen =
                    findViewById<SurfaceFitView>(R.id.render_view).height.toFloat()
                findViewById<SurfaceFitView>(R.id.render_view).viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
            }
        })
    }

    /**
     * Shows the intro overlay only while Utils.isIntroGlitch is true.
     */
    private fun checkIntro() {
        if (Utils.isIntroGlitch) {
            findViewById<LinearLayout>(R.id.llViewIntro).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llViewIntro).visibility = View.GONE
        }
    }

    /**
     * Failure to set up the flash manager is only logged, so the screen still opens without it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initRender() {
        try {
            NoobCameraManager.getInstance().init(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        mRenderView?.setScaleType(FitViewHelper.ScaleType.CENTER_CROP)
        mFilter = ASHA_GLITCH_EFFECT_FilterHelper(this, true)
        mCurrentRender = mFilter!!.getSelectedFilter(1)
        // Sends touch coordinates to the filter helper and consumes the event. The first touch
        // after onItemClick first sets the point to half of mPreviewSize, which openCamera must
        // already have set.
        mRenderView?.setOnTouchListener { v, event ->
            if (isTouch) {
                mFilter!!.setTouch(
                    mPreviewSize!!.width / 2f,
                    mPreviewSize!!.height / 2f
                )
                isTouch = false
            }
            mFilter!!.setTouch(event.getX().toInt(), event.getY().toInt())
            true
        }
        mBWRender = BWRender(this)
        // mCurrentRender ends as the black-and-white render, which onOpened adds as the first
        // filter; the first onItemClick then removes it and adds the chosen glitch filter.
        mCurrentRender = mBWRender
        mOrientationEventListener = MyOrientationEventListener(this)
        mCameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    /**
     * Photo button path that bypasses the self-timer; it does nothing until onOpened has found an
     * ISupportTakePhoto start render.
     */
    private fun initTakePhoto() {
        findViewById<View>(R.id.take_photo).setOnClickListener {
            if (mSupportTakePhoto == null) return@setOnClickListener
            var isFrontBacked = false
            try {
                val characteristics =
                  mCameraManager
                        .getCameraCharacteristics(mCurrentCameraId.toString())
                // If the characteristics lookup throws, the capture is treated as not
                // front-facing.
                isFrontBacked = characteristics.get(CameraCharacteristics.LENS_FACING) ==
                    CameraCharacteristics.LENS_FACING_FRONT
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The callback passes the captured bitmap to saveFileGlitch, then passes a
            // black-and-white copy made by a separate bitmap pipeline, then reopens the camera to
            // rebuild the live pipeline.
            mSupportTakePhoto!!.takePhoto(isFrontBacked, mOrientation) { data ->
                saveBitmap(data)
                val bitmap =
                    EZFilter.input(data).addFilter(BWRender(this)).output()
                saveBitmap(bitmap)
                releaseCamera()
                openCamera(mCurrentCameraId)
            }
        }
    }


    /**
     * Picks the timer icon for 0, 3, 5 or 7 seconds; any other value leaves the icon unchanged.
     */
    private fun switchTimeBackground() {
        when (timeCamera) {
            0 -> {
                findViewById<ImageView>(R.id.imgTime3).setImageDrawable(
                    getDrawable(R.drawable.ic_time_default)
                )
            }
            3 -> {
                findViewById<ImageView>(R.id.imgTime3).setImageDrawable(
                    getDrawable(R.drawable.ic_time3)
                )
            }
            5 -> {
                findViewById<ImageView>(R.id.imgTime3).setImageDrawable(
                    getDrawable(R.drawable.ic_time5)
                )
            }
            7 -> {
                findViewById<ImageView>(R.id.imgTime3).setImageDrawable(
                    getDrawable(R.drawable.ic_time7)
                )
            }
        }
    }

    abstract fun saveFileGlitch(bitmap: Bitmap)

    /**
     * Wires every button on the screen; all handlers run on the UI thread.
     */
    private fun listener() {
        // Dismissing the overlay saves the check-box choice, so it stays hidden on later visits
        // once unchecked.
        findViewById<LinearLayout>(R.id.llViewIntro).setOnClickListener {
            Utils.isIntroGlitch = isShowIntroAlway
            findViewById<LinearLayout>(R.id.llViewIntro).visibility =
                View.GONE
        }
        findViewById<RoundedImageView>(R.id.imgPreView).setOnClickListener {
            showGrallery()
        }
        findViewById<RelativeLayout>(R.id.rlViewCheckIntro).setOnClickListener {
            if (isShowIntroAlway) {
                isShowIntroAlway = false
                findViewById<RelativeLayout>(R.id.rlViewCheckIntro).setBackgroundDrawable(
                    getDrawable(R.drawable.bg_hide_select)
                )
            } else {
                isShowIntroAlway = true
                findViewById<RelativeLayout>(R.id.rlViewCheckIntro).setBackgroundDrawable(
                    getDrawable(R.drawable.ic_show_al)
                )
            }
        }
        findViewById<ImageView>(R.id.imgSwitchCamera).setOnClickListener {
            if (!isRunningVideo) {
                switchCamera()
            }
        }
        findViewById<ImageView>(R.id.imgSplash).setOnClickListener {
            toggleFlashMode()
        }
        findViewById<ImageView>(R.id.imgTime3).setOnClickListener {
            checkTimeClick()
        }
        findViewById<ImageView>(R.id.imgStateFilter).setOnClickListener {
            if (isShowEffect) {
                hideFilterViewAnimation()
                isShowEffect = false
            } else {
                showFilterViewAnimation()
                isShowEffect = true
            }
        }
        // isSave stops a second tap from starting a second timer or capture while one is pending.
        findViewById<RelativeLayout>(R.id.btn_camera_shutterSave).setOnClickListener {
            if (!isSave) {
                isSave = true
                checkTimeSaveFile {
                    if (isPhoto) {
                        photoCamera()
                    } else {
                        videoCamera()
                    }
                }
            }
        }
        // The photo tab is refused while a recording runs; the tab indicator slides back to 0 dp.
        findViewById<TextView>(R.id.txtTabPhoto).setOnClickListener {
            if (!isPhoto && !isRunningVideo) {
                startAnimation(Utils.convertDpToPixel(0F, this))
                isPhoto = true
                findViewById<RelativeLayout>(R.id.cameraPhoto).visibility =
                    View.VISIBLE
                findViewById<RelativeLayout>(R.id.cameraVideo).visibility =
                    View.GONE
            }
        }
        // The indicator slides 80 dp to the left for the video tab.
        findViewById<TextView>(R.id.txtVideo).setOnClickListener {
            if (isPhoto) {
                startAnimation(Utils.convertDpToPixel(-80F, this))
                isPhoto = false
                findViewById<RelativeLayout>(R.id.cameraPhoto).visibility =
                    View.GONE
                findViewById<RelativeLayout>(R.id.cameraVideo).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Cycles the timer 0 → 3 → 5 → 7 → 0, saves the new value, and refreshes the icon.
     */
    private fun checkTimeClick() {
        when (timeCamera) {
            0 -> {
                timeCamera = 3
                Utils.pushTime(timeCamera)
                switchTimeBackground()

            }
            3 -> {
                timeCamera = 5
                Utils.pushTime(timeCamera)
                switchTimeBackground()
            }
            5 -> {
                timeCamera = 7
                Utils.pushTime(timeCamera)
                switchTimeBackground()
            }
            7 -> {
                timeCamera = 0
                Utils.pushTime(timeCamera)
                switchTimeBackground()
            }
        }
    }

    /**
     * Runs the capture at once for 0, or after a countdown of 3, 5 or 7 seconds; for any other
     * value nothing runs.
     */
    private fun checkTimeSaveFile(saveFile: () -> Unit) {
        when (timeCamera) {
            0 -> {
                saveFile.invoke()
            }
            3 -> {
                val timeMax = 3000L
                countDownTime(timeMax, 1000) { saveFile.invoke() }
            }
            5 -> {
                val timeMax = 5000L
                countDownTime(timeMax, 1000) { saveFile.invoke() }

            }
            7 -> {
                val timeMax = 7000L
                countDownTime(timeMax, 1000) { saveFile.invoke() }
            }
        }
    }
    /**
     * Shows the full count at once, waits 1 s, then starts a timer that ticks every second and
     * runs onFinishTime at the end. With 3000 ms the label reads "3" for the first second, then
     * counts down, and is cleared after the capture callback.
     */
    private fun countDownTime(timeMax:Long, timeSleep:Long, onFinishTime: () -> Unit) {
        findViewById<TextView>(R.id.txtTimeCamera).text = (timeMax / 1000).toString()
        delayTime({
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            }
            countDownTimer = object : CountDownTimer(timeMax, 1000) {
                // Integer division drops the fraction, so 2950 ms remaining shows as "2".
                override fun onTick(millisUntilFinished: Long) {
                    findViewById<TextView>(R.id.txtTimeCamera).text =
                        (millisUntilFinished / 1000).toString()
                }

                override fun onFinish() {
                    onFinishTime.invoke()
                    findViewById<TextView>(R.id.txtTimeCamera).text = ""
                }
            }
            countDownTimer?.start()
        }, 1000)
    }


    /**
     * Handler() binds to the calling thread's looper; the callers in this class call it from UI
     * callbacks, so the action runs on the main thread.
     */
    private fun delayTime(data: () -> Unit, time: Long) {
        Handler().postDelayed({
            data.invoke()
        }, time)
    }

    /**
     * Clears the two unselected views' backgrounds to transparent; viewSelect is left as it is.
     */
    private fun showBackground(
        viewSelect: ImageView,
        unSelect1: ImageView,
        unSelect2: ImageView
    ) {
        unSelect1.setBackgroundColor(
            Color.parseColor("#00000000")
        )
        unSelect2.setBackgroundColor(
            Color.parseColor("#00000000")
        )
    }

    /**
     * Clears all three views' backgrounds to transparent.
     */
    private fun resetBackgroundTime(
        viewSelect: ImageView,
        unSelect1: ImageView,
        unSelect2: ImageView
    ) {
        viewSelect.setBackgroundColor(
            Color.parseColor("#00000000")
        )
        unSelect1.setBackgroundColor(
            Color.parseColor("#00000000")
        )
        unSelect2.setBackgroundColor(
            Color.parseColor("#00000000")
        )
    }

    /**
     * Slides the filter list and its arrow down by heightAnimation over 200 ms and swaps the arrow
     * icon; showFilterViewAnimation reverses this.
     */
    private fun hideFilterViewAnimation() {
        ViewAnimator
            .animate(findViewById<RelativeLayout>(R.id.rlViewFilter))
            .translationY(0f, Utils.convertDpToPixel(heightAnimation, this))
            .duration(200)
            .start()
        ViewAnimator
            .animate(findViewById<LinearLayout>(R.id.llArrowCamera))
            .translationY(0f, Utils.convertDpToPixel(heightAnimation, this))
            .duration(200)
            .start()
        findViewById<ImageView>(R.id.imgStateFilter).setImageDrawable(
            getDrawable(
                R.drawable.ic_arrow_rotate
            )
        )
    }

    private fun showFilterViewAnimation() {
        ViewAnimator
            .animate(findViewById<RelativeLayout>(R.id.rlViewFilter))
            .translationY(Utils.convertDpToPixel(heightAnimation, this), 0f)
            .duration(200)
            .start()
        ViewAnimator
            .animate(findViewById<LinearLayout>(R.id.llArrowCamera))
            .translationY(Utils.convertDpToPixel(heightAnimation, this), 0f)
            .duration(200)
            .start()
        findViewById<ImageView>(R.id.imgStateFilter).setImageDrawable(
            getDrawable(
                R.drawable.ic_arrow_camera
            )
        )
    }

    /**
     * Takes the current filtered frame from the pipeline. On the UI thread it shows it as the
     * thumbnail, saves it after 500 ms, then reopens the camera 200 ms later. The reopen is what
     * clears isSave for the next shutter press.
     */
    fun photoCamera() {
        mRenderPipeline!!.output({ data ->
            runOnUiThread {
                findViewById<RoundedImageView>(R.id.imgPreView).setImageBitmap(data)
                Handler().postDelayed({
                    saveBitmap(data)
                    Handler().postDelayed({
                        releaseCamera()
                        openCamera(mCurrentCameraId)
                    }, 200)
                }, 500)
            }
        }, true)
    }

    fun toggleFlashMode() {

    }

    /**
     * Toggles recording: it stops if a recording runs, otherwise it starts one. Nothing happens
     * before onOpened has found a record hook.
     */
    fun videoCamera() {
        if (mSupportRecord != null) {
            if (mSupportRecord!!.isRecording) {
                stopRecording()
            } else {
                Log.d("videoCamera","start="+mSupportRecord!!.isRecording)
                startRecording()
                // Clears the shutter guard right away so the next tap can stop the recording.
                isSave()
            }
        }
    }

    /**
     * Moves the photo/video tab indicator to the given x offset in pixels over 300 ms.
     */
    private fun startAnimation(v: Float) {
        ViewAnimator
            .animate(findViewById<RelativeLayout>(R.id.rlChangTab))
            .translationX(v)
            .duration(300)
            .start()
    }

    /**
     * Depends on NoobCameraManager having been initialised in initRender.
     */
    private fun flashCamera() {
        NoobCameraManager.getInstance().turnOnFlash()
    }

    /**
     * Loads the filter entries from ConfigData into the list, replacing any previous entries, then
     * builds the adapter.
     */
    private fun createAdapter() {
        configData = ConfigData()
        listDataFilter.clear()
        listDataFilter.addAll(configData.dataKey)
        initAdapterFilter()
    }

    /**
     * A tap highlights the item and then swaps the filter in the pipeline.
     */
    private fun initAdapterFilter() {
        mAdapter = FilterAdapter(listDataFilter) { _, position ->
            mAdapter.setItemPlayingPosition(position)
            onItemClick(position)
        }
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rcViewFilter).layoutManager = manager
        findViewById<RecyclerView>(R.id.rcViewFilter).adapter = mAdapter
    }

    /**
     * Swaps the live filter: it removes the current render and adds the one for this position,
     * both on the current mRenderPipeline, which must already exist.
     */
    private fun onItemClick(position: Int) {
        mArtifactsRender = ASHA_GLITCH_EFFECT_ArtifactsFilter(this)
        mRenderPipeline!!.removeFilterRender(mCurrentRender)
        mCurrentRender = mFilter!!.getSelectedFilter(position)
        mRenderPipeline!!.addFilterRender(mCurrentRender)
        // For every position but 25, it sets a default touch point 100 ms later, offset from the
        // view centre: a 1080×1920 view gives (590, 860). This is skipped while the view size is
        // still unknown.
        if(position != 25){
            Handler().postDelayed({
                if(widthScreen!=0f){
                    isTouch = true
                    mFilter!!.setTouch(
                        (widthScreen / 2f) + 50,
                        (heightScreen / 2f)-100
                    )
                }
            }, 100)
        }
    }

    /**
     * Forwards to the subclass's saveFileGlitch.
     */
    private fun saveBitmap(bitmap: Bitmap) {
        saveFileGlitch(bitmap)
    }

    /**
     * Despite the name, this clears the shutter guard and returns nothing.
     */
    fun isSave() {
        isSave = false
    }

    /**
     * Starts writing to the file path fixed when the pipeline was built, starts the timer display,
     * and shows the recording controls.
     */
    private fun startRecording() {
        if (mSupportRecord != null) {
            mSupportRecord!!.startRecording()
            startChronometer()
            findViewById<RelativeLayout>(R.id.cameraVideo).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.cameraVideoStart).visibility =
                View.VISIBLE
            findViewById<RelativeLayout>(R.id.viewStartVideoRecording).visibility =
                View.VISIBLE
        }
    }

    /**
     * Setting the base to now makes the display start at 00:00.
     */
    private fun startChronometer() {
        findViewById<Chronometer>(R.id.chronometer).setBase(SystemClock.elapsedRealtime())
        findViewById<Chronometer>(R.id.chronometer).start()
        isRunningVideo = true
    }

    private fun stopChronometer() {
        findViewById<Chronometer>(R.id.chronometer).setBase(SystemClock.elapsedRealtime())
        findViewById<Chronometer>(R.id.chronometer).stop()
    }

    /**
     * Ends the recording, then reopens the camera. The new pipeline gets a new timestamped .mp4
     * path, and the reopen clears isSave.
     */
    private fun stopRecording() {
        if (mSupportRecord != null) {
            endRecording()
            releaseCamera()
            openCamera(mCurrentCameraId)
        }
    }

    /** Ends the recording and puts the record buttons back; the camera stays as it is. */
    private fun endRecording() {
        mSupportRecord!!.stopRecording()
        stopChronometer()
        // Clearing the flag re-enables camera switching and the photo tab.
        isRunningVideo = false
        findViewById<RelativeLayout>(R.id.cameraVideoStart).visibility =
            View.GONE
        findViewById<RelativeLayout>(R.id.cameraVideo).visibility =
            View.VISIBLE
        findViewById<RelativeLayout>(R.id.viewStartVideoRecording).visibility =
            View.GONE
    }

    /**
     * Reads the camera's characteristics and sets mPreviewSize, then opens the device
     * asynchronously, so the pipeline is built later in mStateCallback.onOpened. Access errors in
     * either step are only logged.
     */
    private fun openCamera(cameraId: Int) {
        try {
            characteristics = mCameraManager
                .getCameraCharacteristics(cameraId.toString() + "")
            val map = characteristics!!.get(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
            )

            // Largest JPEG output size by area, compared with CompareSizesByArea.
            val largest = Collections.max(
                Arrays.asList(
                    *map!!.getOutputSizes(ImageFormat.JPEG)
                ),
                CompareSizesByArea()
            )
            // The sensor is treated as rotated against the display when a portrait rotation
            // (0/180) meets a 90/270 sensor, or a landscape rotation (90/270) meets a 0/180
            // sensor.
            val displayRotation = windowManager.defaultDisplay.rotation
            val sensorOrientation = characteristics!!.get(
                CameraCharacteristics.SENSOR_ORIENTATION
            )!!
            var swappedDimensions = false
            when (displayRotation) {
                Surface.ROTATION_0, Surface.ROTATION_180 -> if (sensorOrientation == 90 || sensorOrientation == 270) {
                    swappedDimensions = true
                }
                Surface.ROTATION_90, Surface.ROTATION_270 -> if (sensorOrientation == 0 || sensorOrientation == 180) {
                    swappedDimensions = true
                }
            }
            val displaySize = Point()
            windowManager.defaultDisplay.getSize(displaySize)
            val rotatedPreviewWidth = displaySize.x
            val rotatedPreviewHeight = displaySize.y
            if (swappedDimensions) {
                rotatedPreviewHeight
                rotatedPreviewWidth
            }
            // The preview size is always set to 1280×720 here, whatever the camera reports.
            mPreviewSize = Size(
                MIN_PREVIEW_WIDTH, MIN_PREVIEW_HEIGHT
            )
        } catch (cameraAccessException: CameraAccessException) {
            cameraAccessException.printStackTrace()
        }
        try {
            // Callbacks are delivered on the main looper through mMainHandler.
            mCameraManager.openCamera(cameraId.toString() + "", mStateCallback, mMainHandler)
            // Clears the shutter guard 300 ms after the open request, whether or not the open has
            // finished.
            Handler().postDelayed({ isSave = false }, 300)
        } catch (cameraAccessException: CameraAccessException) {
            cameraAccessException.printStackTrace()
        }
    }

    /**
     * Flips between ids 0 and 1, then closes and reopens; the new device triggers onOpened, which
     * builds a fresh pipeline with the current filter.
     */
    private fun switchCamera() {
        try {
            mCurrentCameraId = if (mCurrentCameraId == CAMERA_FACING_FRONT) {
                CAMERA_FACING_BACK
            } else {
                CAMERA_FACING_FRONT
            }
            releaseCamera()
            openCamera(mCurrentCameraId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the view from live camera into still-image mode. It sets render mode 1 and fit-centre,
     * closes the camera, detaches and schedules destruction of the current render, then builds a
     * new pipeline from the bitmap with filter 0.
     */
    private fun setBitmapGlitch(bitmap: Bitmap) {
        mRenderView!!.visibility = View.VISIBLE
        mRenderView!!.setRenderMode(1)
        mRenderView!!.setScaleType(FitViewHelper.ScaleType.FIT_CENTER)
        releaseCamera()
        mRenderPipeline!!.removeFilterRender(mCurrentRender)
        mRenderPipeline!!.clearFilterRenders()
        mRenderPipeline!!.removeFilterRender(mCurrentRender)
        mRenderPipeline!!.addRenderToDestroy(mCurrentRender)
        mRenderPipeline = null
        // The old static pipeline reference is dropped and replaced by one fed from the bitmap.
        mRenderPipeline = EZFilter.input(bitmap).into(mRenderView)
        mCurrentRender = mFilter!!.getSelectedFilter(0)
        mRenderPipeline!!.addFilterRender(mCurrentRender)
    }

    /**
     * Camera2 callbacks for the device opened in openCamera; onOpened is where the live pipeline
     * and its capture hooks come into being.
     */
    private val mStateCallback: CameraDevice.StateCallback =
        object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                mCameraDevice = camera
                // Builds the pipeline from the open device at mPreviewSize with the current
                // filter, and records to a new path named by the current time in ms. The file name
                // is therefore fixed until the next camera open.
                mRenderPipeline = EZFilter.input(
                    this@CameraGlitchFilterActivity.mCameraDevice,
                    mPreviewSize
                )
                    .addFilter(mCurrentRender)
                    .enableRecord(
                        CameraGlitchFilterActivity.PATH_FILE_SAVE_PHOTO.toString() + System.currentTimeMillis() + ".mp4",
                        true,
                        true
                    )
                    .into(mRenderView)
                val startRender =
                    mRenderPipeline?.startPointRender
                // The start render, when it supports still capture, becomes the photo button's
                // hook.
                if (startRender is ISupportTakePhoto) {
                    mSupportTakePhoto = startRender
                }
                // If more than one end render supports recording, the last one found is kept.
                for (endRender in mRenderPipeline!!.endPointRenders) {
                    if (endRender is ISupportRecord) {
                        mSupportRecord = endRender
                    }
                }
                // Only on the first open: it selects item 0 on the UI thread, which replaces the
                // initial black-and-white render with filter 0.
                if (!isStartAdapter) {
                    isStartAdapter = true
                    runOnUiThread {
                        mAdapter.setItemPlayingPosition(0)
                        onItemClick(0)
                    }
                }
            }

            // Closes the device when the camera service drops it.
            override fun onDisconnected(camera: CameraDevice) {
                if (mCameraDevice != null) mCameraDevice!!.close()
            }

            override fun onError(camera: CameraDevice, error: Int) {
            }
        }

    /**
     * Picks a size with the exact aspect ratio within the max bounds. It prefers the smallest one
     * that covers the view and otherwise takes the largest smaller one; if none match, it returns
     * choices[0].
     */
    private fun chooseOptimalSize(
        choices: Array<Size>,
        textureViewWidth: Int,
        textureViewHeight: Int,
        maxWidth: Int,
        maxHeight: Int,
        aspectRatio: Size
    ): Size {
        val bigEnough: MutableList<Size> =
            ArrayList()
        val notBigEnough: MutableList<Size> =
            ArrayList()
        val w = aspectRatio.width
        val h = aspectRatio.height
        for (option in choices) {
            // The ratio test uses integer division: with a 16×9 ratio, 1280×720 passes because
            // 1280*9/16 = 720.
            if (option.width <= maxWidth && option.height <= maxHeight &&
                option.height == option.width * h / w
            ) {
                if (option.width >= textureViewWidth &&
                    option.height >= textureViewHeight
                ) {
                    bigEnough.add(option)
                } else {
                    notBigEnough.add(option)
                }
            }
        }
        // With a 1280×720 view, candidates 1280×720 and 1920×1080 both cover it, and the smaller,
        // 1280×720, is returned.
        return if (bigEnough.size > 0) {
            Collections.min(bigEnough, CompareSizesByArea())
        } else if (notBigEnough.size > 0) {
            Collections.max(notBigEnough, CompareSizesByArea())
        } else {
            choices[0]
        }
    }

    /**
     * Closes only the device; mRenderPipeline is left in place until onOpened replaces it.
     */
    private fun releaseCamera() {
        if (mCameraDevice != null) mCameraDevice!!.close()
        mCameraDevice = null
    }

    /**
     * Reopens the camera each time the screen returns, which rebuilds the pipeline.
     */
    override fun onResume() {
        super.onResume()
        mOrientationEventListener.enable()
        openCamera(mCurrentCameraId)
    }

    /**
     * A running recording is ended without reopening the camera, then the device is closed.
     */
    override fun onPause() {
        super.onPause()
        mOrientationEventListener.disable()
        if (mSupportRecord != null && mSupportRecord!!.isRecording) endRecording()
        releaseCamera()
    }

    /**
     * Orders sizes by pixel area, returning -1, 0 or 1.
     */
    inner class CompareSizesByArea : Comparator<Size> {
        override fun compare(lhs: Size, rhs: Size): Int {
            // Widening to Long before multiplying keeps the product exact; 1920×1080 = 2,073,600
            // against 1280×720 = 921,600 gives 1.
            return java.lang.Long.signum(
                lhs.width.toLong() * lhs.height -
                    rhs.width.toLong() * rhs.height
            )
        }
    }

    /**
     * Keeps mOrientation snapped to quarter turns while enabled between onResume and onPause;
     * readings with no known orientation are ignored.
     */
    private inner class MyOrientationEventListener(context: Context?) :
        OrientationEventListener(
            context
        ) {
        override fun onOrientationChanged(orientation: Int) {
            if (orientation == ORIENTATION_UNKNOWN) {
                return
            }
            mOrientation =
                roundOrientation(
                    orientation,
                    mOrientation
                )
        }
    }

    /**
     * Called when the preview thumbnail is tapped; the subclass decides what it opens.
     */
    abstract fun showGrallery()
}
