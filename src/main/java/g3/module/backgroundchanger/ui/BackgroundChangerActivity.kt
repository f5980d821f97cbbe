/*
 * Runs a screen that changes the background of one photo. The image path comes in as the "PATH"
 * extra and is loaded, scaled to half the screen width and sent to CutBackgroundHuaweiActivity;
 * the cut-out it returns is stored next to the original in the presenter. A vertical category list
 * and a two-column detail grid then show overlays, backgrounds, emoji, blurs and favourites.
 * Favourites come from a database observed through MainViewModel, and isSelecteCateFavorite
 * decides whether a like toggle edits the favourites list or the type's own list. Tapping an item
 * opens an editor dialog, and the chosen file path and click type are returned with setResult
 * before the activity finishes.
 */
package g3.module.backgroundchanger.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.g3.basemvp.BaseActivityMirror
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.effet.RippleEffect

import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.dustscratchfilter.utils.UtilsView
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.blur.BlurBitmap
import g3.module.backgroundchanger.callback.BgChangeFListener
import g3.module.backgroundchanger.callback.IBGChangeVideoCallBack
import g3.module.backgroundchanger.database.BGChangeAppDatabase
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.database.valuemodel.DBBackgroundValue
import g3.module.backgroundchanger.database.valuemodel.DBBlurValue
import g3.module.backgroundchanger.database.valuemodel.DBEmojiValue
import g3.module.backgroundchanger.database.valuemodel.DBFilterValue
import g3.module.backgroundchanger.database.valuemodel.DBOverlayValue
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeCateModel
import g3.module.backgroundchanger.model.BGChangeDetailImageModel
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.model.DataEditModel
import g3.module.backgroundchanger.ui.adapter.CateListAdapter
import g3.module.backgroundchanger.ui.adapter.DetailListBackgroundAdapter
import g3.module.backgroundchanger.ui.adapter.DetailListBlurAdapter
import g3.module.backgroundchanger.ui.adapter.DetailListEmojiAdapter
import g3.module.backgroundchanger.ui.adapter.DetailListFavoriteAdapter
import g3.module.backgroundchanger.ui.adapter.DetailListOverlayAdapter
import g3.module.backgroundchanger.reskin.base.BGChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.dialog.BGChangeNormalDialog
import g3.module.backgroundchanger.ui.dialog.BgChangeOverlayEditorDialog
import g3.module.backgroundchanger.ui.dialog.utils.BgBackgroundUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgEmojiUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgOverlayUtils
import g3.module.backgroundchanger.ui.dialog.utils.UtilsBackground
import g3.module.backgroundchanger.view.MyTutorialCircle
import g3.module.list.data.entities.BgImageHorizontal
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3.module.pichmanwithhuawei.util.UtilView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import mylibsutil.util.SharePrefUtils
import mylibsutil.util.UtilLib

import kotlin.math.roundToInt

/**
 * Implements BackgroundChangerView so the presenter can push category, detail and favourite data
 * back into the lists. The open members let a subclass supply ad views, ad visibility and
 * watch-video callbacks.
 */
open class BackgroundChangerActivity : BaseActivityMirror<BackgroundChangerPresenter>(), BackgroundChangerView {

    private var detailListBackgroundAdapter: DetailListBackgroundAdapter? = null
    private var detailOverlayAdapter: DetailListOverlayAdapter? = null
    /**
     * Holds the "PATH" extra. processHuwaei loads this path and passes it unchanged to the cut
     * activity.
     */
    var pathImage: String = ""
    private var recyclerViewCate: RecyclerView? = null
    private var recyclerViewDetail: RecyclerView? = null
    private var cateListAdapter: CateListAdapter? = null
    private var detailListEmojiAdapter: DetailListEmojiAdapter? = null
    private var detailListBlurAdapter: DetailListBlurAdapter? = null
    private var detailListFavoriteAdapter: DetailListFavoriteAdapter? = null
    private var viewModel: MainViewModel? = null
    /**
     * Outward listener set by setBgChangeListener. It is notified before the activity sets its
     * result and finishes, and it stays null unless a caller sets it.
     */
    private var bgChangeListener: BgChangeFListener? = null
    private var mEditorDialogOverlay: BgChangeOverlayEditorDialog? = null
    private var mEditorNormalDialogNormal: BGChangeNormalDialog? = null
    var layoutAds: View? = null
    var layoutAdsSmall: View? = null
    var layoutLoadingAds: View? = null
    /**
     * Read only when the detail grid and the category list are set up, and by addAdsFavorite. A
     * subclass must call setShowAds before those setup steps run for the value to take effect.
     */
    private var isShowAds: Boolean = true
    private var btnPicCamera: View? = null
    private var spotlightTut: Spotlight? = null
    /**
     * True from the spotlight's onStarted callback until closeTutorialCate runs. onBackPressed and
     * the camera button read it to decide whether a press closes the tutorial.
     */
    private var isTutShown: Boolean = false
    /**
     * True only while the favourites category is open. likeDialogClick, onDatabaseChange and
     * checkEmptyFavorite branch on it, because list positions then refer to the favourites adapter
     * instead of a type adapter.
     */
    private var isSelecteCateFavorite: Boolean = false

    /**
     * Index into BGChangeTypeCate that is taken from the "BGCHANGE_CATE_WILL_SHOW" extra and
     * copied to the presenter. It defaults to the overlay ordinal.
     */
    var cateWillShowIndex = BGChangeTypeCate.TYPE_OVERLAY.ordinal
    /**
     * Flips the category list between VISIBLE and GONE and returns true only when it has just been
     * shown. The small favourites ad is detached when the list opens, so the ad never stays
     * visible while the list covers the grid.
     */
    fun toogleListCateView(): Boolean {
        var isShow = true
        if (recyclerViewCate?.visibility == View.GONE) {
            addAdsFavorite(false)
            recyclerViewCate?.visibility = View.VISIBLE
        } else {
            recyclerViewCate?.visibility = View.GONE
            isShow = false
        }
        return isShow
    }

    /**
     * Touches views directly, so callers must already be on the UI thread. Any lookup exception is
     * printed and ignored.
     */
    override fun showLoading() {
        try {
            val mLoading = findViewById<LinearLayout>(R.id.layoutLoadingCenter)
            mLoading?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts to the UI thread, so worker-thread code such as the blur and image-load pipelines can
     * call it.
     */
    override fun hideLoading() {
        runOnUiThread {
            try {
                val mLoading = findViewById<LinearLayout>(R.id.layoutLoadingCenter)
                mLoading?.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * An empty list is ignored, and nothing is added when the category adapter has not been
     * created yet. Loading is hidden and the empty-favourites label is re-evaluated in either
     * case.
     */
    override fun updateDataCate(listCate: MutableList<BGChangeCateModel>) {
        cateListAdapter?.let {
            if (listCate.isNotEmpty()) {
                it.addData(listCate)
            }
        }
        hideLoading()
        checkEmptyFavorite()
    }

    /**
     * The "no filter" label is visible only when the favourites adapter is empty and the
     * favourites category is selected. Every other case hides it, and nothing changes while the
     * adapter is null.
     */
    private fun checkEmptyFavorite() {
        try {
            val adapter = detailListFavoriteAdapter
            if (adapter != null) {
                if (adapter.data.size > 0) {
                    findViewById<TextView>(R.id.bgchange_act_main_tv_no_filter)?.visibility = View.GONE
                } else {
                    if (isSelecteCateFavorite) {
                        findViewById<TextView>(R.id.bgchange_act_main_tv_no_filter)?.visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.bgchange_act_main_tv_no_filter)?.visibility = View.GONE

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The scaled original and cut-out bitmaps are handed to the favourites adapter before the
     * favourites category is added, so its thumbnails have both images available.
     */
    override fun updateDataCateWithFavorite(itemFavorite: BGChangeCateModel) {
        detailListFavoriteAdapter?.bitmapOrigin = mPresenter?.bitmapOriginScale
        detailListFavoriteAdapter?.bitmapObject = mPresenter?.bitmapObjectScale
        cateListAdapter?.addDataFavorite(itemFavorite)
    }


    override fun updateDataDetail(mutableList: MutableList<BGChangeDetailImageModel>) {

    }

    /**
     * The adapter receives both scaled bitmaps before updateData. It does not switch the detail
     * grid to the emoji adapter; selectEmojiAdapter does that.
     */
    override fun updateDataEmoji(listEmoji: MutableList<DataDetailEmoji>) {
        detailListEmojiAdapter?.setBitmapOrigin(mPresenter?.bitmapOriginScale)
        detailListEmojiAdapter?.setBitmapObject(mPresenter?.bitmapObjectScale)
        detailListEmojiAdapter?.updateData(mPresenter?.bitmapOriginScale, listEmoji, BGChangeType.TYPE_EMOJI.ordinal)
    }


    /**
     * Fills the background adapter without attaching it. The category click handler attaches the
     * adapter before calling this method.
     */
    override fun updateDataBackground(listBackground: MutableList<BgImageHorizontal>) {
        detailListBackgroundAdapter?.setBitmapOrigin(mPresenter?.bitmapOriginScale)
        detailListBackgroundAdapter?.setBitmapObject(mPresenter?.bitmapObjectScale)
        detailListBackgroundAdapter?.updateData(listBackground, BGChangeType.TYPE_BACKGROUND.ordinal)
    }


    /**
     * Unlike the other update methods, this one also makes the overlay adapter the detail grid's
     * adapter. Any overlay data pushed here therefore becomes visible immediately.
     */
    override fun updateDataOverlay(dataSuccess: DataSuccess) {
        recyclerViewDetail?.adapter = detailOverlayAdapter
        detailOverlayAdapter?.setBitmapOrigin(mPresenter?.bitmapOriginScale)
        detailOverlayAdapter?.setBitmapObject(mPresenter?.bitmapObjectScale)
        detailOverlayAdapter?.updateData(dataSuccess)
    }

    /**
     * Maps a BGChangeType ordinal to its title string. Background, overlay and any other type get
     * an empty string.
     */
    override fun getTitleFavorite(type: Int): String {
        return when {
            type == BGChangeType.TYPE_FAVORITE.ordinal -> {
                getString(R.string.txt_bgchange_title_favorite)
            }
            type == BGChangeType.TYPE_EMOJI.ordinal -> {
                getString(R.string.txt_bgchange_title_emoji)
            }
            type == BGChangeType.TYPE_BLUR.ordinal -> {
                getString(R.string.txt_bgchange_title_blur)
            }
            type == BGChangeType.TYPE_FILTER.ordinal -> {
                getString(R.string.txt_bgchange_title_filter)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * For each favourite of the same type, the item's isLiked is overwritten, and the loop stops
     * at the first match. Example: with two blur favourites, 3 then 8, and an item with blurValue
     * 8, the first pass sets false and the second sets true and breaks. If no favourite of that
     * type exists, isLiked keeps its previous value. Nothing happens when the presenter's
     * favourite list is null or empty.
     */
    override fun checkItemIsLiked(type: Int, itemCheck: Any?) {
        if (mPresenter?.listFavorite != null && !mPresenter?.listFavorite!!.isEmpty()) {
            for (favorite in mPresenter?.listFavorite!!) {
                val value = favorite.value
                if (BGChangeType.TYPE_BACKGROUND.ordinal == type && BGChangeType.TYPE_BACKGROUND.ordinal == favorite.type
                    && itemCheck is BgImageHorizontal) {
                    val dbBackgroundValue = DBBackgroundValue(itemCheck.uriThumb, itemCheck.uri, itemCheck.name)
                    // Background, blur, filter and emoji favourites are matched by comparing the
                    // stored JSON string with a fresh Gson serialization of a value object built
                    // from the item. The stored value must therefore come from the same value
                    // class and field order.
                    itemCheck.isLiked = value == BgBlurUtils.gson.toJson(dbBackgroundValue)
                    if (itemCheck.isLiked) {
                        break
                    }
                }

                if (BGChangeType.TYPE_OVERLAY.ordinal == type && BGChangeType.TYPE_OVERLAY.ordinal == favorite.type
                    && itemCheck is DataUrl) {
                    // Overlay favourites are parsed back into DBOverlayValue, and only link_icon
                    // is compared.
                    val dbOverlayValue = BgBlurUtils.gson.fromJson(value, DBOverlayValue::class.java)
                    itemCheck.isLiked = itemCheck.link_icon == dbOverlayValue.link_icon
                    if (itemCheck.isLiked) break
                }

                if (BGChangeType.TYPE_BLUR.ordinal == type && BGChangeType.TYPE_BLUR.ordinal == favorite.type
                    && itemCheck is BgImage) {
                    val dbBlurValue = DBBlurValue(itemCheck.blurValue)
                    itemCheck.isLiked = value == BgBlurUtils.gson.toJson(dbBlurValue)
                    Log.d("Blur Check", " " + itemCheck.blurValue + " - " + itemCheck.isLiked)
                    if (itemCheck.isLiked) break
                }

                if (BGChangeType.TYPE_FILTER.ordinal == type && BGChangeType.TYPE_FILTER.ordinal == favorite.type
                    && itemCheck is BgImage) {
                    val dbFilterValue = DBFilterValue(itemCheck.name)
                    itemCheck.isLiked = value == BgBlurUtils.gson.toJson(dbFilterValue)
                    if (itemCheck.isLiked) break
                }

                if (BGChangeType.TYPE_EMOJI.ordinal == type && BGChangeType.TYPE_EMOJI.ordinal == favorite.type
                    && itemCheck is DataDetailEmoji) {
                    val dbEmojiValue = DBEmojiValue(itemCheck.urlIcon, itemCheck.urlFrames)
                    itemCheck.isLiked = value == BgBlurUtils.gson.toJson(dbEmojiValue)
                    if (itemCheck.isLiked) {
                        break
                    }
                }
            }
        }
    }

    /**
     * A null or empty title falls back to the default background-change title.
     */
    private fun changeTextTitle(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            findViewById<TextView>(R.id.txtTitle)?.text = text.toString()
        } else {
            findViewById<TextView>(R.id.txtTitle)?.text = getString(R.string.txt_background_change)
        }
    }

    val gson: Gson = Gson()
    /**
     * Also switches the window to no title bar and fullscreen. requestWindowFeature only takes
     * effect before content is added, so this method must run before the layout is set.
     */
    override fun getIdLayout(): Int {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.layout_background_changer_activity
    }

    /**
     * The steps run in this order: attach the presenter, read extras, create views and dialogs,
     * start observing favourites, init Hawk, wire buttons, set up the detail grid, load the image,
     * and apply the save flag. setKeySave depends on initView having created both dialogs.
     */
    override fun initData() {
        SharePrefUtils.init(this)

        mPresenter = BackgroundChangerPresenter()
        mPresenter.attachView(this)
        // If the activity has no extras, Kotlin's null toString yields the text "null" here
        // instead of throwing.
        pathImage = intent.extras?.getString("PATH").toString()
        Log.d(TAG, "Path Image $pathImage")
        // The !! requires extras to be present. When they are, a missing key falls back to the
        // overlay ordinal.
        cateWillShowIndex = intent.extras?.getInt("BGCHANGE_CATE_WILL_SHOW", BGChangeTypeCate.TYPE_OVERLAY.ordinal)!!
        mPresenter.cateWillShowIndex = cateWillShowIndex
        initView()
        initDatabase()
        Hawk.init(this).build();
        findViewById<ImageView>(R.id.image_back)?.setOnClickListener { onBackPressed() }
        btnPicCamera = findViewById(R.id.btnPicCamera)
        // When no tutorial is showing, the press toggles the category list and marks the
        // pick-category tutorial as done so it is not shown later. Otherwise it closes the
        // spotlight and then toggles.
        btnPicCamera?.setOnClickListener {
            if (!isTutShown()) {
                toogleListCateView()
                closeTutorialCate()
            } else {
                closeTutAndShowCate()
            }
        }
        initListViewDetail()
        processHuwaei()
        setKeySave()
    }

    /**
     * Both dialogs are told whether saving is checked, which is the case unless the shared
     * typeSave equals START_PHOTO_EDIT. typeSave is then cleared, so the flag is applied only once
     * per value set.
     */
    private fun setKeySave() {
        mEditorDialogOverlay?.setCheckSave(UtilsBackground.typeSave != START_PHOTO_EDIT)
        mEditorNormalDialogNormal?.setCheckSave(UtilsBackground.typeSave != START_PHOTO_EDIT)
        UtilsBackground.typeSave = ""
    }

    /**
     * Builds coloured placeholder views and registers them as ads: 400 dp for the banner and its
     * loading view, and 100 dp for the small native ad. It then turns ads on.
     */
    private fun testAds() {
        val layoutAdsBanner = LinearLayout(this)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutAdsBanner.layoutParams = params
        layoutAdsBanner.setBackgroundColor(Color.GREEN)
        layoutAdsBanner.layoutParams.height = pxFromDp(this, 400f).roundToInt()


        val layoutLoading = LinearLayout(this)
        val paramsLoading = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutLoading.layoutParams = paramsLoading
        layoutLoading.setBackgroundColor(Color.GRAY)
        layoutLoading.layoutParams.height = pxFromDp(this, 400f).roundToInt()

        setLayoutAds(layoutAdsBanner, layoutLoading)

        val layoutAdsNative = LinearLayout(this)
        val paramsAdsNative = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutAdsNative.layoutParams = paramsAdsNative
        layoutAdsNative.setBackgroundColor(Color.RED)
        layoutAdsNative.layoutParams.height = pxFromDp(this, 100f).roundToInt()

        setLayoutAdsNativeSmall(layoutAdsNative)

        setShowAds(true)
    }

    /**
     * Divides by display density. Example: 1050 px at density 2.625 gives 400 dp.
     */
    open fun dpFromPx(context: Context, px: Float): Float {
        return px / context.resources.displayMetrics.density
    }

    /**
     * Multiplies by display density. Example: 400 dp at density 2.625 gives 1050 px, which testAds
     * rounds with roundToInt.
     */
    open fun pxFromDp(context: Context, dp: Float): Float {
        return (dp * context.resources.displayMetrics.density)
    }


    /**
     * Closes the spotlight first, which also records that the tutorial was seen, and then toggles
     * the category list.
     */
    private fun closeTutAndShowCate() {
        closeSpotlight()
        toogleListCateView()
    }

    /**
     * Shows loading, then decodes pathImage with Glide, skipping both memory and disk cache so
     * that every call rereads the file. The bitmap work happens on an io thread.
     */
    private fun processHuwaei() {
        showLoading()
        Glide.with(this).asBitmap()
            .priority(Priority.IMMEDIATE)
            .load(pathImage)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    // On the io thread, the full bitmap becomes bitmapOrigin and the
                    // half-screen-width copy becomes the emitted value.
                    Observable.fromCallable {
                        createLooper()
                        mPresenter?.bitmapOrigin = resource
                        getBitmapResize(resource)
                    }.doOnNext {
                        it?.let {
                            // bitmapOriginScale must be set before initListViewCate, because
                            // CateListAdapter is constructed with it. The category list therefore
                            // exists only after this step.
                            mPresenter?.bitmapOriginScale = it
                            runOnUiThread {
                                initListViewCate()
                                // The cut activity starts right after the category list is built.
                                // Its result arrives in onActivityResult.
                                startActivityCutHuman(pathImage)
                                hideLoading()
                            }
                        }
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                }
            })

    }

    /**
     * The overlay dialog gets two callbacks. The editor callback notifies bgChangeListener and
     * then returns the file path with type BGCHANGE_TYPE_CLICK_EDITOR. The share callback goes
     * through shareImage.
     */
    private fun initView() {
        recyclerViewCate = findViewById(R.id.recyclerViewCate)
        recyclerViewDetail = findViewById(R.id.recyclerViewDetail)
        mEditorNormalDialogNormal = BGChangeNormalDialog(this)
        mEditorDialogOverlay = BgChangeOverlayEditorDialog(
            this,
            { mDataSuccess, i, filePath ->
                bgChangeListener?.onClickEditor(mDataSuccess, i, filePath)
                val intent = Intent()
                intent.putExtra("BGCHANGE_PATH_SHARE", filePath)
                intent.putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_EDITOR")

                // Sets RESULT_OK with the path and click type, then closes this screen.
                setResult(Activity.RESULT_OK, intent)
                finish()
            },
            { mFilePath ->
                shareImage(mFilePath)
            })
    }

    /**
     * Requires the detail grid to already have a GridLayoutManager, which initListViewDetail sets
     * just before calling this method.
     */
    private fun initRecyclerViewDetailWithAds() {
        (recyclerViewDetail!!.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Each adapter type reports its own span size, so ad rows can span differently from
            // item cells. Any other adapter, such as favourites, gets a span of 1.
            override fun getSpanSize(position: Int): Int {
                return if (currentAdapter is DetailListBackgroundAdapter)
                    detailListBackgroundAdapter!!.getSpanSize(position)
                else if (currentAdapter is DetailListBlurAdapter)
                    detailListBlurAdapter!!.getSpanSize(position)
                else if (currentAdapter is DetailListEmojiAdapter)
                    detailListEmojiAdapter!!.getSpanSize(position)
                else if (currentAdapter is DetailListOverlayAdapter)
                    detailOverlayAdapter!!.getSpanSize(position)
                else 1
            }
        }

        recyclerViewDetail?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Ads are inserted once per adapter. Ad views are passed in when present, together
                // with the data count and the visible range. Example: with first visible position
                // 2 and last 9, the range value is 7. The hasAddAds flag is reset with
                // sethasAddAds(false) when a category is reopened.
                if (!currentAdapter.hasAddAds()) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val itemCountDataCurrent = currentAdapter.totalItemNumber
                    val itemCountLayoutManager = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                    if (layoutAds != null) {
                        currentAdapter.setAdsLayout(this@BackgroundChangerActivity, layoutAds!!)
                    }
                    if (layoutLoadingAds != null) {
                        currentAdapter.setLoadingAds(this@BackgroundChangerActivity, layoutLoadingAds!!)
                    }
                    currentAdapter.addAdsTodAdapter(itemCountDataCurrent, itemCountLayoutManager)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }
        })
    }

    /**
     * Every adapter placed on recyclerViewDetail must extend BGChangeBaseAdapterWithAds. A null or
     * other adapter makes this cast throw.
     */
    val currentAdapter: BGChangeBaseAdapterWithAds
        get() = recyclerViewDetail?.adapter as BGChangeBaseAdapterWithAds

    private fun processFilterEffect() {}

    /**
     * Empty hook called at the end of initListViewCate, after the category adapter exists. A
     * subclass can override it to attach watch-ad callbacks.
     */
    protected open fun setCallBackWatchAds() {}

    /**
     * Works like the detail-grid ad listener, but uses the category layout manager's itemCount as
     * the data count. The !! requires cateListAdapter to be non-null, which holds because this
     * listener is only added after the adapter is created.
     */
    private fun initRecyclerViewCateWithAds() {
        recyclerViewCate?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!cateListAdapter?.hasAddAds()!!) {
                    if (layoutManagerCate != null) {
                        val layoutManager = layoutManagerCate as LinearLayoutManager
                        val itemCountDataCurrent = layoutManager.itemCount
                        val itemCountLayoutManager = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                        if (layoutAds != null) {
                            cateListAdapter?.setAdsLayout(this@BackgroundChangerActivity, layoutAds!!)
                        }
                        if (layoutLoadingAds != null) {
                            cateListAdapter?.setLoadingAds(this@BackgroundChangerActivity, layoutLoadingAds!!)
                        }
                        cateListAdapter?.addAdsTodAdapter(itemCountDataCurrent, itemCountLayoutManager)
                    }
                }
            }
        })
    }

    /**
     * Set in initListViewCate. It is read by the category scroll listener.
     */
    var layoutManagerCate: LinearLayoutManager? = null
    /**
     * Called only after the scaled original exists. It replaces any earlier category adapter with
     * an empty one that the presenter fills later through updateDataCate.
     */
    private fun initListViewCate() {
        val layoutManager = LinearLayoutManager(this)
        recyclerViewCate?.layoutManager = layoutManager
        cateListAdapter = CateListAdapter(this, mPresenter?.bitmapOriginScale, ArrayList(), { position, item ->
            isSelecteCateFavorite = false
            addAdsFavorite(false)
            changeTextTitle(item.title)
            mCurrentType = item.type
            when {
                mCurrentType == BGChangeType.TYPE_FAVORITE.ordinal -> {
                    onCateFavoriteClick()
                }
                mCurrentType == BGChangeType.TYPE_FILTER.ordinal -> {
                    processFilterEffect()
                }
                mCurrentType == BGChangeType.TYPE_EMOJI.ordinal -> {
                    selectEmojiAdapter()

                }
                mCurrentType == BGChangeType.TYPE_BLUR.ordinal -> {
                    processBlurEffect()

                }
                mCurrentType == BGChangeType.TYPE_BACKGROUND.ordinal -> {
                    // A background category without listBackground leaves the detail grid
                    // unchanged. Otherwise the ad flag is reset so ads are added again for the new
                    // content.
                    if (item.listBackground != null) {
                        detailListBackgroundAdapter?.sethasAddAds(false)
                        recyclerViewDetail?.adapter = detailListBackgroundAdapter
                        updateDataBackground(item.listBackground!!.toMutableList())
                    }
                }
                mCurrentType == BGChangeType.TYPE_OVERLAY.ordinal -> {
                    detailOverlayAdapter?.sethasAddAds(false)
                    selectOverlayAdapter(item)
                }
            }
            toogleListCateView()
            checkEmptyFavorite()
        })
        recyclerViewCate?.adapter = cateListAdapter
        layoutManagerCate = recyclerViewCate!!.layoutManager as LinearLayoutManager
        if (isShowAds) initRecyclerViewCateWithAds()
        setCallBackWatchAds()
    }


    /**
     * The flag must be true before addAdsFavorite and before the later checkEmptyFavorite call in
     * the click handler, so the empty label and the small ad both reflect the favourites view.
     */
    private fun onCateFavoriteClick() {
        detailListFavoriteAdapter?.sethasAddAds(false)
        isSelecteCateFavorite = true
        recyclerViewDetail?.adapter = detailListFavoriteAdapter
        addAdsFavorite(true)
    }

    override fun selectEmojiAdapter() {
        recyclerViewDetail?.adapter = detailListEmojiAdapter
    }

    /**
     * With a null item, the first category of overlay type is used. The return inside the inline
     * forEach leaves the whole method, so later overlay categories are ignored.
     */
    override fun selectOverlayAdapter(item: BGChangeCateModel?) {
        if (item != null) {
            item.dataSuccess?.let { updateDataOverlay(it) }
        } else {
            cateListAdapter?.getData()?.forEach {
                if (it.type == BGChangeType.TYPE_OVERLAY.ordinal) {
                    Log.d(TAG, "selectOverlayAdapter")
                    it.dataSuccess?.let { dataSuccess -> updateDataOverlay(dataSuccess) }
                    return
                }
            }
        }

    }

    /**
     * Same first-overlay-category lookup as the null case above, but it searches the list passed
     * in.
     */
    override fun selectOverlayAdapter(list: MutableList<BGChangeCateModel>) {
        list.forEach {
            if (it.type == BGChangeType.TYPE_OVERLAY.ordinal) {
                Log.d(TAG, "selectOverlayAdapter")
                it.dataSuccess?.let { dataSuccess -> updateDataOverlay(dataSuccess) }
                return
            }
        }
    }

    /**
     * Only the emoji and blur indices are handled, and both also record the category as watched.
     * Any other index does nothing.
     */
    override fun selectCate(cateWillShowIndex: Int, cate: BGChangeCateModel) {
        if (cateWillShowIndex == BGChangeTypeCate.TYPE_EMOJI.ordinal) {
            selectEmojiAdapter()
            addCateInListWatched(cate)
        } else if (cateWillShowIndex == BGChangeTypeCate.TYPE_BLUR.ordinal) {
            processBlurEffect()
            addCateInListWatched(cate)
        }
    }

    /**
     * Stores the watched titles in Hawk under "BGCHANGE_CATE_ADS_SHAREF". A category with a null
     * title returns before anything is saved. A title already in the list is not added twice.
     */
    fun addCateInListWatched(item: BGChangeCateModel) {
        val listWatchedCate: ArrayList<String> =
            Hawk.get("BGCHANGE_CATE_ADS_SHAREF", ArrayList())
        val title = item.title ?: return
        if (!listWatchedCate.contains(item.title)) {
            listWatchedCate.add(title)
        }
        Hawk.put("BGCHANGE_CATE_ADS_SHAREF", listWatchedCate)
        cateListAdapter?.let {
            for (it in it.getData()) {
                // Only the first category whose type matches has need_watch_video cleared,
                // followed by a full refresh.
                if (item.type == it.type) {
                    it.need_watch_video = false
                    cateListAdapter?.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    /**
     * Targets half the screen width while keeping the aspect ratio. Example: on a 1080-px-wide
     * screen, a 2000×1500 image gets target 540 wide and 540*1500/2000 = 405 high, so it is
     * resized with height 405 and width 540. A 400×1200 image gives a target height of 1620, which
     * is not exceeded, so the original bitmap is returned.
     */
    private fun getBitmapResize(currentBitmap: Bitmap): Bitmap? {
        val desiredWidth = Resources.getSystem().displayMetrics.widthPixels / 2
        val desiredHeight = desiredWidth * currentBitmap.height / currentBitmap.width
        return if (currentBitmap.width >= desiredWidth) {
            UtilLib.getInstance().getResizedBitmap(currentBitmap, desiredHeight, desiredWidth)
        } else {
            if (currentBitmap.height > desiredHeight) {
                UtilLib.getInstance().getResizedBitmap(
                    currentBitmap,
                    desiredHeight,
                    desiredHeight * currentBitmap.width / currentBitmap.height
                )
            } else {
                currentBitmap
            }
        }
    }

    /**
     * The view model receives the database instance before observation starts. If getAppDataBase
     * returns null, no instance is set.
     */
    private fun initDatabase() {
        viewModel = ViewModelProviders.of(this).get(
            MainViewModel::class.java
        )
        BGChangeAppDatabase.getAppDataBase(this)?.let { viewModel?.setInstanceOfDb(it) }
        onDatabaseChange()
    }

    /**
     * Every favourites emission updates the presenter list, re-merges categories with favourites,
     * and rechecks filters. A null or empty list is merged as an empty ArrayList.
     */
    private fun onDatabaseChange() {
        viewModel?.favoriteList?.observe(this, Observer { list ->
            if (list!=null && !list.isEmpty()) {
                mPresenter?.listFavorite = list
                mPresenter?.mergeDataCateList(0, 0, this, listFavorite = list)
            } else {
                mPresenter?.mergeDataCateList(0, 0, this, listFavorite = ArrayList())
            }
            mPresenter?.checkAndUpdateFilterForFavorite(this, list)
            // While the favourites category is open, likeDialogClick edits its adapter in place,
            // so this emission does not replace that list.
            if (!isSelecteCateFavorite) {
                detailListFavoriteAdapter?.updateData(list)
                checkEmptyFavorite()
            }
            // When no favourites remain, the favourites category is removed, but only if it sits
            // at index 0. An empty category list makes get(0) throw, and the exception is caught
            // and printed.
            if (list == null || list.isEmpty()) {
                try {
                    val cateFavorite = cateListAdapter?.getData()?.get(0)
                    if (cateListAdapter != null && cateListAdapter?.getData() != null && cateFavorite != null && cateFavorite.type == BGChangeType.TYPE_FAVORITE.ordinal) {
                        cateListAdapter?.getData()?.removeAt(0)
                        cateListAdapter?.notifyDataSetChanged()
                        checkEmptyFavorite()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The presenter's full data load runs only on the first emission. hasLoadData blocks
            // later emissions from repeating it.
            if (!hasLoadData) {
                hasLoadData = true
                mPresenter.loadData(this, findViewById<FrameLayout>(R.id.bgchangeGpuFilter))
            }
        })
    }

    /**
     * Sends the path under "path_intent" and expects the result under
     * CutBackgroundHuaweiActivity.REQUEST_CODE.
     */
    private fun startActivityCutHuman(path: String) {
        val intent = Intent(this, CutBackgroundHuaweiActivity::class.java)
        val b = Bundle()
        b.putString("path_intent", path)
        intent.putExtras(b)
        startActivityForResult(intent, CutBackgroundHuaweiActivity.REQUEST_CODE)
    }


    /**
     * Only a RESULT_OK reply to the cut request is handled. The returned URI is decoded without
     * caching, and the result becomes bitmapObject plus a half-screen-width bitmapObjectScale.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CutBackgroundHuaweiActivity.REQUEST_CODE -> {
                    val uri = UtilView.getUri(data)
                    Glide.with(this).asBitmap()
                        .priority(Priority.IMMEDIATE)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(uri).into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                            ) {
                                Observable.fromCallable {
                                    createLooper()
                                    mPresenter?.bitmapObject = resource
                                    mPresenter?.bitmapObjectScale = getBitmapResize(resource)
                                }.doOnNext {
                                    runOnUiThread {
                                        // Once the cut-out is stored, the view model is asked for
                                        // all favourites, so favourites are processed with both
                                        // scaled bitmaps available.
                                        loadFavorite()
                                    }
                                }.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe()
                            }
                        })

                }
            }

        }
    }

    /**
     * Gives the calling worker thread a Looper if it has none. Both image pipelines call this
     * before touching the presenter.
     */
    fun createLooper() {
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
    }

    /**
     * The grid has 2 spans. The ad hooks are attached only when ads are enabled. All five detail
     * adapters are created here, before any category is picked.
     */
    private fun initListViewDetail() {
        recyclerViewDetail?.layoutManager = GridLayoutManager(this, 2)
        if (isShowAds) initRecyclerViewDetailWithAds()
        initListViewOverlayDetail()
        initListViewBackgroundDetail()
        initListViewFavoriteDetail()
        initListViewEmojiDetail()
        initListViewBlurDetail()
        recyclerViewDetail?.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        // Each scroll that shows the last item offers the pick-category tutorial.
        // checkAndShowTutorialCate decides whether it actually appears.
        recyclerViewDetail?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isLastItemVisible()) {
                    Log.d(TAG, "OK LAst item visible")
                    checkAndShowTutorialCate()
                }
            }

        })
    }

    /**
     * Shows the tutorial only while the "IS_SHOW_TUT_PICK_CATE" preference is false and no
     * tutorial is active. The spotlight circles the photo-library button inside the root layout.
     */
    private fun checkAndShowTutorialCate() {
        val isShowTutPickCate = SharePrefUtils.getBoolean("IS_SHOW_TUT_PICK_CATE", false)
        if (!isShowTutPickCate && !isTutShown) {

            val rootTut  = FrameLayout(this)
            val layoutTargetTutPickCate = layoutInflater.inflate(R.layout.bgchange_layout_target_cate_tut, rootTut)
            // Tapping the fake category in the overlay closes the tutorial and opens the category
            // list. Tapping anywhere else on the overlay only closes it.
            layoutTargetTutPickCate.findViewById<View>(R.id.viewFakeCate)?.setOnClickListener {
                closeTutAndShowCate()
            }
            val target = com.takusemba.spotlight.Target.Builder()
                .setShape(MyTutorialCircle(100f))
                .setAnchor(findViewById<ImageView>(R.id.bgchange_camera_pic_photo_lib))
                .setOverlay(layoutTargetTutPickCate)
                .setEffect(
                    RippleEffect(
                        100f,
                        200f,
                        Color.argb(30, 124, 255, 90)
                    )
                )
                .build()
            spotlightTut = Spotlight.Builder(this@BackgroundChangerActivity)
                .setTargets(target)
                .setBackgroundColor(ContextCompat.getColor(this@BackgroundChangerActivity, R.color.color_for_tut_pick_cate))
                .setDuration(300L)
                .setContainer(findViewById(R.id.bgchangerootlayoutactivity))
                .setAnimation(DecelerateInterpolator(2f))
                .setOnSpotlightListener(object : OnSpotlightListener {
                    // When the spotlight ends, the preference is set so the tutorial is never
                    // offered again.
                    override fun onEnded() {
                        closeTutorialCate()
                    }

                    override fun onStarted() {
                        this@BackgroundChangerActivity.isTutShown = true
                    }
                })
                .build()
            layoutTargetTutPickCate.findViewById<View>(R.id.bgchange_roottut).setOnClickListener {
                closeSpotlight()
            }
            spotlightTut?.start()
        }
    }

    /**
     * finish and onEnded both lead to closeTutorialCate. That method only clears the flag and
     * writes the same preference, so running it twice has the same effect as running it once.
     */
    private fun closeSpotlight() {
        spotlightTut?.finish()
        closeTutorialCate()
    }

    private fun closeTutorialCate() {
        Log.d(TAG, "Close tutorial")
        isTutShown = false
        SharePrefUtils.putBoolean("IS_SHOW_TUT_PICK_CATE", true)
    }

    /**
     * Open so a subclass can change when back presses and the camera button treat a tutorial as
     * active.
     */
    open fun isTutShown(): Boolean {
        return isTutShown
    }


    /**
     * Compares the last completely visible position with the current adapter's count. Example:
     * with 10 items and position 9 visible, 9 >= 9 gives true. An empty adapter gives -1 >= -1,
     * which is also true. An adapter of any other type leaves numItems at 0.
     */
    open fun isLastItemVisible(): Boolean {
        val layoutManager = recyclerViewDetail?.layoutManager as GridLayoutManager
        val pos = layoutManager.findLastCompletelyVisibleItemPosition()
        val currentAdapterTmp = recyclerViewDetail?.adapter
        var numItems = 0
        when {
            currentAdapterTmp is DetailListOverlayAdapter -> {
                numItems = detailOverlayAdapter?.itemCount!!
            }
            currentAdapterTmp is DetailListFavoriteAdapter -> {
                numItems = detailListFavoriteAdapter?.itemCount!!
            }
            currentAdapterTmp is DetailListBlurAdapter -> {
                numItems = detailListBlurAdapter?.itemCount!!
            }
            currentAdapterTmp is DetailListBackgroundAdapter -> {
                numItems = detailListBackgroundAdapter?.itemCount!!
            }
            currentAdapterTmp is DetailListEmojiAdapter -> {
                numItems = detailListEmojiAdapter?.itemCount!!
            }
        }
        return pos >= numItems - 1
    }

    /**
     * The like toggle flips isLiked before choosing between insert and delete. The notify call
     * passes the new state as the change payload.
     */
    private fun initListViewBackgroundDetail() {
        detailListBackgroundAdapter = DetailListBackgroundAdapter(ArrayList(), { position, item ->
            showDialogShareEdit(BGChangeType.TYPE_BACKGROUND.ordinal, position, item)
        }, { position, item ->
            item.isLiked = !item.isLiked
            if (item.isLiked) {
                BgBackgroundUtils.insertItemToDb(item, viewModel)
            } else {
                BgBackgroundUtils.deleteItemInDb(item, viewModel)
            }
            detailListBackgroundAdapter?.notifyItemChanged(position, item.isLiked)
        })
    }

    /**
     * Opens the overlay dialog with the item's DataSuccess. The like toggle passes dataSuccess and
     * the item position to the overlay database helpers.
     */
    private fun initListViewOverlayDetail() {
        detailOverlayAdapter = DetailListOverlayAdapter({ positionItem, item, dataSuccess, dataUrl ->
            showDialogOverlay(BGChangeType.TYPE_OVERLAY.ordinal, positionItem, item, dataSuccess)
        }, { positionItem, item, dataSuccess, dataUrl ->
            item.isLiked = !item.isLiked
            if (item.isLiked) {
                BgOverlayUtils.insertItemToDb(dataSuccess, positionItem, item, viewModel)
            } else {
                BgOverlayUtils.deleteItemInDb(dataSuccess, positionItem, item, viewModel)
            }
            detailOverlayAdapter?.notifyItemChanged(positionItem, item.isLiked)
        }
        )
    }

    /**
     * Overlay favourites open the overlay dialog only when objectData is a DataSuccess. Every
     * other type uses the normal share and edit dialog.
     */
    private fun initListViewFavoriteDetail() {
        detailListFavoriteAdapter =
            DetailListFavoriteAdapter(ArrayList(), { type, positionItem, item, objectData, bitmapIcon ->
                if (BGChangeType.TYPE_OVERLAY.ordinal == type) {
                    if (objectData is DataSuccess) {
                        showDialogOverlay(type, positionItem, item, objectData)
                    }
                } else {
                    showDialogShareEdit(type, positionItem, item)
                }
            }, { type, positionItem, item, objectData, bitmapIconFavorite ->
                try {
                    // Items in the favourites list are always liked, so a tap here always unlikes.
                    // A non-null objectData that is not a DataSuccess makes the cast throw, which
                    // is caught, and then nothing changes.
                    likeDialogClick(type, positionItem, item, objectData as DataSuccess?, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
    }


    /**
     * An out-of-range position throws inside the try. The list is still refreshed and the empty
     * label re-evaluated.
     */
    private fun tryAddItemFavoriteListAdapter(item: BGChangeFavoriteEntity, position: Int) {
        try {
            detailListFavoriteAdapter?.data?.add(position, item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        detailListFavoriteAdapter?.notifyDataSetChanged()
        checkEmptyFavorite()
    }

    /**
     * An out-of-range removal is caught in the same way. The full refresh and the label check
     * always run.
     */
    private fun tryRemoveItemFavoriteListAdapter(position: Int) {
        try {
            detailListFavoriteAdapter?.data?.removeAt(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        detailListFavoriteAdapter?.notifyDataSetChanged()
        checkEmptyFavorite()
    }

    /**
     * Same toggle-then-store pattern as the background adapter, using the emoji database helpers.
     */
    private fun initListViewEmojiDetail() {
        detailListEmojiAdapter = DetailListEmojiAdapter(ArrayList(), { position, item ->
            showDialogShareEdit(BGChangeType.TYPE_EMOJI.ordinal, position, item)
        }, { position, item ->
            item.isLiked = !item.isLiked
            if (item.isLiked) {
                BgEmojiUtils.insertItemToDb(item, viewModel)
            } else {
                BgEmojiUtils.deleteItemInDb(item, viewModel)
            }
            detailListEmojiAdapter?.notifyItemChanged(position, item.isLiked)
        })
    }

    /**
     * Same toggle-then-store pattern, using the blur helpers. Blur items are later matched by
     * blurValue.
     */
    private fun initListViewBlurDetail() {
        detailListBlurAdapter = DetailListBlurAdapter(ArrayList(), { position, item ->
            showDialogShareEdit(BGChangeType.TYPE_BLUR.ordinal, position, item)
        }, { position, item ->
            item.isLiked = !item.isLiked

            if (item.isLiked) {
                BgBlurUtils.insertItemToDb(item, viewModel)
            } else {
                BgBlurUtils.deleteItemInDb(item, viewModel)
            }
            detailListBlurAdapter?.notifyItemChanged(position, item.isLiked)
        })
    }

    /**
     * Assigned at the start of showDialogOverlay and read only inside that method's screenshot
     * callback. Reading it before any overlay dialog would throw.
     */
    private lateinit var chooseDataSuccess: DataSuccess
    /**
     * Takes a screenshot of the root layout and passes it to the dialog together with the
     * full-size original and cut-out bitmaps. item must be a DataUrl, otherwise the cast throws.
     */
    fun showDialogOverlay(type: Int, position: Int = -1, item: Any?, dataSuccess: DataSuccess) {
        chooseDataSuccess = dataSuccess
        UtilsView.takeScreenshotOfView(findViewById(R.id.bgchangerootlayoutactivity)) { bitmapRoot ->
            mEditorDialogOverlay?.initDialog(type, position, item, isSelecteCateFavorite)
            mEditorDialogOverlay?.setData(
                mPresenter?.bitmapOrigin,
                mPresenter?.bitmapObject,
                chooseDataSuccess,
                item as DataUrl,
                position,
                bitmapRoot
            )
            mEditorDialogOverlay!!.show()

        }
    }

    /**
     * Updated on each category tap with the tapped category's type. It starts at the overlay
     * ordinal.
     */
    private var mCurrentType = BGChangeType.TYPE_OVERLAY.ordinal
    /**
     * Rebuilds the normal dialog's bitmaps, data and listener on each call. Editor clicks lead to
     * editorClick and share clicks lead to shareImage, and both finish the activity.
     */
    private fun showDialogShareEdit(
        type: Int, positionItem: Int = -1,
        dataUrl: Any?
    ) {
        UtilsView.takeScreenshotOfView(findViewById(R.id.bgchangerootlayoutactivity)) { bitmapRoot ->
            mEditorNormalDialogNormal?.setBitmap(
                mPresenter?.bitmapOrigin,
                mPresenter?.bitmapObject
            )
            mEditorNormalDialogNormal?.setData(type, positionItem, dataUrl, bitmapRoot)
            mEditorNormalDialogNormal?.setBgChangeListener(object : BgChangeFListener {
                override fun onClickEditor(dataSuccess: DataSuccess, position: Int, filePath: String) {
                    editorClick(dataSuccess = dataSuccess, filePath = filePath)
                }

                override fun onClickEditor(dataEditModel: DataEditModel?, filePath: String) {
                    editorClick(dataEditModel = dataEditModel, filePath = filePath)
                }

                override fun onClickShare(filePath: String) {
                    shareImage(filePath)
                }
            })
            mEditorNormalDialogNormal?.show()
        }
    }

    /**
     * Lets the host receive editor and share events before this activity returns its result.
     */
    fun setBgChangeListener(callback: BgChangeFListener) {
        bgChangeListener = callback
    }

    /**
     * The listener is notified even when the path is empty. An empty path shows a toast and keeps
     * the screen open. Otherwise the path is returned with type BGCHANGE_TYPE_CLICK_SHARE.
     */
    private fun shareImage(mFilePath: String) {
        bgChangeListener?.onClickShare(mFilePath)
        if (TextUtils.isEmpty(mFilePath)) {
            Toast.makeText(this, "Share image error", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent()
        intent.putExtra("BGCHANGE_PATH_SHARE", mFilePath)
        intent.putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_SHARE")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Forwards dataEditModel, which may be null, and the path to the listener. It then returns
     * type BGCHANGE_TYPE_CLICK_EDITOR and finishes.
     */
    private fun editorClick(dataEditModel: DataEditModel? = null, dataSuccess: DataSuccess? = null, filePath: String) {
        bgChangeListener?.onClickEditor(dataEditModel, filePath)
        val intent = Intent()
        intent.putExtra("BGCHANGE_PATH_SHARE", filePath)
        intent.putExtra("BGCHANGE_TYPE_CLICK", "BGCHANGE_TYPE_CLICK_EDITOR")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Guards the one-time presenter load in onDatabaseChange.
     */
    private var hasLoadData = false


    /**
     * prevStatusLike selects delete (true) or insert (false). Outside the favourites category,
     * position indexes the type's own adapter and only that row changes. Inside it, position
     * indexes the favourites list: the entry is added or removed there, the matching item in the
     * source list is cleared, and item.isLiked is flipped.
     */
    fun likeDialogClick(
        type: Int,
        position: Int,
        item: Any?,
        mIntentDataSuccess: DataSuccess? = null,
        prevStatusLike: Boolean
    ) {
        if (BGChangeType.TYPE_BACKGROUND.ordinal == type && item is BgImageHorizontal) {
            if (prevStatusLike) {
                BgBackgroundUtils.deleteItemInDb(item, viewModel)
                if (!isSelecteCateFavorite) {
                    detailListBackgroundAdapter?.data?.get(position)?.let {
                        it.isLiked = false
                    }
                    detailListBackgroundAdapter?.notifyItemChanged(position, false)
                } else {
                    // Removes the favourites row first, then clears the liked flag on the matching
                    // background thumbnail in the category data.
                    tryRemoveItemFavoriteListAdapter(position)
                    tryRemoveItemBackground(item)
                    item.isLiked = !item.isLiked
                }
            } else {
                val favorite: BGChangeFavoriteEntity? = BgBackgroundUtils.insertItemToDb(item, viewModel)
                if (!isSelecteCateFavorite) {
                    detailListBackgroundAdapter?.data?.get(position)?.let {
                        it.isLiked = true
                    }
                    detailListBackgroundAdapter?.notifyItemChanged(position, true)
                } else {
                    favorite?.let { tryAddItemFavoriteListAdapter(favorite, position) }
                    item.isLiked = !item.isLiked
                }
            }
        }

        if (BGChangeType.TYPE_OVERLAY.ordinal == type && item is DataUrl && mIntentDataSuccess != null) {
            try {
                if (prevStatusLike) {
                    // In favourites mode the overlay helpers get index 0 instead of the row
                    // position. Outside it they get the item's index in the overlay list.
                    val index = if (isSelecteCateFavorite) 0 else position
                    BgOverlayUtils.deleteItemInDb(mIntentDataSuccess, index, item, viewModel)

                    if (!isSelecteCateFavorite) {
                        detailOverlayAdapter?.data?.array_url!!.get(position)?.let {
                            it.isLiked = false
                        }
                        detailOverlayAdapter?.notifyItemChanged(position, false)
                    } else {
                        tryRemoveItemFavoriteListAdapter(position)
                        // Clears the liked mark on the overlay entry with the same link_icon
                        // inside the overlay category data.
                        tryRemoveItemAutoFilter(item)
                        item.isLiked = !item.isLiked
                    }
                } else {
                    val index = if (isSelecteCateFavorite) 0 else position
                    val favoriteInser = BgOverlayUtils.insertItemToDb(mIntentDataSuccess, index, item, viewModel)

                    if (!isSelecteCateFavorite) {
                        detailOverlayAdapter?.data?.array_url!!.get(position)?.let {
                            it.isLiked = true
                        }
                        detailOverlayAdapter?.notifyItemChanged(position, true)
                    } else {
                        favoriteInser?.let { tryAddItemFavoriteListAdapter(it, position) }
                        item.isLiked = !item.isLiked
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Same delete or insert flow for blur. In favourites mode the blur row with the same
        // blurValue is cleared.
        if (BGChangeType.TYPE_BLUR.ordinal == type && item is BgImage) {
            if (prevStatusLike) {
                BgBlurUtils.deleteItemInDb(item, viewModel)
                if (!isSelecteCateFavorite) {
                    detailListBlurAdapter?.data?.get(position)?.let {
                        it.isLiked = false
                    }
                    detailListBlurAdapter?.notifyItemChanged(position, false)
                } else {
                    tryRemoveItemFavoriteListAdapter(position)
                    tryRemoveItemBlur(item)
                    item.isLiked = !item.isLiked
                }
            } else {
                val favoriteInser = BgBlurUtils.insertItemToDb(item, viewModel)
                if (!isSelecteCateFavorite) {
                    detailListBlurAdapter?.data?.get(position)?.let {
                        it.isLiked = true
                    }
                    detailListBlurAdapter?.notifyItemChanged(position, true)
                } else {
                    favoriteInser?.let { tryAddItemFavoriteListAdapter(it, position) }
                    item.isLiked = !item.isLiked
                }
            }
        }

        // Same flow for emoji. In favourites mode the emoji with the same urlIcon is cleared.
        if (BGChangeType.TYPE_EMOJI.ordinal == type && item is DataDetailEmoji) {
            if (prevStatusLike) {
                BgEmojiUtils.deleteItemInDb(item, viewModel)
                if (!isSelecteCateFavorite) {
                    detailListEmojiAdapter?.data?.get(position)?.let {
                        it.isLiked = false
                    }
                    detailListEmojiAdapter?.notifyItemChanged(position, false)
                } else {
                    tryRemoveItemFavoriteListAdapter(position)
                    tryRemoveItemEmoji(item)
                    item.isLiked = !item.isLiked
                }
            } else {
                val favoriteInser = BgEmojiUtils.insertItemToDb(item, viewModel)
                if (!isSelecteCateFavorite) {
                    detailListEmojiAdapter?.data?.get(position)?.let {
                        it.isLiked = true
                    }
                    detailListEmojiAdapter?.notifyItemChanged(position, true)
                } else {
                    favoriteInser?.let { tryAddItemFavoriteListAdapter(it, position) }
                    item.isLiked = !item.isLiked
                }
            }
        }
    }

    /**
     * Only the first emoji with a matching urlIcon is cleared, and then the whole emoji list
     * refreshes.
     */
    private fun tryRemoveItemEmoji(item: DataDetailEmoji) {
        detailListEmojiAdapter?.let {
            for (itemEmoji in it.data) {
                if (item.urlIcon == itemEmoji.urlIcon) {
                    try {
                        itemEmoji.isLiked = false
                        detailListEmojiAdapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    break
                }
            }
        }
    }

    /**
     * Scans every overlay category's array_url and clears the first entry with the same link_icon.
     * It returns right after refreshing the category adapter. Exceptions are printed and ignored.
     */
    private fun tryRemoveItemAutoFilter(item: DataUrl) {
        try {
            if (cateListAdapter != null) {
                val list = cateListAdapter?.getData()
                if (!list.isNullOrEmpty()) {
                    for (cate in list) {
                        val success = cate.dataSuccess
                        if (BGChangeType.TYPE_OVERLAY.ordinal == cate.type && success != null) {
                            if (!success.array_url.isNullOrEmpty()) {
                                for (url in success.array_url) {
                                    if (url.link_icon == item.link_icon) {
                                        url.isLiked = false
                                        cateListAdapter?.notifyDataSetChanged()
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Matches backgrounds by uriThumb within background categories and stops at the first match.
     */
    private fun tryRemoveItemBackground(item: BgImageHorizontal) {
        cateListAdapter?.let {
            val list = it.getData()
            if (!list.isNullOrEmpty()) {
                for (cate in list) {
                    val listBackground = cate.listBackground
                    if (BGChangeType.TYPE_BACKGROUND.ordinal == cate.type && listBackground != null) {
                        if (!listBackground.isNullOrEmpty()) {
                            for (url in listBackground) {
                                if (item.uriThumb == url.uriThumb) {
                                    url.isLiked = false
                                    cateListAdapter?.notifyDataSetChanged()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches blur rows by blurValue and stops at the first match.
     */
    private fun tryRemoveItemBlur(item: BgImage) {
        detailListBlurAdapter?.let {
            for (itemEmoji in it.data) {
                if (item.blurValue == itemEmoji.blurValue) {
                    try {
                        itemEmoji.isLiked = false
                        detailListBlurAdapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    break
                }
            }
        }
    }

    /**
     * A back press first closes an active tutorial, then hides a visible category list, and only
     * when the list is already gone does the default back behaviour run.
     */
    override fun onBackPressed() {
        if (isTutShown()) {
            closeSpotlight()
            return
        }
        if (recyclerViewCate?.visibility == View.GONE) {
            super.onBackPressed()
        } else {
            recyclerViewCate?.visibility = View.GONE
        }
    }


    /**
     * Runs only when the blur adapter already holds at least one row. If the first row already has
     * a bitmap, the earlier blur results are reused without recomputing.
     */
    private fun processBlurEffect() {
        val currentTypeBlur = detailListBlurAdapter?.data
        if (!currentTypeBlur.isNullOrEmpty() && detailListBlurAdapter != null) {
            if (currentTypeBlur[0].bitmap != null) { // neu da blur lan 1
                recyclerViewDetail?.adapter = detailListBlurAdapter
                return
            }
            showLoading()
            val list = ArrayList<BgImage>()
            mBlurDisposable.add(Observable.fromCallable {
                list.add(
                    BgImage(
                        "",
                        "",
                        "blur 3",
                        BlurBitmap.blurBitmap(
                            this,
                            mPresenter!!.bitmapOriginScale,
                            3
                        ),
                        blurValue = 3
                    )
                )
                // With blur 3 added first, this loop adds 5, 8, 11, 14, 17, 20 and 23, giving
                // eight blurred copies of bitmapOriginScale in total.
                for (i in 5..24 step 3) {
                    list.add(
                        BgImage(
                            "",
                            "",
                            "blur $i",
                            BlurBitmap.blurBitmap(
                                this,
                                mPresenter!!.bitmapOriginScale,
                                i
                            ),
                            blurValue = i
                        )
                    )
                }
                // Liked states are set on the worker thread before the list is handed to the
                // adapter, so the first render already shows hearts.
                for (blurItem: BgImage in list) {
                    checkItemIsLiked(BGChangeType.TYPE_BLUR.ordinal, blurItem)
                }
            }.doOnNext {
                runOnUiThread {
                    detailListBlurAdapter?.updateData(list, BGChangeType.TYPE_BLUR.ordinal)
                    recyclerViewDetail?.adapter = detailListBlurAdapter
                    hideLoading()
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
        }
    }


    /**
     * Stores both scaled bitmaps in the blur adapter, then sets the list. Unlike
     * processBlurEffect, this does not attach the adapter to the grid.
     */
    override fun updateDataBlur(listBlur: MutableList<BgImage>) {
        detailListBlurAdapter?.setBitmapOrigin(mPresenter?.bitmapOriginScale)
        detailListBlurAdapter?.setBitmapObject(mPresenter?.bitmapObjectScale)
        detailListBlurAdapter?.updateData(listBlur, BGChangeType.TYPE_BLUR.ordinal)
    }

    /**
     * Open hook for a subclass to supply the banner ad and its loading view. The scroll listeners
     * read these views.
     */
    open fun setLayoutAds(layoutAds: View, layoutLoadingAds: View) {
        this.layoutAds = layoutAds
        this.layoutLoadingAds = layoutLoadingAds
    }

    /**
     * Supplies the small ad view that addAdsFavorite moves into the favourites header.
     */
    open fun setLayoutAdsNativeSmall(layout: View) {
        this.layoutAdsSmall = layout
    }

    /**
     * Must be called before initData for the detail-grid ad hooks to follow it.
     */
    open fun setShowAds(showAds: Boolean) {
        this.isShowAds = showAds
    }


    /**
     * With isAdd true, the header is emptied and the small ad is detached from any current parent
     * first, because a view can have only one parent. With isAdd false, it is only detached.
     * Nothing happens while ads are off.
     */
    private fun addAdsFavorite(isAdd: Boolean) {
        if (isShowAds) {
            if (isAdd) {
                val layoutAdsTmp: FrameLayout? = findViewById(R.id.bgchange_ads_favorite_header)
                if (layoutAdsTmp != null) {
                    if (layoutAdsTmp.childCount > 0) {
                        layoutAdsTmp.removeAllViews()
                    }
                    if (layoutAdsSmall != null) {
                        if (layoutAdsSmall?.parent != null) {
                            (layoutAdsSmall?.parent as ViewGroup).removeView(layoutAdsSmall)
                        }
                        layoutAdsTmp.addView(layoutAdsSmall)
                    }
                }
            } else {
                if (layoutAdsSmall != null) {
                    if (layoutAdsSmall?.parent != null) {
                        try {
                            (layoutAdsSmall?.parent as ViewGroup).removeView(layoutAdsSmall)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }
        }
    }

    /**
     * clear disposes current subscriptions but leaves the container usable for later additions.
     */
    override fun onStop() {
        super.onStop()
        mDisposable.clear()
    }

    /**
     * dispose also makes any later addition to mBlurDisposable be disposed immediately, which is
     * acceptable only because the activity is ending.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBlurDisposable.dispose()
        System.gc()
    }

    /**
     * Has no effect until cateListAdapter exists, which is after the image has been loaded and
     * scaled.
     */
    open fun setCallBackWatchVideo(callBack: IBGChangeVideoCallBack) {
        cateListAdapter?.callBackVideoAds = callBack
    }

    /**
     * Asks the view model to load all favourites. It is called once the cut-out bitmaps are ready.
     */
    private fun loadFavorite() {
        viewModel?.getAllFavorite()
    }

    /**
     * mBlurDisposable holds only blur computations, so they can be cancelled when the activity is
     * destroyed.
     */
    private val mDisposable: CompositeDisposable = CompositeDisposable()
    private val mBlurDisposable: CompositeDisposable = CompositeDisposable()

    companion object {
        const val TAG = "BackgroundChangerActivity: "
    }

    /**
     * Compared with UtilsBackground.typeSave in setKeySave to decide the dialogs' save check.
     */
    val START_PHOTO_EDIT = "START_PHOTO_EDIT"


}
