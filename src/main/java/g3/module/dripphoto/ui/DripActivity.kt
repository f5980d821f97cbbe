/*
 * Shows an editing screen where a picture, named by the path extra, gets a drip overlay chosen
 * from a list and a background image or color, and the rlDraw layout is then saved as a bitmap.
 * onCreate checks connectivity, creates the lists and the horizontal RecyclerView adapters that
 * wrap them, asks for permissions, and starts CallDataDrip, whose two callbacks fill the drip list
 * and the background folders. Once permission is granted, the path goes to DripBackground, and
 * checkFileSuccess loads the picture into the CustomDrip view. Taps, drags and dialog choices come
 * back through the listener interfaces the activity implements, with pathImage and the tab name
 * carrying state between them.
 */
package g3.module.dripphoto.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.module.dripphoto.R
import g3.module.dripphoto.adapter.BackgroundAdapter
import g3.module.dripphoto.adapter.ColorAdapter
import g3.module.dripphoto.adapter.DripAdapter
import g3.module.dripphoto.adapter.FolderAdapter
import g3.module.dripphoto.base.BaseRx
import g3.module.dripphoto.base.CustomDrip
import g3.module.dripphoto.data.entities.BackgroundData
import g3.module.dripphoto.data.entities.BgImage
import g3.module.dripphoto.data.entities.FolderNameHorizontal
import g3.module.dripphoto.data.entities.ImageStorage
import g3.module.dripphoto.data.event.PermissionSetting
import g3.module.dripphoto.data.local.DripBackground
import g3.module.dripphoto.data.local.PermissionApp
import g3.module.dripphoto.data.local.SaveDrawingTask
import g3.module.dripphoto.data.remote.response.CallDataDrip
import g3.module.dripphoto.ui.dialog.DiaLogCheckHuaweiDrip
import g3.module.dripphoto.ui.dialog.NotifyDialog
import g3.module.dripphoto.utils.FindHorizonDrip
import g3.module.dripphoto.utils.ModelPreferencesManager
import g3.module.dripphoto.utils.UtilViewDrip
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements every listener its adapters, dialogs, CustomDrip and DripBackground call back into,
 * and registers itself with each of them during onCreate.
 */
open class DripActivity : AppCompatActivity(), ColorAdapter.ColorAdapterListener,
    PermissionApp.PermissionListener, NotifyDialog.NotifyListener, DripBackground.EraseListener,
    DripAdapter.DripListener, BackgroundAdapter.BackgroundListener, FolderAdapter.FolderAdapterListener,
    CustomDrip.DripDrawCallback {
    /**
     * Created in createView with this activity as listener; it routes permission results to
     * permissionSuccess.
     */
    private var permissionApp: PermissionApp? = null
    /**
     * Backing list of DripAdapter, so it must keep the same instance: requestDrip clears and
     * refills it rather than replacing it.
     */
    private var listDrip: ArrayList<ImageStorage>? = null
    private var dripBackground: DripBackground? = null
    private var listBackground: ArrayList<BackgroundData>? = null
    /**
     * All images of all background folders, flattened in folder order; BackgroundAdapter shows
     * this list and folderClick searches it.
     */
    private var listImageBackground: ArrayList<BgImage>? = null
    private lateinit var adapter: DripAdapter
    private var adapterBackground: BackgroundAdapter? = null
    private var adapterColor: ColorAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var notifyDialog: NotifyDialog? = null
    private var folderAdapter: FolderAdapter? = null
    /**
     * One entry per background folder, shown by FolderAdapter; updateTitle searches it by title.
     */
    private var listFolder: ArrayList<FolderNameHorizontal>? = null
    /**
     * Empty until checkFileSuccess stores the chosen file path; setDripImage passes it to
     * CustomDrip with each overlay.
     */
    private var pathImage = ""

    private var bitmap: Bitmap? = null
    /**
     * Either "dripView" or "background", set by the two tab buttons.
     */
    private var isTab = "dripView"

    /**
     * Order matters here: createList must run before createView because the adapters wrap those
     * lists, and loadDataJSon runs after the adapters exist because its callbacks notify them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, because a window feature cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_drip)
        // checkInternet may call finish, but finish only schedules the close, so the rest of
        // onCreate still runs.
        checkInternet()
        createList()
        createView()
        listener()

        val customDrip = findViewById<CustomDrip>(R.id.imgBackground)
        val relativeLayout = findViewById<RelativeLayout>(R.id.rlDraw)
        // Gives CustomDrip the rlDraw layout it works against for touch handling.
        customDrip.setOnTouchView(relativeLayout)

        loadDataJSon()
        setButtonSave()
        InstanceConnectLibWithAds.loadAdsNative(findViewById<LinearLayout>(R.id.layoutAds), InstanceConnectLibWithAds.nativeSmall)
    }



    private fun setButtonSave() {
        // The type comes from this activity's intent, else from keyBottom. Any type other than
        // START_PHOTO_EDIT, including none, shows the rlTickSaveDrip save layout instead of the
        // tick image.
        setViewButtonSave((intent.getStringExtra("key_bottom") ?: keyBottom) != START_PHOTO_EDIT)
    }

    /**
     * After each call exactly one of the two save controls is visible: true shows the
     * rlTickSaveDrip layout, false shows the imgTickSaveDrip image.
     */
    fun setViewButtonSave(booleans: Boolean) {
        if (booleans) {
            findViewById<RelativeLayout>(R.id.rlTickSaveDrip).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgTickSaveDrip).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rlTickSaveDrip).visibility = View.GONE
            findViewById<ImageView>(R.id.imgTickSaveDrip).visibility = View.VISIBLE
        }
    }

    /**
     * Handed to CallDataDrip in loadDataJSon and cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The first lambda receives the drip images and the second the background folders; each hands
     * its list to a method that updates the UI on the main thread.
     */
    private fun loadDataJSon() {
        CallDataDrip(this, compositeDisposable,
            { requestDrip(it) },
            { backgroundData(it) }).checkCache()
    }

    private fun checkInternet() {
        if (!haveNetworkConnection(this)) {
            UtilViewDrip.toast(this, getString(R.string.no_internet))
            finish()
        }
    }

    /**
     * Returns true when any network reported as WIFI or MOBILE is connected. For example, a
     * disconnected WIFI and a connected MOBILE give true. An exception while querying is printed
     * and treated as no connection, so the screen closes.
     */
    open fun haveNetworkConnection(ctx: Context): Boolean {
        var haveConnectedWifi = false
        var haveConnectedMobile = false
        try {
            val connectivityManager =
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = connectivityManager.allNetworkInfo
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

    /**
     * Compared with the type from the intent or keyBottom in setButtonSave.
     */
    val START_PHOTO_EDIT = "START_PHOTO_EDIT"
    val START_MENU = "START_MENU"

    /**
     * The lists are created empty here so that the adapters built later in createView share these
     * instances with the data callbacks.
     */
    private fun createList() {
        listDrip = arrayListOf()
        listBackground = arrayListOf()
        listImageBackground = arrayListOf()
        listFolder = arrayListOf()
        //SetUp OnDrag
        findViewById<CustomDrip>(R.id.imgBackground).setOnDripListener(this)
    }

    /**
     * Puts an ImageStorage built from an empty string at index 0, ahead of the loaded items. The
     * whole list is then stored through ModelPreferencesManager under a fixed key before the
     * adapter is told to redraw.
     */
    private fun requestDrip(it: ArrayList<ImageStorage>) {
        runOnUiThread {
            listDrip?.clear()
            listDrip?.addAll(it)
            listDrip?.add(0, ImageStorage(""))
            ModelPreferencesManager.put(listDrip, "AAAAAAAAAAAAAAA")
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds the three background lists from the folders. For example, two folders holding 3 and
     * 4 images give 7 entries in listImageBackground and 2 in listFolder. Both adapters are
     * notified after each folder is added, not once at the end.
     */
    private fun backgroundData(it: ArrayList<BackgroundData>) {
        runOnUiThread {
            listFolder?.clear()
            listBackground?.clear()
            listImageBackground?.clear()
            listBackground?.addAll(it)
            it.forEach { backgroundData ->
                listImageBackground?.addAll(backgroundData.listImage)
                listFolder!!.add(FolderNameHorizontal(backgroundData.title,
                    backgroundData.nameEn,
                    backgroundData.nameVi))
                adapterBackground?.notifyDataSetChanged()
                folderAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The two tab buttons switch CustomDrip between "dripView" and "background" and swap which
     * panel and icon colors are shown.
     */
    private fun listener() {
        findViewById<TextView>(R.id.txtDrip).setOnClickListener {
            isTab = "dripView"
            findViewById<CustomDrip>(R.id.imgBackground).setTab(isTab)
            dripClickListener()
        }
        findViewById<TextView>(R.id.txtBackground).setOnClickListener {
            UtilViewDrip.startBackground(findViewById<ConstraintLayout>(R.id.ctReCycle),
                findViewById<ConstraintLayout>(R.id.ctBackground))
            UtilViewDrip.setColor(findViewById<TextView>(R.id.txtDrip), R.drawable.ic_drip_module_drip,
                this@DripActivity, R.color.colorWhile)
            UtilViewDrip.setColor(findViewById<TextView>(R.id.txtBackground), R.drawable.ic_background_select,
                this@DripActivity, R.color.colorSaveFile)
            findViewById<CustomDrip>(R.id.imgBackground).setTab("background")
            isTab = "background"
        }
        findViewById<RelativeLayout>(R.id.btnSaver).setOnClickListener {
            saveFile()
        }
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBack()
        }
        // Setting a click listener makes these views clickable, so taps on them are consumed here
        // instead of reaching views underneath; the handler only prints.
        findViewById<View>(R.id.viewDripTouch).setOnClickListener {
            print("Drip/Background")
        }
        findViewById<ConstraintLayout>(R.id.ctReCycle).setOnClickListener {
            print("Drip/Background")
        }
        findViewById<ConstraintLayout>(R.id.ctBackground).setOnClickListener {
            print("Drip/Background")
        }
    }

    /**
     * Shows the confirm dialog; the user's choice comes back through dialogClick, since createView
     * registered this activity as its NotifyListener.
     */
    private fun onBack() {
        notifyDialog?.containerNotify()?.show()
    }

    /**
     * Copies the drawing cache with createBitmap before disabling the cache, because disabling it
     * discards the cached bitmap.
     */
    private fun saveFile() {
        val drawLayout = findViewById<RelativeLayout>(R.id.rlDraw)
        drawLayout.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(drawLayout.drawingCache)
        drawLayout.isDrawingCacheEnabled = false
        saveFileBitmap(bitmap)
    }

    /**
     * Open so that subclasses can handle the saved bitmap differently; a null bitmap is ignored.
     */
    protected open fun saveFileBitmap(bmp: Bitmap?) {
        if (bmp != null) {
            SaveDrawingTask(this).execute(bmp)
        }
    }

    private fun dripClickListener() {
        UtilViewDrip.startView(findViewById<ConstraintLayout>(R.id.ctBackground),
            findViewById<ConstraintLayout>(R.id.ctReCycle))
        UtilViewDrip.setColor(findViewById<TextView>(R.id.txtDrip), R.drawable.ic_drip_select_module_drip,
            this@DripActivity, R.color.colorSaveFile)
        UtilViewDrip.setColor(findViewById<TextView>(R.id.txtBackground), R.drawable.ic_background,
            this@DripActivity, R.color.colorWhile)
    }

    /**
     * Returns the exception to the caller as the CUTOUT_EXTRA_RESULT extra with result code 3680,
     * then closes the screen.
     */
    fun exitWithError(exception: Exception?) {
        val result = Intent()
        result.putExtra("CUTOUT_EXTRA_RESULT", exception)
        setResult(3680, result)
        finish()
    }

    /**
     * The dialog, DripBackground and PermissionApp are created before requestPermission, since
     * permission results lead to DripBackground. The closing dripClickListener call makes the drip
     * tab the one shown at start.
     */
    private fun createView() {
        notifyDialog = NotifyDialog(this)
        notifyDialog!!.notifyClickListener(this)
        dripBackground = DripBackground(this)
        permissionApp = PermissionApp(this, this)
        requestPermission()
        createLayoutManager()
        initAdapter()
        dripClickListener()
    }

    /**
     * dripAdapter must run first: createAdapter reads the lateinit adapter, and reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private fun initAdapter() {
        dripAdapter()
        createColor()
        backgroundAdapter()
        createFolder()
    }

    /**
     * Used only by rcColor. Each RecyclerView gets its own manager because a LayoutManager can be
     * attached to only one RecyclerView at a time.
     */
    private fun createLayoutManager() {
        linearLayoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
    }

    private fun createColor() {
        adapterColor = ColorAdapter()
        findViewById<RecyclerView>(R.id.rcColor).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rcColor).adapter = adapterColor
        adapterColor!!.setOnColorClick(this)
    }

    /**
     * listFolder is already set by createList, so the let always creates the adapter before the
     * non-null assertion below.
     */
    private fun createFolder() {
        folderAdapter = listFolder?.let { FolderAdapter(it) }
        val linearLayoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL}
        findViewById<RecyclerView>(R.id.rcTitleBackground).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rcTitleBackground).adapter = folderAdapter
        folderAdapter!!.setOnFolderClick(this)
    }

    private fun dripAdapter() {
        adapter = DripAdapter(listDrip!!)
        createAdapter(adapter, findViewById(R.id.rcDrip))
    }

    private var isScrollFolder = false
    /**
     * Any scroll of the background list sets isScrollFolder; folderClick sets it back to false.
     */
    private fun backgroundAdapter() {
        adapterBackground = BackgroundAdapter(listImageBackground!!)
        createAdapter(adapterBackground!!, findViewById(R.id.rcBackground))
        findViewById<RecyclerView>(R.id.rcBackground).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollFolder = true
            }
        })
    }

    /**
     * Runs once for each of the two adapters. On the first call adapterBackground is still null,
     * so only the drip listener is set; the second call sets both.
     */
    private fun createAdapter(adapterData: RecyclerView.Adapter<*>, rcView: RecyclerView) {
        val manager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        rcView.layoutManager = manager
        rcView.adapter = adapterData
        adapter.setDripLister(this)
        adapterBackground?.setBackgroundLister(this)
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException on anything else.
     */
    override fun colorClick(position: Int, color: String) {
        adapterColor?.setItemPlayingPosition(position)
        findViewById<RelativeLayout>(R.id.rlDraw).setBackgroundColor(Color.parseColor(color))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionApp?.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun requestPermission() {
        permissionApp?.requestPermission(this)
    }

    /**
     * Delivered on the main thread while the activity is registered between onStart and onStop.
     * true opens the app's settings page and false closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: PermissionSetting) {
        if (event.boolean)
            permissionApp?.gotoDetailSettings(this)
        else
            finish()
    }

    /**
     * A denial closes the screen; a grant goes on to getResult.
     */
    override fun permissionSuccess(permission: Boolean) {
        if (!permission) finish()
        else
            getResult()

    }

    /**
     * getString with a default returns "" when extras exist but lack path_intent, so checkPath
     * then receives an empty path. Only missing extras give null, and then nothing happens.
     */
    private fun getResult() {
        if (permissionApp!!.hasPermissions(this, *UtilViewDrip.PERMISSIONS)) {
            val path = intent.extras?.getString("path_intent", "")
            if (path != null)
                dripBackground?.checkPath(path)
        }
    }

    /**
     * false leaves without saving; true saves the drawing and keeps the screen open.
     */
    override fun dialogClick(boolean: Boolean) {
        if (!boolean) finish()
        else saveFile()
    }


    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop so that onFinishEvent receives events only while the
        // activity is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Disposes everything added to compositeDisposable, which loadDataJSon handed to
        // CallDataDrip.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * The toast still shows after finish, because finish only schedules the close.
     */
    override fun pathEmpty() {
        finish()
        UtilViewDrip.toast(this, getString(R.string.pathNotFound))
    }

    /**
     * Stores the path for later setDripImage calls, checks the decoded picture, then shows it with
     * no drip overlay on the drip tab.
     */
    override fun checkFileSuccess(path: String) {
        pathImage = path
        checkBitmap(pathImage)
        findViewById<CustomDrip>(R.id.imgBackground).setBitmap(path, null,
            findViewById(R.id.pgBitmap),
            findViewById(R.id.viewDripTouch))
        findViewById<CustomDrip>(R.id.imgBackground).setTab("dripView")
    }

    private var findHorizons = FindHorizonDrip()

    private fun checkBitmap(path: String?) {
        // DiskCacheStrategy.NONE makes Glide read the file at path each time rather than a cached
        // copy. If hasVisiblePixel returns false, the dialog is shown.
        Glide.with(this).asBitmap().load(path).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val isCheck = findHorizons.hasVisiblePixel(resource, 2)
                    if (!isCheck)
                        DiaLogCheckHuaweiDrip().show(supportFragmentManager, "Ashwasni")
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Shows the progress bar and the touch-blocking view before loading. An empty uri skips Glide
     * and passes null to setDripImage. runOnUiThread runs the block at once when already on the
     * main thread.
     */
    override fun dripClick(position: Int, uri: String) {
        adapter.checkPosition(position)
        findViewById<ProgressBar>(R.id.pgBitmap).visibility = View.VISIBLE
        findViewById<View>(R.id.viewDripTouch).visibility = View.VISIBLE
        runOnUiThread {
            if (uri.isNotEmpty())
                Glide.with(this)
                    .asBitmap()
                    .load(uri)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            setDripImage(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            else
                setDripImage(null)
        }
    }

    /**
     * Sends the stored pathImage with the overlay bitmap, so the base picture stays the one chosen
     * in checkFileSuccess.
     */
    internal fun setDripImage(bitmap: Bitmap?) {
        findViewById<CustomDrip>(R.id.imgBackground).setBitmap(pathImage, bitmap,
            findViewById(R.id.pgBitmap),
            findViewById(R.id.viewDripTouch))
        findViewById<CustomDrip>(R.id.imgBackground).setTab("dripView")
    }

    /**
     * Loads the chosen background into imageDripBackground with the show_image animation.
     */
    override fun backgroundClick(position: Int, uri: String) {
        adapterBackground?.checkBgPosition(position)
        Glide
            .with(this)
            .load(uri)
            .transition(GenericTransitionOptions.with(R.anim.show_image))
            .into(findViewById<ImageView>(R.id.imageDripBackground))
    }

    private var titleDefault = ""
    /**
     * Emits the index of each folder whose title matches. With titles A, B and C and title B, it
     * emits 1, calls checkFolderPosition(1) when the last title differed, and scrolls to 1. View
     * work is wrapped in runOnUiThread, whatever thread BaseRx delivers on.
     */
    override fun updateTitle(title: String) {
        val baseRx = BaseRx()
        baseRx.observableCreate<Int>({
            listFolder!!.forEachIndexed { index, folderNameHorizontal ->
                if (folderNameHorizontal.title == title)
                    it.onNext(index)
            }
            it.onComplete()
        }, {
            runOnUiThread {
                if (titleDefault != title)
                    folderAdapter?.checkFolderPosition(it)
                titleDefault = title
                findViewById<RecyclerView>(R.id.rcTitleBackground)
                    ?.scrollToPosition(it)
            }
        }, {
        })
    }

    /**
     * Uses the image count of the first folder. For example, with 10 images, position 7 scrolls
     * the folder titles back to the start.
     */
    override fun positionDefault(position: Int) {
        val size = listBackground?.get(0)?.listImage?.size
        if (size != null && position == size - 3) findViewById<RecyclerView>(R.id.rcTitleBackground).scrollToPosition(
            0)
    }

    /**
     * Back goes to the confirm dialog instead of closing the screen straight away.
     */
    override fun onBackPressed() {
        onBack()
    }

    /**
     * true hides the drip panel ctReCycle with an animation, and false shows it again.
     */
    override fun onTouchDrip(boolean: Boolean) {
        if (!boolean) UtilViewDrip.setAnimationVisibility(findViewById<ConstraintLayout>(R.id.ctReCycle))
        else UtilViewDrip.setAnimationGone(findViewById<ConstraintLayout>(R.id.ctReCycle))
    }

    /**
     * Wrapped in runOnUiThread so that the toast and finish run on the main thread from any
     * caller.
     */
    override fun errorAddFile() {
        runOnUiThread {
            UtilViewDrip.toast(this, getString(R.string.file_err))
            finish()
        }
    }

    /**
     * The values are assigned, not added, so each call replaces the previous offset of the
     * CustomDrip view.
     */
    override fun onBackgroundDrag(deltaX: Float, deltaY: Float) {
        findViewById<CustomDrip>(R.id.imgBackground).translationX = deltaX
        findViewById<CustomDrip>(R.id.imgBackground).translationY = deltaY
    }

    override fun onTouchBackground(boolean: Boolean) {
        if (!boolean) UtilViewDrip.setAnimationVisibility(findViewById<ConstraintLayout>(R.id.ctBackground))
        else UtilViewDrip.setAnimationGone(findViewById<ConstraintLayout>(R.id.ctBackground))
    }

    /**
     * Like the drag, this sets the scale outright rather than multiplying it.
     */
    override fun onScaleBackground(scaleX: Float, scaleY: Float) {
        findViewById<CustomDrip>(R.id.imgBackground).scaleX = scaleX
        findViewById<CustomDrip>(R.id.imgBackground).scaleY = scaleY
    }

    /**
     * The sizes are truncated by toInt, so 720.9 becomes 720.
     */
    override fun onUpdateSize(width: Float, height: Float) {
        findViewById<RelativeLayout>(R.id.rlDraw).layoutParams.width = width.toInt()
        findViewById<RelativeLayout>(R.id.rlDraw).layoutParams.height = height.toInt()
    }

    /**
     * Finds the first image whose name matches the folder. For a match at index 12 from position
     * 2, it scrolls rcBackground to 15; position 0 always scrolls to the start. With no match,
     * nothing happens.
     */
    override fun folderClick(position: Int, item: String) {
        isScrollFolder = false
        listImageBackground!!.forEachIndexed { index, bgImage ->
            if (bgImage.name == item) {
                folderAdapter?.setItemPlayingPosition(item)
                if (position == 0) findViewById<RecyclerView>(R.id.rcBackground).scrollToPosition(0)
                else findViewById<RecyclerView>(R.id.rcBackground).scrollToPosition(index + 3)
                return
            }
        }
    }

    override fun onViewAds(view: View) {

    }

    override fun scrollPosition(position: Int) {
        findViewById<RecyclerView>(R.id.rcTitleBackground).scrollToPosition(position)
    }

    companion object {

        /**
         * Process-wide: the latest startActivity call; the intent's "key_bottom" comes first.
         */
        private var keyBottom = ""
        /**
         * The type goes into both keyBottom and the extras, and the path into path_intent. The
         * caller gets its result in onActivityResult with request code 1000.
         */
        fun startActivity(path: String, activity: Activity, type: String) {
            val intent = Intent(activity, DripActivity::class.java)
            val bundle = Bundle()
            keyBottom = type
            bundle.putString("key_bottom", type)
            bundle.putString("path_intent", path)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 1000)
        }
    }
}
