/*
 * Drives a photo-motion editing screen: it takes a cut-out bitmap and the original bitmap, fits
 * both to the image frame, and shows the cut-out over the original. viewConfig must be called
 * first, because it stores every view in shared companion fields, wires all listeners and runs the
 * first setup. Bottom-bar taps, seek bars, drags and color taps are routed by barCurrentSelected
 * either to barItemPosition01 (tabs 0 and 1) or to barItemPosition23 (tabs 2 and 3). Saving
 * renders the image frame into a bitmap, stores it, and ends the activity with the stored path as
 * its result.
 */
package g3.module.motion.module

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import g3.module.motion.R
import g3.module.motion.customview.BottomBarItem
import g3.module.motion.dialog.SaveDialog
import g3.module.motion.dialog.SaveDialogListener
import g3.module.motion.function.BarItemPosition01
import g3.module.motion.function.BarItemPosition23
import g3.module.motion.`object`.TranslationObject

import lib.mylibutils.UtilLibKotlin

class MotionModule(private val context: Context) {

    /**
     * Original photo, replaced first by a mutable copy in initView and later by a copy scaled to
     * the frame in setSizeImage.
     */
    private var bitmapOrigin: Bitmap? = null
    /**
     * Cut-out bitmap, replaced the same way as bitmapOrigin; it is what both motion helpers
     * receive in turnOn and what sets the size of the saved image.
     */
    private var bitmapCutted: Bitmap? = null
    /**
     * Active tab, 0 to 3. It picks the helper that every listener talks to: 0 and 1 go to
     * barItemPosition01, 2 and 3 go to barItemPosition23.
     */
    private var barCurrentSelected: Int = 0
    /**
     * Tab that bottomBarSelected last activated, so it can deactivate that tab before activating
     * the new one.
     */
    private var lastTab: Int = 0
    /**
     * Tab index to bar view: 0 barOne, 1 barTwo, 2 barFour, 3 barFive. It is filled in initView,
     * and bottomBarSelected needs it to be non-null.
     */
    private var listBarItem: ArrayList<Any>? = null
    /**
     * Color cycle step, 0 to 12. Step 0 means no tint, steps 1 and 2 are patterned tints, and
     * steps 3 to 12 pick listColorFilter[step - 3]. Every tab change resets it to 0.
     */
    private var countOfClick: Int = 0
    /**
     * Touch-down point in layoutImage coordinates; ACTION_MOVE offsets are measured from it.
     */
    private var startY = 0f
    private var startX = 0f
    /**
     * Ten opaque ARGB tints kept as Long and turned into Int with toInt() at each use. For
     * example, 0xff00ff00 becomes the opaque green color int.
     */
    private var listColorFilter: List<Long> = listOf(
        0xff00ff00,
        0xff0000ff,
        0xffff0000,
        0xff6200ee,
        0xffe33fe0,
        0xffe66c00,
        0xfff7ff25,
        0xff03c3dc,
        0xff15d66c,
        0xff88ff00
    )
    /**
     * 0xFFFFFFFF.toInt() is -1, which is opaque white, so a MULTIPLY filter with it leaves the
     * image's colors unchanged.
     */
    private var noColorFilter: Long = 0xFFFFFFFF
    /**
     * As an Int this has alpha 0. Under SRC_ATOP a fully transparent source leaves the destination
     * as it is, so applying it clears a tint set earlier on imgChangeColor.
     */
    private var noColorFilter2: Int = 0xFFFFFF
    /**
     * Both helpers are built once per module with the same context and are reused across every tab
     * switch; cleanView empties them between uses.
     */
    private val barItemPosition01: BarItemPosition01 = BarItemPosition01(context)
    private val barItemPosition23: BarItemPosition23 = BarItemPosition23(context)
    // save image
    private var uriFile: String = ""
    private var savedImageURI: Uri? = null


    //Config
    fun viewConfig(
        _bitmapCutted: Bitmap, _bitmapOrigin: Bitmap,
        _btnBack: RelativeLayout,
        _btnSave: LinearLayout,
        _layoutImage: FrameLayout,
        _imgMainBackground: ImageView,
        _imgMain: ImageView,
        _barOne: BottomBarItem,
        _barTwo: BottomBarItem,
        _barFour: BottomBarItem,
        _barFive: BottomBarItem,
        _btnCompare: RelativeLayout,
        _imgChangeColor: ImageView,
        _btnFree: RelativeLayout,
        _txtFree: TextView,
        _btnBoth: RelativeLayout,
        _txtBoth: TextView,
        _sbSize: SeekBar,
        _sbDensity: SeekBar,
        _sbRotate: SeekBar,
        _sbSpacing: SeekBar,
        _sbOpacity: SeekBar,
        _layoutDensity: LinearLayout,
        _layoutRotate: LinearLayout,
        _layoutSpacing: LinearLayout,
        _btnWarning: ImageView,
        _warning: View,
        _pgMotion: RelativeLayout
    ) {
        // The bitmaps must be stored before getMaxSize, because its layout callback reads
        // bitmapOrigin to work out the fitted size.
        this.bitmapCutted = _bitmapCutted
        this.bitmapOrigin = _bitmapOrigin
        // layoutImage must be assigned before getMaxSize, which registers its layout listener on
        // that view.
        MotionModule.layoutImage = _layoutImage
        getMaxSize()
        MotionModule.btnBack = _btnBack
        MotionModule.btnSave = _btnSave
        MotionModule.imgMainBackground = _imgMainBackground
        MotionModule.imgMain = _imgMain
        MotionModule.barOne = _barOne
        MotionModule.barTwo = _barTwo
        MotionModule.barFour = _barFour
        MotionModule.barFive = _barFive
        MotionModule.btnCompare = _btnCompare
        MotionModule.imgChangeColor = _imgChangeColor
        MotionModule.btnFree = _btnFree
        MotionModule.txtFree = _txtFree
        MotionModule.btnBoth = _btnBoth
        MotionModule.txtBoth = _txtBoth
        MotionModule.sbSize = _sbSize
        MotionModule.sbDensity = _sbDensity
        MotionModule.sbRotate = _sbRotate
        MotionModule.sbSpacing = _sbSpacing
        MotionModule.sbOpacity = _sbOpacity
        MotionModule.layoutDensity = _layoutDensity
        MotionModule.layoutRotate = _layoutRotate
        MotionModule.layoutSpacing = _layoutSpacing
        MotionModule.btnWarning = _btnWarning
        MotionModule.warning = _warning
        MotionModule.pgMotion = _pgMotion
        // Order matters here: initView needs every companion view to be set, and the two listener
        // setups refer to those same fields. A lateinit field read before it is assigned throws
        // UninitializedPropertyAccessException.
        initView()
        bottomBarListener()
        onEventListener()

    }

    //Keo image theo kich thuoc layout xam
    private fun setSizeImage(maxWithFrame: Float, maxHeightFrame: Float) {
        // The parameters are copied into vars so that exactly one dimension can be shrunk to keep
        // the bitmap's aspect ratio.
        var maxWithFrame = maxWithFrame
        var maxHeightFrame = maxHeightFrame
        // Width-to-height ratio of the original bitmap; it sets the size of both bitmaps, so the
        // cut-out stays aligned with the original.
        val tempRatio =
            bitmapOrigin!!.width.toFloat() / bitmapOrigin!!.height.toFloat()
        val tempHeight = maxWithFrame / tempRatio
        // Fit inside the frame: use the full width if the matching height fits, otherwise use the
        // full height. For a 1000x500 bitmap (ratio 2) in an 800x1000 frame, tempHeight is 400, so
        // the result is 800x400. In an 800x300 frame, tempHeight 400 does not fit, so the width
        // becomes 300*2 = 600 and the result is 600x300.
        if (tempHeight < maxHeightFrame) {
            maxHeightFrame = tempHeight
        } else {
            maxWithFrame = maxHeightFrame * tempRatio
        }
        // Both bitmaps are scaled to the same target size so that the overlay and the background
        // match pixel for pixel.
        bitmapOrigin = getResizedBitmap(
            bitmapOrigin,
            maxHeightFrame.toInt(),
            maxWithFrame.toInt()
        )
        bitmapCutted = getResizedBitmap(
            bitmapCutted,
            maxHeightFrame.toInt(),
            maxWithFrame.toInt()
        )
        // The frame shrinks to the fitted size, so the saved capture, which is sized from
        // bitmapCutted, covers the same area.
        layoutImage.layoutParams.width = maxWithFrame.toInt()
        layoutImage.layoutParams.height = maxHeightFrame.toInt()
        // Handler() with no argument posts to the current thread's looper. Requesting layout after
        // 50 ms applies the new width and height outside the current global-layout callback.
        Handler().postDelayed({ layoutImage.requestLayout() }, 50)
    }

    //resize bitmap
    private fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        // A null input gives null back; otherwise the result is a new bitmap stretched to exactly
        // newWidth by newHeight.
        if (bm == null) {
            return bm
        }
        val width = bm.width
        val height = bm.height
        // Separate scale factors per axis. For example, 1000x500 to 800x400 gives 0.8 on both
        // axes, so an aspect-preserving target from setSizeImage is not distorted. The last
        // createBitmap argument turns on filtering while scaling.
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)
        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(
            bm, 0, 0, width, height, matrix, true
        )
    }

    //event listener
    private fun onEventListener() {
        //btn Back
        btnBack.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                // Every press-style button shrinks on ACTION_DOWN and returns to full size on
                // ACTION_UP, and the action runs only on release.
                MotionEvent.ACTION_DOWN -> {
                    setScale(btnBack, 0.8f)
                }
                // Releasing Back asks whether to save. Saving goes through extractBitmap, which
                // ends the activity with a result; not saving ends it with no result.
                MotionEvent.ACTION_UP -> {
                    setScale(btnBack, 1.0f)
                    //Show dialog save image
                    val dialog = SaveDialog()
                    dialog.showSaveDialog(context)
                    // The listener is attached to the dialog object after showSaveDialog, and the
                    // dialog's buttons call it back.
                    dialog.saveDialogListener = object : SaveDialogListener {
                        override fun saveListener(dialog: Dialog) {
                            extractBitmap(layoutImage)
                            dialog.dismiss()
                        }

                        // The context must be an Activity here, or the cast throws.
                        override fun doNotSaveListener(dialog: Dialog) {
                            dialog.dismiss()
                            (context as Activity).finish()
                        }

                    }

                }
            }
            // Returning true consumes ACTION_DOWN; without it the view would not receive the
            // ACTION_UP that triggers the action.
            return@setOnTouchListener true
        }

        //btn Save
        btnSave.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    setScale(btnSave, 0.8f)
                }
                MotionEvent.ACTION_UP -> {
                    setScale(btnSave, 1.0f)
                    extractBitmap(layoutImage)
                }
            }
            return@setOnTouchListener true
        }

        //Compare Image
        btnCompare.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    setScale(btnCompare, 0.8f)
                    // While Compare is held, the motion layers of the active tab are hidden so
                    // that only the base image shows. Tab 1 hides both its back and front layers.
                    if (barCurrentSelected == 0) {
                        barItemPosition01.backendStatus("GONE")
                    } else if (barCurrentSelected == 1) {
                        barItemPosition01.backendStatus("GONE")
                        barItemPosition01.frontendStatus("GONE")
                    } else if (barCurrentSelected == 2 || barCurrentSelected == 3) {
                        barItemPosition23.motionStatus("GONE")
                    }

                }
                // On release, tab 1 shows again only the layer that the txtBoth label names:
                // background, foreground, or both for any other label.
                MotionEvent.ACTION_UP -> {
                    setScale(btnCompare, 1f)
                    if (barCurrentSelected == 0) {
                        barItemPosition01.backendStatus("VISIBLE")
                    } else if (barCurrentSelected == 1) {
                        if (txtBoth.text == context.getString(R.string.background)) {
                            barItemPosition01.backendStatus("VISIBLE")
                        } else if (txtBoth.text == context.getString(R.string.foreground)) {
                            barItemPosition01.frontendStatus("VISIBLE")
                        } else {
                            barItemPosition01.backendStatus("VISIBLE")
                            barItemPosition01.frontendStatus("VISIBLE")
                        }
                    } else if (barCurrentSelected == 2 || barCurrentSelected == 3) {
                        barItemPosition23.motionStatus("VISIBLE")
                    }
                }
            }
            return@setOnTouchListener true
        }


        //change color image
        imgChangeColor.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    setScale(imgChangeColor, 0.7f)
                }
                MotionEvent.ACTION_UP -> {
                    setScale(imgChangeColor, 1f)
                    // The step counter wraps after 12, giving 13 states: 0, 1, …, 12, then 0.
                    if (countOfClick == 12) {
                        countOfClick = 0
                    } else countOfClick += 1
                    // The active tab decides whose motion image list is recolored; listImageMotion
                    // must be non-null, or !! throws.
                    if (barCurrentSelected == 0 || barCurrentSelected == 1) {
                        colorControl(barItemPosition01.listImageMotion!!)
                    } else {
                        colorControl(barItemPosition23.listImageMotion!!)
                    }
                }
            }
            return@setOnTouchListener true
        }


        //seekBar Size
        sbSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Size goes to whichever helper owns the active tab; the value is stored on the
                // helper before sizeControl reads it back.
                if (barCurrentSelected == 0 || barCurrentSelected == 1) {
                    barItemPosition01.sizeValue =
                        progress
                    barItemPosition01.sizeControl(barItemPosition01.sizeValue)
                } else {
                    barItemPosition23.sizeValue =
                        progress
                    barItemPosition23.sizeControl(barItemPosition23.sizeValue)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        //seekBar Density
        sbDensity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Density is always sent to barItemPosition01, whatever tab is active; its layout
                // is hidden on tabs 2 and 3 by barItemSelected.
                barItemPosition01.densityValue =
                    progress
                barItemPosition01.densityChange(barItemPosition01.densityValue)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        //seekBar Opacity
        sbOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (barCurrentSelected == 0 || barCurrentSelected == 1) {
                    barItemPosition01.opacityValue =
                        progress
                    barItemPosition01.opacityChange(barItemPosition01.opacityValue)
                } else {
                    barItemPosition23.opacityValue =
                        progress
                    barItemPosition23.opacityChange(barItemPosition23.opacityValue)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        //seekBar Rotate
        sbRotate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Rotation and spacing act only on tabs 2 and 3, where their layouts are shown.
                if (barCurrentSelected == 2 || barCurrentSelected == 3) {
                    barItemPosition23.rotateValue =
                        progress
                    barItemPosition23.rotateChange(barItemPosition23.rotateValue)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // When the drag ends, the final progress goes to loadAngle, whatever tab is active.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                barItemPosition23.loadAngle(seekBar.progress)
            }
        })
        sbSpacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (barCurrentSelected == 2 || barCurrentSelected == 3) {
                    barItemPosition23.spacingValue =
                        progress
                    barItemPosition23.spacingChange(barItemPosition23.spacingValue)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Drags on the image frame move the motion layers only on tabs 0 and 1. Offsets are
        // measured from the touch-down point rather than from the previous move event.
        layoutImage.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                // The down point is stored so that each move reports the total offset. For
                // example, down at (100, 50) and a move to (130, 40) gives (30, -10).
                MotionEvent.ACTION_DOWN -> {
                    startX = motionEvent.x
                    startY = motionEvent.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val offsetX = motionEvent.x - startX
                    val offsetY = motionEvent.y - startY
                    if (barCurrentSelected == 0 || barCurrentSelected == 1) {
                        barItemPosition01.actionMove(offsetX, offsetY)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (barCurrentSelected == 0 || barCurrentSelected == 1) {
                        barItemPosition01.actionUp()
                    }
                }
            }
            return@setOnTouchListener true
        }
    }

    //Khoi tao view
    private fun initView() {
        // The order of this list sets the tab indices that bottomBarSelected uses, and barThree is
        // not part of it.
        listBarItem = arrayListOf(barOne, barTwo, barFour, barFive)
        //Them image origin + image cutted mode
        bitmapCutted = addImageCuttedMode(bitmapCutted!!)
        bitmapOrigin = addImageOriginMode(bitmapOrigin!!)
        imgMain.setImageBitmap(bitmapCutted)
        imgMainBackground.setImageBitmap(bitmapOrigin)

        //mac dinh bar dau tien duoc chon
        barCurrentSelected = 0
        // Start-up follows the same path as tapping barOne, except that no cleanView call is made
        // on barItemPosition23.
        countOfClick = 0
        // Runs the tab setup in order: bar highlight, then the listener callback and control
        // layouts, then the motion layers for tab 0.
        bottomBarSelected(barCurrentSelected)
        barItemSelected(barCurrentSelected)
        barOneTwoSelected(barCurrentSelected)
    }

    //Tao Bitmap mode mask
    private fun addImageCuttedMode(bitmapMask: Bitmap): Bitmap {
        // Returns a mutable copy of the mask with the same size and config, and draws the copy
        // onto itself through a canvas. Bitmap.copy returns null if it cannot copy, and then the
        // !! throws.
        val paint = Paint()
        val mutableBitmap = bitmapMask.copy(bitmapMask.config, true)
        val canvas = mutableBitmap?.let { Canvas(it) }
        // LIGHTEN keeps the lighter of the source and destination for each channel; here source
        // and destination are the same bitmap.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
        canvas!!.drawBitmap(mutableBitmap, 0f, 0f, paint)
        return mutableBitmap!!
    }

    //Tao Bitmap mode origin
    private fun addImageOriginMode(bitmapMask: Bitmap): Bitmap {
        val paint = Paint()
        // Same copy-and-redraw as addImageCuttedMode, but with the default paint mode.
        val mutableBitmap = bitmapMask.copy(bitmapMask.config, true)
        val canvas = mutableBitmap?.let { Canvas(it) }
        canvas!!.drawBitmap(mutableBitmap, 0f, 0f, paint)
        return mutableBitmap!!
    }

    //color control
    private fun colorControl(listMotion: ArrayList<TranslationObject>) {
        // Both routines are always called, but each one checks barCurrentSelected, so only the one
        // for the active tab changes any color.
        colorBarItem01Control(listMotion, countOfClick)
        colorBarItem23Control(listMotion, countOfClick)
    }

    //color control bar 01
    private fun colorBarItem01Control(listMotion: ArrayList<TranslationObject>, countOfClick: Int) {
        // Tabs 0 and 1 color their motion images in patterns that mirror around the middle of the
        // list.
        if (barCurrentSelected == 0 || barCurrentSelected == 1) {
            for (i in listMotion.indices) {
                when (countOfClick) {
                    // Step 0 resets every image to the neutral white multiply and the button to
                    // its plain drawable.
                    0 -> {
                        listMotion[i].imageView!!.setColorFilter(
                            noColorFilter.toInt(),
                            PorterDuff.Mode.MULTIPLY
                        )
                        changeImageColor(imgChangeColor, R.drawable.shape_6_re_skin)
                    }
                    1 -> {
                        // Step 1 mirrors outward. With 6 images, indexes 0,1,2 get colors 0,1,2
                        // and indexes 3,4,5 get colors 2,1,0.
                        if (i < listMotion.size / 2) {
                            listMotion[i].imageView!!.setColorFilter(
                                listColorFilter[i].toInt(),
                                PorterDuff.Mode.MULTIPLY
                            )
                        } else {
                            listMotion[i].imageView!!.setColorFilter(
                                listColorFilter[listMotion.size - 1 - i].toInt(),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        changeImageColor(imgChangeColor, R.drawable.shape_7_re_skin)
                    }
                    2 -> {
                        // Step 2 reverses the mirror. With 6 images, indexes 0,1,2 get colors
                        // 2,1,0 and indexes 3,4,5 get colors 0,1,2.
                        if (i < listMotion.size / 2) {
                            listMotion[i].imageView!!.setColorFilter(
                                listColorFilter[listMotion.size / 2 - 1 - i].toInt(),
                                PorterDuff.Mode.MULTIPLY
                            )
                        } else {
                            listMotion[i].imageView!!.setColorFilter(
                                listColorFilter[i - listMotion.size / 2].toInt(),
                                PorterDuff.Mode.MULTIPLY
                            )
                        }
                        changeImageColor(imgChangeColor, R.drawable.shape_7_re_skin)
                    }
                    else -> {
                        // Steps 3 to 12 give every image the same color, listColorFilter[step -
                        // 3]. For example, step 3 uses index 0 and step 12 uses index 9, the last
                        // entry.
                        listMotion[i].imageView!!.setColorFilter(
                            listColorFilter[countOfClick - 3].toInt(),
                            PorterDuff.Mode.MULTIPLY
                        )
                        // The button itself takes the chosen color; changeImageColor clears that
                        // tint on the next step 0, 1 or 2.
                        imgChangeColor.setColorFilter(
                            listColorFilter[countOfClick - 3].toInt(),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }
            }
        }
    }

    //color control bar 23
    private fun colorBarItem23Control(listMotion: ArrayList<TranslationObject>, countOfClick: Int) {
        // Tabs 2 and 3 color their images in order. Step 1 uses colors from index 0 upward, and
        // step 2 starts at index 6 on tab 2 or index 5 on tab 3.
        if (barCurrentSelected == 2) {
            for (i in listMotion.indices) {
                when (countOfClick) {
                    0 -> {
                        listMotion[i].imageView!!.setColorFilter(
                            noColorFilter.toInt(),
                            PorterDuff.Mode.MULTIPLY
                        )
                        changeImageColor(imgChangeColor, R.drawable.shape_6_re_skin)
                    }
                    1 -> {
                        listMotion[i].imageView!!.setColorFilter(
                            listColorFilter[i].toInt(),
                            PorterDuff.Mode.MULTIPLY
                        )
                        changeImageColor(imgChangeColor, R.drawable.shape_7_re_skin)
                    }
                    2 -> {
                        listMotion[i].imageView!!.setColorFilter(
                            listColorFilter[i + 6].toInt(),
                            PorterDuff.Mode.MULTIPLY
                        )
                        changeImageColor(imgChangeColor, R.drawable.shape_7_re_skin)
                    }
                    else -> {
                        listMotion[i].imageView!!.setColorFilter(
                            listColorFilter[countOfClick - 3].toInt(),
                            PorterDuff.Mode.MULTIPLY
                        )
                        imgChangeColor.setColorFilter(
                            listColorFilter[countOfClick - 3].toInt(),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }
            }
        } else if (barCurrentSelected == 3) {
            // Tab 3 differs from tab 2 only in the step-2 offset, 5 instead of 6.
            for (i in listMotion.indices) {
                when (countOfClick) {
                    0 -> {
                        listMotion[i].imageView!!.setColorFilter(
                            noColorFilter.toInt(),
                            PorterDuff.Mode.MULTIPLY
                        )
                        changeImageColor(imgChangeColor, R.drawable.shape_6_re_skin)
                    }
                    1 -> {
                        listMotion[i].imageView!!.setColorFilter(
                            listColorFilter[i].toInt(),
                            PorterDuff.Mode.MULTIPLY
                        )
                        changeImageColor(imgChangeColor, R.drawable.shape_7_re_skin)
                    }
                    // For example, image 0 gets listColorFilter[5] and image 1 gets
                    // listColorFilter[6].
                    2 -> {
                        listMotion[i].imageView!!.setColorFilter(
                            listColorFilter[i + 5].toInt(),
                            PorterDuff.Mode.MULTIPLY
                        )
                        changeImageColor(imgChangeColor, R.drawable.shape_7_re_skin)
                    }
                    else -> {
                        listMotion[i].imageView!!.setColorFilter(
                            listColorFilter[countOfClick - 3].toInt(),
                            PorterDuff.Mode.MULTIPLY
                        )
                        imgChangeColor.setColorFilter(
                            listColorFilter[countOfClick - 3].toInt(),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }
            }
        }
    }

    //Tao bottom bar click listener
    private fun bottomBarListener() {
        // Each tab tap runs the same sequence: set the tab, restart the color cycle, move the
        // highlight, update the controls, clear the other helper's layers, then build this
        // helper's layers.
        barOne.setOnClickListener {
            barCurrentSelected = 0
            countOfClick = 0
            bottomBarSelected(barCurrentSelected)
            barItemSelected(barCurrentSelected)
            barItemPosition23.cleanView()
            barOneTwoSelected(barCurrentSelected)
        }

        barTwo.setOnClickListener {
            barCurrentSelected = 1
            countOfClick = 0
            bottomBarSelected(barCurrentSelected)
            barItemSelected(barCurrentSelected)
            barItemPosition23.cleanView()
            barOneTwoSelected(barCurrentSelected)
        }

        // Tabs 2 and 3 pass 3 and 4 to barFourFiveSelected, not their tab index, and those numbers
        // are what barItemPosition23.turnOn receives.
        barFour.setOnClickListener {
            barCurrentSelected = 2
            countOfClick = 0
            bottomBarSelected(barCurrentSelected)
            barItemSelected(barCurrentSelected)
            barItemPosition01.cleanView()
            barFourFiveSelected(3)
        }

        barFive.setOnClickListener {
            barCurrentSelected = 3
            countOfClick = 0
            bottomBarSelected(barCurrentSelected)
            barItemSelected(barCurrentSelected)
            barItemPosition01.cleanView()
            barFourFiveSelected(4)
        }
    }

    // tao event click bar item
    private fun barItemSelected(position: Int) {
        // The external listener, if any, hears about every tab selection before the control
        // layouts change.
        onBarItemListener?.onBarItemClick()
        // Tab 1 shows the Free and Both buttons with Density. Tabs 2 and 3 show Rotate and Spacing
        // instead. Tab 0, or any other value, shows Density alone.
        if (position == 1) {
            btnFree.visibility = View.VISIBLE
            btnBoth.visibility = View.VISIBLE
            layoutDensity.visibility = View.VISIBLE
            layoutRotate.visibility = View.GONE
            layoutSpacing.visibility = View.GONE
        } else {
            btnFree.visibility = View.GONE
            btnBoth.visibility = View.GONE
            if (position == 2 || position == 3) {
                layoutDensity.visibility = View.GONE
                layoutRotate.visibility = View.VISIBLE
                layoutSpacing.visibility = View.VISIBLE
            } else {
                layoutDensity.visibility = View.VISIBLE
                layoutRotate.visibility = View.GONE
                layoutSpacing.visibility = View.GONE
            }
        }

    }

    //bottom bar selected
    private fun bottomBarSelected(position: Int) {
        // Only indexes 0 to 3 are handled; any other value skips the deactivate or activate step,
        // but lastTab is still updated.
        when (lastTab) {
            0 -> {
                (listBarItem!![lastTab] as BottomBarItem).deActive()
            }
            1 -> {
                (listBarItem!![lastTab] as BottomBarItem).deActive()
            }
            2 -> {
                (listBarItem!![lastTab] as BottomBarItem).deActive()
            }
            3 -> {
                (listBarItem!![lastTab] as BottomBarItem).deActive()
            }
        }

        // On start-up lastTab and position are both 0, so barOne is deactivated and then activated
        // again.
        when (position) {
            0 -> {
                (listBarItem!![position] as BottomBarItem).active()
            }
            1 -> {
                (listBarItem!![position] as BottomBarItem).active()
            }
            2 -> {
                (listBarItem!![position] as BottomBarItem).active()
            }
            3 -> {
                (listBarItem!![position] as BottomBarItem).active()
            }
        }
        // Remembered so that the next call can deactivate this bar.
        lastTab = position
    }

    private fun barOneTwoSelected(position: Int) {
        // Starting a tab resets the color button to its plain drawable with no tint, which matches
        // countOfClick having been reset to 0.
        changeImageColor(imgChangeColor, R.drawable.shape_6_re_skin)
        if (position == 0) {
            txtBoth.text = context.getString(R.string.background)
        } else {
            txtBoth.text = context.getString(R.string.both)
        }
        // Existing motion layers are cleared before turnOn, so switching between tabs 0 and 1
        // rebuilds them for the new tab instead of adding more.
        if (barItemPosition01.listImageMotion!!.size == 0) {
            barItemPosition01.turnOn(bitmapCutted!!, barCurrentSelected)
        } else {
            barItemPosition01.cleanView()
            barItemPosition01.turnOn(bitmapCutted!!, barCurrentSelected)
        }
    }


    private fun barFourFiveSelected(position: Int) {
        changeImageColor(imgChangeColor, R.drawable.shape_6_re_skin)
        // Same rebuild rule as barOneTwoSelected: clear any existing layers, then turn on the mode
        // for the given number.
        if (barItemPosition23.listImageMotion!!.size != 0) {
            barItemPosition23.cleanView()
            barItemPosition23.turnOn(position, bitmapCutted!!)
        } else {
            barItemPosition23.turnOn(position, bitmapCutted!!)
        }
    }

    //set scale view
    private fun setScale(view: View, scale: Float) {
        view.scaleX = scale
        view.scaleY = scale
    }

    //change background when click
    private fun changeImageColor(imageView: ImageView, resource: Int) {
        // All callers pass imgChangeColor, so the filter and the new drawable both apply to the
        // same view.
        imageView.setColorFilter(noColorFilter2, PorterDuff.Mode.SRC_ATOP)
        imgChangeColor.setImageResource(resource)
    }

    // get height, width - layout image
    private fun getMaxSize() {
        // Waits for a layout pass so that layoutImage has real width and height, then fits the
        // bitmaps once.
        layoutImage.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val maxWith = layoutImage.width.toFloat()
                    val maxHeight = layoutImage.height.toFloat()
                    setSizeImage(maxWith, maxHeight)
                    // The listener removes itself, so later layout passes, including the one
                    // requested in setSizeImage, do not resize again.
                    layoutImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }


    //extract bitmap
    fun extractBitmap(view: View) {
        // The capture uses bitmapCutted's current size, which after setSizeImage equals the frame
        // size. ARGB_8888 keeps transparency.
        val returnBitmap =
            Bitmap.createBitmap(bitmapCutted!!.width, bitmapCutted!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnBitmap)
        // Draws the whole view tree of the frame, so the background, the cut-out and the motion
        // layers all end up in the saved image.
        view.draw(canvas)
        // If the save returns null, no result is set and the activity stays open.
        val savedFile = UtilLibKotlin.saveToInternalStorage(context, returnBitmap, "motion.png", true)
            ?: return
        // The stored path is kept in uriFile and then returned to the calling activity.
        uriFile = savedFile
        returnIntent(uriFile)
    }

    //return intent
    private fun returnIntent(file: String) {
        val intent = Intent()
        // The caller reads the saved file path under this key.
        intent.putExtra(INTERNAL_STORAGE_FILE_MOTION, file)
        (context as Activity).setResult(Activity.RESULT_OK, intent)
        context.finish()
    }

    /**
     * The views live in companion fields, so every MotionModule instance shares them, and the last
     * viewConfig call decides which views they refer to.
     */
    companion object {
        /**
         * Each lateinit view throws if it is read before viewConfig has assigned it.
         */
        lateinit var btnBack: RelativeLayout
        lateinit var btnSave: LinearLayout
        lateinit var imgMainBackground: ImageView
        lateinit var layoutImage: FrameLayout
        lateinit var imgMain: ImageView
        lateinit var barOne: BottomBarItem
        lateinit var barTwo: BottomBarItem
        lateinit var barFour: BottomBarItem
        lateinit var barFive: BottomBarItem
        lateinit var btnCompare: RelativeLayout
        lateinit var imgChangeColor: ImageView
        lateinit var btnFree: RelativeLayout
        lateinit var btnBoth: RelativeLayout
        lateinit var txtFree: TextView
        lateinit var txtBoth: TextView
        lateinit var sbSize: SeekBar
        lateinit var sbDensity: SeekBar
        lateinit var sbRotate: SeekBar
        lateinit var sbSpacing: SeekBar
        lateinit var sbOpacity: SeekBar
        lateinit var layoutDensity: LinearLayout
        lateinit var layoutRotate: LinearLayout
        lateinit var layoutSpacing: LinearLayout
        lateinit var btnWarning: ImageView
        lateinit var pgMotion: RelativeLayout
        lateinit var warning: View
        /**
         * Intent extra key under which returnIntent passes the saved file path.
         */
        const val INTERNAL_STORAGE_FILE_MOTION = "INTERNAL_STORAGE_FILE_MOTION"
        /**
         * Gives a view new FrameLayout params that fill the parent in both dimensions; the gravity
         * that applies is the last one assigned.
         */
        fun setCenterParam(view: View) {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            params.gravity = Gravity.CENTER_HORIZONTAL
            params.gravity = Gravity.CENTER_VERTICAL
            view.layoutParams = params
        }
    }

    /**
     * Called at the start of each barItemSelected, including the first setup from initView if it
     * is already set by then.
     */
    var onBarItemListener: OnBarItemListener? = null
}
