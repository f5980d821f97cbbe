/*
 * Runs a picture-in-picture editor screen. It loads a background photo and a foreground photo,
 * combines them through a frame and mask pair chosen from a remotely fetched list, and lets the
 * user lay stickers and text on top before the composed view is saved to a file whose path is
 * returned as the activity result. Startup is staged: onCreate wires the dialogs and bottom tabs,
 * then, only with a network connection, asks for permissions; permissionSuccess fetches the frame
 * list, reads the two photo paths from the launching intent and starts chained Glide loads
 * (background, then foreground, then frame, then mask). The bottom tabs share one scheme:
 * goneAllTabBottom hides every panel, resetStateBtnBottom greys every button, and
 * changeStateBtnBottom highlights the active one.
 */
package g3.modulepip.activity

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.orhanobut.hawk.Hawk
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
import g3.module.loaderphoto.PickImageActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.modulepip.R
import g3.modulepip.adapter.PIPAdapter
import g3.modulepip.dialog.PIPNotifyDialog
import g3.modulepip.dialog.PIPReplaceDialog
import g3.modulepip.entities.PIPDataPIP
import g3.modulepip.event.PIPPermissionSetting
import g3.modulepip.listener.G3PIPListener
import g3.modulepip.remote.PIPCallPIP
import g3.modulepip.utils.PIPBitmapUtils
import g3.modulepip.utils.PIPPermissionApp
import g3.modulepip.utils.PIPUtilsView
import g3.modulepip.utils.PIPUtilsViewSky
import g3.modulepip.view.PIPView
import g3.modulepip.view.PIPViewTabFilterSky
import g3.moduletextonphoto.interfaces.MTManagerTextListener
import g3.moduletextonphoto.view.MTInputText
import g3.moduletextonphoto.view.MTManagerTextEditor2

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.Calendar

import lib.mylibutils.MyLog

import mylibsutil.util.ExtraUtils
import mylibsutil.util.SCREEN
import mylibsutil.util.SharePrefUtils
import mylibsutil.util.T
import mylibsutil.util.UtilLib

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Abstract: subclasses supply showAdsSave and onShowAdsFilter, and the class receives permission
 * outcomes through permissionSuccess as a PIPPermissionApp.PermissionListener.
 */
abstract class PipMainActivity : AppCompatActivity(), PIPPermissionApp.PermissionListener {

    /**
     * Frame list shown in the PIP tab; getListPip inserts a blank entry at index 0, so remote
     * items start at index 1, and index 1 is also treated as the bundled default frame by
     * loadItemPIP and onActivityResult.
     */
    val lisDataPIP = arrayListOf<g3.modulepip.entities.PIPDataPIP>()
    var mPipAdapter: PIPAdapter? = null
    /**
     * Assigned only in the background-load callback of loadBitmapBackgroundAndForeground;
     * createViewFilter reads it, which is safe because that callback assigns it before calling
     * createViewFilter.
     */
    lateinit var mBitmapBackground: Bitmap
    var mBitmapForeground: Bitmap? = null
    var viewTabFilterSky: PIPViewTabFilterSky? = null
    var stickerViewV2: StickerViewV2Reskin? = null
    var resetLoading = false
    /**
     * Frame bitmap already scaled to screen width by calculatorSizeBitmap in loadBitmapPIP before
     * the mask load begins.
     */
    var mBitmapPIPOrigin: Bitmap? = null
    var mBitmapPIPMask: Bitmap? = null

    /**
     * The sticker view shows one icon set at a time; these two lists are filled in initStickerView
     * and swapped in depending on whether an image or a text sticker is selected.
     */
    private var iconToolSticker: List<BitmapStickerIcon> = ArrayList()
    private var iconToolText: List<BitmapStickerIcon> = ArrayList()
    /**
     * True until the first background load builds the filter tab; later background loads only pass
     * the new bitmap to the existing tab instead of building it again.
     */
    private var isUninitializedFilter = true

    var mG3PIPListener: G3PIPListener? = null

    /**
     * Set to true when the user replaces the foreground through the picker; nothing in this class
     * sets it back to false.
     */
    var isChangerForeground = false
    /**
     * Index into lisDataPIP of the selected frame; 1 selects the bundled default frame and mask
     * drawables.
     */
    var mCurrentPositionPip = 1
    private var permissionApp: PIPPermissionApp? = null
    private var mPathBackground: String = ""
    private var mPathForeground: String = ""
    /**
     * Decides which path onActivityResult overwrites; only "KEY_CHANGE_BACKGROUND" targets the
     * background, and any other value, including the initial empty string, targets the foreground.
     */
    private var mKeyChangeImage: String = ""
    private lateinit var mInputText: MTInputText
    /**
     * Last text sticker added or touched; onStickerTouchDown compares its keyManager to avoid
     * reopening the editor for the sticker it already shows.
     */
    private var currentTextSticker: TextSticker? = null
    /**
     * True only while the text dialog was opened from the text tab, so onBtnClose greys the
     * buttons only in that case.
     */
    private var isClickTabText = false
    private var notifyDialog: PIPNotifyDialog? = null

    private lateinit var managerTextEditor: MTManagerTextEditor2
    /**
     * Handed to PIPCallPIP for the frame-list request and disposed in onDestroy, so a late
     * response does not reach this activity's views.
     */
    private val compositeDisposable = CompositeDisposable()


    /**
     * requestWindowFeature must run before setContentView, because Android throws when a window
     * feature is requested after content has been set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //start full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.pip_main_activity)

        // These helpers are initialised before any use; SCREEN.width is read below to size the
        // canvas, so SCREEN.init has to come first.
        SharePrefUtils.init(this)
        // Registration is needed for onFinishEvent and is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        T.init(this)
        SCREEN.init(this)

        isUninitializedFilter = true

        //show dialog loading
        showDialogLoading()

        //notify
        findViewById<PIPReplaceDialog>(R.id.mReplaceDialog).notifyClickListener(object : PIPReplaceDialog.NotifyListener {
            // Records which photo is being replaced, greys the tabs, hides the chooser panel and
            // opens the picker; the picked path comes back in onActivityResult under request code
            // 1003.
            override fun dialogClick(isForeground: Boolean) {
                mKeyChangeImage = if (isForeground) {
                    "KEY_CHANGE_FOREGROUND"
                } else {
                    "KEY_CHANGE_BACKGROUND"
                }
                resetStateBtnBottom()
                findViewById<LinearLayout>(R.id.pip_act_main_layout_ChangerImage).visibility = View.GONE
                pickImage()
            }
        })

        // Serves as the exit prompt shown from onBackPressed: confirming saves the image,
        // declining finishes without setting a result.
        notifyDialog = PIPNotifyDialog(this)
        notifyDialog!!.notifyClickListener(object : PIPNotifyDialog.NotifyListener {

            override fun dialogClick(isOke: Boolean) {
                if (isOke) {
                    saveImagePIP()
                } else
                    finish()
            }

            override fun onViewAds(viewAds: View) {
                // addView throws IllegalStateException when the ad view already has a parent; that
                // case is caught and the ad is simply not added.
                try {
                    findViewById<LinearLayout>(R.id.layoutAdsPIP).addView(viewAds)
                } catch (e: IllegalStateException) {

                }
            }

        })

        // The sticker view listener and icons are set up before the text editor is created, and
        // the editor is given the same sticker view so text stickers and image stickers share one
        // canvas.
        addListColor()
        initStickerView()
        managerTextEditor = MTManagerTextEditor2(this)
        mInputText = MTInputText(this, managerTextEditor)
        managerTextEditor.stickerView = findViewById(R.id.pip_act_main_sticker_view)
        managerTextEditor.setManagerTextListener(object : MTManagerTextListener {
            override fun onAddTextSticker(textSticker: TextSticker?) {
                isClickTabText = false
                // The editor is expected to pass a non-null sticker here; the non-null assertion
                // throws if it does not.
                addTextSticker(textSticker!!)
            }

            override fun onUpdateTextSticker(textSticker: TextSticker?) {
                isClickTabText = false
                updateTextSticker(textSticker!!)
            }

            override fun onBtnClose() {
                if (isClickTabText) {
                    isClickTabText = false
                    resetStateBtnBottom()
                }
            }

            override fun onGoneHeader() {
                goneHeader()
            }

            override fun onShowHeader() {
                showHeader()
            }

        })

        // Makes the editing area a square as wide as the screen, e.g. 1080 x 1080 on a
        // 1080-pixel-wide screen, the same size the bitmap scaling helpers target.
        findViewById<RelativeLayout>(R.id.pip_act_main_layout_pip).layoutParams.width = SCREEN.width
        findViewById<RelativeLayout>(R.id.pip_act_main_layout_pip).layoutParams.height = SCREEN.width


        findViewById<ZoomLayout>(R.id.pip_act_main_layout_zoom_photo).setListener(PipZoomLayoutListener())

        // Visibility is read before goneAllTabBottom hides the panel; otherwise the tab could
        // never tell that it was open. isShown also needs every ancestor to be visible. A second
        // tap closes the panel and greys the buttons.
        findViewById<LinearLayout>(R.id.pip_act_main_btn_sticker).setOnClickListener {
            PIPUtilsView.scale(this.findViewById(R.id.pip_act_main_btn_sticker))
            val isShowLibSticker = findViewById<View>(R.id.pip_act_main_layout_lib_sticker).isShown
            goneAllTabBottom()
            findViewById<StickerView>(R.id.pip_act_main_sticker_view).icons = iconToolSticker

            if (isShowLibSticker) {
                findViewById<View>(R.id.pip_act_main_layout_lib_sticker).visibility = View.GONE
                resetStateBtnBottom()
            } else {
                findViewById<View>(R.id.pip_act_main_layout_lib_sticker).visibility = View.VISIBLE
                resetStateBtnBottom()
                changeStateBtnBottom(findViewById(R.id.pip_act_main_btn_sticker), R.color.c_pip_512967, R.drawable.ic_pip_ic_sticker_se)
            }
        }

        // Reopens the sticker library from the sticker tools without changing which bottom button
        // is highlighted.
        findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_layout_add).setOnClickListener {
            PIPUtilsView.scale(this.findViewById(R.id.pip_layout_tool_sticker_layout_add))
            findViewById<View>(R.id.pip_act_main_layout_lib_sticker).visibility = View.VISIBLE
        }
        // Progress is passed unchanged as the alpha of the selected sticker; showAlphaForSticker
        // sets the progress from the drawable's alpha, so both sides use the same scale.
        findViewById<SeekBar>(R.id.pip_layout_tool_sticker_sb_alpha)
                .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        val currentSticker: Sticker? = findViewById<StickerView>(R.id.pip_act_main_sticker_view).getCurrentSticker()
                        if (currentSticker != null) {
                            currentSticker.setAlpha(progress)
                            findViewById<StickerView>(R.id.pip_act_main_sticker_view).invalidate()
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }
                })

        // Toggles the add-text dialog; isClickTabText marks that the dialog came from this tab so
        // that closing it from the editor also greys the buttons.
        findViewById<LinearLayout>(R.id.pip_act_main_btn_text).setOnClickListener {
            PIPUtilsView.scale(this.findViewById(R.id.pip_act_main_btn_text))
            goneAllTabBottom()
            findViewById<StickerView>(R.id.pip_act_main_sticker_view).icons = iconToolText
            if (mInputText.isShow) {
                isClickTabText = false
                managerTextEditor.hideAddTextDialog()
                resetStateBtnBottom()
            } else {
                isClickTabText = true
                managerTextEditor.showAddTextDialog()
                resetStateBtnBottom()
                changeStateBtnBottom(findViewById(R.id.pip_act_main_btn_text), R.color.c_pip_512967, R.drawable.ic_pip_ic_text_se)
            }
        }



        // goneAllTabBottom has already hidden the panel when visiblePipView runs, so
        // visiblePipView always opens it; when the panel was open before the tap,
        // resetStateBtnBottom undoes the highlight set just above.
        findViewById<LinearLayout>(R.id.pip_act_main_btn_pip).setOnClickListener {
            PIPUtilsView.scale(this.findViewById(R.id.pip_act_main_btn_pip))
            changeStateBtnBottom(findViewById(R.id.pip_act_main_btn_pip), R.color.c_pip_512967, R.drawable.ic_pip_ic_pip_se)
            val isShowPip = findViewById<LinearLayout>(R.id.pip_act_main_layout_rv_pip).visibility == View.VISIBLE
            goneAllTabBottom()
            if (isShowPip) resetStateBtnBottom() else visiblePipView()
        }


        // Same toggle as the PIP tab: an open filter panel is closed and the buttons are greyed,
        // otherwise visibleFilterView shows and highlights it.
        findViewById<LinearLayout>(R.id.pip_act_main_btn_filter).setOnClickListener {
            PIPUtilsView.scale(this.findViewById(R.id.pip_act_main_btn_filter))
            val isShowFilter = findViewById<LinearLayout>(R.id.pip_act_main_layout_filter).visibility == View.VISIBLE
            goneAllTabBottom()
            if (isShowFilter) resetStateBtnBottom() else visibleFilterView()
        }

        findViewById<LinearLayout>(R.id.pip_act_main_btn_replace).setOnClickListener {
            PIPUtilsView.scale(this.findViewById(R.id.pip_act_main_btn_replace))
            goneAllTabBottom()
            resetStateBtnBottom()
            changeStateBtnBottom(findViewById(R.id.pip_act_main_btn_replace), R.color.c_pip_512967, R.drawable.ic_pip_ic_replace_se)
            findViewById<LinearLayout>(R.id.pip_act_main_layout_ChangerImage).visibility = View.VISIBLE

        }

        // Saving goes through saveImagePIP, which hands control to the subclass's showAdsSave;
        // saveImage is the step that actually writes the file.
        findViewById<RelativeLayout>(R.id.pip_act_main_tv_save).setOnClickListener {
            PIPUtilsView.scale(this.findViewById(R.id.pip_act_main_tv_save))
            goneAllTabBottom()
            resetStateBtnBottom()
            saveImagePIP()
        }

        // Without a connection the activity shows a message and finishes before any permission
        // request; with one, all frame and photo loading waits for permissionSuccess(true).
        if (PIPUtilsView.haveNetworkConnection(this)) {
            permissionApp = PIPPermissionApp(this, this)
            //request permission
            requestPermission()
        } else {
            T.show(resources.getString(R.string.pip_txt_no_internet))
            finish()
        }

        //back
        findViewById<LinearLayout>(R.id.pip_act_main_layout_back).setOnClickListener {
            PIPUtilsView.scale(this.findViewById(R.id.pip_act_main_layout_back))
            onBackPressed()

        }
    }

    /**
     * true shows the text label and hides the tick image; false does the reverse.
     */
    fun setViewButtonSave(isLoading: Boolean) {
        if (isLoading) {
            findViewById<TextView>(R.id.tvSavePip).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgTickSavePip).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvSavePip).visibility = View.GONE
            findViewById<ImageView>(R.id.imgTickSavePip).visibility = View.VISIBLE
        }
    }


    /**
     * Back first closes the replace chooser, then any open panel or text editor, and only when
     * nothing is open shows the exit dialog.
     */
    override fun onBackPressed() {
        if (findViewById<LinearLayout>(R.id.pip_act_main_layout_ChangerImage).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.pip_act_main_layout_ChangerImage).visibility = View.GONE
            resetStateBtnBottom()
        } else if (mInputText.isShow ||
                managerTextEditor.isEditorShown ||
                findViewById<View>(R.id.pip_act_main_layout_lib_sticker).isShown ||
                findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_root_view).isShown ||
                findViewById<LinearLayout>(R.id.pip_act_main_layout_rv_pip).isShown ||
                findViewById<LinearLayout>(R.id.pip_act_main_layout_filter).isShown) {
            goneAllTabBottom()
            resetStateBtnBottom()
        } else {
            // The ad view is removed from the layout before it is given to the dialog, because a
            // view can have only one parent.
            if (findViewById<LinearLayout>(R.id.layoutAdsPIP)?.childCount!! > 0 &&
                    findViewById<LinearLayout>(R.id.layoutAdsPIP).childCount > 0) {
                val view = findViewById<LinearLayout>(R.id.layoutAdsPIP).getChildAt(0)
                findViewById<LinearLayout>(R.id.layoutAdsPIP).removeAllViews()
                notifyDialog?.showAds(view)
            }
            // The dialog content is chosen by the "notify_exit" key; its OK and cancel actions are
            // the listener set in onCreate.
            notifyDialog?.containerNotify("notify_exit")?.show()
        }
    }


    fun setG3PIPListener(callback: G3PIPListener) {
        this.mG3PIPListener = callback
    }

    /**
     * Hides every bottom panel, the text dialog and editor tools, and the sticker handles; it
     * leaves button colours alone, so callers follow it with resetStateBtnBottom.
     */
    private fun goneAllTabBottom() {
        findViewById<LinearLayout>(R.id.pip_act_main_layout_rv_pip).visibility = View.GONE
        findViewById<LinearLayout>(R.id.pip_act_main_layout_filter).visibility = View.GONE
        findViewById<LinearLayout>(R.id.pip_act_main_layout_ChangerImage).visibility = View.GONE
        findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_root_view).visibility = View.GONE
        findViewById<View>(R.id.pip_act_main_layout_lib_sticker).visibility = View.GONE
        managerTextEditor.hideAddTextDialog()
        managerTextEditor.hideEditorTools()
        setShowStickerTools(false)
    }


    /**
     * Delegates to the subclass hook, which sits between the save request and saveImage.
     */
    private fun saveImagePIP() {
        showAdsSave()
    }


    /**
     * Capture runs 100 ms later on the UI thread, after the redraw posted when the sticker handles
     * were hidden; the file path is returned under "MPIP_PATH_SUCCESS" with RESULT_OK and the
     * activity finishes.
     */
    fun saveImage() {
        findViewById<RelativeLayout>(R.id.pip_act_main_layout_pip).postDelayed({
            val path = PIPBitmapUtils.saveViewToImage(this, findViewById(R.id.pip_act_main_layout_pip))
            val intent = Intent()
            intent.putExtra("MPIP_PATH_SUCCESS", path)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }, 100)
    }

    /**
     * The empty click listener makes the overlay take all taps, so controls underneath cannot be
     * used while it shows.
     */
    private fun showDialogLoading() {
        findViewById<View>(R.id.layoutLoadingPIP).visibility = View.VISIBLE
        findViewById<View>(R.id.layoutLoadingPIP).setOnClickListener { }
    }

    fun hideDialogLoading() {
        findViewById<View>(R.id.layoutLoadingPIP).visibility = View.GONE
    }


    /**
     * Replaces the shared list with a fresh one each time, so re-creating the activity does not
     * grow it; the list holds colour resource IDs, not colour values.
     */
    private fun addListColor() {
        PIPUtilsViewSky.listColorItem = arrayListOf()
        PIPUtilsViewSky.listColorItem!!.add(R.color.c_pip_color_item_1)
        PIPUtilsViewSky.listColorItem!!.add(R.color.c_pip_color_item_2)
        PIPUtilsViewSky.listColorItem!!.add(R.color.c_pip_color_item_3)
        PIPUtilsViewSky.listColorItem!!.add(R.color.c_pip_color_item_4)
        PIPUtilsViewSky.listColorItem!!.add(R.color.c_pip_color_item_5)
        PIPUtilsViewSky.listColorItem!!.add(R.color.c_pip_color_item_6)
        PIPUtilsViewSky.listColorItem!!.add(R.color.c_pip_color_item_7)
        PIPUtilsViewSky.listColorItem!!.add(R.color.c_pip_color_item_8)
        PIPUtilsViewSky.listColorItem!!.add(R.color.c_pip_color_item_9)
        PIPUtilsViewSky.listColorItem!!.add(R.color.c_pip_color_item_10)

    }

    //request all permission
    private fun requestPermission() {
        // The helper reports the outcome through permissionSuccess.
        permissionApp?.requestPermission(this)
    }

    //init Sticker View
    private fun initStickerView() {
        // Keeps the bottom bar, the alpha slider and the text editor in step with whatever the
        // user does to stickers on the canvas.
        findViewById<StickerView>(R.id.pip_act_main_sticker_view).setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                showStickerToolsCustom(sticker)
            }

            override fun onStickerClicked(sticker: Sticker) {
                MyLog.e("onStickerClicked: ")

            }

            override fun onStickerDeleted(sticker: Sticker) {
                MyLog.e("onStickerDeleted: ")
                // The text editor keeps its own record per sticker keyManager; removing it keeps
                // the editor from referring to a deleted sticker.
                managerTextEditor.removeKeyManager(sticker.keyManager)
                showAlphaForSticker(false)
                managerTextEditor.hideEditorTools()
                resetStateBtnBottom()
            }

            override fun onStickerDragFinished(sticker: Sticker) {
                MyLog.e("onStickerDragFinished: ")
            }

            override fun onStickerTouchDown(sticker: Sticker) {
                MyLog.e("onStickerTouchDown: ")
                // Ignores touches when the view reports no sticker, so tool panels open only for a
                // real selection.
                if (!findViewById<StickerView>(R.id.pip_act_main_sticker_view).isNoneSticker)
                {
                    showStickerToolsCustom(sticker)

                    if (sticker is TextSticker) {
                        MyLog.e("TextSticker clicked")
                        // Because && short-circuits, currentTextSticker is dereferenced only while
                        // the editor is shown; the editor is not reopened when it already shows
                        // this same sticker.
                        if (!(managerTextEditor.isEditorShown && sticker.keyManager == currentTextSticker!!.keyManager)) {
                            goneAllTabBottom()
                            resetStateBtnBottom()
                            changeStateBtnBottom(findViewById(R.id.pip_act_main_btn_text), R.color.c_pip_512967, R.drawable.ic_pip_ic_text_se)
                            currentTextSticker = sticker
                            managerTextEditor.hideEditorTools()
                            showAlphaForSticker(false)
                            // Tools are reopened 150 ms after being hidden; getCurrentTextSticker
                            // is read when the delay ends, so it returns the sticker assigned just
                            // above.
                            UtilLib.getInstance().handlerDelay(Runnable {
                                managerTextEditor.showEditorTools(getCurrentTextSticker())
                            }, 150)
                        }
                    } else {
                        // An image sticker selects the sticker tab and shows the alpha slider,
                        // synced to that sticker, instead of the text tools.
                        goneAllTabBottom()
                        resetStateBtnBottom()
                        changeStateBtnBottom(findViewById(R.id.pip_act_main_btn_sticker), R.color.c_pip_512967, R.drawable.ic_pip_ic_sticker_se)
                        showAlphaForSticker(true)
                        managerTextEditor.hideEditorTools()
                    }
                    // Shows the border and corner icons for the touched sticker in both branches.
                    setShowStickerTools(true)
                }
            }

            // Both a double tap and the edit icon open text editing, and only for text stickers;
            // image stickers are ignored.
            override fun onStickerDoubleTapped(sticker: Sticker) {
                if (sticker is TextSticker) {
                    managerTextEditor.showEditText()
                }
            }

            override fun onStickerEditTextClick(sticker: Sticker) {
                if (sticker is TextSticker) {
                    managerTextEditor.showEditText()
                }
            }

            override fun onStickerFlipped(sticker: Sticker) {

            }

            override fun onStickerZoomFinished(sticker: Sticker) {

            }

        })

        // Turns on the sticker view's option to reset all stickers to the centre.
        findViewById<StickerView>(R.id.pip_act_main_sticker_view).setAutoResetAllStickerToCenter(true)

        //set icon tool for view sticker

        val deleteIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_close), 0)
        // The second constructor argument sets where each icon sits; flip and edit share a value
        // but never appear in the same list, so they do not overlap.
        deleteIcon.iconEvent = DeleteIconEvent()

        val zoomIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_scale), 3)
        zoomIcon.iconEvent = ZoomIconEvent()

        val flipIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_flip), 1)
        flipIcon.iconEvent = FlipHorizontallyEvent()

        val editIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_edit_text), 1)
        editIcon.iconEvent = EditTextIconEvent()

        val autoFitIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.pip_sticker_ic_reset_rotation), 2)
        autoFitIcon.iconEvent = ResetRotationEvent()

        // Image stickers get delete, zoom and flip; text stickers get delete, zoom, reset-rotation
        // and edit. The delete and zoom icon objects are shared by both lists.
        iconToolSticker = listOf(deleteIcon, zoomIcon, flipIcon)
        iconToolText = listOf(deleteIcon, zoomIcon, autoFitIcon, editIcon)

        // Text icons are the starting set; showStickerToolsCustom swaps the set on each selection.
        findViewById<StickerView>(R.id.pip_act_main_sticker_view).icons = iconToolText
        // Ties the minimum sticker width to the icon size, e.g. a 60-pixel delete icon gives 78
        // pixels.
        findViewById<StickerView>(R.id.pip_act_main_sticker_view).setMinScaleWidth(deleteIcon.width * 1.3f)

        findViewById<StickerView>(R.id.pip_act_main_sticker_view).setBackgroundColor(Color.TRANSPARENT)
        findViewById<StickerView>(R.id.pip_act_main_sticker_view).setLocked(false)
        findViewById<StickerView>(R.id.pip_act_main_sticker_view).setConstrained(true)
    }


    //function resize a drawable
    private fun resizeDrawable(dr: Drawable?, width: Int, height: Int): Drawable {
        // The drawable must be a BitmapDrawable; null or any other type makes the cast throw. On
        // API 28 and 29 the new drawable is built without Resources, on other levels with the
        // activity's resources.
        val bitmap = (dr as BitmapDrawable).bitmap
        return if (ExtraUtils.getCurrentSdkVersion() == Build.VERSION_CODES.P) {
            BitmapDrawable(null, Bitmap.createScaledBitmap(bitmap, width, height, false))
        } else if (ExtraUtils.getCurrentSdkVersion() == Build.VERSION_CODES.Q) {
            BitmapDrawable(null, Bitmap.createScaledBitmap(bitmap, width, height, false))
        } else
            BitmapDrawable(resources, Bitmap.createScaledBitmap(bitmap, width, height, false))
    }

    //init library sticker V2
    private fun createStickerV2() {
        // The second callback returns the sticker pager to the NONE page, the third routes through
        // the ads video helper with a StickerV2VideoAction.
        stickerViewV2 = StickerViewV2Reskin(this, {
        }, {
            stickerViewV2!!.showPage(ContinueWith.NONE.value)
        }, {
            InstanceConnectLibWithAds.showVideo(StickerV2VideoAction(this))
        }
        )
        // Points the library at a remote sticker JSON, names its cache folders and hands it the
        // views it fills.
        stickerViewV2!!.createLibSticker("https://firebasestorage.googleapis.com/v0/b/YOUR_STICKER_BUCKET/",
                "o/API%2FAllApp%2Fsticker_v2.json?alt=media&token=YOUR_STICKER_TOKEN",
                "folderSticker",
                "folderStickerTime",
                "cacheFolderLocked", findViewById(R.id.icLibSticker), findViewById(R.id.viewpagerSticker), findViewById(R.id.rlShowAds), findViewById(R.id.btnAds), findViewById(R.id.rlHideView), findViewById(R.id.rlTitleSticker))
        stickerViewV2!!.setOnSetStickerListener(object : ItemStickerListener {
            // Stickers picked from a tattoo page are added at alpha 127, roughly half opacity,
            // while all others are added at 255, fully opaque; the library panel closes after each
            // pick.
            override fun onStickerClick(bitmap: Bitmap) {
                //checkImageTattoo
                if (stickerViewV2!!.checkPageTattoo()) {
                    loadSticker(bitmap, 127)
                } else {
                    loadSticker(bitmap, 255)
                }
                findViewById<View>(R.id.pip_act_main_layout_lib_sticker).visibility = View.GONE
            }
        })
    }

    //load sticker to sticker view
    private fun loadSticker(bm: Bitmap, alpha: Int) {
        //add image
        val drawableBm = ExtraUtils.bitmapToDrawable(resources, bm)
        // Adding triggers onStickerAdded, which swaps in the image icon set; the alpha slider then
        // reads the new sticker as the current one.
        findViewById<StickerView>(R.id.pip_act_main_sticker_view).addSticker(DrawableSticker(drawableBm).setAlpha(alpha))
        showAlphaForSticker(true)
        setShowStickerTools(true)
        mG3PIPListener?.onAddSticker()
    }

    /**
     * Only TextSticker gets the text icon set; every other sticker type, including null, gets the
     * image set.
     */
    private fun showStickerToolsCustom(sticker: Sticker?) {
        if (sticker is TextSticker) {
            findViewById<StickerView>(R.id.pip_act_main_sticker_view).icons = iconToolText
        } else {
            findViewById<StickerView>(R.id.pip_act_main_sticker_view).icons = iconToolSticker
        }
    }

    /**
     * Drawable.getAlpha exists from API 19, so older levels read alpha through the compat helper;
     * the slider is moved only when a sticker is selected, but the panel is shown either way.
     */
    private fun showAlphaForSticker(isShow: Boolean) {
        if (isShow) {
            val currentSticker: Sticker? = findViewById<StickerView>(R.id.pip_act_main_sticker_view).getCurrentSticker()
            if (currentSticker != null) {
                var alpha: Int
                alpha = if (ExtraUtils.getCurrentSdkVersion() >= 19) {
                    currentSticker.drawable.alpha
                } else {
                    PIPUtilsView.getAlphaCompat(currentSticker.drawable)
                }
                findViewById<SeekBar>(R.id.pip_layout_tool_sticker_sb_alpha).progress = alpha
            }
            findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_root_view).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.pip_layout_tool_sticker_root_view).visibility = View.GONE
        }
    }

    /**
     * postInvalidate schedules a redraw so the change to handles and border shows even when called
     * off the UI thread.
     */
    private fun setShowStickerTools(isShow: Boolean) {
        findViewById<StickerView>(R.id.pip_act_main_sticker_view).setShowIcons(isShow)
        findViewById<StickerView>(R.id.pip_act_main_sticker_view).setShowBorder(isShow)
        findViewById<StickerView>(R.id.pip_act_main_sticker_view).postInvalidate()
    }

    //add textSticker
    fun addTextSticker(textSticker: TextSticker) {
        // Becomes the current text sticker for touch handling and the editor; the header is shown
        // again because the editor may have hidden it through onGoneHeader.
        currentTextSticker = textSticker
        findViewById<StickerView>(R.id.pip_act_main_sticker_view).addSticker(textSticker)
        setShowStickerTools(true)
        showHeader()
        mG3PIPListener?.onAddText()
    }

    //update textSticker
    fun updateTextSticker(textSticker: TextSticker?) {
        // Replaces the sticker the view is currently handling rather than adding a new one.
        findViewById<StickerView>(R.id.pip_act_main_sticker_view).replace(textSticker)
        showHeader()
    }

    //get textSticker
    fun getCurrentTextSticker(): TextSticker? {
        return currentTextSticker
    }


    /**
     * The response is handled on the UI thread because it touches views. The list is rebuilt, not
     * appended: with 5 remote frames it holds 6 entries, and index 1 is the first remote one.
     * Selection resets to 1 and a new adapter is set. At least one remote item is needed for index
     * 1 to exist.
     */
    private fun getListPip() {
        PIPCallPIP("https://firebasestorage.googleapis.com/v0/b/YOUR_PIP_BUCKET/o/",
                "API%2Fpip.json?alt=media&token=YOUR_PIP_TOKEN",
                "FOLDER_CACHE_MPIP",
                "FOLDER_CACHE_TIME_MPIP",
                compositeDisposable,
                {
                    runOnUiThread {
                        lisDataPIP.clear()
                        lisDataPIP.addAll(it)
                        lisDataPIP.add(0, g3.modulepip.entities.PIPDataPIP("", "", ""))
                        mCurrentPositionPip = 1
                        mPipAdapter = PIPAdapter(lisDataPIP, PIPAdapterClick(this))
                        findViewById<RecyclerView>(R.id.pip_act_main_rv_pip).adapter = mPipAdapter
                        findViewById<RecyclerView>(R.id.pip_act_main_rv_pip).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                        addDataSave(lisDataPIP[mCurrentPositionPip].pip_link_origin)
                    }

                }).checkCache()
    }

    fun loadItemPIP(pos: Int) {
        // Requires getListPip to have set the adapter. Position 1 loads the bundled frame and
        // mask; any other position loads that entry's links.
        mPipAdapter!!.showLoadingInPosition(pos)
        mCurrentPositionPip = pos
        findViewById<RecyclerView>(R.id.pip_act_main_rv_pip).smoothScrollToPosition(mCurrentPositionPip)
        if (mCurrentPositionPip == 1) {
            loadBitmapPIP(getURLForResource(R.drawable.pip_frame_default_1), getURLForResource(R.drawable.pip_mask_default_1), true)
        } else {
            loadBitmapPIP(lisDataPIP[mCurrentPositionPip].pip_link_origin, lisDataPIP[mCurrentPositionPip].pip_link_mask, true)
        }
    }

    private fun loadBitmapBackgroundAndForeground(pathPip: String, pathMask: String) {
        // Without the permissions nothing is loaded. Otherwise the background loads first, is
        // scaled to cover the square, builds or updates the filter tab, and only then is the
        // foreground loaded; the frame paths are passed on to that foreground callback.
        if (permissionApp!!.hasPermissions(this, *PIPUtilsView.PERMISSIONS)) {
            MyLog.e("loadBitmapBackgroundAndForeground ${Calendar.getInstance().time}")
            sequentialFileImage(mPathBackground, {
                mBitmapBackground = calculatorSquareBitmap(it)
                if (isUninitializedFilter) {
                    createViewFilter()
                    isUninitializedFilter = false
                } else {
                    viewTabFilterSky?.changeBitmapDefault(mBitmapBackground)
                }
                sequentialFileImage(mPathForeground, LoadForegroundCallback(this, pathPip, pathMask))
            }
            )
        }
    }

    fun loadBitmapPIP(pathPip: String, pathMask: String, sendClick: Boolean) {
        // The frame is loaded and scaled first, then the mask; PipLoadBitmapAction receives the
        // frame path and sendClick for the rest of the work.
        MyLog.e("loadBitmapPIP ${Calendar.getInstance().time}")
        sequentialFileImage(pathPip, {
            mBitmapPIPOrigin = calculatorSizeBitmap(it)
            sequentialFileImage(pathMask, PipLoadBitmapAction(this, pathPip, sendClick))
        })

    }

    /**
     * Reads the stored list under "folderPIP", defaulting to the new empty list, appends the path
     * and writes it back, so duplicates are kept and the list grows by one per call.
     */
    fun addDataSave(pathSave: String) {
        var listPath = ArrayList<String>()
        listPath.clear()
        listPath = Hawk.get("folderPIP", listPath)
        listPath.add(pathSave)
        Hawk.put("folderPIP", listPath)
    }

    /**
     * Scales so the bitmap covers the square canvas. On a 1080-wide screen, 2000x1000 first gives
     * height 540, which is below 1080, so width becomes (1080 / 540) * 1080 = 2160 and height
     * 1080; 1000x2000 stays 1080x2160.
     */
    private fun calculatorSquareBitmap(bm: Bitmap): Bitmap {
        val width = bm.width.toFloat()
        val height = bm.height.toFloat()
        var heightResult = (height * (SCREEN.width.toFloat() / width)).toInt()
        var widthResult = SCREEN.width
        //if bitmap < screen.with -> calculator.
        if (heightResult < SCREEN.width) {
            widthResult =
                    ((SCREEN.width.toFloat() / heightResult) * SCREEN.width.toFloat()).toInt()
            heightResult = SCREEN.width
        }
        return Bitmap.createScaledBitmap(bm, widthResult, heightResult, false)
    }

    /**
     * Fixes width to the screen width and keeps the aspect ratio, e.g. 540x810 becomes 1080x1620
     * on a 1080-wide screen; height is not capped.
     */
    fun calculatorSizeBitmap(bm: Bitmap): Bitmap {
        val width = bm.width.toFloat()
        val height = bm.height.toFloat()
        val heightResult = (height * (SCREEN.width.toFloat() / width)).toInt()
        val widthResult = SCREEN.width
        return Bitmap.createScaledBitmap(bm, widthResult, heightResult, false)
    }

    /**
     * Opposite of calculatorSquareBitmap: fits inside the square. On a 1080-wide screen 1000x2000
     * first gives height 2160, so width becomes (1080 / 2160) * 1080 = 540 and height 1080;
     * 2000x1000 stays 1080x540.
     */
    fun calculatorSizeBitmapForeground(bmForeground: Bitmap): Bitmap {
        val width = bmForeground.width.toFloat()
        val height = bmForeground.height.toFloat()
        var heightResult = (height * (SCREEN.width.toFloat() / width)).toInt()
        var widthResult = SCREEN.width
        //if bitmap > screen.with -> calculator.
        if (heightResult > SCREEN.width) {
            widthResult =
                    ((SCREEN.width.toFloat() / heightResult) * SCREEN.width.toFloat()).toInt()
            heightResult = SCREEN.width
        }
        return Bitmap.createScaledBitmap(bmForeground, widthResult, heightResult, false)
    }

    /**
     * Disk caching is off, so each call decodes the source again; loads run one after another only
     * because each callback starts the next. Glide.with(this) ties the request to this activity's
     * lifecycle.
     */
    private fun sequentialFileImage(linkPipOrigin: String, onSuccess: (bitmap: Bitmap) -> Unit) {
        Glide.with(this)
                .asBitmap()
                .load(linkPipOrigin)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(SequentialFileTarget(onSuccess, this))

    }

    /**
     * Opening slides the panel in, highlights the PIP button and notifies the listener; an open
     * panel is closed and the buttons greyed.
     */
    private fun visiblePipView() {
        if (findViewById<LinearLayout>(R.id.pip_act_main_layout_rv_pip).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.pip_act_main_layout_rv_pip).visibility = View.GONE
            resetStateBtnBottom()
        } else {
            findViewById<LinearLayout>(R.id.pip_act_main_layout_rv_pip).visibility = View.VISIBLE
            val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.pip_slide_in_bottom)
            findViewById<LinearLayout>(R.id.pip_act_main_layout_rv_pip).startAnimation(animation)
            resetStateBtnBottom()
            changeStateBtnBottom(findViewById(R.id.pip_act_main_btn_pip), R.color.c_pip_512967, R.drawable.ic_pip_ic_pip_se)
            mG3PIPListener?.onClickTab()
        }
    }

    abstract fun onShowAdsFilter()

    /**
     * Same toggle as visiblePipView for the filter panel.
     */
    private fun visibleFilterView() {
        if (findViewById<LinearLayout>(R.id.pip_act_main_layout_filter).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.pip_act_main_layout_filter).visibility = View.GONE
            resetStateBtnBottom()
        } else {
            findViewById<LinearLayout>(R.id.pip_act_main_layout_filter).visibility = View.VISIBLE
            val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.pip_slide_in_bottom)
            findViewById<LinearLayout>(R.id.pip_act_main_layout_filter).startAnimation(animation)
            resetStateBtnBottom()
            changeStateBtnBottom(findViewById(R.id.pip_act_main_btn_filter), R.color.c_pip_512967, R.drawable.ic_pip_ic_filter_se)
            mG3PIPListener?.onClickTab()
        }
    }


    private fun createViewFilter() {
        // A null bitmap clears the filter from the PIP view, still passing the mode; only a
        // non-null bitmap notifies the listener. The second callback sets the PIP view's alpha,
        // the third goes through the ads video helper.
        viewTabFilterSky = PIPViewTabFilterSky(this, { bitmap, mode ->
            MyLog.e("mode $mode")
            if (bitmap == null) {
                findViewById<PIPView>(R.id.pip_act_main_pip_view).setBitmapFilterToView(null, PIPUtilsView.getMode(mode))
            } else {
                findViewById<PIPView>(R.id.pip_act_main_pip_view).setBitmapFilterToView(bitmap, PIPUtilsView.getMode(mode))
                mG3PIPListener?.onClickItemFilter()
            }

        }, {
            findViewById<PIPView>(R.id.pip_act_main_pip_view).setAlpha(it)
        }, {
            InstanceConnectLibWithAds.showVideo(CreateViewFilterVideoAction(this))
        })

        // Uses mBitmapBackground as the source image, so this must run after the first background
        // load assigns it.
        viewTabFilterSky!!.createTabFilter(findViewById(R.id.rlFilter), findViewById(R.id.rcApiFilter), findViewById(R.id.rlFilter), findViewById(R.id.seekBarFilter), mBitmapBackground, findViewById(R.id.txtSizeFilter), findViewById(R.id.rcApiFolderFilter))
    }


    fun showHeader() {
        // Paired with goneHeader; the text editor hides and restores the header through its
        // listener.
        findViewById<RelativeLayout>(R.id.pip_act_main_header).visibility = View.VISIBLE
    }

    fun goneHeader() {
        findViewById<RelativeLayout>(R.id.pip_act_main_header).visibility = View.GONE
    }

    /**
     * Subclass hook on the save path; saveImage is public so the subclass can finish the save from
     * here.
     */
    abstract fun showAdsSave()

    /**
     * Open so subclasses can replace the picker; request code 1003 is matched in onActivityResult.
     */
    open fun pickImage() {
        var intent = Intent(this, PickImageActivity::class.java)
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 2)
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1)
        intent.putExtra("KEY_ACTION", 1)
        startActivityForResult(intent, 1003)
    }

    /**
     * Only direct children are styled: each ImageView gets the icon, each TextView the colour,
     * other children are left as they are.
     */
    private fun changeStateBtnBottom(viewGroup: ViewGroup, textColor: Int, icon: Int) {
        for (child in viewGroup.children) {
            if (child is ImageView) {
                child.setImageDrawable(resources.getDrawable(icon))
            } else if (child is TextView) {
                child.setTextColor(resources.getColor(textColor))
            }
        }
    }

    /**
     * Greys all five bottom buttons; callers then highlight the active one.
     */
    fun resetStateBtnBottom() {
        changeStateBtnBottom(findViewById(R.id.pip_act_main_btn_pip), R.color.c_pip_85919B, R.drawable.ic_pip_ic_pip)
        changeStateBtnBottom(findViewById(R.id.pip_act_main_btn_filter), R.color.c_pip_85919B, R.drawable.ic_pip_ic_filter)
        changeStateBtnBottom(findViewById(R.id.pip_act_main_btn_sticker), R.color.c_pip_85919B, R.drawable.ic_pip_ic_sticker)
        changeStateBtnBottom(findViewById(R.id.pip_act_main_btn_text), R.color.c_pip_85919B, R.drawable.ic_pip_ic_text)
        changeStateBtnBottom(findViewById(R.id.pip_act_main_btn_replace), R.color.c_pip_85919B, R.drawable.ic_pip_ic_replace)
    }

    private fun getURLForResource(resourceId: Int): String {
        // Build an android.resource URI string for the given resource ID.

        return Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(resourceId))
                .appendPath(resources.getResourceTypeName(resourceId))
                .appendPath(resources.getResourceEntryName(resourceId))
                .build().toString()
    }


    /**
     * Delivered on the main thread; false finishes the activity, true opens this app's settings
     * page through the permission helper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: PIPPermissionSetting) {
        if (!event.boolean) {
            finish()
        } else permissionApp?.gotoDetailSettings(this)
    }


    override fun onDestroy() {
        // Disposing first keeps a pending frame-list response from updating views of a destroyed
        // activity; unregister pairs with register in onCreate.
        compositeDisposable.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper reports the outcome through permissionSuccess.
        permissionApp?.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun permissionSuccess(isSuccess: Boolean) {
        // A denial finishes the activity. On success the frame list fetch starts asynchronously
        // while the photos load with the bundled default frame. A missing extra gives the empty
        // default, but with no extras Bundle at all the safe call gives null and toString() turns
        // it into the text "null".
        if (!isSuccess) {
            finish()
        } else {
            MyLog.e("permissionSuccess${Calendar.getInstance().time}")
            getListPip()
            val extras = intent.extras
            mPathBackground = extras?.getString("MPIP_PATH_INTENT_BACKGROUND", "").toString()
            mPathForeground = extras?.getString("MPIP_PATH_INTENT_FOREGROUND", "").toString()

            loadBitmapBackgroundAndForeground(getURLForResource(R.drawable.pip_frame_default_1), getURLForResource(R.drawable.pip_mask_default_1))
            createStickerV2()
        }
    }


    /**
     * Code 1003 is the photo picker: one stored path is updated, then both photos are reloaded
     * with the current frame. Code 1818 carries a status string for the text input. A missing
     * result key gives the text "null", and any exception shows an error message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    try {
                        if (mKeyChangeImage == "KEY_CHANGE_BACKGROUND") {
                            val extras = data.extras
                            mPathBackground = extras?.getString("KEY_PATH_IMAGE_RESULT").toString()
                        } else {
                            isChangerForeground = true
                            val extras = data.extras
                            mPathForeground = extras?.getString("KEY_PATH_IMAGE_RESULT").toString()
                        }
                        //get positon
                        val position = mCurrentPositionPip
                        // Position 1 stands for the bundled default frame, as in loadItemPIP.
                        if (position == 1) {
                            loadBitmapBackgroundAndForeground(getURLForResource(R.drawable.pip_frame_default_1), getURLForResource(R.drawable.pip_mask_default_1))
                        } else
                            loadBitmapBackgroundAndForeground(lisDataPIP[mCurrentPositionPip].pip_link_origin, lisDataPIP[mCurrentPositionPip].pip_link_mask)
                    } catch (e: Exception) {
                        T.show(R.string.pip_txt_load_image_error)
                    }

                } else {
                    T.show(R.string.pip_txt_load_image_error)
                }
            }
        } else if (requestCode == 1818) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    try {
                        val extras = data.extras
                        val status = extras?.getString("KEY_STATUS_RESULT").toString()
                        mInputText.setStatusText(status)
                    } catch (e: Exception) {
                        T.show(R.string.pip_txt_load_status_error)
                    }

                } else {
                    T.show(R.string.pip_txt_load_status_error)
                }
            }
        }
    }
}
