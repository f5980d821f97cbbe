/*
 * Lets the user blend a chosen style image onto a photo and return the result to the calling
 * screen. viewConfig must run first: it stores the views, prepares the cache, view model, lists
 * and listeners, then loads the style data once the permission check passes. The photo comes from
 * the activity intent through Glide and is padded to a square. Picking a style loads it at 256 by
 * 256, then startMixStyle shrinks the square photo to 384 and hands both to the view model on a
 * single inference thread. The styled bitmap comes back through LiveData, is cropped to the
 * photo's shape and drawn in the custom view, which savePhotoTransferred renders and saves.
 */
package g3.module.cartoonmodule.module

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.module.cartoonmodule.R
import g3.module.cartoonmodule.adapter.CartoonModeAdapter
import g3.module.cartoonmodule.adapter.CartoonStyleItemAdapter
import g3.module.cartoonmodule.adapter.CartoonTitleStyleAdapter
import g3.module.cartoonmodule.adapter.OnHorizontalStyleItemListener
import g3.module.cartoonmodule.adapter.OnModeStyleListener
import g3.module.cartoonmodule.adapter.OnTitleStyleListener
import g3.module.cartoonmodule.customview.CartoonCustomImageView
import g3.module.cartoonmodule.data.CartoonCacheData
import g3.module.cartoonmodule.data.CartoonStyleData
import g3.module.cartoonmodule.data.ICartoonResponseData
import g3.module.cartoonmodule.dialog.CartoonExitDialog
import g3.module.cartoonmodule.dialog.CartoonSnackDialog
import g3.module.cartoonmodule.model.CartoonModelMixStyle
import g3.module.cartoonmodule.network.CartoonCheckNetwork
import g3.module.cartoonmodule.`object`.CartoonObjectMixed
import g3.module.cartoonmodule.`object`.CartoonUrlObject
import g3.module.cartoonmodule.permission.ListPermissionApp
import g3.module.cartoonmodule.permission.PermissionUtils
import g3.module.cartoonmodule.utils.BitmapUtils

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

import lib.mylibutils.UtilLibKotlin

import java.io.IOException
import java.util.concurrent.Executors

/**
 * The context is cast to Activity and AppCompatActivity in several places, so it must be an
 * AppCompatActivity or those casts throw ClassCastException.
 */
class CartoonModule(private val context: Context) {
    /**
     * Set only when Glide delivers the input photo in setPhotoInput; the none-style button, the
     * result handler and saving all dereference it with !!, so they throw if used before the photo
     * has loaded.
     */
    private var bitmapOrigin: Bitmap? = null
    /**
     * The input photo padded to a transparent square whose side is the larger of its width and
     * height; startMixStyle replaces it with a 384 by 384 resize on each call.
     */
    private var bitmapOriginSquare: Bitmap? = null
    /**
     * The last style image loaded by Glide, kept so that releasing the ratio seek bar can rerun
     * the mix without reloading it.
     */
    internal var bitmapStyle: Bitmap? = null
    private lateinit var rootLayout: RelativeLayout
    private lateinit var imgClose: ImageView
    private lateinit var imgSave: ImageView
    private lateinit var frmPhoto: FrameLayout
    private lateinit var imgOrigin: ImageView
    private lateinit var imgInput: ImageView
    private lateinit var imgCustomMix: CartoonCustomImageView
    private lateinit var rvMode: RecyclerView
    private lateinit var btnNoneStyle: LinearLayout
    private lateinit var sbRatioStyle: SeekBar
    private lateinit var sbAlphaStyle: SeekBar
    private lateinit var rvStyle: RecyclerView
    private lateinit var rvTitleStyle: RecyclerView
    private lateinit var viewProgress: RelativeLayout
    private var styleAdapter: CartoonStyleItemAdapter? = null
    private var titleStyleAdapter: CartoonTitleStyleAdapter? = null
    private var modeAdapter: CartoonModeAdapter? = null
    private var cartoonStyleData: CartoonStyleData = CartoonStyleData()
    private var loadingDialog: Dialog? = null
    private var useGPU = false
    private lateinit var viewModel: CartoonModelMixStyle
    var exitDialog: Dialog? = null
    var cartoonExitDialog: CartoonExitDialog = CartoonExitDialog()
    /**
     * Filled from the "KEY_MOTION_INTENT" extra; calling toString on a missing (null) extra gives
     * the text "null", which is then handed to Glide.
     */
    var uri: String = ""
    /**
     * Holds the most recent thread started by turnOnLoading, each call replacing the reference;
     * closeThread can be passed it to wait for it.
     */
    var loadingThread: Thread? = null

    var listPermissionApp: ListPermissionApp? = null
    /**
     * Flat list of every style across all folders, in folder order; setupDataForListStyle appends
     * to it without clearing it first.
     */
    private var listAllStyle: MutableList<CartoonUrlObject> = ArrayList()

    /**
     * Built once here and replaced on the inference thread in initViewModel; startMixStyle passes
     * whichever instance the field holds at the moment of the call.
     */
    private var styleTransferModelExecutor =
        CartoonMixStyleModule(context, true)
    /**
     * A single worker thread, so style transfers run one after another rather than in parallel; it
     * is closed when the activity is destroyed.
     */
    private val inferenceThread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val mainScope = MainScope()

    private var isNonStyle = true

    /**
     * Entry point that must be called before anything else, since every view field is lateinit.
     * initView runs before onEvent because onEvent attaches listeners through the nullable
     * adapters, which would be silently skipped if the adapters did not exist yet.
     */
    fun viewConfig(
        _rootLayout: RelativeLayout, _imgClose: ImageView, _imgSave: ImageView,
        _frmPhoto: FrameLayout, _imgOrigin: ImageView,
        _imgInput: ImageView, _imgCustomMix: CartoonCustomImageView,
        _rvMode: RecyclerView,
        _btnNoneStyle: LinearLayout, _sbRatioStyle: SeekBar,
        _sbAlphaStyle: SeekBar,
        _rvStyle: RecyclerView, _rvTitleStyle: RecyclerView,
        viewProgress: RelativeLayout
    ) {
        this.rootLayout = _rootLayout
        this.imgClose = _imgClose
        this.imgSave = _imgSave
        this.frmPhoto = _frmPhoto
        this.imgOrigin = _imgOrigin
        this.imgInput = _imgInput

        this.imgCustomMix = _imgCustomMix

        this.rvMode = _rvMode
        this.btnNoneStyle = _btnNoneStyle
        this.sbRatioStyle = _sbRatioStyle
        this.sbAlphaStyle = _sbAlphaStyle
        this.rvStyle = _rvStyle
        this.rvTitleStyle = _rvTitleStyle
        this.viewProgress = viewProgress

        // Prepared before initData can run, since setupDataForListStyle reads
        // CartoonCacheData.styleObject.
        CartoonCacheData.init(context)

        exitDialog = cartoonExitDialog.exitDialog(context)

        initViewModel()
        initView()
        onEvent()

        // Only the first entry of PermissionUtils.PERMISSIONS is checked; when it is missing,
        // initData is passed as the callback to the permission request instead of being run here.
        if (!checkPermission(PermissionUtils.PERMISSIONS[0])) {
            requestPermission()
        } else {
            initData()
        }

        initListener()
    }

    /**
     * Hides the progress view when the custom view reports a finished draw, clearing the spinner
     * shown while a mix is running.
     */
    private fun initListener() {
        imgCustomMix.setCartoonCustomListener(object : CartoonCustomImageView.CartoonCustomListener {
            override fun drawSuccess() {
                viewProgress.visibility = View.GONE
            }
        })
    }

    private fun initViewModel() {
        // Runs on the same single thread as the inference, without being awaited.
        mainScope.async(inferenceThread) {
            styleTransferModelExecutor = CartoonMixStyleModule(context, true)
        }

        // factory.create builds a fresh view model directly rather than through a
        // ViewModelProvider store, so each CartoonModule gets its own instance.
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(
            (context as Activity).application
        )
        viewModel = viewModelFactory.create(CartoonModelMixStyle::class.java)

        // Observed with the activity as lifecycle owner, so results arrive on the main thread only
        // while it is started; null results are ignored.
        viewModel.styledBitmap.observe(context as AppCompatActivity) { resultBitmap ->
            if (resultBitmap != null) {
                updateUIWithResults(resultBitmap)
            }
        }

        // On destroy the coroutine scope is cancelled and the dispatcher's thread is shut down,
        // after which no further mixing can be queued.
        context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                mainScope.cancel()
                inferenceThread.close()
            }
        })
    }

    private fun requestPermission() {
        listPermissionApp = ListPermissionApp(context) {
            initData()
        }
        listPermissionApp!!.requestPermission(context)
    }

    private fun checkPermission(permissionName: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permissionName
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The response callback is set before checkDataExist is called, so the outcome of that check
     * reaches these handlers. On success the photo load starts before the style list is built;
     * both paths hide the progress view.
     */
    private fun initData() {
        viewProgress.visibility = View.VISIBLE
        cartoonStyleData.requestAPICallback =
            object : ICartoonResponseData {
                override fun onSuccess() {
                    setPhotoInput()
                    setupDataForListStyle()
                    viewProgress.visibility = View.GONE
                }

                override fun onFailed() {
                    viewProgress.visibility = View.GONE
                    // Distinguishes a failed data load while online from having no connection, so
                    // the user sees the matching message.
                    if (CartoonCheckNetwork.isOnline(context)) {
                        // upload data failed
                        CartoonSnackDialog().showSnack(
                            context, rootLayout,
                            context.getString(R.string.cartoon_data_upload_failed), true
                        )
                    } else {
                        // no internet
                        CartoonSnackDialog().showSnack(
                            context, rootLayout,
                            context.getString(R.string.cartoon_no_internet), true
                        )
                    }
                }
            }

        cartoonStyleData.checkDataExist(context)
    }

    /**
     * Sets up the style, folder-title and blend-mode lists, each scrolling horizontally with its
     * own adapter.
     */
    private fun initView() {
        styleAdapter = CartoonStyleItemAdapter(context)
        rvStyle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvStyle.adapter = styleAdapter

        titleStyleAdapter = CartoonTitleStyleAdapter(context)
        rvTitleStyle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvTitleStyle.adapter = titleStyleAdapter

        modeAdapter = CartoonModeAdapter(context)
        rvMode.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvMode.adapter = modeAdapter
    }

    /**
     * The new thread does no work of its own; it only posts the progress view's visibility change
     * back to the UI thread.
     */
    private fun turnOnLoading() {
        loadingThread = object : Thread() {
            override fun run() {
                (context as Activity).runOnUiThread {
                    viewProgress.visibility = View.VISIBLE
                }
            }
        }

        loadingThread?.start()
    }

    private fun onEvent() {
        // Shows the unstyled photo in the style layer and clears the selection tick; isNonStyle
        // makes later ratio changes skip re-running the mix.
        btnNoneStyle.setOnClickListener {
            imgCustomMix.setRatio(
                bitmapOrigin!!.width.toFloat() /
                        bitmapOrigin!!.height.toFloat()
            )
            imgCustomMix.setBitmapStyle(bitmapOrigin!!)
            imgCustomMix.requestLayout()
            styleAdapter?.disableTick()
            isNonStyle = true
        }

        sbRatioStyle.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // The mix reruns only when the user lets go of the bar, not on each progress step, and
            // only when a style is selected and its bitmap is loaded.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (!isNonStyle && bitmapStyle != null) {
                    turnOnLoading()
                    startMixStyle(bitmapStyle!!)
                }
            }
        })

        sbAlphaStyle.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, b: Boolean) {
                // Opacity follows the bar live, since it only redraws the existing layers without
                // running inference.
                imgCustomMix.setOpacity(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        modeAdapter?.listener = (object :
            OnModeStyleListener {
            // Highlights the chosen blend mode and sets it on the custom view as the PorterDuff
            // mode combining photo and style.
            override fun onSelectMode(mode: PorterDuff.Mode, position: Int) {
                modeAdapter?.setCurrentPosition(position)
                rvMode.scrollToPosition(position)
                imgCustomMix.setPorterDuffXfermode(mode)
            }
        })

        titleStyleAdapter?.setListener(object : OnTitleStyleListener {
            // positionInStyle is the flat index of the folder's first style, so picking a title
            // jumps the style list to that folder's start.
            override fun onSelectTitle(position: Int, positionInStyle: Int) {
                titleStyleAdapter?.setCurrentPosition(position)
                rvTitleStyle.scrollToPosition(position)
                rvStyle.scrollToPosition(positionInStyle)
            }
        })

        styleAdapter?.onHorizontalStyleItemListener = (object :
            OnHorizontalStyleItemListener {
            // Marks a style as active, shows progress and starts an asynchronous Glide load; the
            // mix itself begins in onResourceReady.
            override fun onSelectStyle(position: Int, urlOrigin: String) {
                turnOnLoading()
                isNonStyle = false
                (context as Activity).runOnUiThread {
                    viewProgress.visibility = View.VISIBLE
                }
                styleAdapter?.setCurrentPosition(position)
                Glide.with(context)
                    .asBitmap()
                    .load(urlOrigin)
                    .override(256, 256)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            bitmapStyle = resource

                            startMixStyle(bitmapStyle!!)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })

                // Runs as soon as the Glide request has been queued, before onResourceReady; the
                // progress view is hidden again later when updateUIWithResults draws the result.
                viewProgress.visibility = View.GONE
            }
        })
    }

    /**
     * Renders what the custom view shows, including blend mode and opacity, into a bitmap, resizes
     * it using the original photo's dimensions and saves it. It needs the view laid out and the
     * photo loaded.
     */
    fun savePhotoTransferred() {
        viewProgress.visibility = View.VISIBLE

        // Bitmap.createBitmap throws IllegalArgumentException if the view has zero width or
        // height, such as before its first layout.
        val bitmap = Bitmap.createBitmap(imgCustomMix.width, imgCustomMix.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        imgCustomMix.draw(canvas)

        val bitmapResize = BitmapUtils.getResizedBitmap(bitmap, bitmapOrigin!!.height, bitmapOrigin!!.width)
        // Throws if the resize returns null; a null saved path leaves the screen open with no
        // result.
        val pathSaved = UtilLibKotlin.saveToInternalStorage(context, bitmapResize!!, "cartoonStyle.png", true)

        viewProgress.visibility = View.GONE

        // If the save returns null, no result is set and the activity stays open.
        if (pathSaved != null) returnIntent(pathSaved)
    }

    /**
     * Hands the saved path back under "KEY_RETURN_PHOTO_TRANSFERRED" with RESULT_OK and closes the
     * activity.
     */
    private fun returnIntent(file: String) {
        val intent = Intent()
        intent.putExtra("KEY_RETURN_PHOTO_TRANSFERRED", file)
        (context as Activity).setResult(Activity.RESULT_OK, intent)
        context.finish()
    }

    /**
     * Undoes the square padding from setPhotoInput by cropping the styled square back to the
     * photo's aspect ratio. Example: a 1200 by 800 photo gives ratio 1.5; a 384 square result
     * gives xMark 192 and yMarkRemove 256, so cropping starts at y 64 and keeps 384 by 256.
     */
    private fun updateUIWithResults(cartoonObjectMixed: CartoonObjectMixed) {
        val bitmapResult: Bitmap
        // A square photo takes this branch with ratio 1, so the start offset is 0 and the whole
        // image is kept.
        if (bitmapOrigin!!.width >= bitmapOrigin!!.height) {
            val ratio = bitmapOrigin!!.width.toFloat() / bitmapOrigin!!.height.toFloat()
            // Half the width is used as the vertical centre, which equals half the height only
            // because the styled image is square.
            val xMark = cartoonObjectMixed.styledImage!!.width / 2f
            val yMarkRemove = cartoonObjectMixed.styledImage!!.height / ratio
            val yMarkStart = xMark - yMarkRemove / 2f
            bitmapResult = Bitmap.createBitmap(
                cartoonObjectMixed.styledImage!!, 0, yMarkStart.toInt(),
                cartoonObjectMixed.styledImage!!.width,
                (cartoonObjectMixed.styledImage!!.height - (yMarkStart * 2)).toInt()
            )
        } else {
            // Portrait case mirrors the above: an 800 by 1200 photo on a 384 square crops from x
            // 64, keeping 256 by 384.
            val ratio = bitmapOrigin!!.height.toFloat() / bitmapOrigin!!.width.toFloat()
            val xMark = cartoonObjectMixed.styledImage!!.height / 2f
            val xMarkRemove = cartoonObjectMixed.styledImage!!.width / ratio
            val xMarkStart = xMark - xMarkRemove / 2f
            bitmapResult = Bitmap.createBitmap(
                cartoonObjectMixed.styledImage!!, xMarkStart.toInt(), 0,
                (cartoonObjectMixed.styledImage!!.width - (xMarkStart * 2)).toInt(),
                cartoonObjectMixed.styledImage!!.height
            )
        }

        imgCustomMix.setRatio(
            bitmapOrigin!!.width.toFloat() / bitmapOrigin!!.height.toFloat()
        )
        imgCustomMix.setBitmapStyle(bitmapResult)
        imgCustomMix.requestLayout()

        viewProgress.visibility = View.GONE
    }

    /**
     * Flattens the folder-and-style tree into listAllStyle, builds a thumbnail URL and a full-size
     * URL for each style, and records where each folder starts so the title list can jump there.
     */
    private fun setupDataForListStyle() {
        // index of the current style across all folders
        var positionInList = 0
        for (i in 0 until CartoonCacheData.styleObject.listFolder!!.size) {
            for (j in 0 until CartoonCacheData.styleObject.listFolder!![i].listStyle!!.size) {
                val startLink = CartoonCacheData.styleObject.startLink
                val rootFolder = CartoonCacheData.styleObject.rootFolder
                val nameFolder = CartoonCacheData.styleObject.listFolder!![i].listStyle!![j].nameFolder
                val thumbFolder = CartoonCacheData.styleObject.listFolder!![i].listStyle!![j].thumbFolder
                val fileName = CartoonCacheData.styleObject.listFolder!![i].listStyle!![j].id
                val fileType = ".jpg"
                // %2F is a URL-encoded slash, so the folder path sits inside a single path
                // segment; the thumbnail URL adds thumbFolder, while the full-size URL built next
                // omits it.
                val urlThumb = "$startLink$rootFolder%2F$nameFolder%2F$thumbFolder%2F$fileName$fileType${CartoonCacheData.styleObject.endLink}"
                Log.d("LOC_STYLE", "urlThumb=$urlThumb")

                val urlOrigin = "$startLink$rootFolder%2F$nameFolder%2F$fileName$fileType${CartoonCacheData.styleObject.endLink}"

                val objectStyle = CartoonUrlObject()
                objectStyle.urlThumb = urlThumb
                objectStyle.urlOrigin = urlOrigin
                objectStyle.title = CartoonCacheData.styleObject.listFolder!![i].listStyle!![j].nameFolder.toString()
                // A folder with one style matches j == 0 first, so its only entry is marked as
                // start but never as end.
                when {
                    j == 0 -> {
                        // Only a folder's first entry gets its flat index, which is what the title
                        // list later uses to scroll.
                        objectStyle.setTitlePositionFirst(positionInList)
                        objectStyle.setStartStyle(true)
                        objectStyle.setEndStyle(false)
                    }
                    j == CartoonCacheData.styleObject.listFolder!![i].listStyle!!.size - 1 -> {
                        objectStyle.setStartStyle(false)
                        objectStyle.setEndStyle(true)
                    }
                    else -> {
                        objectStyle.setStartStyle(false)
                        objectStyle.setEndStyle(false)
                    }
                }
                listAllStyle.add(objectStyle)
                positionInList++
            }
        }

        val listPositions = ArrayList<Int>()
        for (objectItem in listAllStyle) {
            // Collects the flat start index of every folder, in order, for the title adapter.
            objectItem.getTitlePositionFirst()?.let { listPositions.add(it) }
        }

        // Adapters receive the data after a 50 ms delay; the no-argument Handler posts to the
        // calling thread's Looper.
        Handler().postDelayed({
            styleAdapter?.setData(listAllStyle)
            titleStyleAdapter?.setPositionInListStyle(listPositions)
        }, 50)
    }

    /**
     * Loads the photo named by the intent extra without disk caching, then copies it centred into
     * a transparent square so the style model gets a square input.
     */
    private fun setPhotoInput() {
        uri = (context as Activity).intent?.getStringExtra(
            "KEY_MOTION_INTENT"
        ).toString()
        try {
            Glide.with(context)
                .asBitmap()
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        bitmapOrigin = resource

                        bitmapOriginSquare = if (bitmapOrigin!!.width > bitmapOrigin!!.height) {
                            Bitmap.createBitmap(
                                bitmapOrigin!!.width, bitmapOrigin!!.width,
                                Bitmap.Config.ARGB_8888
                            )
                        } else {
                            Bitmap.createBitmap(
                                bitmapOrigin!!.height, bitmapOrigin!!.height,
                                Bitmap.Config.ARGB_8888
                            )
                        }

                        // The new ARGB_8888 bitmap starts fully transparent, and the alpha-0 draw
                        // below leaves it unchanged, so the bars around the photo stay
                        // transparent.
                        val canvas = Canvas(bitmapOriginSquare!!)

                        // Draw a transparent Bitmap on the Canvas
                        val paint = Paint()
                        paint.alpha = 0
                        canvas
                            .drawBitmap(resource, 0f, 0f, paint)

                        // Set alpha mode back to not transparent and draw Bitmap
                        paint.xfermode =
                            PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
                        paint.alpha = 255
                        // Centres the photo on the longer side: a 1200 by 800 photo lands at y =
                        // 600 - 400 = 200, leaving 200-pixel bars above and below.
                        if (bitmapOrigin!!.width > bitmapOrigin!!.height) {
                            canvas.drawBitmap(
                                resource, 0f, (bitmapOrigin!!.width / 2
                                        - bitmapOrigin!!.height / 2).toFloat(), paint
                            )
                        } else {
                            canvas.drawBitmap(
                                resource, (bitmapOrigin!!.height / 2
                                        - bitmapOrigin!!.width / 2).toFloat(), 0f, paint
                            )
                        }

                        // Posted so the frame has been measured; its measured size would otherwise
                        // still be 0 when passed to the custom view.
                        frmPhoto.post {
                            // set data for custom view
                            imgCustomMix.setRatio(
                                bitmapOrigin!!.width.toFloat() /
                                        bitmapOrigin!!.height.toFloat()
                            )
                            imgCustomMix.setBitmapOrigin(
                                bitmapOrigin!!, frmPhoto.measuredWidth, frmPhoto.measuredHeight
                            )
                            imgCustomMix.setBitmapStyle(
                                bitmapOrigin!!, frmPhoto.measuredWidth, frmPhoto.measuredHeight
                            )
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } catch (e: IOException) {
            viewProgress.visibility = View.GONE
        }
    }

    /**
     * Shrinks the padded photo to 384 by 384 and starts inference with the style bitmap; the
     * result arrives through the styledBitmap observer.
     */
    internal fun startMixStyle(bitmapStyle: Bitmap) {
        try {
            bitmapOriginSquare = BitmapUtils.getResizedBitmap(
                bitmapOriginSquare,
                384,
                384
            )

            // Inverts the bar: with the default maximum of 100, progress 30 gives a ratio of 0.7,
            // and 0 gives 1.0.
            val transformationRatio: Float = 1f - (sbRatioStyle.progress / 100f)

            viewModel.onApplyStyle(
                transformationRatio,
                bitmapOriginSquare!!,
                bitmapStyle,
                styleTransferModelExecutor,
                inferenceThread
            )
        } catch (e: IOException) {
            viewProgress.visibility = View.GONE
        }
    }

    /**
     * Blocks the calling thread until the given thread ends; it does nothing for a null or
     * finished thread, and an interruption while waiting is swallowed.
     */
    fun closeThread(thread: Thread?) {
        if (thread != null && thread.isAlive) {
            try {
                thread.join()
            } catch (e: InterruptedException) {
            }
        }
    }
}
