/*
 * Loads the image named in the intent, sends it to a cut-out screen, and builds its home module
 * once the cut-out and the favorites list are ready. Control runs from initData to processHuwaei,
 * which puts the original bitmap and a scaled copy into the shared presenter and then launches
 * CutBackgroundHuaweiActivity. A successful cut result stores the cut-out bitmaps in the
 * presenter, then initDatabase wires the view model and its favorites observer. The first emission
 * of that list builds the views and hides the loading layout. Bitmap work runs on RxJava io
 * threads, and each UI step is posted back with runOnUiThread.
 */
package g3.module.backgroundchanger.reskin

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.g3.basemvp.BaseActivityMirror
import com.orhanobut.hawk.Hawk

import g3.dustscratchfilter.entities.DataSuccess
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.callback.IBGChangeVideoCallBack
import g3.module.backgroundchanger.database.BGChangeAppDatabase
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeCateModel
import g3.module.backgroundchanger.model.BGChangeDetailImageModel
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.dialog.DiaLogCheckHumanBgChange
import g3.module.backgroundchanger.reskin.module.BGChangeV2HomeModule
import g3.module.backgroundchanger.utils.FindHorizonBgChange
import g3.module.list.data.entities.BgImageHorizontal
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3.module.pichmanwithhuawei.util.UtilView
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import mylibsutil.util.SharePrefUtils
import mylibsutil.util.UtilLib

/**
 * Serves as the view for the presenter singleton. The many empty overrides stay open, so
 * subclasses can fill them in.
 */
open class BGChangeActivityV2 : BaseActivityMirror<BackgroundChangerPresenterV2>(),
    BackgroundChangerViewV2 {
    private var viewModel: MainViewModel? = null
    var wallpaperHomeModule: BGChangeV2HomeModule? = null
    var layoutAdsSmall: View? = null
    var layoutAds: View? = null
    var layoutLoadingAds: View? = null
    /**
     * Starts as the TYPE_OVERLAY ordinal, is replaced in initData by the intent extra, and is then
     * passed to the presenter.
     */
    var cateWillShowIndex: Int = BGChangeTypeCate.TYPE_OVERLAY.ordinal
    var pathImage: String = ""

    /**
     * Requests the no-title and full-screen window state here, because requestWindowFeature fails
     * once content has been added to the window.
     */
    override fun getIdLayout(): Int {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        return R.layout.activity_b_g_change_v2
    }

    /**
     * Read only in addAdsFavorite, so setShowAds changes anything only if it is called before
     * initView runs.
     */
    private var isShowAds = true

    /**
     * Runs only after a successful cut result, when both bitmaps are already in the presenter. The
     * presenter gets the same view model, so both share one favorites source. The database is set
     * only when getAppDataBase returns non-null, and the observer is registered either way.
     */
    private fun initDatabase() {
        viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        mPresenter?.setViewModel(viewModel)
        val appDataBase = BGChangeAppDatabase.getAppDataBase(this)
        if (appDataBase != null) {
            viewModel?.setInstanceOfDb(appDataBase)
        }
        onDatabaseChange()
    }

    /**
     * Guards the observer so the home module is built once, however many times the favorites list
     * emits afterwards.
     */
    private var hasLoadData = false

    private fun onDatabaseChange() {
        viewModel?.favoriteList?.observe(this,
            Observer { list ->
                if (!list.isNullOrEmpty()) {
                    mPresenter?.setListFavorite(list)
                }
                if (!hasLoadData) {
                    hasLoadData = true
                    initView()
                    hideLoading()
                }
            })
    }

    /**
     * Hands the screen's views to a new BGChangeV2HomeModule before calling its initData, so the
     * module has its views before it loads data. Calling this twice would create a second module
     * over the same views, which hasLoadData prevents.
     */
    fun initView() {
        wallpaperHomeModule = BGChangeV2HomeModule(this)
        wallpaperHomeModule?.viewConfig(
            findViewById(R.id.rootHome),
            findViewById(R.id.txtTitle),
            findViewById(R.id.vpHomeBgChange),
            findViewById(R.id.BarEffectBg),
            findViewById(R.id.BarBlurBg),
            findViewById(R.id.BarChangeBg),
            findViewById(R.id.BarEmojiIcon),
            findViewById(R.id.BarBgColor),
        )

        wallpaperHomeModule?.initData()
        addAdsFavorite(true)

        hideLoading()
    }


    /**
     * Loads a small native ad into the bottom menu slot unless ads were turned off through
     * setShowAds.
     */
    private fun addAdsFavorite(isAdd: Boolean) {
        if (isShowAds) {
            InstanceConnectLibWithAds.loadAdsNative(
                findViewById(R.id.layoutAdsBottomMenuBgChange),
                InstanceConnectLibWithAds.nativeSmall
            )
        }
    }

    /**
     * Creates the presenter and attaches this view before anything else uses mPresenter. It ends
     * by starting the image load, so every later step depends on the PATH extra.
     */
    override fun initData() {
        SharePrefUtils.init(this)
        mPresenter = BackgroundChangerPresenterV2.getInstance(this)
        mPresenter.attachView(this)
        pathImage = intent.extras?.getString("PATH").toString()
        // The !! means an intent without extras throws here. When extras exist but the key is
        // missing, the TYPE_OVERLAY ordinal is used.
        cateWillShowIndex = intent.extras?.getInt(
            "BGCHANGE_CATE_WILL_SHOW",
            BGChangeTypeCate.TYPE_OVERLAY.ordinal
        )!!
        mPresenter.setCateWillShowIndex(cateWillShowIndex)

        Hawk.init(this).build()
        ivBack = findViewById(R.id.ivBack)
        ivFavorite = findViewById(R.id.ivFavorite)
        // Going back may first show an interstitial ad, limited by the 90 second interval, and the
        // screen finishes in the callback.
        ivBack?.setOnClickListener {
            InstanceConnectLibWithAds.showInterstitialWithTime(
                { finish() },
                InstanceConnectLibWithAds.time90s
            )
        }
        // The favorites screen answers under REQUESTCODE_FAVORITE, and onActivityResult forwards
        // its result.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(ivFavorite) { _, _ ->
            startActivityForResult(
                Intent(this, BGChangeFavoriteActivity::class.java),
                REQUESTCODE_FAVORITE
            )
        }
        processHuwaei()
    }

    fun setLayoutAds(layoutAds: View, layoutLoadingAds: View) {
        this.layoutAds = layoutAds
        this.layoutLoadingAds = layoutLoadingAds
    }

    fun setLayoutAdsNativeSmall(layout: View) {
        layoutAdsSmall = layout
    }

    fun setShowAds(showAds: Boolean) {
        isShowAds = showAds
    }

    /**
     * Called at the top of the io-thread callables, so code running there finds a Looper. The
     * check matters because Looper.prepare throws on a thread that already has one, and pooled io
     * threads are reused.
     */
    fun createLooper() {
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
    }

    private var ivBack: View? = null
    private var ivFavorite: View? = null

    override fun updateDataDetail(mutableList: MutableList<BGChangeDetailImageModel>) {

    }

    protected open fun setCallBackWatchAds() {}
    fun setCallBackWatchVideo(callBack: IBGChangeVideoCallBack) {}
    override fun updateDataBackground(listBackground: List<BgImageHorizontal>) {}
    override fun updateDataOverlay(listBackground: DataSuccess) {}
    override fun updateDataEmoji(mutableList: MutableList<DataDetailEmoji>?) {}
    override fun updateDataBlur(mutableList: MutableList<BgImage>?) {}
    override fun updateDataCate(mutableList: MutableList<BGChangeCateModel>) {}
    override fun updateDataCateWithFavorite(itemFavorite: BGChangeCateModel) {}
    override fun selectCate(cateWillShowIndex: Int, cate: BGChangeCateModel) {

    }

    companion object {
        /**
         * Must differ from CutBackgroundHuaweiActivity.REQUEST_CODE, or both request-code branches
         * in onActivityResult would handle the same result.
         */
        private const val REQUESTCODE_FAVORITE = 1000
    }

    override fun checkItemIsLiked(type: Int, item: Any?) {}

    /**
     * Posts the change to the UI thread, so it can be called from any thread. The loading layout
     * shown in processHuwaei is hidden here after the first favorites emission or after a
     * cancelled cut.
     */
    override fun hideLoading() {
        try {
            this.runOnUiThread {
                val layoutLoadingCenter =
                    findViewById<LinearLayout>(R.id.layoutLoadingCenter)
                layoutLoadingCenter?.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showLoading() {
        try {
            this.runOnUiThread {
                val layoutLoadingCenter =
                    findViewById<LinearLayout>(R.id.layoutLoadingCenter)
                layoutLoadingCenter?.setVisibility(View.VISIBLE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps a BGChangeType ordinal to its title string. Any type other than favorite, emoji, blur
     * or filter gets an empty string, not null.
     */
    override fun getTitleFavorite(type: Int): String? {
        var title = ""
        if (type == BGChangeType.TYPE_FAVORITE.ordinal) {
            title = getString(R.string.txt_bgchange_title_favorite)
        } else if (type == BGChangeType.TYPE_EMOJI.ordinal) {
            title = getString(R.string.txt_bgchange_title_emoji)
        } else if (type == BGChangeType.TYPE_BLUR.ordinal) {
            title = getString(R.string.txt_bgchange_title_blur)
        } else if (type == BGChangeType.TYPE_FILTER.ordinal) {
            title = getString(R.string.txt_bgchange_title_filter)
        }
        return title
    }

    override fun selectOverlayAdapter(item: BGChangeCateModel?) {}
    override fun selectEmojiAdapter() {}
    override fun selectOverlayAdapter(list: MutableList<BGChangeCateModel>) {
    }

    /**
     * The loading layout stays visible through the whole load, cut and database sequence until the
     * first favorites emission.
     */
    private fun processHuwaei() {
        showLoading()
        // Skipping both Glide caches means the file at pathImage is decoded fresh on each call.
        Glide.with(this)
            .asBitmap()
            .priority(Priority.IMMEDIATE)
            .load(pathImage)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap?>?
                ) {
                    // Because doOnNext sits before observeOn, it also runs on the io thread, which
                    // is why the UI work inside it goes through runOnUiThread. The original bitmap
                    // reaches the presenter before its scaled copy.
                    Observable.fromCallable {
                        createLooper()

                        mPresenter?.setBitmapOrigin(resource)
                        getBitmapResize(resource)
                    }.doOnNext {
                        if (it != null) {
                            mPresenter?.setBitmapOriginScale(it)

                            this@BGChangeActivityV2.runOnUiThread {
                                initListViewCate()
                                startActivityCutHuman(pathImage)
                            }
                        }
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    // Scales the bitmap relative to half of the screen width
    private fun getBitmapResize(currentBitmap: Bitmap?): Bitmap? {
        // Example: on a 1080 px wide screen the target width is 540, and a 2000×1500 bitmap gives
        // heightOutPut 1500*540/2000 = 405, so getResizedBitmap receives 405 and 540. A 400×600
        // bitmap gives heightOutPut 810 and is returned unchanged.
        val widthOutPut = Resources.getSystem().displayMetrics.widthPixels / 2
        val heightOutPut =
            currentBitmap?.height!! * widthOutPut / currentBitmap.width

        return if (currentBitmap.width >= widthOutPut) {
            UtilLib.getInstance()
                .getResizedBitmap(currentBitmap, heightOutPut, widthOutPut)
        } else if (currentBitmap.height > heightOutPut) {
            UtilLib.getInstance().getResizedBitmap(
                currentBitmap,
                heightOutPut,
                currentBitmap.width * heightOutPut / currentBitmap.height
            )
        } else currentBitmap
    }

    private fun initListViewCate() {}

    /**
     * The path is passed under "path_intent", and the answer comes back in onActivityResult under
     * CutBackgroundHuaweiActivity.REQUEST_CODE.
     */
    private fun startActivityCutHuman(path: String?) {
        val intent = Intent(this@BGChangeActivityV2, CutBackgroundHuaweiActivity::class.java)
        val bundle = Bundle()
        bundle.putString(
            "path_intent",
            path
        )
        intent.putExtras(bundle)
        startActivityForResult(intent, CutBackgroundHuaweiActivity.REQUEST_CODE)

    }

    /**
     * One instance is kept and reused for every cut result checked in onActivityResult.
     */
    private var findHorizon = FindHorizonBgChange()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, except a cancelled cut, which closes this
        // screen since there is no cut-out to work with.
        if (resultCode == RESULT_OK) {
            if (requestCode == CutBackgroundHuaweiActivity.REQUEST_CODE) {
                // The cut-out is read from the result through UtilView.getUri and loaded without
                // caches, like the original.
                val path: Uri? = UtilView.getUri(data)

                Glide.with(this)
                    .asBitmap()
                    .priority(Priority.IMMEDIATE)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(path)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: com.bumptech.glide.request.transition.Transition<in Bitmap?>?
                        ) {
                            // Shows the dialog when findHorizon finds no visible pixel in the
                            // cut-out. The bitmap processing below still runs in either case.
                            this@BGChangeActivityV2.runOnUiThread {
                                if (!findHorizon.hasVisiblePixel(
                                        resource,
                                        2
                                    )
                                ) {
                                    DiaLogCheckHumanBgChange().show(
                                        supportFragmentManager,
                                        "DiaLogCheckHumanBgChange"
                                    )
                                }
                            }
                            // Returns Unit because RxJava 2's fromCallable treats a null result as
                            // an error. Both the full cut-out and its scaled copy go to the
                            // presenter before the database is set up.
                            Observable.fromCallable {
                                createLooper()
                                mPresenter?.setBitmapObject(resource)
                                mPresenter?.setBitmapObjectScale(
                                    getBitmapResize(
                                        resource
                                    )
                                )
                                Unit
                            }.doOnNext {
                                this@BGChangeActivityV2.runOnUiThread {
                                    // initDatabase registers the favorites observer before
                                    // loadFavorite requests the data.
                                    initDatabase()
                                    loadFavorite()

                                }
                            }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }

            // The favorites screen's share path and click type are passed unchanged to this
            // screen's caller, and this screen then closes. The !! requires the OK result to carry
            // data.
            if (requestCode == REQUESTCODE_FAVORITE) {
                var pathShare = data!!.getStringExtra("BGCHANGE_PATH_SHARE")
                var typeClick = data.getStringExtra("BGCHANGE_TYPE_CLICK")
                val intent = Intent()
                intent.putExtra("BGCHANGE_PATH_SHARE", pathShare)
                intent.putExtra("BGCHANGE_TYPE_CLICK", typeClick)
                setResult(RESULT_OK, intent)
                finish()
            }
        } else if (requestCode == CutBackgroundHuaweiActivity.REQUEST_CODE) {
            hideLoading()
            finish()
        }


    }

    /**
     * Asks the view model to load all favorites. It is called only after initDatabase has set the
     * view model and observed favoriteList.
     */
    private fun loadFavorite() {
        viewModel?.getAllFavorite()
    }
}
