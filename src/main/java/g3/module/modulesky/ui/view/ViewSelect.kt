/*
 * Wires six toolbar buttons, each an icon and a label, so a tap recolors the buttons and then
 * calls the matching callback. The sky, filter, overlay and element buttons share one 500 ms tap
 * guard and are recolored through UtilsViewSky. The sticker and text buttons are recolored here,
 * and either one clears the other four through setUnSelect. createViewSelect must run before any
 * other public method, because those methods read the stored views with !! and throw while the
 * views are still null.
 */
package g3.module.modulesky.ui.view

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import g3.module.modulesky.R
import g3.module.modulesky.utils.UtilsViewSky

/**
 * Each constructor callback is run by exactly one button's click listener. For the overlay button
 * it runs before the recoloring; for the other buttons it runs after setNewItemColor.
 */
class ViewSelect(
    private val context: Context,
    private val onSkyClick: () -> Unit,
    private val onFilterSkyClick: () -> Unit,
    private val onOverlaySkyClick: () -> Unit,
    private val onElementSkyClick: () -> Unit,
    private val onStickerSkyClick: () -> Unit,
    private val onTextSkyClick: () -> Unit,
) {

    /**
     * These view fields stay null until createViewSelect assigns them; every later access uses !!.
     */
    private var btnSkyView: RelativeLayout? = null
    private var btnFilterSkyView: RelativeLayout? = null
    private var btnOverlaySkyView: RelativeLayout? = null
    private var btnElementSkyView: RelativeLayout? = null
    private var imgSkyView: ImageView? = null
    private var txtSkyView: TextView? = null
    private var imgFilterSkyView: ImageView? = null
    private var txtFilterSkyView: TextView? = null
    private var imgOverlaySkyView: ImageView? = null
    private var txtOverlaySkyView: TextView? = null
    private var imgElementSkyView: ImageView? = null
    private var txtElementSkyView: TextView? = null

    /**
     * The sticker and text buttons are stored as plain View because only a click listener is set
     * on them, even though createViewSelect receives RelativeLayout.
     */
    private var btnStickerSkyView: View? = null
    private var imgStickerSkyView: ImageView? = null
    private var txtStickerSkyView: TextView? = null

    private var btnTextSkyView: View? = null
    private var imgTextSkyView: ImageView? = null
    private var txtTextSkyView: TextView? = null
    /**
     * This tap time is shared by the four guarded buttons. It is set only when a tap is accepted.
     * If sky is accepted at 1000 ms, a filter tap at 1400 ms (400 < 500) is dropped, and one at
     * 1500 ms (500, not < 500) is accepted.
     */
    private var mLastClickTime: Long = 0

    fun createViewSelect(
        btnSky: RelativeLayout,
        btnFilterSky: RelativeLayout,
        btnOverlaySky: RelativeLayout,
        btnElementSky: RelativeLayout,
        imgSky: ImageView,
        txtSky: TextView,
        imgFilterSky: ImageView,
        txtFilterSky: TextView,
        imgOverlaySky: ImageView,
        txtOverlaySky: TextView,
        imgElementSky: ImageView,
        txtElementSky: TextView,

        btnStickerSky: RelativeLayout,
        imgStickerSky: ImageView,
        txtStickerSky: TextView,
        btnTextSky: RelativeLayout,
        imgTextSky: ImageView,
        txtTextSky: TextView,
    ) {
        // All views must be stored before listener runs, since listener reads btnStickerSkyView
        // and btnTextSkyView from these fields rather than from its arguments.
        this.txtTextSkyView = txtTextSky
        this.btnStickerSkyView = btnStickerSky
        this.imgStickerSkyView = imgStickerSky
        this.txtStickerSkyView = txtStickerSky
        this.btnTextSkyView = btnTextSky
        this.imgTextSkyView = imgTextSky
        this.btnSkyView = btnSky
        this.btnFilterSkyView = btnFilterSky
        this.btnOverlaySkyView = btnOverlaySky
        this.btnElementSkyView = btnElementSky
        this.imgSkyView = imgSky
        this.txtSkyView = txtSky
        this.imgFilterSkyView = imgFilterSky
        this.txtFilterSkyView = txtFilterSky
        this.imgOverlaySkyView = imgOverlaySky
        this.txtOverlaySkyView = txtOverlaySky
        this.imgElementSkyView = imgElementSky
        this.txtElementSkyView = txtElementSky
        // Only the four guarded buttons and their icon/label pairs are passed here; the sticker
        // and text views are reached through the fields set above.
        listener(
            btnSky,
            btnFilterSky,
            btnOverlaySky,
            btnElementSky,
            imgSky,
            txtSky,
            imgFilterSky,
            txtFilterSky,
            imgOverlaySky,
            txtOverlaySky,
            imgElementSky,
            txtElementSky
        )
    }

    /**
     * Paints both the text and sticker pairs with color_white_sky, so neither looks selected. It
     * does the same thing as setUnText.
     */
    fun setNewItemColor() {
        imgTextSkyView!!.setColorFilter(context.resources.getColor(R.color.color_white_sky))
        txtTextSkyView!!.setTextColor(context.resources.getColor(R.color.color_white_sky))
        imgStickerSkyView!!.setColorFilter(context.resources.getColor(R.color.color_white_sky))
        txtStickerSkyView!!.setTextColor(context.resources.getColor(R.color.color_white_sky))
    }

    /**
     * Paints the sticker pair with color_sky_select and the text pair white. It then clears the
     * four guarded buttons, so sticker is the only one left highlighted.
     */
    fun setColorSelectSticker() {
        imgStickerSkyView!!.setColorFilter(context.resources.getColor(R.color.color_sky_select))
        txtStickerSkyView!!.setTextColor(context.resources.getColor(R.color.color_sky_select))
        imgTextSkyView!!.setColorFilter(context.resources.getColor(R.color.color_white_sky))
        txtTextSkyView!!.setTextColor(context.resources.getColor(R.color.color_white_sky))
        setUnSelect()
    }

    /**
     * The mirror of setColorSelectSticker: the text pair is highlighted, the sticker pair is
     * painted white, and the four guarded buttons are cleared.
     */
    fun setColorSelectStickerTi() {
        imgTextSkyView!!.setColorFilter(context.resources.getColor(R.color.color_sky_select))
        txtTextSkyView!!.setTextColor(context.resources.getColor(R.color.color_sky_select))
        imgStickerSkyView!!.setColorFilter(context.resources.getColor(R.color.color_white_sky))
        txtStickerSkyView!!.setTextColor(context.resources.getColor(R.color.color_white_sky))
        setUnSelect()
    }

    private fun listener(
        btnSky: RelativeLayout,
        btnFilterSky: RelativeLayout,
        btnOverlaySky: RelativeLayout,
        btnElementSky: RelativeLayout,
        imgSky: ImageView,
        txtSky: TextView,
        imgFilterSky: ImageView,
        txtFilterSky: TextView,
        imgOverlaySky: ImageView,
        txtOverlaySky: TextView,
        imgElementSky: ImageView,
        txtElementSky: TextView
    ) {
        // The sticker and text taps skip the 500 ms guard and leave mLastClickTime unchanged, so
        // they never block or get blocked by the other four buttons.
        btnStickerSkyView!!.setOnClickListener {
            setColorSelectSticker()
            onStickerSkyClick.invoke()
        }
        btnTextSkyView!!.setOnClickListener {
            setColorSelectStickerTi()
            onTextSkyClick.invoke()
        }
        // A dropped tap returns before the timestamp is updated, so fast repeated taps do not push
        // the window forward; it is always measured from the last accepted tap.
        btnSky.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            setNewItemColor()
            onSkyClick.invoke()
            // The tapped button's icon and label go first, followed by the other three pairs. Each
            // of the four listeners puts a different pair first.
            UtilsViewSky.setColorSelect(
                imgSky,
                txtSky,
                imgFilterSky,
                txtFilterSky,
                imgOverlaySky,
                txtOverlaySky,
                imgElementSky,
                txtElementSky,
                context
            )
        }
        btnFilterSky.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            setNewItemColor()
            onFilterSkyClick.invoke()
            UtilsViewSky.setColorSelect(
                imgFilterSky,
                txtFilterSky,
                imgSky,
                txtSky,
                imgOverlaySky,
                txtOverlaySky,
                imgElementSky,
                txtElementSky,
                context
            )
        }
        btnOverlaySky.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // Here the callback runs before setNewItemColor, while the sky, filter and element
            // listeners recolor first.
            onOverlaySkyClick.invoke()
            setNewItemColor()

            UtilsViewSky.setColorSelect(
                imgOverlaySky,
                txtOverlaySky,
                imgSky,
                txtSky,
                imgFilterSky,
                txtFilterSky,
                imgElementSky,
                txtElementSky,
                context
            )
        }
        btnElementSky.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            setNewItemColor()
            onElementSkyClick.invoke()
            UtilsViewSky.setColorSelect(
                imgElementSky,
                txtElementSky,
                imgSky,
                txtSky,
                imgFilterSky,
                txtFilterSky,
                imgOverlaySky,
                txtOverlaySky,
                context
            )
        }
    }

    /**
     * Resets the text and sticker pairs to color_white_sky; its effect matches setNewItemColor.
     */
    fun setUnText() {
        imgTextSkyView!!.setColorFilter(context.resources.getColor(R.color.color_white_sky))
        txtTextSkyView!!.setTextColor(context.resources.getColor(R.color.color_white_sky))
        imgStickerSkyView!!.setColorFilter(context.resources.getColor(R.color.color_white_sky))
        txtStickerSkyView!!.setTextColor(context.resources.getColor(R.color.color_white_sky))
    }

    /**
     * Passes the four stored guarded pairs to UtilsViewSky.setColorUnSelect. Any pair still null
     * before createViewSelect makes the !! throw.
     */
    fun setUnSelect() {
        UtilsViewSky.setColorUnSelect(
            imgSkyView!!,
            txtSkyView!!,
            imgFilterSkyView!!,
            txtFilterSkyView!!,
            imgOverlaySkyView!!,
            txtOverlaySkyView!!,
            imgElementSkyView!!,
            txtElementSkyView!!,
            context
        )
    }
}
