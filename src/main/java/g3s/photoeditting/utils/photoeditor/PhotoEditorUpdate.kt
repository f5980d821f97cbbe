/*
 * Drives a photo editor's tool bar: tab buttons choose which tool items fill a horizontal
 * RecyclerView, and a tapped item becomes a call on the registered PhotoEditorListener. All tabs
 * share one list, listItemPhoto, which each tab builder clears, refills and then pushes to the
 * TabPhotoEditorAdapter made in createView. checkKey maps item keys to callbacks and records some
 * keys in stateItem. createView must run before any tab is built, since the builders use the
 * adapter with !!, and listenerPhoto must run before setTab or setTabEdit, which use the stored
 * views with !!. The class also fetches three model files, opens an image picker and loads bitmaps
 * with Glide.
 */
package g3s.photoeditting.utils.photoeditor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.dorrilia.activity.PickImageExtendsActivity

import g3s.photoeditting.R
import g3s.photoeditting.enums.TypePhotoEditor
import g3s.photoeditting.utils.adapter.TabPhotoEditorAdapter
import g3s.photoeditting.utils.entities.PhotoTabItem

import java.io.File

class PhotoEditorUpdate(private val context: Context) {
    /**
     * The tab views below start null and are filled only by listenerPhoto; setTab and setTabEdit
     * read them with !!, so calling either earlier throws a NullPointerException.
     */
    private var imgEditorPhoto: ImageView? = null
    private var imgAddPhoto: ImageView? = null
    private var imgFilterPhoto: ImageView? = null
    private var txtImgPhoto: ImageView? = null
    private var btnEditor: View? = null
    private var btnAdd: View? = null
    private var btnFilter: View? = null
    private var btnCreate: View? = null
    private var btnAdjustment: View? = null
    private var rlTabDetail: View? = null

    private var txtCreatePhoto: TextView? = null
    private var txtEditorPhoto: TextView? = null
    private var txtAdjustment: TextView? = null
    private var txtAddPhoto: TextView? = null
    private var imgAdjustmentPhoto: ImageView? = null

    private var llCreativeBgPhoto: View? = null

    private var llEditorBgPhoto: View? = null

    private var llAddBgPhoto: View? = null

    private var llAdjustmentBgPhoto: View? = null

    private var txtFilterPhoto: TextView? = null
    private var llFilterBgPhoto: View? = null
    /**
     * Holds the key of the last item that checkKey records, which is only some keys, such as
     * STICKER, TEXT, PHOTO_ADJ or Cartoon. Keys like SPIRAL or BRUSH leave the previous value in
     * place, and the value stays empty until the first recording key arrives. Only this class can
     * write it.
     */
    var stateItem: String = ""
        private set

    /**
     * Null until createView calls initAdapter. Every tab builder, updateColorItem and the notify
     * methods use it with !!, so they must not run before createView.
     */
    private var adapter: TabPhotoEditorAdapter? = null
    private var photoEditorListener: PhotoEditorListener? = null


    /**
     * Starts as TAB_EDIT even before any tab is drawn. Of the methods here, only notifyItem and
     * notifyItemPositionS read it, and both act only while it is TAB_ADD.
     */
    private var tabSelect = TabPhoto.TAB_EDIT
    /**
     * Set to the adapter position of each tapped item, before that item is dispatched.
     */
    private var positionItem = -1
    /**
     * One list instance is handed to the adapter once and then mutated in place by clear and add.
     * Assigning a new list to this field would leave the adapter showing the old one.
     */
    private val listItemPhoto: ArrayList<PhotoTabItem> = ArrayList()
    private var rcTabItem: RecyclerView? = null

    /**
     * Chooses which items addTabEdit and addTabFilter include, and whether checkType passes true
     * to the adapter; createView replaces the PHOTO_EDITOR default.
     */
    private var typePhotoNeedEdit: TypePhotoEditor = TypePhotoEditor.PHOTO_EDITOR


    /**
     * Forwards to the adapter; before createView the safe call makes this do nothing.
     */
    fun setItemDefaultCollage() {
        adapter?.setOnClickCollage()
    }


    /**
     * Only a non-null bitmap reaches the adapter, always with true. A null bitmap changes nothing,
     * so this method never sends false.
     */
    fun checkBitmapFrame(bitmap: Bitmap?) {
        if (bitmap != null) {
            adapter?.checkBitmapFrame(true)
        }

    }


    /**
     * Passes true for PHOTO_FRAME and PHOTO_CREATIVE_FRAME and false for every other type.
     * Example: PHOTO_COLLAGE gives false.
     */
    private fun checkType(typePhotoNeedEdit: TypePhotoEditor) {
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_FRAME || typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
            adapter?.checkTypePhoto(true)
        } else {
            adapter?.checkTypePhoto(false)
        }
    }


    /**
     * Names the five tab buttons. setTab acts on four of them; TAB_ADJUSTMENT is set only by the
     * adjustment button's click listener.
     */
    enum class TabPhoto {
        TAB_CREATE,
        TAB_EDIT,
        TAB_ADD,
        TAB_FILTER,
        TAB_ADJUSTMENT
    }

    /**
     * The first lambda handles item taps: it records the position and then dispatches the item's
     * key through itemClick and checkKey. The second lambda is empty. The list is still empty
     * here, so the bar shows nothing until a tab builder fills it.
     */
    private fun initAdapter(view: RecyclerView) {
        adapter = TabPhotoEditorAdapter(listItemPhoto, { item, position ->
            positionItem = position
            itemClick(item)
        }, {})

        // A horizontal LinearLayoutManager lays the tool items out in a single scrolling row.
        val rcLayout = LinearLayoutManager(context)
        rcLayout.orientation = LinearLayoutManager.HORIZONTAL
        view.layoutManager = rcLayout
        view.adapter = adapter
        adapter!!.notifyDataSetChanged()


    }

    /**
     * Order matters here. The type is stored first because checkType and the later tab builders
     * read it. initAdapter runs before checkType, because checkType reaches the adapter only
     * through a safe call and would otherwise do nothing. No tab content is built here.
     */
    fun createView(rcTabItem: RecyclerView, viewAds: View, typePhotoNeedEdit: TypePhotoEditor) {
        this.typePhotoNeedEdit = typePhotoNeedEdit
        initAdapter(rcTabItem)
        this.rcTabItem = rcTabItem
        checkType(typePhotoNeedEdit)
        listener(viewAds, rcTabItem)
        // Every call to createView starts all three model downloads again. The empty lambda is
        // never consulted.
        downloadFileZip {}
    }

    /**
     * Only the ad view gets a click handler here; a tap forwards to adsClick when a listener is
     * registered.
     */
    private fun listener(viewAds: View, rcTabItem: RecyclerView) {
        viewAds.setOnClickListener {
            photoEditorListener?.adsClick()
        }
    }


    /**
     * Switches tabs from code. Unlike the button listeners, it does not call the
     * PhotoEditorListener, scroll the list or change the detail panel's visibility. TAB_ADJUSTMENT
     * falls into the empty else branch and does nothing.
     */
    fun setTab(tab: TabPhoto) {
        when (tab) {
            TabPhoto.TAB_EDIT -> {
                setTabEdit()
            }
            // Rebuilds the list with the add items first, then restyles: the add tab gets the
            // selected style and the other three get the unselected style.
            TabPhoto.TAB_ADD -> {
                addTabAdd()
                tabSelect = TabPhoto.TAB_ADD
                ViewUtils.unSelectTab(
                    llEditorBgPhoto!!,
                    context,
                    txtEditorPhoto!!,
                    imgEditorPhoto!!,
                    R.drawable.ic_edit_photo_un
                )
                ViewUtils.selectTab(
                    llAddBgPhoto!!,
                    context,
                    txtAddPhoto!!,
                    imgAddPhoto!!,
                    R.drawable.ic_brush_photo_se
                )
                ViewUtils.unSelectTab(
                    llFilterBgPhoto!!,
                    context,
                    txtFilterPhoto!!,
                    imgFilterPhoto!!,
                    R.drawable.ic_filter_photo_editor
                )
                ViewUtils.unSelectTab(
                    llCreativeBgPhoto!!,
                    context,
                    txtCreatePhoto!!,
                    txtImgPhoto!!,
                    R.drawable.ic_creative_photo
                )
                // unSelectBackgroundTab always receives the chosen tab's button first, followed by
                // the other three; the add button leads here.
                ViewUtils.unSelectBackgroundTab(btnAdd!!, btnFilter!!, btnCreate!!, btnEditor!!, context)
            }
            TabPhoto.TAB_FILTER -> {
                // Same pattern for the filter tab: fill the list, record the tab, then restyle,
                // with the filter button passed first to unSelectBackgroundTab.
                addTabFilter()

                tabSelect = TabPhoto.TAB_FILTER
                ViewUtils.unSelectTab(
                    llEditorBgPhoto!!,
                    context,
                    txtEditorPhoto!!,
                    imgEditorPhoto!!,
                    R.drawable.ic_edit_photo_un
                )
                ViewUtils.unSelectTab(
                    llAddBgPhoto!!,
                    context,
                    txtAddPhoto!!,
                    imgAddPhoto!!,
                    R.drawable.ic_brush_photo
                )
                ViewUtils.selectTab(
                    llFilterBgPhoto!!,
                    context,
                    txtFilterPhoto!!,
                    imgFilterPhoto!!,
                    R.drawable.ic_filter_photo_editor_se
                )
                ViewUtils.unSelectTab(
                    llCreativeBgPhoto!!,
                    context,
                    txtCreatePhoto!!,
                    txtImgPhoto!!,
                    R.drawable.ic_creative_photo
                )
                ViewUtils.unSelectBackgroundTab(btnFilter!!, btnCreate!!, btnEditor!!, btnAdd!!, context)
            }
            TabPhoto.TAB_CREATE -> {
                // Same pattern for the creative tab, whose icons are shown in txtImgPhoto.
                addTabCreative()
                tabSelect = TabPhoto.TAB_CREATE
                ViewUtils.unSelectTab(
                    llEditorBgPhoto!!,
                    context,
                    txtEditorPhoto!!,
                    imgEditorPhoto!!,
                    R.drawable.ic_edit_photo_un
                )
                ViewUtils.unSelectTab(
                    llAddBgPhoto!!,
                    context,
                    txtAddPhoto!!,
                    imgAddPhoto!!,
                    R.drawable.ic_brush_photo
                )
                ViewUtils.unSelectTab(
                    llFilterBgPhoto!!,
                    context,
                    txtFilterPhoto!!,
                    imgFilterPhoto!!,
                    R.drawable.ic_filter_photo_editor
                )

                ViewUtils.selectTab(
                    llCreativeBgPhoto!!,
                    context,
                    txtCreatePhoto!!,
                    txtImgPhoto!!,
                    R.drawable.ic_creative_photo_se
                )
                ViewUtils.unSelectBackgroundTab(btnCreate!!, btnEditor!!, btnAdd!!, btnFilter!!, context)
            }
            else -> {}
        }
    }

    /**
     * Selects the edit tab the same way setTab does for the other tabs, with the same need for
     * listenerPhoto to have stored the views. The adjustment tab's views are not restyled here.
     */
    fun setTabEdit() {
        addTabEdit()
        tabSelect = TabPhoto.TAB_EDIT
        ViewUtils.selectTab(
            llEditorBgPhoto!!,
            context,
            txtEditorPhoto!!,
            imgEditorPhoto!!,
            R.drawable.ic_edit_photo
        )
        ViewUtils.unSelectTab(
            llAddBgPhoto!!,
            context,
            txtAddPhoto!!,
            imgAddPhoto!!,
            R.drawable.ic_brush_photo
        )
        ViewUtils.unSelectTab(
            llFilterBgPhoto!!,
            context,
            txtFilterPhoto!!,
            imgFilterPhoto!!,
            R.drawable.ic_filter_photo_editor
        )
        ViewUtils.unSelectTab(
            llCreativeBgPhoto!!,
            context,
            txtCreatePhoto!!,
            txtImgPhoto!!,
            R.drawable.ic_creative_photo
        )
        ViewUtils.unSelectBackgroundTab(btnEditor!!, btnAdd!!, btnFilter!!, btnCreate!!, context)

    }


    /**
     * Resets the adapter's highlighted position through setDefaultPosition; the adapter must
     * already exist.
     */
    fun updateColorItem() {
        adapter!!.setDefaultPosition()
    }

    /**
     * Stores most of the given views for setTab and setTabEdit, then wires the five tab buttons.
     * rlTabDetail is only captured by the click lambdas; the field of that name is not assigned.
     * Each listener reads its parameters directly, not the fields.
     */
    fun listenerPhoto(
        btnEditor: View,
        btnAdd: View,
        btnFilter: View,

        btnCreate: View,
        btnAdjustment: View,
        txtEditorPhoto: TextView,
        txtAddPhoto: TextView,
        txtFilterPhoto: TextView,

        txtCreatePhoto: TextView,
        txtAdjustment: TextView,
        imgEditorPhoto: ImageView,
        imgAddPhoto: ImageView,
        imgFilterPhoto: ImageView,

        txtImgPhoto: ImageView,
        imgAdjustmentPhoto: ImageView,
        llEditorBgPhoto: View,
        llAddBgPhoto: View,
        llFilterBgPhoto: View,
        llCreativeBgPhoto: View,
        llAdjustmentBgPhoto: View,

        rlTabDetail: View,
    ) {
        this.btnEditor = btnEditor
        this.btnAdd = btnAdd
        this.btnFilter = btnFilter
        this.btnCreate = btnCreate
        this.btnAdjustment = btnAdjustment
        this.txtEditorPhoto = txtEditorPhoto
        this.txtAdjustment = txtAdjustment
        this.txtAddPhoto = txtAddPhoto
        this.txtFilterPhoto = txtFilterPhoto
        this.txtCreatePhoto = txtCreatePhoto
        this.imgEditorPhoto = imgEditorPhoto
        this.imgAddPhoto = imgAddPhoto
        this.imgFilterPhoto = imgFilterPhoto
        this.imgAdjustmentPhoto = imgAdjustmentPhoto
        this.txtImgPhoto = txtImgPhoto
        this.llEditorBgPhoto = llEditorBgPhoto
        this.llAddBgPhoto = llAddBgPhoto
        this.llFilterBgPhoto = llFilterBgPhoto
        this.llCreativeBgPhoto = llCreativeBgPhoto
        this.llAdjustmentBgPhoto = llAdjustmentBgPhoto



        // Each of the four list tabs follows the same order: rebuild the list, show the detail
        // panel, record tabSelect, scroll back to item 0 and notify the listener, then restyle all
        // tab views. The list is refilled before onTabEdit fires, so the adapter already holds the
        // edit items when the callback runs.
        btnEditor.setOnClickListener {
            addTabEdit()
            rlTabDetail.visibility = View.VISIBLE
            tabSelect = TabPhoto.TAB_EDIT
            rcTabItem?.scrollToPosition(0)
            photoEditorListener?.onTabEdit()
            ViewUtils.selectTab(
                llEditorBgPhoto,
                context,
                txtEditorPhoto,
                imgEditorPhoto,
                R.drawable.ic_edit_photo
            )
            ViewUtils.unSelectTab(
                llAddBgPhoto,
                context,
                txtAddPhoto,
                imgAddPhoto,
                R.drawable.ic_brush_photo
            )
            ViewUtils.unSelectTab(
                llAdjustmentBgPhoto,
                context,
                txtAdjustment,
                imgAdjustmentPhoto,
                R.drawable.ic_adjustment
            )
            ViewUtils.unSelectTab(
                llFilterBgPhoto,
                context,
                txtFilterPhoto,
                imgFilterPhoto,
                R.drawable.ic_filter_photo_editor
            )
            ViewUtils.unSelectTab(
                llCreativeBgPhoto,
                context,
                txtCreatePhoto,
                txtImgPhoto,
                R.drawable.ic_creative_photo
            )
            // The edit button is passed first, followed by the three other list-tab buttons. The
            // adjustment button is not passed.
            ViewUtils.unSelectBackgroundTab(
                btnEditor,
                btnAdd,
                btnFilter,
                btnCreate,
                context
            )
        }
        // Same sequence for the add tab, except tabSelect is set before the panel is shown. After
        // this, notifyItem and notifyItemPositionS can take effect.
        btnAdd.setOnClickListener {
            addTabAdd()
            tabSelect = TabPhoto.TAB_ADD
            rlTabDetail.visibility = View.VISIBLE
            rcTabItem?.scrollToPosition(0)
            photoEditorListener?.onTabAdd()
            ViewUtils.unSelectTab(
                llEditorBgPhoto,
                context,
                txtEditorPhoto,
                imgEditorPhoto,
                R.drawable.ic_edit_photo
            )
            ViewUtils.selectTab(
                llAddBgPhoto,
                context,
                txtAddPhoto,
                imgAddPhoto,
                R.drawable.ic_brush_photo
            )
            ViewUtils.unSelectTab(
                llAdjustmentBgPhoto,
                context,
                txtAdjustment,
                imgAdjustmentPhoto,
                R.drawable.ic_adjustment
            )
            ViewUtils.unSelectTab(
                llFilterBgPhoto,
                context,
                txtFilterPhoto,
                imgFilterPhoto,
                R.drawable.ic_filter_photo_editor
            )
            ViewUtils.unSelectTab(
                llCreativeBgPhoto,
                context,
                txtCreatePhoto,
                txtImgPhoto,
                R.drawable.ic_creative_photo
            )
            ViewUtils.unSelectBackgroundTab(
                btnAdd,
                btnEditor,
                btnFilter,
                btnCreate,
                context
            )
        }
        // Same sequence for the filter tab, except the listener is notified right after the list
        // is rebuilt.
        btnFilter.setOnClickListener {
            addTabFilter()
            photoEditorListener?.onTabFilter()
            rlTabDetail.visibility = View.VISIBLE
            rcTabItem?.scrollToPosition(0)
            tabSelect = TabPhoto.TAB_FILTER
            ViewUtils.unSelectTab(
                llEditorBgPhoto,
                context,
                txtEditorPhoto,
                imgEditorPhoto,
                R.drawable.ic_edit_photo
            )

            ViewUtils.unSelectTab(
                llAddBgPhoto,
                context,
                txtAddPhoto,
                imgAddPhoto,
                R.drawable.ic_brush_photo
            )
            ViewUtils.unSelectTab(
                llAdjustmentBgPhoto,
                context,
                txtAdjustment,
                imgAdjustmentPhoto,
                R.drawable.ic_adjustment
            )
            ViewUtils.selectTab(
                llFilterBgPhoto,
                context,
                txtFilterPhoto,
                imgFilterPhoto,
                R.drawable.ic_filter_photo_editor
            )
            ViewUtils.unSelectTab(
                llCreativeBgPhoto,
                context,
                txtCreatePhoto,
                txtImgPhoto,
                R.drawable.ic_creative_photo
            )
            ViewUtils.unSelectBackgroundTab(
                btnFilter,
                btnAdd,
                btnEditor,
                btnCreate,
                context
            )
        }
        // Same sequence for the creative tab, ending with the create button passed first to
        // unSelectBackgroundTab.
        btnCreate.setOnClickListener {
            addTabCreative()
            rcTabItem?.scrollToPosition(0)
            photoEditorListener?.onTabCreate()
            rlTabDetail.visibility = View.VISIBLE
            tabSelect = TabPhoto.TAB_CREATE
            ViewUtils.unSelectTab(
                llEditorBgPhoto,
                context,
                txtEditorPhoto,
                imgEditorPhoto,
                R.drawable.ic_edit_photo
            )

            ViewUtils.unSelectTab(
                llAdjustmentBgPhoto,
                context,
                txtAdjustment,
                imgAdjustmentPhoto,
                R.drawable.ic_adjustment
            )
            ViewUtils.unSelectTab(
                llAddBgPhoto,
                context,
                txtAddPhoto,
                imgAddPhoto,
                R.drawable.ic_brush_photo
            )
            ViewUtils.unSelectTab(
                llFilterBgPhoto,
                context,
                txtFilterPhoto,
                imgFilterPhoto,
                R.drawable.ic_filter_photo_editor
            )
            ViewUtils.selectTab(
                llCreativeBgPhoto,
                context,
                txtCreatePhoto,
                txtImgPhoto,
                R.drawable.ic_creative_photo
            )
            ViewUtils.unSelectBackgroundTab(
                btnCreate,
                btnFilter,
                btnAdd,
                btnEditor,
                context
            )

        }
        // The adjustment tab shows no tool items: the shared list is emptied and the adapter
        // notified, and the detail panel is hidden with GONE. There is no scroll and no
        // unSelectBackgroundTab call for this tab.
        btnAdjustment.setOnClickListener {
            listItemPhoto.clear()
            adapter!!.notifyDataSetChanged()
            rlTabDetail.visibility = View.GONE
            photoEditorListener?.onTabAdjustment()
            tabSelect = TabPhoto.TAB_ADJUSTMENT
            ViewUtils.unSelectTab(
                llEditorBgPhoto,
                context,
                txtEditorPhoto,
                imgEditorPhoto,
                R.drawable.ic_edit_photo,
            )
            ViewUtils.unSelectTab(
                llAddBgPhoto,
                context,
                txtAddPhoto,
                imgAddPhoto,
                R.drawable.ic_brush_photo
            )
            ViewUtils.unSelectTab(
                llFilterBgPhoto,
                context,
                txtFilterPhoto,
                imgFilterPhoto,
                R.drawable.ic_filter_photo_editor
            )
            ViewUtils.unSelectTab(
                llCreativeBgPhoto,
                context,
                txtCreatePhoto,
                txtImgPhoto,
                R.drawable.ic_creative_photo
            )
            ViewUtils.selectTab(
                llAdjustmentBgPhoto,
                context,
                txtAdjustment,
                imgAdjustmentPhoto,
                R.drawable.ic_adjustment
            )
        }
    }

    //edit
    private fun addTabEdit() {
        // The result depends on typePhotoNeedEdit. PHOTO_EDITOR gives 9 items: border, adjust,
        // crop, two flips, two zooms, rotate and change photo. PHOTO_FRAME gives 11: a leading
        // frame item, the same list without rotate, and rotate left and right.
        // PHOTO_CREATIVE_FRAME gives 8: a leading create-frame item, no zooms, and rotate.
        // PHOTO_COLLAGE gives 12: collage and background first, then rotate left and right instead
        // of rotate.
        listItemPhoto.clear()
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_FRAME) {
            listItemPhoto.add(
                PhotoTabItem(
                    R.drawable.ic_frame_reskin_edit,
                    R.drawable.ic_frame_reskin_se_kawaii,
                    context.resources.getString(R.string.text_tool_frame),
                    "PHOTO_FRAME"
                )
            )

        }

        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
            listItemPhoto.add(
                PhotoTabItem(
                    R.drawable.ic_creative_frame,
                    R.drawable.ic_creative_frame_se,
                    context.resources.getString(R.string.text_tool_frame),
                    "PHOTO_CREATE_FRAME"
                )
            )
        }

        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE) {
            listItemPhoto.add(
                PhotoTabItem(
                    R.drawable.ic_collage_reskin,
                    R.drawable.ic_collage_reskin_se,
                    context.resources.getString(R.string.txt_collage_menu),
                    "PHOTO_COLLAGE"

                )
            )

            listItemPhoto.add(
                PhotoTabItem(
                    R.drawable.ic_colage_bg,
                    R.drawable.ic_bg_reskin_co_se_kawaii,
                    context.resources.getString(R.string.background),
                    "PHOTO_BACKGROUND"
                )
            )
        }

        // The items from here to the two flips are added for every type, after any type-specific
        // leading items.
        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_reskin_ratio,
                R.drawable.ic_reskin_ratio_se,
                context.resources.getString(R.string.text_tool_border),
                "BORDER"
            )
        )


        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_adjustment,
                R.drawable.ic_reskin_aj_select,
                context.resources.getString(R.string.Adjustment),
                "PHOTO_ADJ"
            )
        )


        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_reskin_crop,
                R.drawable.ic_reskin_crop_se,
                context.resources.getString(R.string.text_tool_crop),
                "CROP_IMAGE"
            )
        )

        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_reskin_fliph,
                R.drawable.ic_reskin_fliph_se,
                context.resources.getString(R.string.text_tool_flip_h),
                "FLIP_V"
            )
        )

        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_reskin_flipv,
                R.drawable.ic_reskin_flipv_se,
                context.resources.getString(R.string.text_tool_flip_v),
                "FLIP_H"
            )
        )

        // Only PHOTO_CREATIVE_FRAME leaves out the two zoom items.
        if (typePhotoNeedEdit != TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
            listItemPhoto.add(
                PhotoTabItem(
                    R.drawable.ic_reskin_zoom_out,
                    R.drawable.ic_reskin_zoom_out_se,
                    context.resources.getString(R.string.text_tool_zoom_in),
                    "ZOOM_IN"
                )
            )

            listItemPhoto.add(
                PhotoTabItem(
                    R.drawable.ic_reskin_zoon_in,
                    R.drawable.ic_reskin_zoon_in_se,
                    context.resources.getString(R.string.text_tool_zoom_out),
                    "ZOOM_OUT"
                )
            )
        }

        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR || typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME) {

            listItemPhoto.add(
                PhotoTabItem(
                    R.drawable.ic_reskin_rotate,
                    R.drawable.ic_reskin_rotate_se,
                    context.resources.getString(R.string.text_tool_rotate),
                    "ROTATE"
                )
            )

        }


        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_FRAME || typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE) {

            listItemPhoto.add(
                PhotoTabItem(
                    R.drawable.rotate_left,
                    R.drawable.ic_rotate_left_reskin_se,
                    context.resources.getString(R.string.text_tool_rotate_left),
                    "PHOTO_ROTATE_LEFT"
                )
            )
            listItemPhoto.add(
                PhotoTabItem(
                    R.drawable.rotate_right,
                    R.drawable.rotate_right_se,
                    context.resources.getString(R.string.text_tool_rotate_right),
                    "PHOTO_ROTATE_RIGHT"
                )
            )
        }


        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_change_image,
                R.drawable.ic_change_image_se,
                context.resources.getString(R.string.text_tool_change_photo),
                "CHANGER_PHOTO"
            )
        )
        // The adapter's selection is reset before the change is announced, so the redraw does not
        // carry a highlight over from the previous tab's list.
        adapter!!.setDefaultPositionItem()
        adapter?.notifyDataSetChanged()


    }

    //add
    private fun addTabAdd() {
        // Always builds the same six items in this order, whatever the editor type. Their
        // positions are what notifyItemPositionS receives; for example, TEXT is at index 1.
        listItemPhoto.clear()
        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_sticker_reskin_r,
                R.drawable.ic_sticker_reskin_se,
                context.resources.getString(R.string.stickerSky),
                "STICKER"
            )
        )

        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_text_reskin_r,
                R.drawable.ic_text_reskin_se,
                context.resources.getString(R.string.title_text),
                "TEXT"
            )
        )

        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_spiral_reskin_edit,
                R.drawable.ic_spiral_reskin_se,
                context.resources.getString(R.string.text_tool_spiral),
                "SPIRAL"
            )
        )

        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_cut_body_reskin,
                R.drawable.ic_cut_body_reskin_se,
                context.resources.getString(R.string.text_tool_remove_bg),
                "PHOTO_REMOVE_BG"
            )
        )

        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_chang_bg_reskin,
                R.drawable.ic_chang_bg_reskin_se,
                context.resources.getString(R.string.text_tool_media),
                "PHOTO_MEIDA"
            )
        )


        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_brush_reskin,
                R.drawable.ic_brush_reskin_se,
                context.resources.getString(R.string.brush),
                "BRUSH"
            )

        )
        // The same reset-then-notify order as in addTabEdit.
        adapter!!.setDefaultPositionItem()
        adapter?.notifyDataSetChanged()
    }

    //filter
    private fun addTabFilter() {
        // Builds seven items, or six for PHOTO_CREATIVE_FRAME, which drops the final BLUR item.
        listItemPhoto.clear()
        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_filter_reskin_kawaii,
                R.drawable.ic_filter_reskin_se,
                context.resources.getString(R.string.filter),
                "FILTER"
            )
        )


        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_effect_reskin_edit,
                R.drawable.ic_effect_reskin_se,
                context.resources.getString(R.string.text_tool_effect),
                "EFFECT"
            )
        )
        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_image_glitch,
                R.drawable.ic_image_glitch_se,
                context.resources.getString(R.string.txt_glitch),
                "PHOTO_GLITCH"
            )
        )

        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_cartoon1,
                R.drawable.ic_cartoon1_se,
                context.resources.getString(R.string.text_tool_cartoon),
                "Cartoon"
            )
        )

        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_sketch1,
                R.drawable.ic_sketch1_se,
                context.resources.getString(R.string.filter_sketch),
                "PHOTO_SKETCH"
            )
        )

        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_overlay_reskin_kawaii,
                R.drawable.ic_overlay_reskin_se,
                context.resources.getString(R.string.text_tool_title_overlay),
                "OVERLAY"
            )
        )


        // BLUR is the only item whose presence depends on the type, and it always comes last.
        if (typePhotoNeedEdit != TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
            listItemPhoto.add(
                PhotoTabItem(
                    R.drawable.ic_blur_reskin,
                    R.drawable.ic_blur_reskin_se,
                    context.resources.getString(R.string.text_tool_blur),
                    "BLUR"
                )
            )
        }

        adapter!!.setDefaultPositionItem()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Always builds the same seven items, whatever the editor type.
     */
    private fun addTabCreative() {
        listItemPhoto.clear()
        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_pip_reskin_edit,
                R.drawable.ic_pip_reskin_se,
                context.resources.getString(R.string.pip_app_name),
                "PIP"
            )
        )

        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_sky_reskin_k,
                R.drawable.ic_sky_reskin_se,
                context.resources.getString(R.string.text_tool_sky),
                "SKY"
            )
        )

        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_mirror_reskin,
                R.drawable.ic_mirror_reskin_se,
                context.resources.getString(R.string.text_tool_mirror),
                "MIRROR"
            )
        )

        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_portrait_reskin,
                R.drawable.ic_portrait_reskin_se,
                context.resources.getString(R.string.portrait),
                "PORTRAIT"
            )
        )

        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_change_bg_reskin,
                R.drawable.ic_change_bg_reskin_se,
                context.resources.getString(R.string.changer_nbackground_edit),
                "CHANGER_BG"
            )
        )

        listItemPhoto.add(

            PhotoTabItem(
                R.drawable.ic_cartoon_reskin,
                R.drawable.ic_cartoon_reskin_se,
                context.resources.getString(R.string.txt_features_emoji),
                "PHOTO_EMOJI_BACKGROUND"
            )
        )


        listItemPhoto.add(
            PhotoTabItem(
                R.drawable.ic_drip_reskin,
                R.drawable.ic_drip_reskin_se,
                context.resources.getString(R.string.main_drip),
                "DRIP"
            )
        )
        // The same reset-then-notify order as the other builders.
        adapter!!.setDefaultPositionItem()
        adapter?.notifyDataSetChanged()

    }

    /**
     * Receives tab switches and tool choices. Each tool callback is reached from checkKey through
     * one key string. onStyleTransfer and autoMixClick have keys that no tab builder adds, so only
     * clickItem can trigger them.
     */
    interface PhotoEditorListener {
        fun onTabEdit()

        fun onTabAdd()

        fun onTabFilter()

        fun onTabCreate()

        fun onTabAdjustment()

//add
        fun brushClick()

        fun stickerClick()

        fun textClick()

        fun spiralClick()

        fun removeBGAddClick()

        fun mediaClick()

        fun onStyleTransfer()

//edit
        fun onAdjustment()

        fun cropImageClick()

        fun flipVClick()

        fun flipHClick()

        fun rotateClick()
        fun rotateLeftClick()

        fun rotateRightClick()

        fun zoomInClick()

        fun zoomOutClick()

        fun changerPhotoClick()

//creative
        fun pipClick()

        fun skyClick()

        fun mirrorClick()

        fun changerBgClick()
        fun portraitClick()

        fun dripClick()

        fun emojiBackgroundClick()
        fun autoMixClick()

        //filter
        fun filterClick()

        fun effectClick()

        fun onSketch()
        fun onGlitch()

        fun overlayClick()

        fun blurClick()
        fun  cartoonClick()

//collage
        fun collageClick()

        fun backgroundClick()

//frame
        fun frameClick()

        fun onCreateFrame()

        fun borderClick()

        fun adsClick()

    }

    /**
     * Replaces any earlier listener. Until this is called, every callback site uses a safe call
     * and does nothing.
     */
    fun setOnPhotoLister(callback: PhotoEditorListener) {
        this.photoEditorListener = callback
    }

    /**
     * Works only while the add tab is current. It highlights each index whose keyItem equals the
     * given key; the add list has unique keys, so at most one matches. Example: TEXT matches index
     * 1. A key that is not in the list changes nothing.
     */
    fun notifyItem(stateItem: String) {
        if (tabSelect == TabPhoto.TAB_ADD) {
            for (size in listItemPhoto.indices) {
                if (stateItem == listItemPhoto[size].keyItem) {
                    adapter!!.selectItemColor(size)
                }
            }
        }


    }

    /**
     * Highlights and scrolls to the position regardless of the current tab.
     */
    fun notifyItemPosition(position: Int) {
        adapter!!.selectItemColor(position)
        rcTabItem?.scrollToPosition(position)

    }

    /**
     * The same as notifyItemPosition, but only while the add tab is current.
     */
    fun notifyItemPositionS(position: Int) {
        if (tabSelect == TabPhoto.TAB_ADD) {
            adapter!!.selectItemColor(position)
            rcTabItem?.scrollToPosition(position)
        }

    }


    /**
     * Lets callers trigger a tool by key without a tap. Unlike a tap, it does not update
     * positionItem, and the key does not have to be one of the listed items.
     */
    fun clickItem(keyItem: String) {
        checkKey(keyItem)
    }

    private fun itemClick(item: PhotoTabItem) {
        checkKey(item.keyItem)
    }

    /**
     * Matching is exact and case-sensitive, so "Cartoon" must keep that spelling. A key with no
     * branch is silently ignored. Only the branches that assign stateItem record the key; the
     * others just call back.
     */
    private fun checkKey(keyItem: String) {
        when (keyItem) {
//add
            "STICKER" -> {
                stateItem = keyItem
                this.photoEditorListener?.stickerClick()
            }
            "TEXT" -> {
                stateItem = keyItem
                this.photoEditorListener?.textClick()
            }
            "SPIRAL" -> {
                this.photoEditorListener?.spiralClick()
            }

            "PHOTO_REMOVE_BG" -> {
                stateItem = keyItem
                this.photoEditorListener?.removeBGAddClick()
            }
            "PHOTO_MEIDA" -> {
                stateItem = keyItem
                this.photoEditorListener?.mediaClick()
            }
            "BRUSH" -> {
                this.photoEditorListener?.brushClick()
            }
//edit
            "PHOTO_FRAME" -> {
                this.photoEditorListener?.frameClick()
            }
            "FLIP_H" -> {
                this.photoEditorListener?.flipHClick()
            }
            "FLIP_V" -> {
                this.photoEditorListener?.flipVClick()
            }
            "BORDER" -> {
                Log.d("itemClick", "itemClick")
                this.photoEditorListener?.borderClick()
            }
            "PHOTO_ADJ" -> {
                // Several branches store a literal string rather than keyItem. Each literal equals
                // the matched key, so the stored value is the same.
                stateItem = "PHOTO_ADJ"
                this.photoEditorListener?.onAdjustment()
            }
            "ZOOM_IN" -> {
                this.photoEditorListener?.zoomInClick()
            }
            "ZOOM_OUT" -> {
                this.photoEditorListener?.zoomOutClick()
            }
            "CROP_IMAGE" -> {
                this.photoEditorListener?.cropImageClick()
            }
            "CHANGER_PHOTO" -> {
                this.photoEditorListener?.changerPhotoClick()
            }

            "AUTO_MIX" -> {
                this.photoEditorListener?.autoMixClick()
            }


//creative
            "CHANGER_BG" -> {
                this.photoEditorListener?.changerBgClick()
            }
            "MIRROR" -> {
                this.photoEditorListener?.mirrorClick()
            }
            "PIP" -> {
                this.photoEditorListener?.pipClick()
            }
            "PHOTO_ROTATE_LEFT" -> {
                this.photoEditorListener?.rotateLeftClick()
            }
            "PHOTO_ROTATE_RIGHT" -> {
                this.photoEditorListener?.rotateRightClick()
            }
            "PORTRAIT" -> {
                this.photoEditorListener?.portraitClick()
            }
            "PHOTO_EMOJI_BACKGROUND" -> {
                this.photoEditorListener?.emojiBackgroundClick()
            }
            "SKY" -> {
                this.photoEditorListener?.skyClick()
            }
            "DRIP" -> {
                this.photoEditorListener?.dripClick()
            }
            "styleTransfer" -> {
                stateItem = "styleTransfer"
                this.photoEditorListener?.onStyleTransfer()
            }


            "ROTATE" -> {
                this.photoEditorListener?.rotateClick()
            }
//filter

            "FILTER" -> {
                this.photoEditorListener?.filterClick()
            }

            "OVERLAY" -> {
                this.photoEditorListener?.overlayClick()
            }

            "EFFECT" -> {
                this.photoEditorListener?.effectClick()
            }
            "BLUR" -> {
                this.photoEditorListener?.blurClick()
            }
            "PHOTO_SKETCH" -> {
                stateItem = "PHOTO_SKETCH"
                this.photoEditorListener?.onSketch()
            }
            "PHOTO_GLITCH" -> {
                stateItem = "PHOTO_GLITCH"
                this.photoEditorListener?.onGlitch()
            }

            "Cartoon" -> {
                this.stateItem = "Cartoon"
                this.photoEditorListener?.cartoonClick()

            }


//collage
            "PHOTO_COLLAGE" -> {


                this.photoEditorListener?.collageClick()

            }

            "PHOTO_BACKGROUND" -> {
                stateItem = "PHOTO_BACKGROUND"
                this.photoEditorListener?.backgroundClick()

            }

//frame


            "PHOTO_CREATE_FRAME" -> {
                stateItem = "PHOTO_CREATE_FRAME"
                this.photoEditorListener?.onCreateFrame()

            }


        }
    }


    /**
     * Opens the picker activity with both image limits set to MAX_SIZE_SELECT_PHOTO (1) and action
     * 1. The result arrives in the caller's onActivityResult under REQUEST_CODE_PICK_IMAGE.
     */
    fun pickImage(activity: Activity) {
        val intent = Intent(activity, PickImageExtendsActivity::class.java)
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", MAX_SIZE_SELECT_PHOTO)
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", MAX_SIZE_SELECT_PHOTO)
        intent.putExtra(
            "KEY_ACTION",
            1
        )
        activity.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)

    }
    /**
     * The same extras as pickImage. Only the request code, REQUEST_CODE_PICK_IMAGE_BG, differs,
     * which lets the caller tell the two results apart.
     */
    fun pickImages(activity: Activity) {
        val intent = Intent(activity, PickImageExtendsActivity::class.java)
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", MAX_SIZE_SELECT_PHOTO)
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", MAX_SIZE_SELECT_PHOTO)
        intent.putExtra(
            "KEY_ACTION",
            1
        )
        activity.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE_BG)

    }

    /**
     * Glide decodes the path as a bitmap with both its disk cache and memory cache bypassed, so
     * each call reads the file again. No failure handler is overridden, so onSuccess runs only
     * when a bitmap is ready.
     */
    fun sequentialFileImage(path: String, activity: Activity, onSuccess: (Bitmap) -> Unit) {
        Glide.with(activity).asBitmap().load(path).diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onSuccess.invoke(resource)
            }

            // Nothing is held apart from the bitmap already passed to onSuccess, so clearing needs
            // no work here.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * PRDownloader saves the file as vidName inside the modelStyle folder. onSuccess runs only on
     * completion; onError is empty, so a failed download gives no callback.
     */
    fun download(downloadUri: String, vidName: String, onSuccess: () -> Unit) {

        PRDownloader.download(
            downloadUri,
            modelStyleDir() + File.separator,
            vidName
        ).build().start(object : OnDownloadListener {
            override fun onDownloadComplete() {
                onSuccess()
            }

            override fun onError(error: Error?) {
            }
        })
    }

    /**
     * Builds the same path that download writes to. Example: "style_predict_f16_256.tflite" gives
     * "<filesDir>/modelStyle/style_predict_f16_256.tflite".
     */
    fun getPathFolder(nameZip: String): String {
        return "${modelStyleDir()}${File.separator}$nameZip"

    }

    /**
     * Points to a folder under the app's internal files directory; this method only builds the
     * path and creates nothing.
     */
    private fun modelStyleDir(): String {
        return "${context.filesDir.absolutePath}${File.separator}modelStyle"
    }

    // Fetches the style-transfer and cartoon models into the app's modelStyle folder
    private fun downloadFileZip(startFile: () -> Unit) {
        // Each file name here is the name that getPathFolder needs to locate that model later. The
        // empty lambdas mean nothing is told when a file arrives.
        download(f16_384, "style_transfer_f16_384.tflite", {})
        download(linkf16_256, "style_predict_f16_256.tflite", {})
        download(linkCartoon, "whitebox_cartoon_gan_dr.tflite", {})
    }

    /**
     * Request codes that identify picker results in onActivityResult, plus the limit of 1 sent as
     * both the picker's maximum and minimum.
     */
    companion object {
        const val REQUEST_CODE_PICK_IMAGE = 1001
        const val REQUEST_CODE_PICK_IMAGE_BG = 1097
        const val MAX_SIZE_SELECT_PHOTO = 1

    }

    /**
     * The three download sources used by downloadFileZip. They are instance properties initialised
     * at construction, so they are set before createView can start the downloads.
     */
    private val linkf16_256: String =
        "https://assets.example/Libs/style_predict_f16_256.tflite"

    private val f16_384: String =
        "https://assets.example/Libs/style_transfer_f16_384.tflite"

    private val linkCartoon: String =
        "https://assets.example/Libs/whitebox_cartoon_gan_dr.tflite"

}
