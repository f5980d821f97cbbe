/*
 * Displays a bitmap through an EZFilter render pipeline on a SurfaceFitView and lets the user
 * switch glitch filters from a horizontal list. setBitmap must run first: it creates the filter
 * helper, the adapter and the button handlers, then rebuilds the pipeline with filter 0. Selecting
 * an item swaps mCurrentRender in the pipeline, touches are passed to the filter helper as
 * coordinates, and the tick button sends the rendered bitmap to GlitchListener.saveBitmap.
 */
package g3.module.cameraglitch.ui.activity

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ezandroid.ezfilter.EZFilter
import cn.ezandroid.ezfilter.core.FilterRender
import cn.ezandroid.ezfilter.core.GLRender
import cn.ezandroid.ezfilter.core.RenderPipeline
import cn.ezandroid.ezfilter.core.environment.FitViewHelper
import cn.ezandroid.ezfilter.core.environment.SurfaceFitView
import com.noob.noobcameraflash.managers.NoobCameraManager
import g3.module.cameraglitch.R
import g3.module.cameraglitch.data.ConfigData
import g3.module.cameraglitch.data.entities.DataConfigCamera
import g3.module.cameraglitch.filter_render.ASHA_GLITCH_EFFECT_ArtifactsFilter
import g3.module.cameraglitch.filter_render.ASHA_GLITCH_EFFECT_FilterHelper
import g3.module.cameraglitch.render.BWRender
import g3.module.cameraglitch.ui.adapter.ImageFilterAdapter

class ImageGlitchView : FrameLayout {

    private var mFilter: ASHA_GLITCH_EFFECT_FilterHelper? = null
    private var mRenderPipeline: RenderPipeline? = null
    private var configData: ConfigData? = null
    private val listDataFilter = ArrayList<DataConfigCamera>()
    private var mAdapter: ImageFilterAdapter? = null
    private var mCurrentRender: FilterRender? = null
    private var mBWRender: FilterRender? = null
    private var mArtifactsRender: FilterRender? = null
    private var glitchListener: GlitchListener? = null
    private var isTouch: Boolean = false

    private var widthScreen = 0f
    private var heightScreen = 0f

    /**
     * Only an AttributeSet constructor exists, so the view is built from XML; the inflated layout
     * supplies every view looked up by id below.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_image_glitch, this, true)
    }


    /**
     * Requires the view's context to be an Activity, since several casts depend on it; a failing
     * camera-manager init is printed and otherwise ignored.
     */
    private fun initRender() {
        try {
            NoobCameraManager.getInstance().init(context as Activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        findViewById<SurfaceFitView>(R.id.renderViewImage)?.setScaleType(FitViewHelper.ScaleType.FIT_CENTER)
        mFilter = ASHA_GLITCH_EFFECT_FilterHelper(context as Activity, true)
        mCurrentRender = mFilter!!.getSelectedFilter(1)

        // After a selection has set isTouch, the next touch first sends the centre of
        // CameraGlitchFilterActivity.mPreviewSize and clears the flag; every touch then sends its
        // own position truncated to whole pixels, and returning true consumes the event.
        findViewById<SurfaceFitView>(R.id.renderViewImage).setOnTouchListener { v, event ->
            if (isTouch) {
                mFilter!!.setTouch(CameraGlitchFilterActivity.mPreviewSize!!.width / 2.0f, CameraGlitchFilterActivity.mPreviewSize!!.height / 2.0f)
                isTouch = false
            }
            mFilter!!.setTouch(event.x.toInt(), event.y.toInt())
            true
        }
        mBWRender = BWRender((context as Activity))
        mCurrentRender = mBWRender
    }

    private fun listener() {
        findViewById<ImageView>(R.id.imgTickCartoon).setOnClickListener {
            mRenderPipeline!!.output({
                if (glitchListener != null) {
                    glitchListener?.saveBitmap(it)
                }
            }, true)
        }


        findViewById<ImageView>(R.id.imgBackCartoon).setOnClickListener { if (glitchListener != null) glitchListener?.closeGlitch() }
        findViewById<RecyclerView>(R.id.rcImageGlitch).setOnClickListener {
            System.out.print(false)
        }
    }


    private fun createAdapter() {
        configData = ConfigData()
        // Clearing first keeps repeated setBitmap calls from appending the config entries twice.
        listDataFilter.clear()
        listDataFilter.addAll(configData!!.dataKey)
        initAdapterFilter()
    }

    private fun initAdapterFilter() {
        mAdapter = ImageFilterAdapter(listDataFilter) { _, position ->
            mAdapter!!.setItemPlayingPosition(position)
            // The adapter position is used unchanged as the filter index passed to
            // getSelectedFilter.
            onItemClick(position)
        }
        val horizontalLayoutManager = LinearLayoutManager(context as Activity)
        horizontalLayoutManager.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.rcImageGlitch).layoutManager = horizontalLayoutManager
        findViewById<RecyclerView>(R.id.rcImageGlitch).adapter = mAdapter
    }

    private fun onItemClick(position: Int) {
        // GLRender's height and width are stored swapped as the preview size that the touch
        // handler later halves.
        if (GLRender.gLRender != null) CameraGlitchFilterActivity.mPreviewSize = (Size(GLRender.gLRender.height, GLRender.gLRender.width))

        mArtifactsRender = ASHA_GLITCH_EFFECT_ArtifactsFilter((context as Activity))
        // The previous filter is removed before the newly selected one is added, so selections
        // replace rather than stack.
        mRenderPipeline?.removeFilterRender(mCurrentRender)
        mCurrentRender = mFilter!!.getSelectedFilter(position)
        mRenderPipeline?.addFilterRender(mCurrentRender)
        // After 100 ms, and only once getMaxSize has measured the view, a touch is sent at the
        // view centre shifted 300 px on each axis, e.g. (840, 1260) for a 1080×1920 view, and
        // isTouch makes the next real touch reset to the preview centre first.
        Handler().postDelayed({
            if (widthScreen != 0f) {
                isTouch = true
                mFilter!!.setTouch((widthScreen / 2.0f) + 300, heightScreen / 2.0f + 300)
            }
        }, 100)
    }

    private fun getMaxSize() {
        // Size is read on the first global layout, then the listener removes itself; until then
        // both values stay 0 and the delayed touch in onItemClick is skipped.
        val viewTreeObserver: ViewTreeObserver = findViewById<SurfaceFitView>(R.id.renderViewImage).viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                widthScreen = findViewById<SurfaceFitView>(R.id.renderViewImage).width.toFloat()
                heightScreen = findViewById<SurfaceFitView>(R.id.renderViewImage).height.toFloat()
                findViewById<SurfaceFitView>(R.id.renderViewImage).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    fun setBitmap(mBitmapImage: Bitmap) {
        // initRender leaves mCurrentRender on a new BW render, so the previous value is restored
        // and setBitmapGlitch then detaches and destroys the render tied to the old pipeline.
        val previousRender = mCurrentRender
        initRender()
        mCurrentRender = previousRender
        createAdapter()
        listener()
        findViewById<RecyclerView>(R.id.rcImageGlitch).scrollToPosition(0)
        mAdapter?.setItemPlayingPosition(0)
        setBitmapGlitch(mBitmapImage)
        getMaxSize()

    }

    private fun setBitmapGlitch(mBitmapImage: Bitmap) {
        findViewById<SurfaceFitView>(R.id.renderViewImage).visibility = VISIBLE
        findViewById<SurfaceFitView>(R.id.renderViewImage).setRenderMode(1)
        findViewById<SurfaceFitView>(R.id.renderViewImage).setScaleType(FitViewHelper.ScaleType.FIT_CENTER)
        mRenderPipeline?.removeFilterRender(mCurrentRender)
        mRenderPipeline?.clearFilterRenders()

        mRenderPipeline?.removeFilterRender(mCurrentRender)
        // The old render is handed to addRenderToDestroy before the pipeline reference is replaced
        // by one built from the new bitmap into the same view.
        mRenderPipeline?.addRenderToDestroy(mCurrentRender)
        mRenderPipeline = null
        mRenderPipeline = EZFilter.input(mBitmapImage)
            .into(findViewById<SurfaceFitView>(R.id.renderViewImage))

        mCurrentRender = mFilter!!.getSelectedFilter(0)
        mRenderPipeline?.addFilterRender(mCurrentRender)
    }

    interface GlitchListener {
        fun closeGlitch()
        fun saveBitmap(mBitmap: Bitmap)
    }

    fun setImageGlitchListener(callback: GlitchListener) {
        this.glitchListener = callback

    }
}
