/*
 * Hosts a photo editor that replaces and decorates the sky of a picture, with sky, filter, overlay
 * and element tabs plus a sticker and text layer drawn over a SkyView. onCreate wires the views
 * and runs a fake loading timer, and a subclass later hands in the cut bitmaps through
 * setBitmapPath, which builds the four tab controllers that push their choices into SkyView. Tab
 * buttons, back presses and canvas touches all share one 300 ms click gate and the isNotShowTab
 * flag, which decides whether sticker touches may open the sticker or text tools. Saving snapshots
 * the drawing container, writes it as a PNG on an io thread and returns its Uri in the activity
 * result, while the abstract hooks let the subclass log clicks, show ads and finish.
 */
package g3.module.modulesky.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk
import com.skyfishjy.library.RippleBackground
import com.xiaopo.flying.photo.OnZoomLayoutListener
import com.xiaopo.flying.photo.ZoomLayout
import com.xiaopo.flying.sticker.BitmapStickerIcon
import com.xiaopo.flying.sticker.DeleteIconEvent
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.EditTextIconEvent
import com.xiaopo.flying.sticker.FlipHorizontallyEvent
import com.xiaopo.flying.sticker.ResetRotationEvent
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import com.xiaopo.flying.sticker.ZoomIconEvent

import g3.crophoto.libsticker.myobject.ContinueWith
import g3.crophoto.libsticker.ui.fragment.ItemStickerListener
import g3.crophoto.libsticker.ui.view.StickerViewV2Reskin
import g3.module.modulesky.R
import g3.module.modulesky.ui.customview.SkyView
import g3.module.modulesky.ui.dialog.DiaLogCheckHuawei
import g3.module.modulesky.ui.dialog.NotifyDialogSky
import g3.module.modulesky.ui.view.IntroductionView
import g3.module.modulesky.ui.view.SkyReskin
import g3.module.modulesky.ui.view.ViewSelect
import g3.module.modulesky.ui.view.ViewTabElement
import g3.module.modulesky.ui.view.ViewTabFilterSky
import g3.module.modulesky.ui.view.ViewTabOverlay
import g3.module.modulesky.ui.view.ViewTabSky
import g3.module.modulesky.utils.BaseRx
import g3.module.modulesky.utils.UtilsViewSky
import g3.module.modulesky.utils.UtilsViewSky1
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.moduletextonphoto.interfaces.MTManagerTextListener
import g3.moduletextonphoto.view.MTInputText
import g3.moduletextonphoto.view.MTManagerTextEditor2

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import lib.mylibutils.MyLog

import mylibsutil.util.ExtraUtils

/**
 * Abstract so that a subclass supplies image loading, ad display, analytics-style click hooks and
 * the save trigger; it also receives SkyView callbacks and the exit dialog's choice.
 */
@Suppress("DEPRECATION", "UNUSED_PARAMETER")
abstract class SkyActivity : AppCompatActivity(), SkyView.SkyViewListener,
    NotifyDialogSky.NotifyListener {
    /**
     * Full-screen loading cover shown until getSizeView fades it out; while visible, onBackPressed
     * does nothing beyond its first reset steps.
     */
    private var rlProgressLoadingSky: FrameLayout? = null
    /**
     * The current photo from setBitmapPath; the overlay and element builders dereference it with
     * !!, so it must be set before they run.
     */
    private var bitmapDefault: Bitmap? = null
    /**
     * Last sky background picked in the sky tab; only written here.
     */
    private var bitmapBgSky: Bitmap? = null
    /**
     * Drives the fake loading progress; setBitmapPath cancels it with !!, so setTime must have run
     * first.
     */
    private var countDownTimer: CountDownTimer? = null
    private var viewTabElement: ViewTabElement? = null
    private var skyReskin: SkyReskin? = null
    private var viewTabOverlaySky: ViewTabOverlay? = null
    private var viewTabSky: ViewTabSky? = null
    private var viewTabFilterSky: ViewTabFilterSky? = null
    private var viewSelect: ViewSelect? = null
    var stickerViewV2: StickerViewV2Reskin? = null
    var dialog: NotifyDialogSky? = null
    /**
     * Shared with the timer callbacks, which add to it on every tick and never reset it.
     */
    var loadingProgress = 0
    /**
     * The order matters: the loading cover is looked up before listenerSky attaches to it, the
     * dialog exists before any back press, and the text editor is created before initStickerView
     * or any tab click dereferences it. Any exception during setup shows an error toast and closes
     * the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sky)
        try {
            // Forces SkyView to draw in software rather than on a hardware layer.
            findViewById<SkyView>(R.id.skyView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            rlProgressLoadingSky = findViewById(R.id.rlProgressLoadingSky)
            initReskin()
            addListColor()
            onLoadImageSky()
            setTime()
            dialog = NotifyDialogSky(this)
            getMaxSize()
            initConfig()
            createViewSelect()
            listenerSky()
            createStickerV2()
            setZoom()
            mTManagerTextEditor2 = MTManagerTextEditor2(this)
            mInputText = MTInputText(this, mTManagerTextEditor2!!)
            mTManagerTextEditor2!!.setStickerView(findViewById(R.id.sky_act_main_sticker_view))
            initStickerView()
        } catch (e: Exception) {
            Toast.makeText(
                this,
                getString(R.string.err_hair),
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
    }

    /**
     * Builds the bottom tab strip adapter, attaches its click handlers and opens the sky tab as
     * the starting state.
     */
    private fun initReskin() {
        skyReskin = SkyReskin(this)
        skyReskin?.configItemSpiral()
        skyReskin?.initAdapter(findViewById<RecyclerView>(R.id.rcTabSky))
        skyTabListener()
        selectTabDefault()
    }

    /**
     * Opens the sky panel without the click gate or subclass hook, since this runs during setup
     * rather than from a tap.
     */
    private fun selectTabDefault() {
        hideAllTab()
        isNotShowTab = true
        skyClick()
        findViewById<SkyView>(R.id.skyView).setTabView("TAB_SKY")
        findViewById<TextView>(R.id.txtTabView).text = resources.getText(R.string.sky)
    }

    /**
     * Each handler below repeats one recipe: pass the shared 300 ms gate, close other panels and
     * any text input, tell the subclass, fade in the chosen panel, tell SkyView the tab name,
     * update the title and hide sticker tooling.
     */
    private fun skyTabListener() {
        skyReskin?.setOnPhotoLister(object : SkyReskin.ItemSkyListener {
            override fun onSky() {
                // Taps within 300 ms of the previous accepted tap are ignored; for example a tap
                // at 1000 ms is accepted, one at 1200 ms dropped and one at 1350 ms accepted. The
                // timestamp is shared with every other handler, so switching tabs counts too.
                if (SystemClock.elapsedRealtime() - mLastClickTime < timeCheckClick) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                hideAllTab()
                // True means an editing tab is open, which stops sticker touches from switching to
                // the sticker or text tools.
                isNotShowTab = true
                hideTabText()
                onSkyClick()
                skyClick()
                findViewById<SkyView>(R.id.skyView).setTabView("TAB_SKY")
                findViewById<TextView>(R.id.txtTabView).text =
                    resources.getText(R.string.sky)
                // Closes the sticker library and its alpha row and hides sticker handles so they
                // do not cover the new panel.
                hideSticker()
                setShowStickerTools(false)
            }

            override fun onOverlay() {
                if (SystemClock.elapsedRealtime() - mLastClickTime < timeCheckClick) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                hideAllTab()
                hideTabText()
                isNotShowTab = true
                onOverlaySkyClick()
                overlayClick()
                findViewById<SkyView>(R.id.skyView).setTabView("TAB_OVERLAY")
                findViewById<TextView>(R.id.txtTabView).text =
                    resources.getText(R.string.OverlaySky)
                hideSticker()
                setShowStickerTools(false)
            }

            override fun onElement() {
                if (SystemClock.elapsedRealtime() - mLastClickTime < timeCheckClick) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                hideTabText()
                hideAllTab()
                isNotShowTab = true
                onElementSkyClick()
                elementClick()
                setUpIntroductionView()
                // The introduction must be set up before the element list loads; both only act
                // while UtilsViewSky.isStart reports false.
                setUpElementView()
                findViewById<SkyView>(R.id.skyView)
                    .setTabView("TAB_ELEMENT")
                findViewById<TextView>(R.id.txtTabView).text =
                    resources.getText(R.string.elementSky)
                hideSticker()
                setShowStickerTools(false)
            }

            override fun onFilter() {
                if (SystemClock.elapsedRealtime() - mLastClickTime < timeCheckClick) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                hideTabText()
                hideAllTab()
                isNotShowTab = true
                onFilterSkyClick()
                filterClick()
                findViewById<SkyView>(R.id.skyView).setTabView("TAB_FILTER")
                findViewById<TextView>(R.id.txtTabView).text =
                    resources.getText(R.string.Filter_Sky)
                hideSticker()
                setShowStickerTools(false)
            }

            override fun onSticker() {
                if (SystemClock.elapsedRealtime() - mLastClickTime < timeCheckClick) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                hideTabText()
                hideAllTab()
                // Sticker mode clears the flag so touching a sticker can show its tools.
                isNotShowTab = false
                onStickerSkyClick()
                // Opens the sticker library panel; handles stay hidden until a sticker is added or
                // touched.
                showStickerV2()
                setShowStickerTools(false)
                showAlphaForSticker(false)
                findViewById<SkyView>(R.id.skyView)
                    .setTabView("TAB_STICKER")
                findViewById<TextView>(R.id.txtTabView).text =
                    resources.getText(R.string.stickerSky)
            }

            // No gate here because textClick applies the same 300 ms check itself.
            override fun onText() {
                hideAllTab()
                textClick()
            }
        })
    }

    /**
     * Replaces the shared static palette with ten color resource ids each time the screen is
     * created; other views read it from UtilsViewSky.
     */
    private fun addListColor() {
        UtilsViewSky.listColorItem = ArrayList()
        UtilsViewSky.listColorItem!!.add(R.color.color_item_1)
        UtilsViewSky.listColorItem!!.add(R.color.color_item_2)
        UtilsViewSky.listColorItem!!.add(R.color.color_item_3)
        UtilsViewSky.listColorItem!!.add(R.color.color_item_4)
        UtilsViewSky.listColorItem!!.add(R.color.color_item_5)
        UtilsViewSky.listColorItem!!.add(R.color.color_item_6)
        UtilsViewSky.listColorItem!!.add(R.color.color_item_7)
        UtilsViewSky.listColorItem!!.add(R.color.color_item_8)
        UtilsViewSky.listColorItem!!.add(R.color.color_item_9)
        UtilsViewSky.listColorItem!!.add(R.color.color_item_10)
    }

    /**
     * Swaps between the save button row and the tick icon; true shows the save row.
     */
    fun setViewButtonSave(boolean: Boolean) {
        if (boolean) {
            findViewById<LinearLayout>(R.id.llViewSave).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgTickSave).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llViewSave).visibility = View.GONE
            findViewById<ImageView>(R.id.imgTickSave).visibility = View.VISIBLE
        }
    }

    /**
     * Installs an empty zoom listener, so zoom changes have no effect on this screen.
     */
    private fun setZoom() {
        findViewById<ZoomLayout>(R.id.pip_act_main_layout_zoom_photo).setListener(
            object : OnZoomLayoutListener {
                override fun onZoom(scale: Float) {}
            }
        )
    }

    /**
     * Fakes progress while the image loads: a 2000 ms timer ticking every 100 ms gives about 20
     * ticks, and adding 4 each time ends near 80. The bar only reaches 100 when setBitmapPath
     * cancels the timer.
     */
    private fun setTime() {
        countDownTimer = object : CountDownTimer(2000, 100) {
            override fun onTick(total: Long) {
                loadingProgress += 4
                findViewById<ProgressBar>(R.id.circularProgressBar).progress = loadingProgress
            }

            override fun onFinish() {
                findViewById<ProgressBar>(R.id.circularProgressBar).progress = loadingProgress
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Takes the status text returned by the text-input screen for request code 1818; any failure
     * while applying it is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1818) {
            if (resultCode == RESULT_OK) {
                data?.let {
                    try {
                        // toString on a missing extra yields the text "null", not a null value, so
                        // setStatusText always receives a string.
                        val textData = data.extras?.getString("KEY_STATUS_RESULT").toString()
                        mInputText!!.setStatusText(textData)
                    } catch (ex: java.lang.Exception) {
                    }
                }
            }
        }
    }

    /**
     * Binds the top bar: cancel and tick act as back presses, save shows the progress cover and
     * starts saving, and back opens the exit dialog directly.
     */
    private fun listenerSky() {
        findViewById<RelativeLayout>(R.id.imgCancelSky).setOnClickListener {
            onBackPressed()
        }
        findViewById<LinearLayout>(R.id.btnSavePortrait).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rlProgressSave).visibility = View.VISIBLE
            saveFile()
        }
        findViewById<ImageView>(R.id.imgBackPortrait).setOnClickListener {
            backPress()
        }
        // Giving the loading covers click listeners makes them consume taps so nothing underneath
        // reacts while loading; the print call only writes to standard output.
        rlProgressLoadingSky!!.setOnClickListener { print("ADD") }
        findViewById<LinearLayout>(R.id.rlProgressLoadingSkyReskin).setOnClickListener {
            print("ADD")
        }
        findViewById<RelativeLayout>(R.id.imgTickSky).setOnClickListener { onBackPressed() }
    }

    /**
     * Hawk storage must be initialised before any tab code reads from it, and SkyView reports
     * undo, redo, touch and size events back to this activity.
     */
    private fun initConfig() {
        Hawk.init(this).build()
        findViewById<SkyView>(R.id.skyView).setSkyViewListener(this)
    }

    /**
     * Entry point once the images are ready: stops the fake timer, shows full progress and passes
     * the ratio and the three bitmaps to SkyView. For a 1200x800 bitmap the ratio is 1200 / 800 =
     * 1.5. bitmapDefault is stored before the tab builders run because they read it.
     */
    fun setBitmapPath(bitmap: Bitmap, bitmapCurrent: Bitmap, bitmapPeople: Bitmap) {
        countDownTimer!!.cancel()
        findViewById<ProgressBar>(R.id.circularProgressBar).progress = 100
        findViewById<SkyView>(R.id.skyView).setRatio(bitmap.width.toFloat() / bitmap.height.toFloat())
        findViewById<SkyView>(R.id.skyView).setBitmapCutSky(bitmap, bitmapCurrent, bitmapPeople)
        bitmapDefault = bitmapCurrent
        createViewSky()
        createViewFilter()
        createViewOverlay()
        createViewElement()
    }

    /**
     * Hides the sticker library panel and the sticker alpha row together.
     */
    private fun hideSticker() {
        findViewById<View>(R.id.sky_act_main_layout_lib_sticker).visibility = View.GONE
        showAlphaForSticker(false)
    }

    /**
     * The unLocker methods below unlock paid content after an ad; each is null guarded because its
     * tab only exists once setBitmapPath has run.
     */
    fun unLockerAdsElement() {
        if (viewTabElement != null) {
            viewTabElement!!.unLockElement()
        }
    }

    fun unLockerAdsFilter() {
        if (viewTabFilterSky != null) {
            viewTabFilterSky!!.unLockFilter()
        }
    }

    fun unLockerAdsOverlay() {
        if (viewTabOverlaySky != null) {
            viewTabOverlaySky!!.unLockFilter()
        }
    }

    fun unLockerAdsSky() {
        if (viewTabSky != null) {
            viewTabSky!!.unLockSky()
        }
    }

    /**
     * Time of the last accepted tap, shared by every tab handler, textClick and onBackPressed.
     */
    private var mLastClickTime: Long = 0
    private val timeCheckClick: Int = 300
    private var mInputText: MTInputText? = null
    /**
     * Set true by the editing tabs and false by sticker, text and back; read by onTouchDown and
     * the sticker touch handler.
     */
    private var isNotShowTab: Boolean = false
    /**
     * Wires the second tab row; its six callbacks map in order to sky, filter, overlay, element,
     * sticker and text, and follow the same gate and recipe as the SkyReskin handlers.
     */
    private fun createViewSelect() {
        viewSelect = ViewSelect(this,
            {
                if (SystemClock.elapsedRealtime() - mLastClickTime < timeCheckClick) {
                    // Returns only from this lambda, so the rest of this tap's handling is
                    // skipped.
                    return@ViewSelect
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                isNotShowTab = true
                hideTabText()
                onSkyClick()
                skyClick()
                findViewById<SkyView>(R.id.skyView).setTabView("TAB_SKY")
                findViewById<TextView>(R.id.txtTabView).text =
                    resources.getText(R.string.sky)
                hideSticker()
                setShowStickerTools(false)
            },
            {
                if (SystemClock.elapsedRealtime() - mLastClickTime < timeCheckClick) {
                    return@ViewSelect
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                hideTabText()
                isNotShowTab = true
                onFilterSkyClick()
                filterClick()
                findViewById<SkyView>(R.id.skyView).setTabView("TAB_FILTER")
                findViewById<TextView>(R.id.txtTabView).text =
                    resources.getText(R.string.Filter_Sky)
                hideSticker()
                setShowStickerTools(false)
            },
            {
                if (SystemClock.elapsedRealtime() - mLastClickTime < timeCheckClick) {
                    return@ViewSelect
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                hideTabText()
                isNotShowTab = true
                onOverlaySkyClick()
                overlayClick()
                findViewById<SkyView>(R.id.skyView)
                    .setTabView("TAB_OVERLAY")
                findViewById<TextView>(R.id.txtTabView).text =
                    resources.getText(R.string.OverlaySky)
                hideSticker()
                setShowStickerTools(false)
            }, {
                if (SystemClock.elapsedRealtime() - mLastClickTime < timeCheckClick) {
                    return@ViewSelect
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                hideTabText()
                isNotShowTab = true
                onElementSkyClick()
                elementClick()
                setUpIntroductionView()
                setUpElementView()
                findViewById<SkyView>(R.id.skyView)
                    .setTabView("TAB_ELEMENT")
                findViewById<TextView>(R.id.txtTabView).text =
                    resources.getText(R.string.elementSky)
                hideSticker()
                setShowStickerTools(false)
            }, {
                if (SystemClock.elapsedRealtime() - mLastClickTime < timeCheckClick) {
                    return@ViewSelect
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                hideTabText()
                isNotShowTab = false
                onStickerSkyClick()
                showStickerV2()
                findViewById<SkyView>(R.id.skyView)
                    .setTabView("TAB_STICKER")
                findViewById<TextView>(R.id.txtTabView).text =
                    resources.getText(R.string.stickerSky)
            }, {
                // No gate here since textClick checks the click time itself.
                textClick()
            }
        )
        // The views are passed in button, icon, label groups for each tab so ViewSelect can
        // recolour the chosen tab.
        viewSelect!!.createViewSelect(
            findViewById(R.id.btnSky),
            findViewById(R.id.btnFilterSky),
            findViewById(R.id.btnOverlaySky),
            findViewById(R.id.btnElementSky),
            findViewById(R.id.imgSky),
            findViewById(R.id.txtSky),
            findViewById(R.id.imgFilterSky),
            findViewById(R.id.txtFilterSky),
            findViewById(R.id.imgOverlaySky),
            findViewById(R.id.txtOverlaySky),
            findViewById(R.id.imgElementSky),
            findViewById(R.id.txtElementSky),
            findViewById(R.id.btnStickerSky),
            findViewById(R.id.imgStickerSky),
            findViewById(R.id.txtStickerSky),
            findViewById(R.id.btnTextSky),
            findViewById(R.id.imgTextSky),
            findViewById(R.id.txtTextSky)
        )
    }

    /**
     * Created in onCreate and used with !! everywhere; it owns the text editing tools and the key
     * map of text stickers.
     */
    private var mTManagerTextEditor2: MTManagerTextEditor2? = null

    /**
     * The text sticker last added or opened for editing; the touch handler compares its keyManager
     * to avoid reopening the same sticker.
     */
    private var currentTextSticker: TextSticker? = null

    /**
     * Opens the add-text dialog. The listener is replaced on every call, so only the newest one
     * receives add, update and close events.
     */
    private fun textClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < timeCheckClick) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        findViewById<SkyView>(R.id.skyView).setTabView("TAB_TEXT")
        findViewById<TextView>(R.id.txtTabView).text = resources.getText(R.string.TextSky)
        hideSticker()
        isNotShowTab = false
        setShowStickerTools(false)
        onTextSkyClick()
        mTManagerTextEditor2!!.setManagerTextListener(object : MTManagerTextListener {
            // A new text sticker becomes the current one and is added to the shared sticker view
            // with its handles visible.
            override fun onAddTextSticker(textSticker: TextSticker?) {
                currentTextSticker = textSticker
                val stickerView = findViewById<StickerView>(R.id.sky_act_main_sticker_view)
                stickerView.addSticker(textSticker!!)
                setShowStickerTools(true)
            }

            // Edits are applied by replacing the sticker in the view rather than adding a second
            // one.
            override fun onUpdateTextSticker(textSticker: TextSticker?) {
                val stickerView =
                    findViewById<StickerView>(R.id.sky_act_main_sticker_view)
                stickerView.replace(textSticker!!)
            }

            // Closing the editor restores the tab colours and hides the sticker handles.
            override fun onBtnClose() {
                viewSelect!!.setNewItemColor()
                mTManagerTextEditor2!!.hideEditorTools()
                setShowStickerTools(false)
            }

            override fun onShowHeader() {
            }

            override fun onGoneHeader() {
            }
        })
        mTManagerTextEditor2!!.showAddTextDialog()
    }

    /**
     * Closes only one text surface per call: the input box takes priority, and the editor tools
     * are closed only if the input box was not showing.
     */
    private fun hideTabText() {
        if (mInputText!!.isShow) {
            mInputText?.let {
                it.hideInputText()
            }
        } else if (mTManagerTextEditor2!!.isEditorShown) {
            mTManagerTextEditor2!!.hideEditorTools()
            viewSelect!!.setUnText()
        }
    }

    /**
     * Each back press unwinds one layer in priority order: text input, text editor, sticker
     * library, then the loading covers (which swallow it), then an open more panel, then an open
     * tab panel, and finally the exit dialog. The activity never calls the default back handling,
     * so leaving goes through dialogClick. The first four resets run even when the click gate then
     * drops the press.
     */
    override fun onBackPressed() {
        findViewById<SkyView>(R.id.skyView).setShowDefault()
        viewSelect!!.setUnText()
        isNotShowTab = false
        skyReskin?.notifyItemPosition(-1)
        if (SystemClock.elapsedRealtime() - mLastClickTime < timeCheckClick) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        if (mInputText!!.isShow) {
            mTManagerTextEditor2!!.hideEditorTools()
            mInputText?.let {
                it.hideInputText()
            }
            findViewById<TextView>(R.id.txtTabView).text =
                resources.getText(R.string.sky_photo)
            return
        }
        if (mTManagerTextEditor2!!.isEditorShown) {
            mTManagerTextEditor2!!.hideEditorTools()
            viewSelect!!.setUnText()
            findViewById<TextView>(R.id.txtTabView).text =
                resources.getText(R.string.sky_photo)
            return
        } else {
            if (findViewById<View>(R.id.sky_act_main_layout_lib_sticker).visibility == View.VISIBLE) {
                findViewById<View>(R.id.sky_act_main_layout_lib_sticker).visibility =
                    View.GONE
                findViewById<TextView>(R.id.txtTabView).text =
                    resources.getText(R.string.sky_photo)
                viewSelect!!.setUnText()
                return
            }
        }

        // While either loading cover is showing, back does nothing further.
        if (rlProgressLoadingSky!!.visibility == View.VISIBLE ||
            findViewById<LinearLayout>(R.id.rlProgressLoadingSkyReskin).visibility == View.VISIBLE
        ) return
        // The more panels close through their own tab controller so its internal state stays in
        // step; the sky one also scrolls the detail row back.
        if (findViewById<LinearLayout>(R.id.llMoreSky).visibility == View.VISIBLE) {
            viewTabSky!!.onBackSky()
            findViewById<HorizontalScrollView>(R.id.hzViewTabDetail).pageScroll(0)
            return
        } else if (findViewById<LinearLayout>(R.id.llMoreElement).visibility == View.VISIBLE) {
            viewTabElement!!.onBackElement()
            return
        } else if (findViewById<LinearLayout>(R.id.llMoreOverlay).visibility == View.VISIBLE) {
            viewTabOverlaySky!!.onBackOverlay()
            return
        } else if (findViewById<View>(R.id.icViewSky).visibility == View.VISIBLE) {
            // Closing a tab panel fades it out and brings back the main tab row and title.
            UtilsViewSky.hideViewAlpha(findViewById(R.id.icViewSky))
            UtilsViewSky.startViewAlpha(findViewById(R.id.icTabItem))
            findViewById<TextView>(R.id.txtTabView).text =
                resources.getText(R.string.sky_photo)
            hideToolbar()
        } else if (findViewById<View>(R.id.icViewFilter).visibility == View.VISIBLE) {
            UtilsViewSky.hideViewAlpha(findViewById(R.id.icViewFilter))
            UtilsViewSky.startViewAlpha(findViewById(R.id.icTabItem))
            findViewById<TextView>(R.id.txtTabView).text =
                resources.getText(R.string.sky_photo)
            hideToolbar()
        } else if (findViewById<View>(R.id.icViewOverlay).visibility == View.VISIBLE) {
            UtilsViewSky.hideViewAlpha(findViewById(R.id.icViewOverlay))
            UtilsViewSky.startViewAlpha(findViewById(R.id.icTabItem))
            findViewById<TextView>(R.id.txtTabView).text =
                resources.getText(R.string.sky_photo)
            hideToolbar()
        } else if (findViewById<View>(R.id.icViewElement).visibility == View.VISIBLE) {
            UtilsViewSky.hideViewAlpha(findViewById(R.id.icViewElement))
            UtilsViewSky.startViewAlpha(findViewById(R.id.icTabItem))
            findViewById<TextView>(R.id.txtTabView).text =
                resources.getText(R.string.sky_photo)
            hideToolbar()
        } else {
            viewSelect!!.setUnText()
            backPress()
        }
    }

    /**
     * Restores the main top bar buttons and clears the tab highlight after a panel closes.
     */
    private fun hideToolbar() {
        UtilsViewSky.showTabItem(
            findViewById(R.id.imgTickSky),
            findViewById(R.id.imgCancelSky),
            findViewById(R.id.imgBackPortrait),
            findViewById(R.id.btnSavePortrait)
        )
        viewSelect!!.setUnSelect()
    }

    /**
     * The click helpers fade in one panel; showToolbar is empty, so only the panel changes.
     */
    private fun skyClick() {
        UtilsViewSky.startViewAlpha(findViewById(R.id.icViewSky))
        showToolbar()
    }

    private fun filterClick() {
        UtilsViewSky.startViewAlpha(findViewById(R.id.icViewFilter))
        showToolbar()
    }

    private fun overlayClick() {
        UtilsViewSky.startViewAlpha(findViewById(R.id.icViewOverlay))
        showToolbar()
    }

    private fun elementClick() {
        UtilsViewSky.startViewAlpha(findViewById(R.id.icViewElement))
        showToolbar()
    }

    private fun showToolbar() {
    }

    /**
     * Hides every tab panel immediately, without animation; hideAllTab leaves the tab highlight as
     * it is.
     */
    private fun hideAllTab() {
        if (findViewById<View>(R.id.icViewElement).visibility == View.VISIBLE) {
            findViewById<View>(R.id.icViewElement).visibility = View.GONE
        }
        if (findViewById<View>(R.id.icViewOverlay).visibility == View.VISIBLE) {
            findViewById<View>(R.id.icViewOverlay).visibility = View.GONE
        }
        if (findViewById<View>(R.id.icViewFilter).visibility == View.VISIBLE) {
            findViewById<View>(R.id.icViewFilter).visibility = View.GONE
        }
        if (findViewById<View>(R.id.icViewSky).visibility == View.VISIBLE) {
            findViewById<View>(R.id.icViewSky).visibility = View.GONE
        }
    }

    /**
     * Like hideAllTab but also clears the strip highlight with -1 and hides the sticker alpha row;
     * used when the canvas is touched.
     */
    private fun resetAllTab() {
        skyReskin?.notifyItemPosition(-1)
        if (findViewById<View>(R.id.icViewElement).visibility == View.VISIBLE) {
            findViewById<View>(R.id.icViewElement).visibility = View.GONE
        }
        if (findViewById<View>(R.id.icViewOverlay).visibility == View.VISIBLE) {
            findViewById<View>(R.id.icViewOverlay).visibility = View.GONE
        }
        if (findViewById<View>(R.id.icViewFilter).visibility == View.VISIBLE) {
            findViewById<View>(R.id.icViewFilter).visibility = View.GONE
        }
        if (findViewById<View>(R.id.icViewSky).visibility == View.VISIBLE) {
            findViewById<View>(R.id.icViewSky).visibility = View.GONE
        }
        if (findViewById<View>(R.id.pip_layout_tool_sticker_root_view).visibility == View.VISIBLE) {
            findViewById<View>(R.id.pip_layout_tool_sticker_root_view).visibility = View.GONE
        }
    }

    /**
     * Builds the sky tab controller; its callbacks forward each choice to SkyView. Picking a sky
     * reports to the subclass, stores the bitmap, applies it as background, applies its progress
     * under the mode name MORE_OPACITY and resets the controller's mode.
     */
    private fun createViewSky() {
        viewTabSky = ViewTabSky(this, { bitmap, position, cate, progress ->
            onItemAdapterSkyClick(position, cate)
            bitmapBgSky = bitmap
            findViewById<SkyView>(R.id.skyView).setBitmapBackgroundSky(bitmap)
            findViewById<SkyView>(R.id.skyView).setProgressSky(progress, "MORE_OPACITY")
            viewTabSky!!.resetMode("11")
        }, { progress, mode ->
            findViewById<SkyView>(R.id.skyView).setProgressSky(progress, mode)
        }, { mode ->
            findViewById<SkyView>(R.id.skyView).setModeView(mode)
        }, { progress ->
            findViewById<SkyView>(R.id.skyView).setProgressBarFeather(progress)
        }, {
            // Locked skies go through the subclass's ad hook, which may later call unLockerAdsSky.
            onShowAdsSky()
        }, { progress ->
            findViewById<SkyView>(R.id.skyView).setProgressModeSky(progress)
        }, { mode ->
            findViewById<SkyView>(R.id.skyView).setModeSky(mode)
        })
        // Hands over the six blend mode rows, each as container, icon text and label text, in the
        // same order every time.
        viewTabSky!!.updateItemMode(
            findViewById(R.id.llModeOverlay),
            findViewById(R.id.txtModeOverlay),
            findViewById(R.id.txtTextModeOverlay),
            findViewById(R.id.llModeMultiple),
            findViewById(R.id.txtModeMultiple),
            findViewById(R.id.txtTextModeMultiple),
            findViewById(R.id.llModeLighten),
            findViewById(R.id.txtModeLighten),
            findViewById(R.id.txtTextModeLighten),
            findViewById(R.id.llModeScreen),
            findViewById(R.id.txtModeScreen),
            findViewById(R.id.txtTextModeScreen),
            findViewById(R.id.llModeDarken),
            findViewById(R.id.txtModeDarken),
            findViewById(R.id.txtTextModeDarken),
            findViewById(R.id.llModeAdd),
            findViewById(R.id.txtModeAdd),
            findViewById(R.id.txtTextModeAdd)
        )
        // The sky list, slider, feather, horizon, shift and opacity labels, eraser and undo/redo
        // buttons all belong to the sky controller, which also gets the SkyView itself.
        viewTabSky!!.createViewSky(
            findViewById(R.id.rcApiSky),
            findViewById(R.id.rcTitleSky),
            bitmapDefault,
            findViewById(R.id.llMoreSky),
            findViewById(R.id.llViewApiSky),
            findViewById(R.id.imgArrow),
            findViewById(R.id.llFeather),
            findViewById(R.id.llHorizon),
            findViewById(R.id.llShift),
            findViewById(R.id.llOpacity),
            findViewById(R.id.seekBarSky),
            findViewById(R.id.txtFeather),
            findViewById(R.id.txtHorizon),
            findViewById(R.id.txtShift),
            findViewById(R.id.txtOpacity),
            findViewById(R.id.txtFeather2),
            findViewById(R.id.txtHorizon2),
            findViewById(R.id.txtShift2),
            findViewById(R.id.txtOpacity2),
            findViewById(R.id.imgEraser),
            findViewById(R.id.imgPreSky),
            findViewById(R.id.imgNextSky),
            findViewById(R.id.skyView)
        )
    }

    /**
     * Filter picks set the filter bitmap with its mode and opacity on SkyView, and the slider
     * updates only the opacity.
     */
    private fun createViewFilter() {
        viewTabFilterSky = ViewTabFilterSky(
            this,
            { bitmap, mode, position, cate, opacity ->
                onItemAdapterFilterClick(position, cate)
                findViewById<SkyView>(R.id.skyView).setFilterBitmap(mode, bitmap)
                findViewById<SkyView>(R.id.skyView).setOpacityFilterBitmap(opacity)
            },
            {
                findViewById<SkyView>(R.id.skyView).setOpacityFilterBitmap(it)
            },
            {
                onShowAdsFilter()
            }
        )
        viewTabFilterSky!!.createTabFilter(
            findViewById(R.id.rlFilter),
            findViewById(R.id.rcApiFilter),
            findViewById(R.id.rlFilter),
            findViewById(R.id.seekBarFilter),
            bitmapDefault,
            findViewById(R.id.txtSizeFilter),
            findViewById(R.id.rcApiFolderFilter)
        )
    }

    /**
     * Shows the introduction overlay with its ripple only while UtilsViewSky.isStart reports
     * false.
     */
    private fun setUpIntroductionView() {
        if (!UtilsViewSky.isStart(this)) {
            findViewById<RelativeLayout>(R.id.rlIntroduction).visibility = View.VISIBLE
            findViewById<RippleBackground>(R.id.content).startRippleAnimation()
            val introductionView = IntroductionView(this)
            introductionView.createIntroductionView(
                findViewById(R.id.rlIntroduction),
                findViewById(R.id.rlTouchIntro),
                findViewById(R.id.rlZoomTouch),
                findViewById(R.id.btnStart),
                findViewById(R.id.btnNext)
            )
        }
    }

    /**
     * Loads element items at this point only under the same isStart condition as the introduction.
     */
    private fun setUpElementView() {
        if (!UtilsViewSky.isStart(this)) {
            viewTabElement!!.loadItem()
        }
    }

    /**
     * Overlay picks set the bitmap, mode and opacity on SkyView; the other callbacks forward mask,
     * overlay mode, view mode, opacity and locked-item requests.
     */
    private fun createViewOverlay() {
        viewTabOverlaySky = ViewTabOverlay(this,
            { bitmap, mode, position, cate, opacity ->
                onItemAdapterOverlayClick(position, cate)
                findViewById<SkyView>(R.id.skyView).setOverlayBitmap(
                    mode,
                    bitmap,
                    true
                )
                findViewById<SkyView>(R.id.skyView).setOpacityOverlay(opacity)
            }, {
                findViewById<SkyView>(R.id.skyView).setOverlayMask(it)
            }, {
                findViewById<SkyView>(R.id.skyView).setOverlayMode(it)
            }, { mode ->
                findViewById<SkyView>(R.id.skyView).setModeView(mode)
            }, {
                findViewById<SkyView>(R.id.skyView).setOpacityOverlay(it)
            }, {
                onShowAdsOverlay()
            }
        )
        viewTabOverlaySky!!.createOverlay(
            findViewById(R.id.rcApiOverlay),
            findViewById(R.id.rcApiFolderOverlay),
            bitmapDefault!!,
            findViewById(R.id.llMoreOverlay),
            findViewById(R.id.rlApiOverlay),
            findViewById(R.id.imgArrowOverlay),
            findViewById(R.id.seekBarSkyOverlay),
            findViewById(R.id.llPortraitOverlay),
            findViewById(R.id.llForegroundOverlay),
            findViewById(R.id.txtPortraitOverlay),
            findViewById(R.id.txtPortrait2Overlay),
            findViewById(R.id.txtForegroundOverlay),
            findViewById(R.id.txtForeground2Overlay),
            findViewById(R.id.imgPreOverlay),
            findViewById(R.id.imgNextOverlay),
            findViewById(R.id.skyView),
            findViewById(R.id.imgEraserOverlay),
            findViewById(R.id.txtOpacityOverlay),
            findViewById(R.id.seekBarOverlay),
            findViewById(R.id.txtSizeOverlay)
        )
    }

    /**
     * Built the same way as the overlay tab, but its callbacks drive SkyView's element layer.
     */
    private fun createViewElement() {
        viewTabElement = ViewTabElement(this,
            { bitmap, mode, position, cate, opacity ->
                onItemAdapterElementClick(position, cate)
                findViewById<SkyView>(R.id.skyView)
                    .setBitmapElement(bitmap, mode)
                findViewById<SkyView>(R.id.skyView).setOpacityElement(opacity)
            }, {
                findViewById<SkyView>(R.id.skyView).setElementMask(it)
            }, {
                findViewById<SkyView>(R.id.skyView).setElementMode(it)
            }, {
                findViewById<SkyView>(R.id.skyView).setModeView(it)
            }, {
                findViewById<SkyView>(R.id.skyView).setOpacityElement(it)
            }, {
                onShowAdsElement()
            }
        )
        viewTabElement!!.createViewTabElement(
            findViewById(R.id.rcApiElement),
            findViewById(R.id.rcApiFolderElement),
            bitmapDefault!!,
            findViewById(R.id.llMoreElement),
            findViewById(R.id.rlApiElement),
            findViewById(R.id.imgArrowElement),
            findViewById(R.id.seekBarSkyElement),
            findViewById(R.id.llPortraitElement),
            findViewById(R.id.llForegroundElement),
            findViewById(R.id.txtPortraitElement),
            findViewById(R.id.txtPortrait2Element),
            findViewById(R.id.txtForegroundElement),
            findViewById(R.id.txtForeground2Element),
            findViewById(R.id.imgPreElement),
            findViewById(R.id.imgNextElement),
            findViewById(R.id.skyView),
            findViewById(R.id.imgEraserElement),
            findViewById(R.id.seekBarElement),
            findViewById(R.id.txtSizeElement)
        )
    }

    /**
     * Widths and heights are zero before the first layout, so the drawing area is measured in a
     * global layout callback and passed to SkyView; the listener removes itself so this runs once.
     */
    private fun getMaxSize() {
        val vto = findViewById<RelativeLayout>(R.id.rlDrawSky).viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width = findViewById<RelativeLayout>(R.id.rlDrawSky).width.toFloat()
                val height = findViewById<RelativeLayout>(R.id.rlDrawSky).height.toFloat()
                findViewById<SkyView>(R.id.skyView).setSizeView(width, height)
                findViewById<RelativeLayout>(R.id.rlDrawSky).viewTreeObserver
                    .removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * The undo and redo callbacks from SkyView only enable or disable the matching buttons in the
     * element, sky and overlay controllers.
     */
    override fun unElementSky(select: Boolean) {
        viewTabElement!!.setSelectUndo(select)
    }

    override fun reElementSky(select: Boolean) {
        viewTabElement!!.setSelectRedo(select)
    }

    override fun undoSky(sky: Boolean) {
        viewTabSky!!.setSkyUndo(sky)
    }

    override fun redoSky(sky: Boolean) {
        viewTabSky!!.setSkyRedo(sky)
    }

    /**
     * Highlights strip item 3 after a 50 ms delay instead of at once.
     */
    override fun onShowTabElement() {
        Handler().postDelayed({
            skyReskin?.notifyItemPosition(3)
        }, 50)
    }

    /**
     * A false result means the sky could not be cut, and a notice dialog is shown.
     */
    override fun isSkyCut(isCut: Boolean) {
        if (!isCut) {
            DiaLogCheckHuawei().show(
                supportFragmentManager,
                "Ashwasni"
            )
        }
    }

    override fun onTestBitmap(bm: Bitmap) {
    }

    /**
     * A touch on the canvas closes the sticker alpha row, all tab panels and text editing and
     * hides sticker handles; the title resets only when no editing tab is open.
     */
    override fun onTouchDown() {
        findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_root_view).visibility = View.GONE
        resetAllTab()
        setShowStickerTools(false)
        viewSelect!!.setUnText()
        if (isNotShowTab.not()) {
            findViewById<TextView>(R.id.txtTabView).text =
                resources.getText(R.string.sky_photo)
        }
        if (mTManagerTextEditor2!!.isEditorShown) {
            mTManagerTextEditor2!!.hideEditorTools()
            viewSelect!!.setUnText()
        }
    }

    /**
     * SkyView reports its fitted size; the drawing container and the sticker view get the same
     * size so stickers line up over the photo. The relayout is posted 50 ms later, and the loading
     * covers fade out here, which ends the loading phase.
     */
    override fun getSizeView(with: Int, height: Int) {
        findViewById<RelativeLayout>(R.id.rlDrawSky).layoutParams.width = with
        findViewById<RelativeLayout>(R.id.rlDrawSky).layoutParams.height = height
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).layoutParams.width = with
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).layoutParams.height = height
        Handler().postDelayed({
            findViewById<RelativeLayout>(R.id.rlDrawSky).requestLayout()
            findViewById<StickerView>(R.id.sky_act_main_sticker_view).requestLayout()
        }, 50)
        findViewById<SkyView>(R.id.skyView).invalidate()
        UtilsViewSky.hideViewAlphaA(rlProgressLoadingSky!!)
        UtilsViewSky.hideViewAlphaA(findViewById(R.id.rlProgressLoadingSkyReskin))
    }

    /**
     * If an ad view is waiting in layoutAdsSky it is removed from there before the dialog receives
     * it, since a view can have only one parent. The dialog then reports the user's choice to
     * dialogClick.
     */
    private fun backPress() {
        if (findViewById<LinearLayout>(R.id.layoutAdsSky).childCount > 0 &&
            findViewById<LinearLayout>(R.id.layoutAdsSky).childCount > 0
        ) {
            val view = findViewById<LinearLayout>(R.id.layoutAdsSky).getChildAt(0)
            findViewById<LinearLayout>(R.id.layoutAdsSky).removeAllViews()
            dialog?.showAds(view)
        }
        dialog?.containerNotify()!!.show()
        dialog?.notifyClickListener(this)
    }

    override fun undoSelected(select: Boolean) {
        viewTabOverlaySky!!.setSelectUndo(select)
    }

    override fun redoSelect(select: Boolean) {
        viewTabOverlaySky!!.setSelectRedo(select)
    }

    override fun updateBitmapCurrent(bm: Bitmap?) {
        findViewById<ImageView>(R.id.imgBgSk).setImageBitmap(bm)
    }

    /**
     * Save starts the save path; discard lets the subclass clean up and then closes the screen
     * without setting a result.
     */
    override fun dialogClick(isSave: Boolean) {
        if (isSave) {
            saveFile()
        } else {
            finishSky()
            finish()
        }
    }

    override fun updateFilter() {

    }

    /**
     * Adding a view that already has a parent throws IllegalStateException, which is ignored here.
     */
    override fun onViewAds(view: View) {
        try {
            findViewById<LinearLayout>(R.id.layoutAdsSky).addView(view)
        } catch (ignored: java.lang.IllegalStateException) {
        }
    }

    /**
     * Saving is routed through the subclass, which decides when saveFileSky runs.
     */
    private fun saveFile() {
        saveFileShowAds()
    }

    /**
     * Hides sticker handles and borders before the snapshot so they are not captured, then copies
     * the drawing cache of the drawing container. The copy is needed because the cache is released
     * when caching is turned off again.
     */
    fun saveFileSky() {
        setShowStickerTools(false)
        val bitmap: Bitmap
        try {
            findViewById<RelativeLayout>(R.id.rlDrawSky).isDrawingCacheEnabled = true
            bitmap = Bitmap.createBitmap(
                findViewById<RelativeLayout>(R.id.rlDrawSky).drawingCache
            )
            findViewById<RelativeLayout>(R.id.rlDrawSky).isDrawingCacheEnabled = false
        } catch (e: Exception) {
            // A capture failure ends the screen with the error result.
            exitWithError(e)
            return
        }
        // The PNG is written on an io thread and the result is handled on the main thread; the
        // observable emits once and never completes.
        val rx = BaseRx()
        rx.composite.add(Observable.create(
            ObservableOnSubscribe<Uri> { emitter ->
                emitter.onNext(Uri.parse(saveImageFile(bitmap)))
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<Uri> { uri ->
                    runOnUiThread {
                        // The caller receives the saved file as a Uri parsed from the plain path,
                        // under CUTOUT_EXTRA_RESULT_SKY.
                        val intent = Intent()
                        intent.putExtra("CUTOUT_EXTRA_RESULT_SKY", uri)
                        setResult(RESULT_OK, intent)
                        findViewById<RelativeLayout>(R.id.rlProgressSave).visibility = View.GONE
                        finishSky()
                        finish()
                    }
                },
                Consumer<Throwable> { throwable -> exitWithError(throwable) }
            )
        )
    }

    /**
     * Writes the bitmap as PNG; the quality value 100 has no effect for this lossless format. A
     * FileNotFoundException is only logged and the path is still returned, while other write
     * errors reach the subscriber's error handler.
     */
    private fun saveImageFile(bm: Bitmap): String {
        val filename = this.filename
        try {
            FileOutputStream(filename).use { fos ->
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return filename
    }

    /**
     * Always the same cache file, cacheDir/sky_tmp.png, so each save overwrites the last;
     * createNewFile does nothing when the file exists.
     */
    private val filename: String
        get() {
            val directory = File(this.applicationContext.cacheDir.toString())
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val path = directory.absolutePath + "/" + SAVED_IMAGE_NAME + SAVED_IMAGE_FORMAT
            File(path).createNewFile()
            return path
        }

    /**
     * Ends the screen with result code 10102 and the exception text under KEY_DATA.
     */
    private fun exitWithError(e: Throwable) {
        val intentError = Intent()
        intentError.putExtra("KEY_DATA", e.toString())
        setResult(10102, intentError)
        finish()
    }

    /**
     * Called before finish on both the discard and the successful save paths.
     */
    abstract fun finishSky()

    private val SAVED_IMAGE_FORMAT = ".png"
    private val SAVED_IMAGE_NAME = "sky_tmp"

    abstract fun onShowAdsOverlay()
    abstract fun onItemAdapterOverlayClick(position: Int, cate: String)
    abstract fun onItemAdapterElementClick(position: Int, cate: String)
    abstract fun onItemAdapterFilterClick(position: Int, cate: String)
    abstract fun onItemAdapterSkyClick(position: Int, cate: String)
    abstract fun onShowAdsFilter()
    abstract fun onShowAdsElement()
    abstract fun onShowAdsSky()
    abstract fun saveFileShowAds()
    abstract fun onElementSkyClick()
    abstract fun onOverlaySkyClick()
    abstract fun onFilterSkyClick()
    abstract fun onSkyClick()
    abstract fun onStickerSkyClick()
    abstract fun onSaveSkyClick()
    abstract fun onLoadImageSky()
    abstract fun onTextSkyClick()

    private var iconToolSticker = listOf<BitmapStickerIcon>()
    private var iconToolText = listOf<BitmapStickerIcon>()
    /**
     * The base URL and query path are handed to createLibSticker together with the three cache key
     * names below.
     */
    private val baseUrlStickerV2 =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/"
    private val parameterStickerV2 =
        "o/API%2FAllApp%2Fsticker_v2.json?alt=media&token=YOUR_STORAGE_TOKEN"

    private val folderCacheNameStickerV2 = "folderSticker"
    private val cacheTimeFolderStickerV2 = "folderStickerTime"
    private val cacheFolderLockedStickerV2 = "cacheFolderLocked"
    /**
     * Builds the sticker library panel. Its callbacks close the panel, reset the page to
     * ContinueWith.NONE, or show a video through the ads module and reset the page once the video
     * callback runs.
     */
    private fun createStickerV2() {
        stickerViewV2 = StickerViewV2Reskin(this, {
            findViewById<View>(R.id.sky_act_main_layout_lib_sticker).visibility = View.GONE
        }, {
            stickerViewV2!!.showPage(ContinueWith.NONE.value)
        }, {
            InstanceConnectLibWithAds.showVideo {
                stickerViewV2!!.showPage(ContinueWith.NONE.value)
            }
        })

        stickerViewV2!!.createLibSticker(
            baseUrlStickerV2,
            parameterStickerV2,
            folderCacheNameStickerV2,
            cacheTimeFolderStickerV2,
            cacheFolderLockedStickerV2,
            findViewById(R.id.icLibSticker),
            findViewById(R.id.viewpagerSticker),
            findViewById(R.id.rlShowAds),
            findViewById(R.id.btnAds),
            findViewById(R.id.rlHideView),
            findViewById(R.id.rlTitleSticker)
        )
        stickerListener()
        // A chosen sticker is added at alpha 127, about half opacity, when checkPageTattoo is true
        // and fully opaque at 255 otherwise; the library panel then closes.
        stickerViewV2!!.setOnSetStickerListener(object : ItemStickerListener {
            override fun onStickerClick(bitmap: Bitmap) {
                if (stickerViewV2!!.checkPageTattoo()) {
                    loadSticker(bitmap, 127, false)
                } else {
                    loadSticker(bitmap, 255, false)
                }
                findViewById<View>(R.id.sky_act_main_layout_lib_sticker).visibility = View.GONE
            }
        })
    }

    /**
     * For picture stickers the bitmap is centred on a transparent canvas 1.5 times larger, giving
     * room around it; a 200x100 bitmap becomes 300x150 and is drawn at left 50, top 25. The
     * sticker then gets the requested alpha, and its alpha row and handles are shown.
     */
    private fun loadSticker(bm: Bitmap, alpha: Int, isText: Boolean) {
        var newBm = bm
        if (!isText) {
            // Place the sticker bitmap centered on a 1.5x larger transparent canvas
            val scale = 1.5f
            val width = bm.width
            val height = bm.height
            val newWidth: Int = (width * scale).toInt()

            val newHeight: Int = (height * scale).toInt()
            val left = newWidth / 2.0f - width / 2.0f
            val top = newHeight / 2.0f - height / 2.0f
            val bit: Bitmap? =
                Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
            bit?.let { nBmp ->
                val canvas = Canvas(nBmp)
                canvas.drawBitmap(bm, left, top, null)
                newBm = nBmp
            }
        }
        val drawable = ExtraUtils.bitmapToDrawable(resources, newBm)
        val sticker = DrawableSticker(drawable).setAlpha(alpha)
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).addSticker(sticker)
        showAlphaForSticker(true)
        setShowStickerTools(true)
    }

    /**
     * Syncs the alpha slider with the current sticker's drawable alpha before showing the row;
     * Drawable.getAlpha only exists from API 19, so older versions use a compat helper.
     */
    private fun showAlphaForSticker(isShow: Boolean) {
        if (isShow) {
            val sticker =
                findViewById<StickerView>(R.id.sky_act_main_sticker_view).currentSticker

            if (sticker != null) {
                val alpha: Int
                if (ExtraUtils.getCurrentSdkVersion() >= 19) {
                    alpha = sticker.drawable.alpha
                } else {
                    alpha = UtilsViewSky1.getAlphaCompat(((sticker.drawable)))
                }
                findViewById<SeekBar>(R.id.pip_layout_tool_sticker_sb_alpha).progress = alpha
            }
            findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_root_view).visibility =
                View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_root_view).visibility =
                View.GONE
        }
    }

    /**
     * Handles and border are toggled together, with postInvalidate redrawing the view.
     */
    private fun setShowStickerTools(isShow: Boolean) {
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).setShowIcons(isShow)
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).setShowBorder(isShow)
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).postInvalidate()
    }

    private fun showStickerV2() {
        findViewById<View>(R.id.sky_act_main_layout_lib_sticker).visibility = View.VISIBLE
    }

    /**
     * Touching a sticker swaps in the icon set for its type and highlights strip item 5 for text
     * or 4 for pictures. The text editor opens unless an editing tab is open or that same text
     * sticker is already being edited; the second check reads currentTextSticker only when the
     * editor is shown. Picture stickers show the alpha row instead.
     */
    private fun initStickerView() {
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).setOnStickerOperationListener(object :
            StickerView.OnStickerOperationListener {
            override fun onStickerTouchDown(cutSticker: Sticker) {
                MyLog.e("onStickerTouchDown: ")
                if (findViewById<StickerView>(R.id.sky_act_main_sticker_view).isNoneSticker) {
                    return
                }
                showStickerToolsCustom(cutSticker)
                if (cutSticker is TextSticker) {
                    skyReskin?.notifyItemPosition(5)
                    MyLog.e("TextSticker clicked")

                    if (!(mTManagerTextEditor2!!.isEditorShown && cutSticker.keyManager == currentTextSticker!!.keyManager) && !isNotShowTab) {
                        currentTextSticker = cutSticker
                        mTManagerTextEditor2!!.showEditorTools(currentTextSticker)
                        viewSelect!!.setColorSelectStickerTi()
                        showAlphaForSticker(false)
                        findViewById<TextView>(R.id.txtTabView).text =
                            resources.getText(R.string.TextSky)
                    }
                } else {
                    skyReskin?.notifyItemPosition(4)
                    if (!isNotShowTab) {
                        viewSelect!!.setColorSelectSticker()
                        showAlphaForSticker(true)
                        mTManagerTextEditor2!!.hideEditorTools()
                        findViewById<TextView>(R.id.txtTabView).text =
                            resources.getText(R.string.stickerSky)
                    }
                }
                setShowStickerTools(true)
            }

            override fun onStickerClicked(sticker: Sticker) {
                MyLog.e("onStickerClicked: ")
            }

            override fun onStickerFlipped(sticker: Sticker) {

            }

            override fun onStickerDragFinished(sticker: Sticker) {
                MyLog.e("onStickerDragFinished: ")
            }

            override fun onStickerZoomFinished(sticker: Sticker) {

            }

            override fun onStickerEditTextClick(sticker: Sticker) {
                if (sticker is TextSticker) {
                    mTManagerTextEditor2!!.showEditText()
                }
            }

            // Deleting a sticker drops its key from the text manager and resets the alpha row, tab
            // colours and editor tools.
            override fun onStickerDeleted(sticker: Sticker) {
                MyLog.e("onStickerDeleted: ")
                mTManagerTextEditor2!!.removeKeyManager(sticker.keyManager)
                showAlphaForSticker(false)
                viewSelect!!.setNewItemColor()
                mTManagerTextEditor2!!.hideEditorTools()
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {
                if (sticker is TextSticker) {
                    mTManagerTextEditor2!!.showEditText()
                }
            }

            // A new sticker gets the icon set for its type straight away.
            override fun onStickerAdded(sticker: Sticker) {
                MyLog.e("onStickerAdded: ")
                showStickerToolsCustom(sticker)
            }

        })
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).setAutoResetAllStickerToCenter(
            true
        )
        // The second BitmapStickerIcon argument picks the icon's corner; flip and edit share 1,
        // and no icon list below contains both.
        val drawable1 = ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_close)
        val deleteIcon = BitmapStickerIcon(drawable1, 0)
        deleteIcon.iconEvent = DeleteIconEvent()
        val drawable2 = ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_scale)
        val zoomIcon = BitmapStickerIcon(drawable2, 3)
        zoomIcon.iconEvent = ZoomIconEvent()

        val drawable3 = ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_flip)
        val flipIcon = BitmapStickerIcon(drawable3, 1)
        flipIcon.iconEvent = FlipHorizontallyEvent()

        val drawable4 = ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_edit_text)
        val editIcon = BitmapStickerIcon(drawable4, 1)
        editIcon.iconEvent = EditTextIconEvent()

        val drawable5 = ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_reset_rotation)
        val resetIcon = BitmapStickerIcon(drawable5, 2)
        resetIcon.iconEvent = ResetRotationEvent()

        // Picture stickers get delete, zoom and flip; text stickers get delete, zoom, reset
        // rotation and edit.
        iconToolSticker = listOf(deleteIcon, zoomIcon, flipIcon)
        iconToolText = listOf(deleteIcon, zoomIcon, resetIcon, editIcon)
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).setIcons(iconToolText)
        // A sticker cannot be scaled narrower than 1.3 times the delete icon's width.
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).setMinScaleWidth(deleteIcon.width * 1.3f)
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).setBackgroundColor(
            Color.TRANSPARENT
        )
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).isLocked = false
        // Constrained mode keeps stickers inside the view's bounds.
        findViewById<StickerView>(R.id.sky_act_main_sticker_view).isConstrained = true
    }

    /**
     * A null or non-text sticker gets the picture icon set.
     */
    private fun showStickerToolsCustom(sticker: Sticker?) {
        if (sticker != null && sticker is TextSticker) {
            findViewById<StickerView>(R.id.sky_act_main_sticker_view).setIcons(iconToolText)
        } else {
            findViewById<StickerView>(R.id.sky_act_main_sticker_view).setIcons(
                iconToolSticker
            )
        }
    }

    /**
     * The add button reopens the sticker library, and the slider writes its value straight into
     * the current sticker's alpha and redraws; with no current sticker the slider change does
     * nothing.
     */
    private fun stickerListener() {
        findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_layout_add).setOnClickListener {
            UtilsViewSky1.scale(
                findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_layout_add)
            )
            findViewById<View>(R.id.sky_act_main_layout_lib_sticker).visibility = View.VISIBLE
        }

        findViewById<SeekBar>(R.id.pip_layout_tool_sticker_sb_alpha).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
                val sticker =
                    findViewById<StickerView>(R.id.sky_act_main_sticker_view).currentSticker
                if (sticker != null) {
                    sticker.alpha = i
                    findViewById<StickerView>(R.id.sky_act_main_sticker_view).invalidate()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

}
