/*
 * An editing screen that shows a user photo inside a drawing area, lets the user place a drip
 * overlay over it or a background image or colour behind it, and saves the composed area as a
 * bitmap. onCreate builds views, adapters and listeners, then CallDataDrip delivers drip and
 * background lists through two callbacks that refill the lists the adapters already hold. The
 * photo path from the intent is read only after PermissionApp reports success, and it reaches
 * checkFileSuccess, which draws it through the custom view imgBackground. Adapter clicks and touch
 * callbacks from imgBackground then change the drawing area rlDraw, and saving copies rlDraw
 * through its drawing cache.
 */
package g3.module.dripphoto.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.module.dripphoto.R
import g3.module.dripphoto.adapter.BackgroundReskinAdapter
import g3.module.dripphoto.adapter.ColorReskinAdapter
import g3.module.dripphoto.adapter.DripReskinAdapter
import g3.module.dripphoto.adapter.FolderReskinAdapter
import g3.module.dripphoto.base.BaseRx
import g3.module.dripphoto.base.CustomDrip
import g3.module.dripphoto.data.entities.BackgroundData
import g3.module.dripphoto.data.entities.BgImage
import g3.module.dripphoto.data.entities.FolderNameHorizontal
import g3.module.dripphoto.data.entities.ImageStorage
import g3.module.dripphoto.data.event.PermissionSetting
import g3.module.dripphoto.data.local.DripBackground
import g3.module.dripphoto.data.local.DripBackground.EraseListener
import g3.module.dripphoto.data.local.PermissionApp
import g3.module.dripphoto.data.local.SaveDrawingTaskReskin
import g3.module.dripphoto.data.remote.response.CallDataDrip
import g3.module.dripphoto.ui.dialog.DiaLogCheckHuaweiDrip
import g3.module.dripphoto.ui.dialog.NotifyDialog
import g3.module.dripphoto.ui.dialog.NotifyDialog.NotifyListener
import g3.module.dripphoto.utils.FindHorizonDrip
import g3.module.dripphoto.utils.UtilViewDrip
import g3.module.dripphoto.utils.UtilViewDrip.startBackground
import g3.module.dripphoto.utils.UtilViewDrip.startView
import g3.module.dripphoto.utils.UtilViewDrip.toast
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds.Companion.loadAdsNative
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds.Companion.nativeSmall
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds.Companion.showInterstitialWithTime
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds.Companion.time30s
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds.Companion.time90s
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_drip_reskin.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements every listener it needs itself and registers this instance with the adapters, the
 * permission helper, the dialog and the custom view. It is open, and haveNetworkConnection and
 * saveFileBitmap are open so a subclass can replace the connectivity check or the save step.
 */
open class DripReskinActivity : AppCompatActivity(), ColorReskinAdapter.ColorAdapterListener, PermissionApp.PermissionListener, NotifyListener, EraseListener,
    DripReskinAdapter.DripListener, BackgroundReskinAdapter.BackgroundListener, FolderReskinAdapter.FolderAdapterListener, CustomDrip.DripDrawCallback {

    /**
     * Created in createList and handed by reference to the adapters, so new data must be applied
     * with clear and addAll on these same lists rather than by assigning new lists.
     */
    private var listDrip : ArrayList<ImageStorage>? = null
    private var listBackground : ArrayList<BackgroundData>? = null
    /**
     * Images from all background folders in one flat list; an index into it is the scroll target
     * used by folderClick.
     */
    private var listImageBackground : ArrayList<BgImage>? = null
    private var listFolder : ArrayList<FolderNameHorizontal>? = null
    private var permissionApp : PermissionApp? = null
    private lateinit var adapter: DripReskinAdapter
    private var adapterColor : ColorReskinAdapter? = null
    private var adapterBackground : BackgroundReskinAdapter? = null
    private var folderAdapter : FolderReskinAdapter? = null
    private var notifyDialog : NotifyDialog? = null
    /**
     * Set in checkFileSuccess and reused by setDripImage, so changing the drip redraws the same
     * photo.
     */
    private var pathImage = ""
    /**
     * Either "dripView" or "background", passed to imgBackground.setTab.
     */
    private var isTab = "dripView"
    private val compositeDisposable = CompositeDisposable()
    /**
     * Compared with the launch type in setButtonSave.
     */
    val START_PHOTO_EDIT = "START_PHOTO_EDIT"
    val START_MENU = "START_MENU"
    var bitmap: Bitmap? = null
    private var dripBackground : DripBackground? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var isScrollFolder = false
    private var findHorizons = FindHorizonDrip()
    /**
     * Last title passed to updateTitle; the folder highlight only moves when the title changes.
     */
    private var titleDefault = ""

    companion object {
        private var keyBottom = ""
        /**
         * Starts with request code 1000 so the caller gets this activity's result, including the
         * 3680 code set by exitWithError.
         */
        fun startActivity(path: String, activity: Activity, type: String) {
            val intent = Intent(activity, DripReskinActivity::class.java)
            val bundle = Bundle()
            // The type is carried in this activity's intent; keyBottom in the companion holds
            // the type from the most recent startActivity call as a fallback.
            // setButtonSave reads them in onCreate.
            keyBottom = type
            bundle.putString("key_bottom", type)
            bundle.putString("path_intent", path)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 1000)
        }
    }

    /**
     * Order matters here: createList must run before createView, because the adapters are built
     * from those lists with !!. finish() in checkInternet only schedules closing, so the rest of
     * the setup still runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_drip_reskin)
        checkInternet()
        createList()
        createView()
        listener()
        imgBackground.setOnTouchView(rlDraw)
        loadDataJSon()
        setButtonSave()
        loadAdsNative(layoutAds,nativeSmall)
    }

    /**
     * Example: type START_MENU differs from START_PHOTO_EDIT, so setViewButtonSave(true) shows
     * rlTickSaveDrip; START_PHOTO_EDIT shows imgTickSaveDrip instead. A missing extra falls back
     * to keyBottom.
     */
    private fun setButtonSave() = if ((intent.getStringExtra("key_bottom") ?: keyBottom) != START_PHOTO_EDIT) setViewButtonSave(true) else setViewButtonSave(false)

    /**
     * Which of the two save controls is visible is later read by btnSaver to pick the interstitial
     * interval.
     */
    fun setViewButtonSave(booleans : Boolean) {
        if (booleans) {
            rlTickSaveDrip.visibility = View.VISIBLE
            imgTickSaveDrip.visibility = View.GONE
        } else {
            rlTickSaveDrip.visibility = View.GONE
            imgTickSaveDrip.visibility = View.VISIBLE
        }
    }

    private fun loadDataJSon() {
        // Both callbacks wrap their work in runOnUiThread, so they can be invoked from any thread.
        CallDataDrip(this, compositeDisposable,
            {requestDrip(it)},
            {backgroundData(it)}).checkCache()
    }

    private fun checkInternet() {
        if(!haveNetworkConnection(this)) {
            toast(this, getString(R.string.no_internet))
            finish()
        }
    }

    /**
     * Scans every network reported by allNetworkInfo and returns true if any one of type WIFI or
     * MOBILE is connected. Any exception is printed and counts as offline. Example: only an
     * Ethernet link connected gives false.
     */
    open fun haveNetworkConnection(ctx: Context): Boolean {
        var haveConnectedWifi = false
        var haveConnectedMobile = false

        try {
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.allNetworkInfo
            for (ni in netInfo) {
                if (ni.typeName.equals("WIFI", ignoreCase = true))
                    if (ni.isConnected)
                        haveConnectedWifi = true
                if (ni.typeName.equals("MOBILE", ignoreCase = true))
                    if (ni.isConnected)
                        haveConnectedMobile = true
            }
        } catch (e: Exception) {
            System.err.println(e.toString())
        }
        return haveConnectedWifi || haveConnectedMobile

    }

    private fun createList() {
        listDrip = ArrayList()
        listBackground = ArrayList()
        listImageBackground = ArrayList()
        listFolder = ArrayList()
        imgBackground.setOnDripListener(this)
    }

    private fun requestDrip(it : ArrayList<ImageStorage>) {
        runOnUiThread {
            listDrip?.clear()
            listDrip?.addAll(it)
            // An empty entry is always put at index 0, after the fetched items. Five fetched drips
            // give six rows. Clicking that row reaches dripClick with an empty uri, which calls
            // setDripImage(null).
            listDrip?.add(0, ImageStorage(""))
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Each BackgroundData adds all its images to the flat image list and one folder tab, so folder
     * i matches listBackground[i]. Example: folders with 10 and 8 images give 18 images and 2
     * tabs.
     */
    private fun backgroundData(it : ArrayList<BackgroundData>) {
        runOnUiThread {
            listFolder?.clear()
            listBackground?.clear()
            listImageBackground?.clear()
            listBackground?.addAll(it)
            for (data in it) {
                listImageBackground?.addAll(data.listImage)
                listFolder!!.add(FolderNameHorizontal(data.title, data.nameEn, data.nameVi))
                adapterBackground?.notifyDataSetChanged()
                folderAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun listener() {
        // Opens the drip panel, tells the custom view it is on the drip tab and highlights the
        // drip tab.
        btnDripReskin.setOnClickListener {
            isTab =  "dripView"
            imgBackground.setTab(isTab)
            dripClickListener()
            setSelectDrip(imgDripReskin, imgBGReskin, R.drawable.ic_drip_reskin_se_ka, R.drawable.ic_bg_drip_lib,txtDripResin,txtBackground)
        }
        btnBackgroungReskin.setOnClickListener {
            startBackground(ctReCycle, ctBackground)
            imgBackground.setTab("background")
            isTab =  "background"
            setSelectDrip(imgBGReskin, imgDripReskin, R.drawable.ic_bg_reskin_drip_se, R.drawable.ic_drip_reskin,txtBackground,txtDripResin)
        }
        btnSaver.setOnClickListener {
            if (imgTickSaveDrip.visibility == View.VISIBLE) {
                // With the tick icon showing (START_PHOTO_EDIT launch) the interstitial uses
                // time90s, otherwise time30s; saveFile runs through the callback.
                showInterstitialWithTime({ saveFile() }, time90s)
            } else {
                showInterstitialWithTime({ saveFile() }, time30s)
            }
        }
        imgBack.setOnClickListener {
            onBack()
        }
        // These listeners only print, but a click listener makes each view clickable, so taps on
        // it are consumed instead of reaching views behind it.
        viewDripTouch.setOnClickListener {
            print("Drip/Background")
        }
        ctReCycle.setOnClickListener {
            print("Drip/Background")
        }
        ctBackground.setOnClickListener {
            print("Drip/Background")
        }
    }

    /**
     * The dialog's answer arrives in dialogClick. The native ad view is moved out of layoutAds
     * first, because a view can have only one parent.
     */
    private fun onBack() {
        val dialog =  notifyDialog?.containerNotify()
        dialog?.show()
        if (layoutAds?.childCount!! > 0) {
            if (layoutAds.childCount > 0) {
                val ads = layoutAds.getChildAt(0)
                layoutAds.removeAllViews()
                // hand the native ad over to the dialog
                Handler().postDelayed({
                    notifyDialog?.showAds(ads)
                }, 100)
            }
        }
    }

    /**
     * Selected icon and text get color_8A3775, the other tab color_c5dae2.
     */
    private fun setSelectDrip(imageSe : ImageView, imageUn : ImageView, reSe : Int, reUn : Int, txtSe: TextView, txt: TextView) {
        imageSe.setImageDrawable(resources.getDrawable(reSe))
        imageUn.setImageDrawable(resources.getDrawable(reUn))
        txtSe.setTextColor(resources.getColor(R.color.color_8A3775))
        txt.setTextColor(resources.getColor(R.color.color_c5dae2))
    }

    /**
     * Runs on any touch of the drip or the background: tints both tab icons and labels with
     * colorBackground and hides both panels.
     */
    private fun resetView() {
        imgDripReskin.setColorFilter(resources.getColor(R.color.colorBackground))
        imgBGReskin.setColorFilter(resources.getColor(R.color.colorBackground))
        txtDripResin.setTextColor(resources.getColor(R.color.colorBackground))
        txtBackground.setTextColor(resources.getColor(R.color.colorBackground))
        ctReCycle.visibility = View.GONE
        ctBackground.visibility = View.GONE
    }

    /**
     * createBitmap copies the cache before it is disabled, since disabling the drawing cache
     * releases the cached bitmap.
     */
    internal fun saveFile() {
        rlDraw.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(rlDraw.drawingCache)
        rlDraw.isDrawingCacheEnabled = false
        saveFileBitmap(bitmap)
    }

    /**
     * A null bitmap is ignored; otherwise SaveDrawingTaskReskin receives the activity and the
     * bitmap.
     */
    protected open fun saveFileBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            SaveDrawingTaskReskin(this).execute(bitmap)
        }
    }

    private fun dripClickListener() {
        startView(ctBackground, ctReCycle)
    }

    /**
     * Returns the exception under CUTOUT_EXTRA_RESULT with result code 3680; any Exception is
     * Serializable through Throwable.
     */
    fun exitWithError(error: Exception) {
        val result = Intent()
        result.putExtra("CUTOUT_EXTRA_RESULT", error as Serializable)
        setResult(3680, result)
        finish()
    }

    /**
     * The layout manager must exist before initAdapter, because createColor uses it; the drip
     * panel is opened by default.
     */
    private fun createView() {
        notifyDialog = NotifyDialog(this).apply { notifyClickListener(this@DripReskinActivity) }
        dripBackground = DripBackground(this)
        permissionApp = PermissionApp(this, this)
        requestPermission()
        createLayoutManager()
        initAdapter()
        dripClickListener()
    }

    /**
     * dripAdapter must come first: createAdapter calls setDripLister on the lateinit adapter, so
     * building the background adapter first would throw UninitializedPropertyAccessException.
     */
    private fun initAdapter() {
        dripAdapter()
        createColor()
        backgroundAdapter()
        createFolder()
    }

    private fun createLayoutManager() {
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
    }

    private fun createColor() {
        adapterColor = ColorReskinAdapter()
        rcColor.layoutManager = linearLayoutManager
        rcColor.adapter = adapterColor
        adapterColor!!.setOnColorClick(this)
        // After 200 ms, selects colour 16, scrolls to position 20 and paints rlDraw with colour
        // 16; Color.parseColor throws on a string it cannot parse.
        Handler().postDelayed({
            adapterColor!!.setItemPlayingPosition(16)
            rcColor.scrollToPosition(20)
            adapterColor?.setItemPlayingPosition(16)
            rlDraw.setBackgroundColor(Color.parseColor(adapterColor!!.getColorPosition(16)))
        },200)
    }

    private fun createFolder() {
        // Built on the same listFolder instance that backgroundData refills; the !! below throws
        // if it is null.
        folderAdapter = if (listFolder != null) listFolder?.let { FolderReskinAdapter(it) } else null
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcTitleBackground.layoutManager = linearLayoutManager
        rcTitleBackground.adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }

    private fun dripAdapter() {
        adapter = DripReskinAdapter(listDrip!!)
        val rcView = rcDrip
        // The cast lets one helper set up both recyclers.
        createAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>, rcView)
    }

    private fun backgroundAdapter() {
        adapterBackground = BackgroundReskinAdapter(listImageBackground!!)
        createAdapter(adapterBackground!! as RecyclerView.Adapter<RecyclerView.ViewHolder>, rcBackground)
        // Any scroll of the background list sets isScrollFolder, and folderClick clears it.
        rcBackground.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollFolder = true
            }
        })
    }

    /**
     * Each call registers the drip and background listeners again; on the first call
     * adapterBackground is still null, so only the second call sets the background listener.
     */
    private fun createAdapter(adapterData : RecyclerView.Adapter<RecyclerView.ViewHolder>?, rcView : RecyclerView) {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcView.layoutManager = linearLayoutManager
        rcView.adapter = adapterData
        adapter.setDripLister(this)
        adapterBackground?.setBackgroundLister(this)
    }

    /**
     * color must be in a form Color.parseColor accepts, such as "#RRGGBB".
     */
    override fun colorClick(position: Int, color : String) {
        adapterColor?.setItemPlayingPosition(position)
        rlDraw.setBackgroundColor(Color.parseColor(color))
    }

    /**
     * PermissionApp reports the outcome through permissionSuccess.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionApp?.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun requestPermission() {
        permissionApp?.requestPermission(this)
    }

    /**
     * Delivered only between onStart and onStop, while registered: false closes the screen, true
     * opens the app's settings page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: PermissionSetting) {
        if (!event.boolean) finish()
        else permissionApp?.gotoDetailSettings(this)
    }

    override fun permissionSuccess(pass: Boolean) {
        if (!pass) finish()
        else getResult()
    }

    /**
     * Checks the permissions again; the path defaults to "" when the extra is missing, so
     * checkPath receives an empty string rather than nothing.
     */
    private fun getResult() {
        if (permissionApp!!.hasPermissions(this, *UtilViewDrip.PERMISSIONS)) {
            val path = intent.extras?.getString("path_intent", "")
            if (path != null) {
                dripBackground?.checkPath(path)
            }
        }
    }

    /**
     * Confirm saves directly, without an interstitial; cancel closes without saving.
     */
    override fun dialogClick(confirm: Boolean) {
        if (!confirm) finish()
        else {
            saveFile()
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels the subscriptions CallDataDrip added, so no callback arrives after the views are
        // gone.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun pathEmpty() {
        finish()
        toast(this, getString(R.string.pathNotFound))
    }

    /**
     * Stores the path, checks the image, draws it with no drip overlay (null bitmap) and switches
     * the custom view to the drip tab.
     */
    override fun checkFileSuccess(path: String) {
        this.pathImage = path
        checkBitmap(path)
        imgBackground.setBitmap(path, null, pgBitmap, viewDripTouch)
        imgBackground.setTab("dripView")
    }

    /**
     * Loads the image without disk caching; if hasVisiblePixel(resource, 2) returns false, a
     * warning dialog is shown over the screen.
     */
    private fun checkBitmap(uri: String) {
        Glide.with(this).asBitmap()
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (!findHorizons.hasVisiblePixel(resource, 2)) {
                        val dialog = DiaLogCheckHuaweiDrip()
                        dialog.show(supportFragmentManager, "Tavenir")
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    override fun dripClick(position: Int, uri: String) {
        // Marks the row and shows the progress bar and touch overlay before the asynchronous load;
        // the empty row at index 0 clears the overlay through setDripImage(null).
        adapter.checkPosition(position)
        pgBitmap.visibility = View.VISIBLE
        viewDripTouch.visibility = View.VISIBLE
        runOnUiThread {
            if (uri.isNotEmpty()) {
                Glide.with(this).asBitmap().load(uri).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        setDripImage(resource)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
            } else setDripImage(null)
        }
    }

    /**
     * Reuses pathImage so only the drip bitmap changes, not the photo.
     */
    internal fun setDripImage(bitmap : Bitmap?) {
        imgBackground.setBitmap(pathImage, bitmap, pgBitmap, viewDripTouch)
        imgBackground.setTab("dripView")
    }

    override fun backgroundClick(position: Int, uri: String) {
        adapterBackground?.checkBgPosition(position)
        // Fades the chosen image into imageDripBackground with the show_image animation.
        Glide.with(this).load(uri).transition(GenericTransitionOptions.with(R.anim.show_image)).into(imageDripBackground)
    }

    /**
     * Emits the index of every folder whose title matches. Example: titles [A, B, C], last title
     * A, title B emits 1, so folder 1 is highlighted and scrolled to. A second match of the same
     * title only scrolls, because titleDefault is already updated. Errors are ignored.
     */
    override fun updateTitle(title: String) {
        val rx = BaseRx()
        rx.composite.add(
            Observable.create<Int> { it->
                for (i in listFolder!!.indices) {
                    if (listFolder!![i].title == title) it.onNext(i)
                }
                it.onComplete()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ it ->
                runOnUiThread {
                    if (titleDefault != title) folderAdapter?.checkFolderPosition(it)
                    titleDefault = title
                    rcTitleBackground?.scrollToPosition(it)
                }
            }, { }))
    }

    override fun positionDefault(position: Int) {
        // Scrolls the tabs back to the start when position equals the first folder's image count
        // minus 3; example: 12 images gives position 9.
        if (position == listBackground?.get(0)?.listImage?.size?.minus(3)) {
            rcTitleBackground.scrollToPosition(0)
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    override fun onTouchDrip(isTouch: Boolean) {
        resetView()
    }

    override fun errorAddFile() {
        runOnUiThread {
            toast(this, getString(R.string.file_err))
            finish()
        }
    }

    /**
     * dx and dy are absolute translations, not added to the current ones.
     */
    override fun onBackgroundDrag(dx: Float, dy: Float) {
        imgBackground.translationX = dx
        imgBackground.translationY = dy
    }

    override fun onTouchBackground(isTouch: Boolean) {
        resetView()
    }

    override fun onScaleBackground(sX: Float, sY: Float) {
        imgBackground.scaleX = sX
        imgBackground.scaleY = sY
    }

    /**
     * Sizes are truncated to whole pixels.
     */
    override fun onUpdateSize(dx: Float, dy: Float) {
        rlDraw.layoutParams.width = dx.toInt()
        rlDraw.layoutParams.height = dy.toInt()
    }

    /**
     * Finds the first image named item. Folder 0 scrolls to the start; others scroll to its index
     * plus 3, e.g. index 14 scrolls to 17. With no matching image nothing changes, not even the
     * highlight.
     */
    override fun folderClick(position: Int, item : String) {
        isScrollFolder = false
        for (i in listImageBackground!!.indices) {
            if (listImageBackground!![i].name == item) {
                folderAdapter?.checkFolderPosition(position)
                if (position == 0) rcBackground.scrollToPosition(0)
                else rcBackground.scrollToPosition(i + 3)
                break
            }
        }
    }

    override fun scrollPosition(position: Int) {
        rcTitleBackground.scrollToPosition(position)
    }

    /**
     * Receives the loaded native ad view and places it in layoutAds.
     */
    override fun onViewAds(view: View) {
        try {
            layoutAds.addView(view)
        } catch (e : IllegalStateException) {
            // the ad view is still attached to another parent; ignored
        }
    }
}
