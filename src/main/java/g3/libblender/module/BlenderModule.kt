/*
 * Drives a shape-blending editor screen. viewConfig stores the caller's views and bitmaps, fills a
 * horizontal shape picker, loads the first frame shape and wires the back and save buttons.
 * Picking a shape loads its drawable through Glide into the ShapeViewBlender. Saving renders that
 * view to a PNG in internal storage and, when a uri comes back, finishes the host Activity with
 * RESULT_OK. The views live in the companion object, so they are shared by every instance,
 * viewConfig must run before anything reads them, and the context must be an Activity.
 */
package g3.libblender.module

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
import g3.libblender.adapter.OnShapeSelectListener
import g3.libblender.adapter.ShapeAdapter
import g3.libblender.customview.ShapeViewBlender
import g3.libblender.dialog.SaveDialog
import g3.libblender.dialog.SaveDialogListener

import java.io.File
import java.util.Calendar

import lib.mylibutils.UtilLibKotlin

class BlenderModule(context: Context) {
    /**
     * The views are static so that the nested DefaultShapeTarget, which has no outer instance, can
     * reach customPhoto. Reading one before viewConfig throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var btnBack: ImageView
        lateinit var btnSave: LinearLayout
        lateinit var pbLoading: ProgressBar
        lateinit var rvShape: RecyclerView
        lateinit var layoutPhoto : LinearLayout
        lateinit var customPhoto : ShapeViewBlender
        /**
         * These are the expected counts: 30 frame drawables for positions 0 to 29, and 34 icons,
         * where the last four map to extra square shapes at positions 30 to 33.
         */
        const val MAX_SIZE_SHAPE = 30
        const val MAX_SIZE_ICON = 34
        const val INTERNAL_STORAGE_FILE_BLENDER= "INTERNAL_STORAGE_FILE_BLENDER"
    }
    /**
     * The ranges in setListShapeData assume that the resource ids from the first to the last
     * frame, and from the first to the last icon, are consecutive integers.
     */
    private var startImageDrawable = R.drawable.frame_shape_01
    private var stopImageDrawable = R.drawable.frame_shape_30
    private var startIconShape = R.drawable.ic_shape_01
    private var stopIconShape = R.drawable.ic_shape_34
    private var listShape : MutableList<Int>? = mutableListOf()
    private var listIconShape : MutableList<Int>? = mutableListOf()
    private var bitmapAbove :Bitmap?=null
    private var bitmapBelow :Bitmap?=null
    private var savedImageURI: Uri? = null
    private var uriFile = ""
    private val context = context

    var onShapeBlenderListener : OnShapeBlenderListener?=null
    var shapeAdapter : ShapeAdapter?=null


    fun viewConfig (
        _btnBack :ImageView,
        _btnSave :LinearLayout,
        _layoutPhoto : LinearLayout,
        _customPhoto: ShapeViewBlender,
        _rvShape :RecyclerView,
        _pbLoading :ProgressBar,
        _bitmapBelow : Bitmap,
        _bitmapAbove : Bitmap){

        btnBack =  _btnBack
        btnSave = _btnSave
        rvShape = _rvShape
        pbLoading = _pbLoading
        layoutPhoto = _layoutPhoto
        customPhoto = _customPhoto

        bitmapBelow = _bitmapBelow
        bitmapAbove =_bitmapAbove

        // The adapter is created first because setListShapeData pushes the icon list into it. With
        // a null adapter that push would be skipped.
        setBlenderShapeRecyclerView()
        setListShapeData()
        setDefaultShape()
        onEventListener()

    }

    private fun onEventListener(){

        btnBack.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    setScale(btnBack, 0.80f)
                }
                MotionEvent.ACTION_UP -> {
                    setScale(btnBack, 1f)

                    val saveDialog = SaveDialog()
                    saveDialog.showSaveDialog(context)
                    // Save writes the image, which itself finishes the activity when a uri comes
                    // back, and then closes the prompt. Do Not Save closes the prompt and leaves
                    // without setting a result.
                    saveDialog.saveDialogListener = object : SaveDialogListener {
                        override fun saveListener(dialog: Dialog) {
                          extractBitmap(customPhoto)
                            dialog.dismiss()
                        }
                        override fun doNotSaveListener(dialog: Dialog) {
                          dialog.dismiss()
                            (context as Activity).finish()
                        }
                    }
                }
            }
            true
        }

        btnSave.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    setScale(btnSave, 0.80f)
                }
                MotionEvent.ACTION_UP -> {
                    setScale(btnSave, 1f)

                  // Only a release inside the button's bounds saves, so sliding off the button
                  // before lifting cancels the save.
                  if (event.x >= 0 && event.x <= v.width && event.y >= 0 && event.y <= v.height) {
                      extractBitmap(customPhoto)
                  }
                }
            }
            true
        }
    }


    /**
     * Draws the view at its current size into an ARGB_8888 bitmap and stores it under the current
     * time in milliseconds plus ".png". createBitmap throws if the view has not been laid out and
     * its width or height is zero.
     */
    fun extractBitmap(view: View) {
        val name = (Calendar.getInstance().timeInMillis).toString()
        val bitmap: Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        val uri = UtilLibKotlin.saveToInternalStorage(context, bitmap, "$name.png",true)

        // A null uri from the save returns no result, and the activity stays open.
        uri?.let {
                      uriFile = it
                      returnIntent(uri)
        }


        val path = Environment.getExternalStorageDirectory()
        val outDir = File(path, "libblender")
        outDir.mkdirs()
        if (!outDir.exists()) {
            outDir.mkdirs()

        }
    }


    private fun setDefaultShape() {
        Glide.with(context).asBitmap().load(startImageDrawable).into(DefaultShapeTarget())
    }


    private fun setListShapeData() {

        // With consecutive ids this adds 30 frame ids, so listShape[position] is the frame for
        // picker positions 0 to 29.
        for (i in startImageDrawable..stopImageDrawable) {
            listShape?.add(i)
        }

       for (i in startIconShape..stopIconShape) {
            listIconShape?.add(i)
        }

        // The spinner is hidden and the icons are shown only when both counts match. Otherwise the
        // picker stays empty and keeps loading.
        if (listShape!!.size == MAX_SIZE_SHAPE && listIconShape!!.size == MAX_SIZE_ICON) {
            pbLoading.visibility = View.GONE
            shapeAdapter?.setData(listIconShape!!)
        }
    }

    private fun setBlenderShapeRecyclerView() {
        shapeAdapter = ShapeAdapter(context, mutableListOf())
        rvShape.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvShape.adapter = shapeAdapter

        shapeAdapter?.onShapeSelectListener = (object : OnShapeSelectListener {
            override fun onSelectShape(item: Int, position: Int) {

                onShapeBlenderListener?.onItemClick()
                shapeAdapter?.setCurrentPosition(position)

                // Positions past the frame list use the extra square shapes
                if (MAX_SIZE_SHAPE <= position && position < MAX_SIZE_ICON) {
                    // For example, position 31 loads R.drawable.shape_31, which then gets square
                    // blur, while position 5 loads listShape[5]. The item argument is not used.
                    val resId = when (position) {
                        30 -> R.drawable.shape_30
                        31 -> R.drawable.shape_31
                        32 -> R.drawable.shape_32
                        33 -> R.drawable.shape_33
                        else -> null
                    }
                    resId?.let { loadShape(it, position) }
                } else {
                    loadShape(listShape!![position], position)
                }
            }
        })
    }

    /**
     * The callback captures position so it can switch square blur on for positions 30 to 33. It
     * then sets the bitmap and resets the view through setDefault.
     */
    private fun loadShape(resource: Int, position: Int) {
        Glide.with(context)
            .asBitmap()
            .load(resource)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    if (MAX_SIZE_SHAPE <= position && position < MAX_SIZE_ICON) {
                        customPhoto.setSquareBlur(true, position)
                    } else {
                        customPhoto.setSquareBlur(false, position)
                    }
                    customPhoto.setShapeBitmap(resource)
                    customPhoto.setDefault()

                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }


    private fun setScale(view: View, scale: Float) {
        view.scaleX = scale
        view.scaleY = scale
    }

    /**
     * Unlike loadShape, this only sets the first frame's bitmap, without the blur flag or the
     * setDefault reset.
     */
    class DefaultShapeTarget : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
            customPhoto.setShapeBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }
    }

    /**
     * Hands the saved file's uri string back to whoever started the Activity and closes it. The
     * cast on the line before lets context.finish() compile as an Activity call.
     */
    private fun returnIntent(uri: String) {
        val intent = Intent()
        intent.putExtra(INTERNAL_STORAGE_FILE_BLENDER, uri)
        (context as Activity).setResult(Activity.RESULT_OK, intent)
        context.finish()
    }

}
