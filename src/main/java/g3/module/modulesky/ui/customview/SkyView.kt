/*
 * Composites a photo with a replaceable sky and extra layers: the photo, the chosen sky bitmap, a
 * horizon strip, the cut sky, then overlay, element, people and filter layers, each with its own
 * alpha and Porter-Duff mode, and finally a blurred copy of the sky. Callers pass bitmaps and
 * slider values through setters, and each setter stores state and calls invalidate or
 * requestLayout. After a ratio is set, onDraw starts a one-time resize of the input bitmaps on a
 * worker thread. Touches either drag, pinch and rotate the element matrix or, in the "EASER"
 * state, build a path that clears pixels from the active tab's bitmap. Three history lists, each
 * with its own index pair, back undo and redo for the sky, the overlay and the element, and
 * SkyViewListener reports the button states.
 */
package g3.module.modulesky.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.Config
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff.Mode
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import g3.module.modulesky.R
import g3.module.modulesky.data.entities.draw.BackgroundSky
import g3.module.modulesky.data.entities.draw.MaskBitmap
import g3.module.modulesky.data.entities.draw.MaskElement
import g3.module.modulesky.utils.UtilsViewSky
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import g3.module.moduletraveledit.stickerview.ZoomImageUtil

/**
 * A SkyViewListener must be set before setBitmapCutSky, the first touch-down, the first draw after
 * a resize, or any overlay, sky or element undo and redo, because those paths dereference it with
 * !!.
 */
class SkyView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Working sky cut drawn over the photo at the origin. It is replaced by feathered copies of
     * bitmapCutDefault, and every overlay and element layer builder takes it as an input.
     */
    private var bitmapCutSky: Bitmap? = null
    /**
     * Decoded once when the view is built, resized after the photo resize to the photo's height
     * and the sky's width, and drawn through matrixHorizon.
     */
    private var bmRed: Bitmap? = BitmapFactory.decodeResource(context.resources, R.drawable.horizon_3)
    /**
     * Unfeathered copy of the resized sky cut. Feathering always starts from it, so moving the
     * feather slider repeatedly does not stack the effect.
     */
    private var bitmapCutDefault: Bitmap? = null
    private var bitmapDefaultCurent: Bitmap? = null
    private var bitmapCurrent: Bitmap? = null
    private var bitmapBackgroundSky: Bitmap? = null
    private var matrixCutSky = Matrix()
    /**
     * Only the MORE_SHIFT slider changes this matrix, and only with a horizontal translation to
     * the left.
     */
    private var matrixBackgroundSky = Matrix()
    private var matrixHorizon = Matrix()
    private var paintDraw: Paint = Paint()
    private var paintBgSky = Paint()
    private var livePath: Path = Path()
    /**
     * Minimum movement in pixels, on either axis, before easeMove adds a new curve segment to the
     * eraser path.
     */
    private var touchLivePath = 4f
    private var bitmapBlurSky: Bitmap? = null
    /**
     * Last point of the eraser path. In TAB_SKY the x value includes dxShift, so a stroke lands on
     * the sky pixels that are actually under the finger after the sky is shifted left.
     */
    private var pathX = 0f
    private var pathY = 0f
    /**
     * Eraser stroke width for the sky and element tabs; setProgressSky overwrites it.
     */
    private var progressSize = 80
    /**
     * savedElement holds the element matrix from the start of a gesture. Each move resets
     * matrixElement to it and applies the whole delta again, so the moves do not add up.
     */
    private var matrixElement: Matrix = Matrix()
    private var savedElement: Matrix = Matrix()
    private var bitmapFilter: Bitmap? = null
    /**
     * Result of getBitmapSky in checkSky; hasVisiblePixel inspects it to decide what isSkyCut
     * reports.
     */
    var bitmapP: Bitmap? = null
    private var bitmapAlpha: Bitmap? = null
    private var paintMask: Paint = Paint()
    private var paintBlurMask = Paint()
    private var paintFilter: Paint = Paint()
    private var progressFilter = 77
    private var modeDraw: Mode? = null
    private var matrixFilter: Matrix = Matrix()
    private var bitmapDefaultOverlay: Bitmap? = null
    private var bitmapOverlay: Bitmap? = null
    private var bitmapDefaultBgSky: Bitmap? = null
    /**
     * The foreground and portrait alphas are kept apart; setOverlayMask and setElementMask choose
     * which one to write from modeOverlayItem and modeElementItem.
     */
    private var progressOverlay = 200
    private var progressElement = 255
    private var progressOverlayPeople = 200
    private var progressElementPeople = 255
    private var bitmapDefaultElementCut: Bitmap? = null
    private var bitmapDefaultElement: Bitmap? = null
    private var bitmapDefaultElement1: Bitmap? = null
    private var bitmapOutElement: Bitmap? = null
    private var bitmapElement: Bitmap? = null
    private var bitmapPeopleElement: Bitmap? = null
    private var bitmapOutOverlay: Bitmap? = null
    private var bitmapPeopleOverlay: Bitmap? = null
    private var bitmapPeople: Bitmap? = null
    private var bitmapOv: Bitmap? = null
    private var modeOverlay: Mode? = null
    private var modeElement: Mode? = null
    /**
     * Compared as strings in setOverlayMask: "BITMAP_FOREGROUND" writes progressOverlay,
     * "OVERLAY_PORTRAIT" writes progressOverlayPeople, and any other value writes neither.
     */
    private var modeOverlayItem = "BITMAP_FOREGROUND"
    private var modeElementItem = "BITMAP_FOREGROUND"
    /**
     * Set once a mask slider moves. From then on the draw helpers ignore the opacity slider's
     * alpha for the out and people layers until a new bitmap is set.
     */
    private var isChangeOverlay = false
    private var isChangeElement = false
    /**
     * Non-null only between a second pointer going down and a pointer going up; onActionMove
     * applies rotation only while it is set.
     */
    private var lastEvent: FloatArray? = null
    private var mid: PointF = PointF()
    private var oldDist = 1f
    /**
     * Set by the resize worker when it finishes and cleared by setBitmapCutSky, so each new photo
     * is resized exactly once.
     */
    private var isResize = false
    private var resizeThread: Thread? = null
    /**
     * Makes onDraw send getSizeView and updateBitmapCurrent to the listener once per resized
     * photo.
     */
    private var isResizeView = false
    private var bmBorderView: Bitmap? = null
    private var isAdd = false
    private var isShowBorder = false

    private var listBitmapOverlay: ArrayList<MaskBitmap> = ArrayList()
    /**
     * Sky history. indexUnSky is the entry on screen and itemBgSky is the last valid index;
     * entries after itemBgSky are stale until the next add cuts them off.
     */
    private var listBitmapBgSky: ArrayList<BackgroundSky> = ArrayList()
    /**
     * Element history. indexElementSky is the zero-based entry on screen and itemElementSky is the
     * number of valid entries.
     */
    private var listBitmapElement: ArrayList<MaskElement> = ArrayList()
    private var itemBgSky = 0
    private var itemElementSky = 0
    private var indexElementSky = 0
    private var itemOverlaySky = 0
    /**
     * Overlay history. indexOverlaySky is one-based, so entry indexOverlaySky - 1 is on screen,
     * and itemOverlaySky counts the valid entries.
     */
    private var listBitmapOverlay1: ArrayList<MaskElement> = ArrayList()
    private var indexOverlaySky = 0
    private var indexUnSky = 0
    /**
     * Space supplied by setSizeView; onMeasure fits the ratio inside it and ignores the parent's
     * measure specs whenever ratio is nonzero.
     */
    private var heightView = 0f
    private var withView = 0f
    private var skyViewListener: SkyViewListener? = null
    /**
     * Size chosen by onMeasure, which configSizeBitmap then uses as the target size for the photo,
     * the sky cut and the people bitmap.
     */
    private var newWidth = 0
    private var newHeight = 0
    private val listUndoRedoOverlay = ArrayList<MaskBitmap>()
    private var isEraseOverlay = false
    private var isDraw = false
    /**
     * Result of findHorizon.find on the resized sky cut; only its y value is used, to place the
     * horizon strip.
     */
    private var pointSky = Point()
    private var dxShift = 0f
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var bmBoder: Bitmap? = BitmapFactory.decodeResource(context.resources, R.drawable.img_001)

    /**
     * Touch handling compares this value against "TAB_SKY", "TAB_OVERLAY", "TAB_ELEMENT" and
     * "TAB_FILTER", so it decides which bitmap a stroke or drag acts on.
     */
    var tabSkyView = "TAB_SKY"
    private var findHorizon = FindHorizon()
    private var isOpacityOverlay = false
    private var isOpacityElement = false
    private var progressOpacityOverlay = 200
    private var progressOpacityElement = 200
    private var bitmapUtils = BitmapUtils()
    private var isShowDefault = false
    /**
     * Alpha and blend mode of the blurred sky, which onDraw paints last over every other layer.
     */
    private var progressModeSky = 30
    private var modeSky: Mode = Mode.OVERLAY
    private var progressFeather = 0
    private var progressOver = 0
    private var dy = 0f
    private var dx = 0f
    private var d = 0f
    private var newRot = 0f
    /**
     * Takes the companion values NONE, DRAG or ZOOM, and picks what onActionMove does to the
     * element matrix.
     */
    private var modeView = 0
    fun setProgressModeSky(progress: Int) {
        // Maps a 0 to 100 slider onto 0 to 255 alpha; the division truncates, so 50 gives 127.
        progressModeSky = progress * 255 / 100
        invalidate()
    }
    /**
     * Blend mode for the blurred sky pass at the end of onDraw.
     */
    fun setModeSky(mode: Mode) {
        this.modeSky = mode
        invalidate()
    }
    /**
     * Example: progress 40 gives 40 * 255 / 100 = 102. The flag makes the out and people overlay
     * layers use this alpha in place of their mask alphas until setOverlayMask, setOverlayMode or
     * setModeView clears it.
     */
    fun setOpacityOverlay(progress: Int) {
        progressOpacityOverlay = progress * 255 / 100
        isOpacityOverlay = true
        invalidate()
    }

    /**
     * Works like setOpacityOverlay, but for the element layers.
     */
    fun setOpacityElement(progress: Int) {
        progressOpacityElement = progress * 255 / 100
        isOpacityElement = true
        invalidate()
    }

    /**
     * Takes effect in onMeasure only when ratio is nonzero.
     */
    fun setSizeView(with: Float, height: Float) {
        this.withView = with
        this.heightView = height
        requestLayout()
    }

    /**
     * Width divided by height. Zero keeps the default measuring and also stops configSizeBitmap
     * from resizing anything.
     */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    private var ratio = 0f
    /**
     * Fits the ratio inside withView by heightView. Example: 1080 by 1500 with ratio 1.5 gives
     * 1080 / 1.5 = 720, which is below 1500, so the result is 1080 by 720. With ratio 0.5, 1080 /
     * 0.5 = 2160 is not below 1500, so the height stays 1500 and the width is 750.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (this.ratio != 0f) {
            val width = withView.toInt()
            val height = heightView.toInt()
            if (width / ratio < height) {
                newWidth = width
                newHeight = (width / ratio).roundToInt()
            } else {
                newHeight = height
                newWidth = (height * ratio).roundToInt()
            }
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    newWidth, MeasureSpec.EXACTLY
                ), MeasureSpec.makeMeasureSpec(
                    newHeight,
                    MeasureSpec.EXACTLY
                )
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Called at the start of every onDraw. It does nothing until a ratio exists, and it never
     * starts a second thread while one is still running.
     */
    private fun configSizeBitmap(newWidth: Int, newHeight: Int) {
        if (ratio != 0f && resizeThread?.isAlive != true) {
            // The resize runs off the UI thread, so the result is shown through post, which calls
            // invalidate on the UI thread once isResize is true. Frames drawn meanwhile start no
            // second resize of the same bitmaps.
            resizeThread = Thread {
                // Needs a photo set through setBitmapCutSky, and since isResize stays true
                // afterwards, the body runs once per photo.
                if (bitmapCutSky != null && !isResize) {
                    // Every getResizedBitmap call here passes the height value before the width
                    // value.
                    bitmapCurrent = bitmapUtils.getResizedBitmap(bitmapCurrent, newHeight, newWidth)
                    bitmapCutSky = bitmapUtils.getResizedBitmap(bitmapCutSky, newHeight, newWidth)
                    // Kept as a mutable copy, because the feather paths rebuild bitmapCutSky from
                    // it.
                    bitmapCutDefault = bitmapCutSky!!.copy(bitmapCutSky!!.config, true)
                    bitmapDefaultCurent = Bitmap.createBitmap(
                        bitmapCurrent!!.width, bitmapCurrent!!.height, Config.ARGB_8888
                    )
                    matrixCutSky.setTranslate(
                        (withView - bitmapCurrent!!.width) / 2.0f,
                        (heightView - bitmapCurrent!!.height) / 2.0f
                    )
                    bitmapBackgroundSky =
                        bitmapUtils.getBitmapBgSk(bitmapCurrent!!, bitmapCutSky!!)
                    // The first sky history entry is the background built from the photo and the
                    // cut; undo cannot go back past it.
                    listBitmapBgSky.add(
                        BackgroundSky(
                            bitmapBackgroundSky!!.copy(
                                bitmapBackgroundSky!!.config, true
                            )
                        )
                    )
                    bmRed = bitmapUtils.getResizedBitmap(
                        bmRed, bitmapCurrent!!.height, bitmapBackgroundSky!!.width
                    )
                    bitmapPeople = bitmapUtils.getResizedBitmap(bitmapPeople, newHeight, newWidth)
                    bitmapDefaultBgSky = bitmapBackgroundSky!!.copy(
                        (bitmapBackgroundSky!!.config), true
                    )
                    // The horizon strip sits 200 px above the found y. MORE_HORIZON moves it up by
                    // a further 2 px per slider step from the same base.
                    pointSky = findHorizon.find(bitmapCutSky)
                    matrixHorizon.setTranslate(0f, pointSky.y - 200.toFloat())
                    isResize = true
                    post { invalidate() }
                }
            }.apply { start() }
        }
    }

    /**
     * Example: MORE_SHIFT at 40 gives dxShift 60, so the sky is drawn 60 px to the left, and
     * easeMove adds 60 to the touch x. MORE_HORIZON at 50 with a horizon y of 500 places the strip
     * at 500 - 200 - 100 = 200. Any other mode string only stores the brush size.
     */
    fun setProgressSky(progress: Int, mode: String) {
        // progressSize is stored for every mode, and bitmapClear and bitmapClearElement use it as
        // the eraser stroke width, so any sky slider also sets the brush size.
        this.progressSize = progress
        when (mode) {
            "MORE_HORIZON" -> {
                matrixHorizon.setTranslate(0f, pointSky.y - 200 - progress * 2.toFloat())
                invalidate()
            }
            "MORE_SHIFT" -> {
                dxShift = progress * 1.5f
                matrixBackgroundSky.setTranslate(-dxShift, 0f)
                invalidate()
            }
            "MORE_OPACITY" -> {
                paintBgSky.alpha = progress * 255 / 100
                invalidate()
            }
        }
    }

    /**
     * Always feathers from the unfeathered default, so the slider value is absolute rather than
     * added each time; progressFeather keeps it for setBitmapBackgroundSky.
     */
    fun setProgressBarFeather(progress: Int) {
        progressFeather = progress
        bitmapCutSky = findHorizon.feather(bitmapCutDefault, progress)
        invalidate()
    }

    /**
     * Resets the sky history and both resize flags, so the next onDraw resizes the new bitmaps,
     * rebuilds the first sky entry and reports the size again. checkSky runs first, on the
     * unresized inputs.
     */
    fun setBitmapCutSky(
        bitmap: Bitmap,
        bitmapCurrent: Bitmap,
        bitmapPeo: Bitmap
    ) {
        checkSky(bitmap, bitmapCurrent)
        this.bitmapCutSky = bitmap
        this.bitmapCurrent = bitmapCurrent
        this.bitmapPeople = bitmapPeo
        listBitmapBgSky.clear()
        indexUnSky = 0
        itemBgSky = 0
        isResize = false
        isResizeView = false
        requestLayout()
    }

       /**
        * Builds bitmapP from the photo and the cut, then reports through isSkyCut whatever
        * hasVisiblePixel returns for it with the argument 5.
        */
       private fun checkSky(bitmapCutSky: Bitmap, bitmapDefaultCurent: Bitmap) {
           bitmapP = bitmapUtils.getBitmapSky(bitmapDefaultCurent, bitmapCutSky)
           val isCut = findHorizon.hasVisiblePixel(bitmapP, 5)
           skyViewListener!!.isSkyCut(isCut)
       }

    /**
     * The filter is scaled to a square whose side is the photo's longer side, then centered by
     * half the size difference. For a 1080 by 720 photo and a 1080 square, the offset is (0,
     * -180). A null bitmap removes the filter; a non-null one needs bitmapCurrent to be set.
     */
    fun setFilterBitmap(mode: String, bitmapFilter: Bitmap?) {
        modeDraw = UtilsViewSky.getMode(mode)
        if (bitmapFilter != null) {
            this.bitmapFilter = if (bitmapCurrent!!.width > bitmapCurrent!!.height) {
                bitmapUtils.getResizedBitmap(
                    bitmapFilter, bitmapCurrent!!.width, bitmapCurrent!!.width
                )!!
            } else {
                bitmapUtils.getResizedBitmap(
                    bitmapFilter, bitmapCurrent!!.height, bitmapCurrent!!.height
                )!!
            }
            matrixFilter.setTranslate(
                (bitmapCurrent!!.width - this.bitmapFilter!!.width) / 2.0f,
                (bitmapCurrent!!.height - this.bitmapFilter!!.height) / 2.0f
            )
        } else {
            this.bitmapFilter = null
        }
        invalidate()
    }

    /**
     * A new overlay clears every overlay history list, disables both overlay buttons, scales the
     * overlay to a square like the filter, and keeps bitmapDefaultOverlay as the copy that erasing
     * changes. maskBitmapOverlay then builds the layers and records the first entry. A null
     * overlay clears the drawn layers and the history index but leaves bitmapDefaultOverlay alone.
     */
    fun setOverlayBitmap(mode: String, bitmapOver: Bitmap?, addSkyOverlay: Boolean) {
        isChangeOverlay = false
        if (bitmapOver != null) {
            isEraseOverlay = false
            listBitmapOverlay.clear()
            indexOverlaySky = 0
            itemOverlaySky = 0
            skyViewListener!!.undoSelected(false)
            skyViewListener!!.redoSelect(false)
            listUndoRedoOverlay.clear()
            listBitmapOverlay1.clear()
            modeOverlay = UtilsViewSky.getMode(mode)
            bitmapOv = if (bitmapCurrent!!.width > bitmapCurrent!!.height) {
                bitmapUtils.getResizedBitmap(
                    bitmapOver, bitmapCurrent!!.width, bitmapCurrent!!.width
                )!!
            } else {
                bitmapUtils.getResizedBitmap(
                    bitmapOver, bitmapCurrent!!.height, bitmapCurrent!!.height
                )!!
            }
            bitmapDefaultOverlay = bitmapOv!!.copy(bitmapOv!!.config, true)
            maskBitmapOverlay(true)
        } else {
            listBitmapOverlay1.clear()
            indexOverlaySky = 0
            itemOverlaySky = 0
            skyViewListener!!.undoSelected(false)
            skyViewListener!!.redoSelect(false)
            bitmapOverlay = null
            bitmapOutOverlay = null
            bitmapPeopleOverlay = null
        }
        invalidate()
    }

    /**
     * Builds the three overlay layers from bitmapDefaultOverlay against the default sky, the sky
     * cut and the people bitmap. With true it appends a history entry and advances both counters,
     * so right after a new overlay both equal 1. easeMove passes false, so each move refreshes the
     * layers without recording anything.
     */
    private fun maskBitmapOverlay(addSkyOverlay: Boolean) {
        bitmapOverlay = bitmapUtils.getBitmapBgs(bitmapDefaultOverlay!!, bitmapDefaultBgSky!!)
        bitmapOutOverlay = bitmapUtils.getBitmapBgs(bitmapDefaultOverlay!!, bitmapCutSky!!)
        bitmapPeopleOverlay = bitmapUtils.getBitmapBgs(bitmapDefaultOverlay!!, bitmapPeople!!)
        if (addSkyOverlay) {
            listBitmapOverlay1.add(
                MaskElement(
                    bitmapOverlay,
                    bitmapOutOverlay,
                    bitmapPeopleOverlay,
                    bitmapDefaultOverlay
                )
            )
            indexOverlaySky++
            itemOverlaySky++
        }
    }

    private fun addListOverlay() {
        listBitmapOverlay.add(
            MaskBitmap(
                bitmapOverlay, bitmapOutOverlay, bitmapPeopleOverlay,
                bitmapDefaultOverlay!!.copy(bitmapDefaultOverlay!!.config, false)
            )
        )
        listUndoRedoOverlay.add(
            MaskBitmap(
                bitmapOverlay, bitmapOutOverlay, bitmapPeopleOverlay,
                bitmapDefaultOverlay!!.copy(bitmapDefaultOverlay!!.config, false)
            )
        )
    }

    /**
     * Scales the element to half the photo width and keeps its aspect. Example: a 400 by 200
     * element on a 1080-wide photo has ratio 2, so heightE = 540 and the request is 270 high by
     * 540 wide. The matrix is reset to the origin, a border 10 px larger is built, and after 2 s a
     * timer hides the border on the main thread. A null element clears the layers but not the
     * history.
     */
    fun setBitmapElement(bitmapE: Bitmap?, mode: String) {
        isChangeElement = false
        if (bitmapE != null) {
            matrixElement.setTranslate(0f, 0f)
            val ratio = bitmapE.width.toFloat() / bitmapE.height
            val heightE = (bitmapCurrent!!.width / ratio).toInt()
            val bitmapElement = bitmapUtils.getResizedBitmap(
                bitmapE, heightE / 2, bitmapCurrent!!.width / 2
            )
            isAdd = true
            skyViewListener?.unElementSky(true)
            isShowBorder = true
            bitmapDefaultElement = bitmapElement!!.copy(bitmapElement.config, true)
            bitmapDefaultElement1 = bitmapElement.copy(bitmapElement.config, true)
            modeElement = UtilsViewSky.getMode(mode)
            // Records the new element as a history entry, cutting off any redo entries after the
            // one on screen.
            setMaskElement(true, false)
            bmBorderView = bitmapUtils.getResizedBitmap(
                bmBoder, bitmapElement.height + 10, bitmapElement.width + 10
            )
            bmBorderView = bitmapUtils.getBitmapHo(bmBorderView!!, bitmapElement)
            Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                isShowBorder = false
                invalidate()
            }
        } else {
            bitmapElement = null
            bitmapOutElement = null
            bitmapPeopleElement = null
            bitmapDefaultElement = null
        }
        invalidate()
    }

    /**
     * Picks which alpha the next setOverlayMask call writes, and returns the overlay layers to
     * their mask alphas.
     */
    fun setOverlayMode(mode: String) {
        modeOverlayItem = mode
        isOpacityOverlay = false
    }

    fun setElementMode(mode: String) {
        modeElementItem = mode
        isOpacityElement = false
    }

    /**
     * progressOver is stored for any mode and is also the overlay eraser width in bitmapClearOver.
     * Example: 60 becomes an alpha of 153 for the selected layer.
     */
    fun setOverlayMask(progress: Int) {
        progressOver = progress
        isOpacityOverlay = false
        isChangeOverlay = true
        if (modeOverlayItem == "BITMAP_FOREGROUND") {
            progressOverlay = progress * 255 / 100
        } else if (modeOverlayItem == "OVERLAY_PORTRAIT") {
            progressOverlayPeople = progress * 255 / 100
        }
        invalidate()
    }

    /**
     * Unlike setOverlayMask, any mode other than "BITMAP_FOREGROUND" writes the portrait alpha.
     */
    fun setElementMask(progress: Int) {
        isOpacityElement = false
        isChangeElement = true
        if (modeElementItem == "BITMAP_FOREGROUND") {
            progressElement = progress * 255 / 100
        } else {
            progressElementPeople = progress * 255 / 100
        }
        invalidate()
    }

    fun setOpacityFilterBitmap(progress: Int) {
        progressFilter = progress * 255 / 100
        invalidate()
    }

    /**
     * Both branches rebuild bitmapCutSky from the unfeathered default with the current feather
     * value. A null bitmap hides the sky. A non-null one resets the blur alpha to a raw 30, which
     * the percent conversion does not apply to, draws the sky at twice its size, records a history
     * entry and builds a blurred copy with radius 25.
     */
    fun setBitmapBackgroundSky(bitmapBg: Bitmap?) {
        if (bitmapBg == null) {
            bitmapBackgroundSky = null
            val featheredSky = findHorizon.feather(
                bitmapCutDefault!!.copy(bitmapCutDefault!!.config, true), progressFeather
            )
            this.bitmapCutSky = featheredSky.copy(featheredSky.config, true)
        }
        if (bitmapBg != null) {
            progressModeSky = 30
            val featheredSky = findHorizon.feather(
                bitmapCutDefault!!.copy(bitmapCutDefault!!.config, true), progressFeather
            )
            this.bitmapCutSky = featheredSky.copy(featheredSky.config, true)
            if (bitmapCurrent != null) {
                bitmapAlpha = if (bitmapCurrent!!.width > bitmapCurrent!!.height) {
                    bitmapUtils.getResizedBitmap(bitmapBg, bitmapCurrent!!.width, bitmapCurrent!!.width)
                } else {
                    bitmapUtils.getResizedBitmap(
                        bitmapBg, bitmapCurrent!!.height, bitmapCurrent!!.height
                    )
                }
            }
            bitmapBackgroundSky = bitmapUtils.getResizedBitmap(
                bitmapBg, bitmapBg.height * 2, bitmapBg.width * 2
            )
            // A new sky replaces the entries that undo stepped back over.
            listBitmapBgSky.subList(indexUnSky + 1, listBitmapBgSky.size).clear()
            // Example: with entries [A, B, C] and indexUnSky 1 after one undo, C is dropped, D is
            // added to give [A, B, D], and both counters end at 2.
            itemBgSky = indexUnSky
            listBitmapBgSky.add(
                BackgroundSky(
                    bitmapBackgroundSky!!.copy(
                        bitmapBackgroundSky!!.config, true
                    )
                )
            )
            // The sky undo button turns on and redo turns off, since the new entry is now the last
            // one.
            skyViewListener?.undoSky(true)
            skyViewListener?.redoSky(false)
            itemBgSky++
            indexUnSky++
            bitmapBlurSky =
                BitmapUtils().blurBitmap(
                    context, bitmapBackgroundSky!!.copy(bitmapBackgroundSky!!.config, true), 25
                )
        }
        invalidate()
    }

    /**
     * Draws nothing until a sky cut exists. From the bottom up, the layers are the photo, the
     * shifted sky, the horizon strip, the cut, the overlay, the element, people, filter, the
     * portrait overlay and the portrait element, then the border, the photo again when showing the
     * default, and the blurred sky on top.
     */
    override fun onDraw(canvas: Canvas) {
        configSizeBitmap(newWidth, newHeight)
        // Runs once after the worker's resize, so the listener gets the resized photo size and
        // bitmap.
        if (bitmapCurrent != null && !isResizeView && isResize) {
            skyViewListener!!.getSizeView(
                bitmapCurrent!!.width, bitmapCurrent!!.height
            )
            skyViewListener!!.updateBitmapCurrent(bitmapCurrent)
            isResizeView = true
        }
        if (bitmapCutSky != null) {
            canvas.drawBitmap(bitmapCurrent!!, 0f, 0f, Paint())
            if (bitmapBackgroundSky != null) {
                canvas.drawBitmap(bitmapBackgroundSky!!, matrixBackgroundSky, paintBgSky)
            }
            canvas.drawBitmap(bmRed!!, matrixHorizon, Paint())
            // paintDraw is shared by every helper below, and each one sets its own alpha and
            // xfermode before drawing; a new helper has to do the same.
            paintDraw.xfermode = PorterDuffXfermode(Mode.SRC_OVER)
            paintDraw.alpha = 255
            canvas.drawBitmap(bitmapCutSky!!, 0f, 0f, paintDraw)
            drawOverlay(canvas)
            drawElement(canvas)
            drawPeople(canvas)
            drawBitmapFilter(canvas)
            drawOverlayPeople(canvas)
            drawElementPeople(canvas)
            drawBorderElement(canvas)
            // Set on touch-down in the sky, overlay and filter tabs while not erasing, so the
            // unedited photo covers the edits until the finger lifts; only the blurred sky is
            // still drawn over it.
            if (isShowDefault) {
                if (bitmapCurrent != null) {
                    canvas.drawBitmap(bitmapCurrent!!, 0f, 0f, Paint())
                }
            }
            if (bitmapBlurSky != null) {
                paintBlurMask.alpha = progressModeSky
                paintBlurMask.xfermode = PorterDuffXfermode(modeSky)
                canvas.drawBitmap(bitmapBlurSky!!, 0f, 0f, paintBlurMask)
            }
        }
    }


    /**
     * The border is drawn through the element matrix, so it follows dragging, zooming and
     * rotating. It shows only while isShowBorder is set, which the 2 s timer, onActionUp or
     * setShowDefault clears.
     */
    private fun drawBorderElement(canvas: Canvas) {
        if (isShowBorder) {
            if (bitmapDefaultElement != null) {
                paintDraw.alpha = 255
                if (bmBorderView != null) {
                    canvas.drawBitmap(bmBorderView!!, matrixElement, paintDraw)
                }
            }
        }
    }


    /**
     * Renders through draw at the view's current size, so the result includes whatever onDraw
     * shows at that moment, including a visible border. Bitmap.createBitmap throws if the view has
     * not been laid out and its size is zero.
     */
    fun saveCanvasToBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        background?.draw(canvas) ?: canvas.drawColor(Color.TRANSPARENT)
        draw(canvas)
        return bitmap
    }

    /**
     * The opacity slider's alpha replaces the mask alpha only while the mask slider has not moved
     * since the element was set.
     */
    private fun drawElementPeople(canvas: Canvas) {
        if (bitmapPeopleElement != null) {
            paintDraw.alpha = progressElementPeople
            if (isOpacityElement && !isChangeElement) {
                paintDraw.alpha = progressOpacityElement
            }
            paintDraw.xfermode = PorterDuffXfermode(modeElement)
            canvas.drawBitmap(bitmapPeopleElement!!, 0f, 0f, paintDraw)
        }
    }

    /**
     * Always drawn at full alpha with SRC_OVER, so the people cut-out covers the sky, overlay and
     * element layers beneath it.
     */
    private fun drawPeople(canvas: Canvas) {
        if (bitmapPeople != null) {
            paintDraw.alpha = 255
            paintDraw.xfermode = PorterDuffXfermode(Mode.SRC_OVER)
            canvas.drawBitmap(bitmapPeople!!, 0f, 0f, paintDraw)
        }
    }

    /**
     * The inner element layer always uses progressOpacityElement, which defaults to 200. The out
     * layer uses the mask alpha unless the opacity override applies.
     */
    private fun drawElement(canvas: Canvas) {
        if (bitmapElement != null) {
            paintDraw.alpha = progressOpacityElement
            paintDraw.xfermode = PorterDuffXfermode(modeElement)
            canvas.drawBitmap(bitmapElement!!, 0f, 0f, paintDraw)
        }
        if (bitmapOutElement != null) {
            paintDraw.alpha = progressElement
            if (isOpacityElement && !isChangeElement) {
                paintDraw.alpha = progressOpacityElement
            }
            paintDraw.xfermode = PorterDuffXfermode(modeElement)
            canvas.drawBitmap(bitmapOutElement!!, 0f, 0f, paintDraw)

        }
    }

    /**
     * Drawn through matrixFilter so the square filter stays centered on the photo.
     */
    private fun drawBitmapFilter(canvas: Canvas) {
        if (bitmapFilter != null) {
            paintDraw.alpha = progressFilter
            paintDraw.xfermode = PorterDuffXfermode(modeDraw)
            canvas.drawBitmap(bitmapFilter!!, matrixFilter, paintDraw)
        }
    }

    /**
     * Mirrors drawElementPeople, using the overlay alpha and flags.
     */
    private fun drawOverlayPeople(canvas: Canvas) {
        if (bitmapPeopleOverlay != null) {
            paintDraw.alpha = progressOverlayPeople
            if (isOpacityOverlay && !isChangeOverlay) {
                paintDraw.alpha = progressOpacityOverlay
            }
            paintDraw.xfermode = PorterDuffXfermode(modeOverlay)
            canvas.drawBitmap(bitmapPeopleOverlay!!, 0f, 0f, paintDraw)
        }
    }

    /**
     * Mirrors drawElement: the first overlay layer uses the opacity alpha, and the out layer uses
     * the mask alpha unless the override applies.
     */
    private fun drawOverlay(canvas: Canvas) {
        if (bitmapOverlay != null) {
            paintDraw.alpha = progressOpacityOverlay
            paintDraw.xfermode = PorterDuffXfermode(modeOverlay)
            canvas.drawBitmap(bitmapOverlay!!, 0f, 0f, paintDraw)
        }
        if (bitmapOutOverlay != null) {
            paintDraw.alpha = progressOverlay
            if (isOpacityOverlay && !isChangeOverlay) {
                paintDraw.alpha = progressOpacityOverlay
            }
            paintDraw.xfermode = PorterDuffXfermode(modeOverlay)
            canvas.drawBitmap(bitmapOutOverlay!!, 0f, 0f, paintDraw)
        }
    }

    /**
     * Erases along livePath directly inside bitmapBackgroundSky, so the sky on screen changes in
     * place. Sky history entries are copies and stay unchanged. With no sky set, the !! throws,
     * and easeMove catches it.
     */
    private fun bitmapClear(): Bitmap? {
        val bitmapB = bitmapBackgroundSky
        val paintTemp = Paint()
        val canvasTemp = Canvas(bitmapB!!)
        paintTemp.strokeWidth = progressSize.toFloat()
        paintTemp.style = Paint.Style.STROKE
        paintTemp.isAntiAlias = true
        paintTemp.strokeJoin = Paint.Join.ROUND
        paintTemp.strokeCap = Paint.Cap.ROUND
        paintTemp.xfermode = PorterDuffXfermode(Mode.CLEAR)
        canvasTemp.drawPath(livePath, paintTemp)
        return bitmapB
    }

    /**
     * Same stroke as bitmapClear, but on bitmapDefaultOverlay, with progressOver as the width.
     */
    private fun bitmapClearOver(): Bitmap? {
        val bitmapB = bitmapDefaultOverlay
        val paintTemp = Paint()
        val canvasTemp = Canvas(bitmapB!!)
        canvasTemp.drawARGB(0, 0, 0, 0)
        paintTemp.strokeWidth = progressOver.toFloat()
        paintTemp.style = Paint.Style.STROKE
        paintTemp.isAntiAlias = true
        paintTemp.strokeJoin = Paint.Join.ROUND
        paintTemp.strokeCap = Paint.Cap.ROUND
        paintTemp.xfermode = PorterDuffXfermode(Mode.CLEAR)
        canvasTemp.drawPath(livePath, paintTemp)
        return bitmapB
    }

    /**
     * Erases the placed element cut in place with the progressSize width; setMaskElement(false,
     * true) then rebuilds the element layers from it.
     */
    private fun bitmapClearElement(): Bitmap? {
        val b = bitmapDefaultElementCut
        val paintTemp = Paint()
        val canvasTemp = Canvas(b!!)
        canvasTemp.drawARGB(0, 0, 0, 0)
        paintTemp.strokeWidth = progressSize.toFloat()
        paintTemp.style = Paint.Style.STROKE
        paintTemp.isAntiAlias = true
        paintTemp.strokeJoin = Paint.Join.ROUND
        paintTemp.strokeCap = Paint.Cap.ROUND
        paintTemp.xfermode = PorterDuffXfermode(Mode.CLEAR)
        canvasTemp.drawPath(livePath, paintTemp)
        return b
    }

    /**
     * modeView values. LIMIT_ZOOM_OUT is the smallest scale factor a single pinch can apply,
     * measured against the matrix at the gesture's start.
     */
    companion object {
        const val DRAG = 1 //drag
        const val NONE = 0 // no mode
        const val ZOOM = 2 // zooming mode
        const val LIMIT_ZOOM_OUT = 0.1f
    }

    /**
     * Returning true on ACTION_DOWN is what lets the view receive the rest of the gesture. When a
     * pointer lifts, the mode drops to NONE, so the finger left down neither drags nor zooms until
     * the next touch-down.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                onActionDown(event)
                skyViewListener!!.onTouchDown()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                onActionMove(event)
                return true
            }
            MotionEvent.ACTION_UP -> {
                onActionUp()
                return true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                actionPointerDown(event)
                return true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                modeView = NONE
                lastEvent = null
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Zoom starts only when the spacing is above 10, which keeps the later newDist / oldDist ratio
     * from dividing by a near-zero starting value. The rotation baseline d and lastEvent are set
     * in either case.
     */
    private fun actionPointerDown(event: MotionEvent) {
        oldDist = ZoomImageUtil.spacing(event)
        if (oldDist > 10f) {
            savedElement.set(matrixElement)
            ZoomImageUtil.midPoint(mid, event)
            modeView = ZOOM
        }
        lastEvent = FloatArray(4)
        lastEvent!![0] = event.getX(0)
        lastEvent!![1] = event.getX(1)
        lastEvent!![2] = event.getY(0)
        lastEvent!![3] = event.getY(1)
        d = ZoomImageUtil.rotation(event)
    }

    /**
     * Starts a new eraser path at the touch point, shifted by dxShift in the sky tab so it matches
     * bitmapClear, and saves the element matrix as the baseline for the drag.
     */
    private fun onActionDown(event: MotionEvent) {
        if (isDraw && isEraseOverlay) {
            listUndoRedoOverlay.clear()
            listUndoRedoOverlay.addAll(listBitmapOverlay)
            skyViewListener?.redoSelect(false)
            isDraw = false
        }
        pathX = if (tabSkyView == "TAB_SKY") {
            event.x + dxShift
        } else {
            event.x
        }
        pathY = event.y
        touchStartX = event.x
        touchStartY = event.y
        livePath.moveTo(pathX, event.y)
        savedElement.set(matrixElement)
        modeView = DRAG
        if (tabSkyView == "TAB_ELEMENT") {
            isShowBorder = true
            skyViewListener?.onShowTabElement()
        }
        // TAB_ELEMENT always hides the default photo; the other three tabs show it only outside
        // the erase state.
        when (tabSkyView) {
            "TAB_SKY", "TAB_OVERLAY", "TAB_FILTER" -> {
                if (stateView == "NONE") {
                    isShowDefault = true
                    invalidate()
                }
            }
            "TAB_ELEMENT" -> {
                isShowDefault = false
                invalidate()
            }
        }
    }

    /**
     * With isChange false, rebuilds bitmapDefaultElementCut from the default element placed by
     * matrixElement. With true, it keeps the erased cut that easeMove produced. Either way, the
     * three drawn layers are rebuilt as mutable copies.
     */
    private fun setMaskElement(isAddList: Boolean, isChange: Boolean) {
        if (bitmapDefaultElement != null) {
            if (!isChange) {
                if (bitmapDefaultElement != null) {
                    bitmapDefaultElementCut = bitmapUtils.getBitmapDefaultElement(
                        bitmapCutSky!!, bitmapDefaultElement!!, matrixElement
                    )
                    bitmapDefaultElementCut =
                        bitmapDefaultElementCut?.copy(bitmapDefaultElementCut!!.config, true)
                }
            }
            bitmapElement = if (bitmapDefaultElement != null) {
                bitmapUtils.getBitmapElementTest(
                    bitmapCutSky!!, bitmapDefaultElementCut!!, matrixElement
                )
            } else {
                null
            }
            bitmapElement = bitmapElement?.copy(bitmapElement!!.config, true)
            bitmapOutElement = if (bitmapDefaultElement != null) {
                bitmapUtils.getBitmapElementCut(
                    bitmapCutSky!!, bitmapDefaultElementCut!!, matrixElement
                )
            } else {
                null
            }
            bitmapOutElement = bitmapOutElement?.copy(bitmapOutElement!!.config, true)
            bitmapPeopleElement = if (bitmapDefaultElement != null) {
                bitmapUtils.getBitmapElementPeople(
                    bitmapPeople!!, bitmapDefaultElementCut!!, matrixElement, bitmapCutSky
                )
            } else {
                null
            }
            bitmapPeopleElement = bitmapPeopleElement?.copy(bitmapPeopleElement!!.config, true)
            if (isAddList) {
                // A new element replaces the entries that undo stepped back over.
                itemElementSky = minOf(indexElementSky + 1, itemElementSky)
                listBitmapElement.subList(itemElementSky, listBitmapElement.size).clear()
                listBitmapElement.add(
                    MaskElement(
                        bitmapElement,
                        bitmapOutElement,
                        bitmapPeopleElement,
                        bitmapDefaultElement
                    )
                )
                // Example: with 3 entries and indexElementSky 0 after two undos, itemElementSky
                // becomes min(1, 3) = 1, entries 1 and 2 are dropped, the new one is added at
                // index 1, and itemElementSky becomes 2.
                indexElementSky = itemElementSky
                itemElementSky++
            }
        }
    }

    /**
     * Moving the element happens only in the "NONE" state. A drag re-applies the total delta from
     * the touch-down point. A zoom scales about the midpoint by newDist / oldDist, clamped to 0.1,
     * and then rotates by the angle change since the second pointer went down. Element layers are
     * rebuilt on every move without history entries, and easeMove acts only in "EASER".
     */
    private fun onActionMove(event: MotionEvent) {
        dx = event.x - touchStartX
        dy = event.y - touchStartY
        if (stateView == "NONE") {
            if (modeView == DRAG && tabSkyView == "TAB_ELEMENT") {
                matrixElement.set(savedElement)
                matrixElement.postTranslate(dx, dy)
            }
            if (modeView == ZOOM) {
                val newDist = ZoomImageUtil.spacing(event)
                if (newDist > 10f) {
                    matrixElement.set(savedElement)
                    var scale = newDist / oldDist
                    if (scale < LIMIT_ZOOM_OUT) {
                        scale = LIMIT_ZOOM_OUT
                    }
                    matrixElement.postScale(scale, scale, mid.x, mid.y)
                }
                if (lastEvent != null && event.pointerCount >= 2) {
                    newRot = ZoomImageUtil.rotation(event)
                    val r = newRot - d
                    matrixElement.postRotate(r, mid.x, mid.y)
                }
            }
            if (tabSkyView == "TAB_ELEMENT") {
                setMaskElement(false, false)
            }
        }
        isAdd = false
        easeMove(event)
        invalidate()
    }

    private fun onActionUp() {
        // A fresh Path, so the next stroke does not redraw this one.
        livePath = Path()
        // In "EASER", each finished stroke becomes one history entry for the active tab, in
        // place of any entries that undo stepped back over. A tab with nothing to erase records
        // none.
        if (tabSkyView == "TAB_OVERLAY" && stateView == "EASER" && bitmapDefaultOverlay != null) {
            // Because the index is one-based, clearing from indexOverlaySky keeps the entry on
            // screen. Example: 3 entries with index 2 after one undo drops the third entry, adds
            // the stroke, and leaves both counters at 3.
            listBitmapOverlay1.subList(indexOverlaySky, listBitmapOverlay1.size).clear()
            itemOverlaySky = indexOverlaySky
            listBitmapOverlay1.add(
                MaskElement(
                    bitmapOverlay,
                    bitmapOutOverlay,
                    bitmapPeopleOverlay,
                    bitmapDefaultOverlay!!
                )
            )
            indexOverlaySky++
            itemOverlaySky++
            skyViewListener?.undoSelected(true)
            skyViewListener?.redoSelect(false)
        }
        if (tabSkyView == "TAB_SKY" && stateView == "EASER" && bitmapBackgroundSky != null) {
            listBitmapBgSky.subList(indexUnSky + 1, listBitmapBgSky.size).clear()
            itemBgSky = indexUnSky
            listBitmapBgSky.add(
                BackgroundSky(
                    bitmapBackgroundSky!!.copy(
                        bitmapBackgroundSky!!.config, true
                    )
                )
            )
            itemBgSky++
            indexUnSky++
            skyViewListener?.redoSky(false)
        }
        // Unlike the overlay branch, the element index is zero-based, so the cut starts one past
        // the entry on screen.
        if (tabSkyView == "TAB_ELEMENT" && stateView == "EASER" && bitmapDefaultElement != null) {
            listBitmapElement.subList(indexElementSky + 1, listBitmapElement.size).clear()
            itemElementSky = indexElementSky + 1
            listBitmapElement.add(
                MaskElement(
                    bitmapElement,
                    bitmapOutElement,
                    bitmapPeopleElement,
                    bitmapDefaultElement
                )
            )
            indexElementSky = itemElementSky
            itemElementSky++
            skyViewListener?.unElementSky(true)
            skyViewListener?.reElementSky(false)
        }
        isShowBorder = false
        isShowDefault = false

        invalidate()
    }

    /**
     * Lets callers drop the border and the default-photo preview outside a touch.
     */
    fun setShowDefault() {
        isShowBorder = false
        isShowDefault = false
        invalidate()
    }

    /**
     * Smooths strokes with quadratic segments. The control point is the previous point, and the
     * end is the midpoint to the new one. Example: from (100, 100) to (110, 100), dx is 10, which
     * is at least 4, so quadTo(100, 100, 105, 100) is added. Moves under 4 px on both axes add no
     * segment. Erasing on the active tab still runs on every move; TAB_FILTER erases nothing.
     */
    private fun easeMove(event: MotionEvent) {
        if (stateView == "EASER") {
            val x = if (tabSkyView == "TAB_SKY") event.x + dxShift else event.x
            val dx = abs(x - pathX)
            val dy = abs(event.y - pathY)
            if (dx >= touchLivePath || dy >= touchLivePath) {
                livePath.quadTo(pathX, pathY, (x + pathX) / 2, (event.y + pathY) / 2)
                pathX = x
                pathY = event.y
            }
            // An exception during erasing, for example when the tab has no bitmap, is printed, and
            // the move goes on to invalidate.
            try {
                if (tabSkyView == "TAB_SKY") {
                    bitmapBackgroundSky = bitmapClear()
                } else if (tabSkyView == "TAB_OVERLAY") {
                    Log.d("easeMove", "easeMove")

                    if (bitmapDefaultOverlay != null) {
                        bitmapDefaultOverlay = bitmapClearOver()
                        bitmapDefaultOverlay =
                            bitmapDefaultOverlay?.copy(bitmapDefaultOverlay!!.config, true)
                        maskBitmapOverlay(false)
                    }
                } else if (tabSkyView == "TAB_ELEMENT") {
                    bitmapDefaultElementCut = bitmapClearElement()
                    bitmapDefaultElementCut =
                        bitmapDefaultElementCut?.copy(bitmapDefaultElementCut!!.config, true)
                    setMaskElement(false, true)
                }
            } catch (e: Exception) {
                System.out.print(e)
            }
        }
    }

    /**
     * "NONE" lets touches move the element and show the default photo; "EASER" turns touches into
     * erase strokes and history entries.
     */
    private var stateView = "NONE"

    /**
     * Changes only which bitmap later touches act on; nothing is redrawn.
     */
    fun setTabView(tab: String) {
        tabSkyView = tab
    }

    /**
     * Also clears both opacity overrides, so the out and people layers go back to their mask
     * alphas.
     */
    fun setModeView(mode: String) {
        isOpacityOverlay = false
        isOpacityElement = false
        stateView = mode
    }

    fun setSkyViewListener(callback: SkyViewListener) {
        this.skyViewListener = callback
    }

    /**
     * Copies the entry out, so erasing the sky on screen never changes the stored entry. Example:
     * at index 1, undo shows entry 0, enables redo and disables undo.
     */
    fun undoBitmapSky() {
        if (indexUnSky > 0) {
            indexUnSky--
            bitmapBackgroundSky =
                (listBitmapBgSky[indexUnSky].bitmapBgSky.copy(
                    listBitmapBgSky[indexUnSky].bitmapBgSky.config, true
                ))
            skyViewListener!!.undoSky(true)
            skyViewListener!!.redoSky(true)
            if (indexUnSky == 0) {
                skyViewListener!!.undoSky(false)
            }
            invalidate()
        }
    }

    /**
     * itemBgSky is the last valid index, so redo stops on it and then disables the redo button.
     */
    fun redoBitmapSky() {
        if (indexUnSky < itemBgSky) {
            indexUnSky++
            bitmapBackgroundSky =
                (listBitmapBgSky[indexUnSky].bitmapBgSky.copy(
                    listBitmapBgSky[indexUnSky].bitmapBgSky.config, true
                ))
            skyViewListener!!.redoSky(true)
            skyViewListener!!.undoSky(true)

            if (indexUnSky == itemBgSky) {
                skyViewListener!!.redoSky(false)
            }
            invalidate()
        }
    }

    /**
     * Stops at 1, because the first overlay entry is the one-based floor. A null layer in an entry
     * stays null: the safe call skips the !! argument.
     */
    fun undoClick() {
        if (indexOverlaySky > 1) {
            indexOverlaySky--
            bitmapOverlay = listBitmapOverlay1[indexOverlaySky - 1].bitmapElement?.copy(
                listBitmapOverlay1[indexOverlaySky - 1].bitmapElement!!.config, true
            )
            bitmapOutOverlay = listBitmapOverlay1[indexOverlaySky - 1].bitmapOutElement?.copy(
                listBitmapOverlay1[indexOverlaySky - 1].bitmapOutElement!!.config, true
            )
            bitmapPeopleOverlay =
                listBitmapOverlay1[indexOverlaySky - 1].bitmapPeopleElement?.copy(
                    listBitmapOverlay1[indexOverlaySky - 1].bitmapPeopleElement!!.config, true
                )
            bitmapDefaultOverlay =
                listBitmapOverlay1[indexOverlaySky - 1].bitmapDefaultElement?.copy(
                    listBitmapOverlay1[indexOverlaySky - 1].bitmapDefaultElement!!.config, true
                )
            skyViewListener!!.undoSelected(true)
            skyViewListener!!.redoSelect(true)
            if (indexOverlaySky == 1) {
                skyViewListener!!.undoSelected(false)
            }
            invalidate()
        }
    }

    /**
     * Moves forward until the shown entry is the last counted one, itemOverlaySky.
     */
    fun redoClick() {
        Log.d("undoClick", "indexOverlaySky=$indexOverlaySky,,,=$itemOverlaySky")
        if (indexOverlaySky < itemOverlaySky) {
            indexOverlaySky++
            bitmapOverlay = listBitmapOverlay1[indexOverlaySky - 1].bitmapElement?.copy(
                listBitmapOverlay1[indexOverlaySky - 1].bitmapElement!!.config, true
            )
            bitmapOutOverlay = listBitmapOverlay1[indexOverlaySky - 1].bitmapOutElement?.copy(
                listBitmapOverlay1[indexOverlaySky - 1].bitmapOutElement!!.config, true
            )
            bitmapPeopleOverlay =
                listBitmapOverlay1[indexOverlaySky - 1].bitmapPeopleElement?.copy(
                    listBitmapOverlay1[indexOverlaySky - 1].bitmapPeopleElement!!.config, true
                )
            bitmapDefaultOverlay =
                listBitmapOverlay1[indexOverlaySky - 1].bitmapDefaultElement?.copy(
                    listBitmapOverlay1[indexOverlaySky - 1].bitmapDefaultElement!!.config, true
                )
            skyViewListener!!.redoSelect(true)
            skyViewListener!!.undoSelected(true)
            if (indexOverlaySky == itemOverlaySky) {
                skyViewListener!!.redoSelect(false)
            }
            invalidate()
        }
    }

    /**
     * Zero-based, so it stops at entry 0, which is the element as first added. It restores the
     * drawn layers and the default element as copies.
     */
    fun undoElement() {
        if (indexElementSky > 0) {
            indexElementSky--
            bitmapElement = listBitmapElement[indexElementSky].bitmapElement?.copy(
                listBitmapElement[indexElementSky].bitmapElement!!.config, true
            )
            bitmapOutElement = listBitmapElement[indexElementSky].bitmapOutElement?.copy(
                listBitmapElement[indexElementSky].bitmapOutElement!!.config, true
            )
            bitmapPeopleElement =
                listBitmapElement[indexElementSky].bitmapPeopleElement?.copy(
                    listBitmapElement[indexElementSky].bitmapPeopleElement!!.config, true
                )
            bitmapDefaultElement =
                listBitmapElement[indexElementSky].bitmapDefaultElement?.copy(
                    listBitmapElement[indexElementSky].bitmapDefaultElement!!.config, true
                )
            skyViewListener!!.unElementSky(true)
            skyViewListener!!.reElementSky(true)
            if (indexElementSky == 0) {
                skyViewListener!!.unElementSky(false)
            }
            invalidate()
        }
    }

    /**
     * itemElementSky is a count, so the last valid index is itemElementSky - 1.
     */
    fun redoElement() {
        if (indexElementSky < itemElementSky - 1) {
            indexElementSky++
            bitmapElement = listBitmapElement[indexElementSky].bitmapElement?.copy(
                listBitmapElement[indexElementSky].bitmapElement!!.config, true
            )
            bitmapOutElement = listBitmapElement[indexElementSky].bitmapOutElement?.copy(
                listBitmapElement[indexElementSky].bitmapOutElement!!.config, true
            )
            bitmapPeopleElement =
                listBitmapElement[indexElementSky].bitmapPeopleElement?.copy(
                    listBitmapElement[indexElementSky].bitmapPeopleElement!!.config, true
                )
            bitmapDefaultElement =
                listBitmapElement[indexElementSky].bitmapDefaultElement?.copy(
                    listBitmapElement[indexElementSky].bitmapDefaultElement!!.config, true
                )
            skyViewListener!!.reElementSky(true)
            skyViewListener!!.unElementSky(true)
            if (indexElementSky == itemElementSky - 1) {
                skyViewListener!!.reElementSky(false)
            }

            invalidate()
        }
    }

    /**
     * Each pair of enb callbacks enables or disables one history's buttons: undoSky and redoSky
     * for the sky, undoSelected and redoSelect for the overlay, and unElementSky and reElementSky
     * for the element.
     */
    interface SkyViewListener {
        fun getSizeView(with: Int, height: Int)
        fun isSkyCut(isCut: Boolean)

        fun undoSky(enb: Boolean)
        fun redoSky(enb: Boolean)
        fun undoSelected(enb: Boolean)
        fun redoSelect(enb: Boolean)
        fun reElementSky(enb: Boolean)
        fun unElementSky(enb: Boolean)
        fun onShowTabElement()
        fun onTestBitmap(bitmapTest: Bitmap)
        fun onTouchDown()
        fun updateFilter()
        fun updateBitmapCurrent(bitmapOriginal: Bitmap?)
    }

    /**
     * Runs after every property initializer above it, so progressFeather starts at 10 rather than
     * 0 and the overlay eraser width starts at 80. Both lists start with one all-null entry.
     */
    init {
        progressFeather = 10
        progressOver = 80
        matrixBackgroundSky.setTranslate(0f, 0f)
        matrixCutSky.setTranslate(0f, 0f)
        matrixElement.setTranslate(0f, 0f)
        paintFilter.alpha = 102
        listBitmapOverlay.add(MaskBitmap(null, null, null, null))
        listUndoRedoOverlay.add(MaskBitmap(null, null, null, null))

    }
}
