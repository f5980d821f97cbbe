/*
 * Runs a shape-blending editor screen. viewConfig stores the views in companion-object fields,
 * builds a horizontal shape picker, fills the shape resource lists, loads the first frame shape
 * and wires the buttons. Picking a shape decodes its drawable with Glide into the
 * ShapeViewBlender. Saving renders that view to a PNG, returns the stored file string as an
 * Activity result and finishes the screen. viewConfig must run before anything else, because every
 * other method reads the lateinit views, and the context must be an Activity because it is cast
 * for setResult and finish.
 */
package g3.libblender.module

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.libblender.R
import g3.libblender.adapter.OnShapeSelectReskinListener
import g3.libblender.adapter.ShapeBlenderReskinAdapter
import g3.libblender.customview.ShapeViewBlender
import g3.libblender.dialog.SaveDialog
import g3.libblender.dialog.SaveDialogListener
import java.io.File
import java.util.Calendar
import lib.mylibutils.UtilLibKotlin

@SuppressLint("StaticFieldLeak")
class BlenderModuleReskin(private val context: Context) {

    var onShapeBlenderListener: OnShapeBlenderReskinListeners? = null
    var shapeAdapter: ShapeBlenderReskinAdapter? = null

    /**
     * Frame drawable IDs, indexed directly by adapter position for positions below 30.
     */
    private var listShape: MutableList<Int>? = mutableListOf()
    private var listIconShape: MutableList<Int>? = mutableListOf()

    /**
     * setListShapeData walks each start/stop pair as an inclusive integer range of resource IDs.
     * The adapter only gets data when these ranges give exactly 30 frames and 34 icons.
     */
    private var startImageDrawable = R.drawable.frame_shape_01
    private var stopImageDrawable = R.drawable.frame_shape_30
    private var startIconShape = R.drawable.ic_shape_01
    private var stopIconShape = R.drawable.ic_shape_34
    private lateinit var bitmapBelow:Bitmap
    private lateinit var bitmapAbove:Bitmap
    private var uriFile:String = String()
    fun viewConfig(
        _btnBack: ImageView,
        _btnSave:LinearLayout,
        _layoutPhoto:LinearLayout,
        _customPhoto: ShapeViewBlender,
        _rvShape: RecyclerView,
        _pbLoading: ProgressBar,
        _bitmapBelow:Bitmap,
        _bitmapAbove:Bitmap){
        btnBack = _btnBack
        btnSave = _btnSave
        rvShape = _rvShape
        pbLoading = _pbLoading
        layoutPhoto = _layoutPhoto
        customPhoto = _customPhoto
        bitmapBelow = _bitmapBelow
        bitmapAbove = _bitmapAbove
        // The adapter is created first so that setListShapeData has one to fill. All views are
        // assigned before setDefaultShape touches customPhoto.
        setBlenderShapeRecyclerView()
        setListShapeData()
        setDefaultShape()
        onEventListener()
    }
    private var savedImageURI: Uri?=null
    private fun onEventListener() {
        // On release the back button opens SaveDialog. Save renders and returns the result;
        // do-not-save finishes the Activity without setting a result.
        btnBack.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    setScale(btnBack, 0.80f)
                }
                MotionEvent.ACTION_UP -> {
                    setScale(btnBack, 1f)
                    var dialog = SaveDialog()
                    dialog.showSaveDialog(context)
                    dialog.saveDialogListener = (object: SaveDialogListener {
                        override fun saveListener(dialog: Dialog) {
                            extractBitmap(customPhoto)
                            dialog.dismiss()
                        }
                        override fun doNotSaveListener(dialog: Dialog) {
                            dialog.dismiss()
                            (context as Activity).finish()

                        }
                    })
                }
            }
            // Returning true claims the gesture at ACTION_DOWN. Without it the later ACTION_UP,
            // which does the work, would not arrive here.
            true
        }

        btnSave.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    setScale(btnSave, 0.80f)
                }
                MotionEvent.ACTION_UP -> {
                    setScale(btnSave, 1f)
                    // Saves only if the finger lifts inside the button. For example, lifting at x
                    // = -5 restores the scale but saves nothing.
                    if (event.x >= 0 && event.x <= v.width && event.y >= 0 && event.y <= v.height) {
                        extractBitmap(customPhoto)
                    }
                }
            }
            true
        }
    }

    fun extractBitmap(view : View){
        val now = Calendar.getInstance()
        val time = now.timeInMillis

        // The bitmap takes the view's current size, so the view must already be laid out;
        // Bitmap.createBitmap throws for a width or height of 0.
        val document = Bitmap.createBitmap(view.width,view.height,Bitmap.Config.ARGB_8888)
        val canvas = Canvas(document)
        view.draw(canvas)

        // The millisecond timestamp names the file, for example 1700000000000.png. If the save
        // returns null, no result is set and the activity stays open.
        val savedFile = UtilLibKotlin.saveToInternalStorage(context, document, "$time.png",true) ?: return
        uriFile = savedFile
        // returnIntent calls finish, but the method keeps running, so the directory below is still
        // created.
        returnIntent(savedFile)

        // The second mkdirs runs only if the first left no directory. The folder's path is not
        // used further here.
        val mediaStorageDir = File(Environment.getExternalStorageDirectory(), "libblender")
        mediaStorageDir.mkdirs()
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }
    }

    /**
     * Loads the first frame drawable, which matches listShape index 0, as the shape shown on open.
     */
    private fun setDefaultShape(){
        Glide
            .with(context)
            .asBitmap()
            .load(startImageDrawable)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    customPhoto.setShapeBitmap(resource)
                    customPhoto.setDefault()
                }
            })

    }

    private fun setListShapeData(){
        for(i in startImageDrawable .. stopImageDrawable){
            listShape?.add(i)
        }
        for(i in startIconShape .. stopIconShape){
            listIconShape?.add(i)
        }
        // If either count differs, the progress bar stays visible and the picker stays empty.
        // Icons outnumber frames by four, so positions 30–33 have no listShape entry.
        if(listShape!!.size == MAX_SIZE_SHAPE){
            if(listIconShape!!.size == MAX_SIZE_ICON){
                pbLoading.visibility = View.GONE
                shapeAdapter?.setData(listIconShape!!)
            }
        }
    }

    private fun setBlenderShapeRecyclerView() {
        // Starts with an empty list; setListShapeData supplies the icons later.
        shapeAdapter = ShapeBlenderReskinAdapter(context, mutableListOf())
        rvShape.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvShape.adapter = shapeAdapter
        shapeAdapter?.onShapeSelectReskinListener = (object : OnShapeSelectReskinListener{
            // Position 5 loads listShape[5] unblurred. Position 31 has no frame entry, so it maps
            // to shape_31 and loadShape turns square blur on.
            override fun onSelectShape(item: Int, position: Int) {
                onShapeBlenderListener?.onItemClick()
                shapeAdapter?.setCurrentPosition(position)
                // Positions 30-33 use the blurred square shapes
                if(position>=30 && position<=33){
                    val drawable_blur = when(position){
                        30->R.drawable.shape_30
                        31->R.drawable.shape_31
                        32->R.drawable.shape_32
                        33->R.drawable.shape_33
                        else -> null
                    }

                    if (drawable_blur != null) {
                        loadShape(drawable_blur, position)
                    }
                }else{
                    loadShape(listShape!![position], position)
                }
            }
        })
    }

    /**
     * Decodes a drawable asynchronously. Once the bitmap is ready, it sets the blur flag, then the
     * shape bitmap, then setDefault on customPhoto.
     */
    private fun loadShape(resource: Int, position: Int) {
        Glide
            .with(context)
            .asBitmap()
            .load(resource)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The same 30–33 range as in onSelectShape, so only the blurred square shapes
                    // turn blur on.
                    if(position>=30 && position<=33){
                        customPhoto.setSquareBlur(true,position)
                    }else{
                        customPhoto.setSquareBlur(false,position)
                    }
                    customPhoto.setShapeBitmap(resource)
                    customPhoto.setDefault()
                }
            })
    }

    private fun setScale(view: View, size : Float){
        view.scaleX = size
        view.scaleY = size
    }

    /**
     * Hands the saved file string back under INTERNAL_STORAGE_FILE_BLENDER with RESULT_OK and
     * closes the Activity.
     */
    private fun returnIntent(file: String){
        val returnIntent = Intent()
        returnIntent.putExtra(INTERNAL_STORAGE_FILE_BLENDER, file)
        (context as Activity).setResult(Activity.RESULT_OK, returnIntent)
        context.finish()
    }

    /**
     * These views are static, so every instance shares them, and each viewConfig call overwrites
     * the previous ones.
     */
    companion object {
        const val MAX_SIZE_SHAPE = 30
        const val MAX_SIZE_ICON = 34

        lateinit var btnBack:ImageView
        lateinit var btnSave:LinearLayout
        lateinit var layoutPhoto:LinearLayout
        lateinit var customPhoto: ShapeViewBlender
        lateinit var pbLoading: ProgressBar
        lateinit var rvShape: RecyclerView
        const val INTERNAL_STORAGE_FILE_BLENDER = "INTERNAL_STORAGE_FILE_BLENDER"
    }
}
