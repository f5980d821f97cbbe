/*
 * Shows the device's photos in a three-column grid with an album dropdown, lets the user pick one
 * photo or build a limited multi-photo selection strip, and returns the chosen paths to the caller
 * as an activity result. onCreate sizes the strip, wires both adapters to the shared lists, reads
 * limits and mode from the intent extras, then loads photos asynchronously and fills those lists
 * in place. A tap on a grid item goes through onItemListAlbumClick: the single-pick mode returns
 * at once, while the collage and video modes append to listItemSelect and its thumbnail strip. A
 * camera capture is written through a FileProvider to a fixed file under filesDir and returned as
 * a single path. The chosen album is kept with Hawk so it is selected again on the next load.
 */
package g3.module.loaderphoto

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.ybq.android.spinkit.SpinKitView
import com.jiajunhui.xapp.medialoader.bean.PhotoFolder
import com.jiajunhui.xapp.medialoader.bean.PhotoItem
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk

import g3.module.loaderphoto.adapter.AlbumAdapter
import g3.module.loaderphoto.adapter.AllPhotoAdapter
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import java.io.File

import mylibsutil.util.ExtraUtils
import mylibsutil.util.T
import mylibsutil.util.UtilLib

open class PickImageActivity : AppCompatActivity() {

    private var allPhotoAdapter: AllPhotoAdapter? = null
    private var adapterExtends:AlbumAdapter? = null
    /**
     * Set in onCreate to packageName plus ".fileprovider"; FileProvider.getUriForFile throws
     * IllegalArgumentException if no provider with that authority is declared.
     */
    private lateinit var CAPTURE_IMAGE_FILE_PROVIDER :String
    /**
     * Folder name under filesDir for the camera output; pickCamera and onActivityResult both
     * rebuild filesDir/Temp/image.jpg from it, so each capture overwrites the last.
     */
    private var PATH_FILE_SAVE_TEMP = "Temp"
    private var isShowAdFull = false
    private var isOnlyShowFullAdmob = false
    private val TAG = "PickImageExtendsActivity"
    private val LIMIT_IMAGE_MAX_DEFAULT = 9
    private val LIMIT_IMAGE_MIN_DEFAULT = 1
    /**
     * Working limits, replaced by intent extras in getBuldle and, for the maximum, by checkView;
     * with no extras they stay 9 and 1.
     */
    private var limitImageMax = 9
    private var limitImageMin = 1
    /**
     * Mode from KEY_ACTION; 0 (collage) and 2 (video) select several photos, any other value
     * returns the single tapped photo.
     */
    private var actionPick = 0
    /** Set by a subclass before checkView: the most pictures that may be picked. */
    var mNumberMaxImages = LIMIT_IMAGE_MAX_DEFAULT
    /** Set by a subclass: which pick the result answers. */
    var mIntentFromSelectImage = ""
    /**
     * Backing list handed to AllPhotoAdapter; it is only cleared and refilled in place, so
     * notifying the adapter is enough to show another album.
     */
    private var listAllPhoto = java.util.ArrayList<PhotoItem>()
    /**
     * Full photo list kept aside so choosing the first album entry can restore it after a folder
     * filter.
     */
    private var listAllPhotoDefault = java.util.ArrayList<PhotoItem>()
    /**
     * Album entries; index 0 is an empty PhotoFolder inserted by getAllData that stands for all
     * photos.
     */
    private var listAlbumPhoto = java.util.ArrayList<PhotoFolder>()

    /**
     * Current selection in tap order; its size drives the counter, the Done button state and the
     * maximum check.
     */
    private val listItemSelect: java.util.ArrayList<PhotoItem> =
        java.util.ArrayList<PhotoItem>()

    /**
     * Pixel sizes computed once by updateSize for each thumbnail added to the selection strip.
     */
    private var whLayoutListItemSelected = 0
    private var whImageItemSelected = 0
    private var whBgItemSelected = 0
    private var whBtnDelete = 0

    companion object {
        const val KEY_ACTION = "KEY_ACTION"
        const val ACTION_PICK_IMAGE = 1
        const val ACTION_PIC_VIDEO = 2
        const val ACTION_PIC_COLLAGE = 0
        const val KEY_PATH_IMAGE_RESULT = "KEY_PATH_IMAGE_RESULT"
        const val KEY_SAVE_TIME_CACHE_DATA_ALBUM = "KEY_SAVE_TIME_CACHE_DATA_ALBUM"
        /**
         * 2 * 60 * 1000 = 120000 milliseconds, two minutes.
         */
        const val TIME_CACHE_DATA_ALBUM: Long = 2 * 60 * 1000
        const val BUNDLE_SHOW_FULL_ONLY_ADMOB = "BUNDLE_SHOW_FULL_ADMOB"
        const val KEY_FOLDER_CAMERA = "KEY_FOLDER_CAMERA"
        const val KEY_FOLDER_DETAIL = "KEY_FOLDER_DETAIL"
        const val KEY_DATA_RESULT = "KEY_DATA_RESULT"
        const val KEY_SHOW_FULL_AD_ON_RESULT = "SHOW_FULL_AD_ON_RESULT"
        const val KEY_LIMIT_MAX_IMAGE = "KEY_LIMIT_MAX_IMAGE"
        const val KEY_LIMIT_MIN_IMAGE = "KEY_LIMIT_MIN_IMAGE"
        var FACEBOOK_DELAY_TIME = 800
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The order matters: the adapters must exist before getAllData's callback notifies them,
        // and getBuldle reads views, so the layout must already be set.
        setContentView(R.layout.activity_pick_image)
        CAPTURE_IMAGE_FILE_PROVIDER = packageName + ".fileprovider"
        updateSize()
        initAdapterAllPhoto()
        initAdapterAlbum()
        getBuldle()
        getAllData()
        listener()
    }

    /**
     * Sizes strip items from screen height; with 2000 px, percentHeight is 20, the item is 280 px
     * square and image and background are 80% of that, 224 px.
     */
    private fun updateSize() {
        val windowHeight = ExtraUtils.getDisplayInfo().heightPixels
        val percentHeight = windowHeight / 100f
        whLayoutListItemSelected = (percentHeight * 14f).toInt()
        whBgItemSelected = (whLayoutListItemSelected / 100f * 80f).toInt()
        whImageItemSelected = (whLayoutListItemSelected / 100f * 80f).toInt()
    }

    /**
     * Wires the album toggle, back, camera, Done and clear-all controls.
     */
    private fun listener() {
        findViewById<LinearLayout>(R.id.llSelection)
            .setOnClickListener { view ->
                toggleDropdown()
            }

        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<LinearLayout>(R.id.btnPicCamera)
            .setOnClickListener {
                // The flag is written to Hawk on each camera tap; nothing in this class reads it
                // back.
                Hawk.put(KEY_FOLDER_CAMERA, true)
                requestCameraPermission()
            }
        findViewById<LinearLayout>(R.id.btnDone)
            .setOnClickListener {
                val listPathImage = getListString(listItemSelect)
                // Done returns only when at least limitImageMin photos are chosen; with a minimum
                // of 2 and one photo picked, a toast is shown instead.
                if (listPathImage.size >= limitImageMin) {
                    resultPickImage(listPathImage)
                } else {
                    T.show(
                        resources.getString(R.string.message_click_button_done_not_image)
                    )
                }
            }
        findViewById<TextView>(R.id.txtClearAll)
            .setOnClickListener {
                // Clears the selection, then lets updateTxtTotalImage restore the prompt and
                // disable Done before emptying the strip views.
                listItemSelect.clear()
                findViewById<TextView>(R.id.txtSizeText).text =
                    listItemSelect.size.toString() + ""
                updateTxtTotalImage()
                findViewById<LinearLayout>(R.id.layoutListItemSelect).removeAllViews()
            }
    }

    /**
     * Returns the selected paths as a string list under KEY_DATA_RESULT; the extra is put after
     * setResult on the same Intent object, so it is still delivered.
     */
    private fun doneCollage(listPathImage: java.util.ArrayList<String>?) {
        val resultIntent = Intent()
        setResult(Activity.RESULT_OK, resultIntent)
        resultIntent.putStringArrayListExtra(KEY_DATA_RESULT, listPathImage)
        finish()
    }

    /**
     * Maps the selection to file paths, keeping tap order.
     */
    private fun getListString(listItemSelect: java.util.ArrayList<PhotoItem>): java.util.ArrayList<String> {
        val listPathImage = java.util.ArrayList<String>()
        for (i in listItemSelect.indices) {
            listPathImage.add(listItemSelect[i].path)
        }
        return listPathImage
    }

    /**
     * Opens the camera directly when CAMERA is granted, otherwise requests it under the same
     * request code, 101.
     */
    fun requestCameraPermission() {
        if (UtilLib.getInstance()
                .isPermissionAllow(this@PickImageActivity, Manifest.permission.CAMERA)
        ) {
            pickCamera(REQUEST_CODE_CAMERA)
        } else {
            UtilLib.getInstance().requestPermission(
                this@PickImageActivity, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA
            )
        }
    }

    /**
     * Prepares filesDir/Temp/image.jpg as the capture target, exposes it as a content Uri and
     * launches the capture intent.
     */
    private fun pickCamera(requestCodeCamera: Int) {
        var fileTemp = File(filesDir, PATH_FILE_SAVE_TEMP)
        if (!fileTemp.exists()) {
            fileTemp.mkdirs()
        }
        fileTemp = File(fileTemp, "image.jpg")
        val uri = FileProvider.getUriForFile(
            this,
            CAPTURE_IMAGE_FILE_PROVIDER,
            fileTemp
        )
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Each activity able to handle the capture intent gets read and write grants on the Uri,
        // since the camera app must write into this app's private storage.
        val resInfoList = this.packageManager
            .queryIntentActivities(
                takePictureIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        // With no camera app, the exception is only printed and the screen stays open.
        try {
            startActivityForResult(takePictureIntent, requestCodeCamera)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Only a successful camera result is handled; the image comes from the fixed temp file, not
     * from the returned data Intent.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                var mFileTemp = File(filesDir, PATH_FILE_SAVE_TEMP)
                if (!mFileTemp.exists()) {
                    mFileTemp.mkdirs()
                }
                mFileTemp = File(mFileTemp, "image.jpg")
                revokeUriPermission(
                    Uri.fromFile(mFileTemp),
                    (Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
                // The absolute file path, not the content Uri, is what gets returned to the
                // caller.
                val path = mFileTemp.absolutePath
                pickImageDoneWithADs(path)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Collage and video modes add the photo to the selection up to limitImageMax; with a maximum
     * of 9, the ninth tap is accepted at size 8 and the tenth shows the limit toast.
     */
    fun onItemListAlbumClick(item: PhotoItem) {
        if (actionPick == ACTION_PIC_COLLAGE || actionPick == ACTION_PIC_VIDEO) {
            if (listItemSelect.size < limitImageMax) {
                addItemSelect(item)
            } else {
                var msg = ""
                val messageText: String =
                    resources.getString(R.string.text_message_limit_pick_image)
                msg = String.format(messageText, limitImageMax)
                T.show(msg)
            }
        } else {
            // Single-pick mode ends the screen with the tapped photo's path.
            val path = item.path
            pickImageDoneWithADs(path)
        }
    }

    /**
     * Appends a photo to the selection and adds a sized, deletable thumbnail to the horizontal
     * strip.
     */
    private fun addItemSelect(item: PhotoItem) {
        // The first addition swaps the prompt view for the clear-all link and the strip.
        if (findViewById<TextView>(R.id.txtMessageSelectImage).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.txtMessageSelectImage).visibility = View.GONE
            findViewById<TextView>(R.id.txtClearAll).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.viewPickText).visibility =View.GONE
            findViewById<LinearLayout>(R.id.layoutListImage).visibility = View.VISIBLE

        }
        // A repeat photo is refused only when minimum equals maximum; otherwise the same photo can
        // be added more than once.
        if (limitImageMin == limitImageMax) {
            if (listItemSelect.contains(item)) {
                messageClickBlender
                return
            }
        }
        // The id is overwritten with the index at insertion and is not renumbered when an earlier
        // item is deleted.
        item.id = listItemSelect.size
        listItemSelect.add(item)
        findViewById<TextView>(R.id.txtSizeText).text = listItemSelect.size.toString() + ""
        updateTxtTotalImage()
        val view: View =
            View.inflate(this, R.layout.piclist_item_selected_extends_pic, null)
        val layoutRoot = view.findViewById<RelativeLayout>(R.id.layoutRoot)
        val imgBackground = view.findViewById<RoundedImageView>(R.id.imageFrame)
        val btnDelete = view.findViewById<ImageView>(R.id.btnDelete)
        var params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The root is forced square at the size from updateSize, with small fixed margins.
        params.width = whLayoutListItemSelected
        params.height = whLayoutListItemSelected
        params.setMargins(5, 10, 5, 10)
        layoutRoot.layoutParams = params

        // setup default background
        val optionImageback = RequestOptions()
        // Glide decodes at the precomputed size and uses the default icon while loading, on a null
        // path and on a decode error.
        optionImageback
            .override(whImageItemSelected, whImageItemSelected)
            .placeholder(R.drawable.piclist_icon_default)
            .fallback(R.drawable.piclist_icon_default)
            .error(R.drawable.piclist_icon_default)
        Glide.with(this).asBitmap().load(item.path).apply(optionImageback)
            .thumbnail(0.1f)
            .transition(
                GenericTransitionOptions.with(
                    mylibsutil.util.R.anim.anim_fade_in
                )
            )
            .into(imgBackground)
        // Delete removes this exact thumbnail view and the first matching entry from the
        // selection, then refreshes the counter and Done state.
        btnDelete.setOnClickListener { v ->
            findViewById<LinearLayout>(R.id.layoutListItemSelect).removeView(view)
            listItemSelect.remove(item)
            findViewById<TextView>(R.id.txtSizeText).text = listItemSelect.size.toString() + ""
            updateTxtTotalImage()
        }
        // The view is attached inside the utility's handler callback and then scrolled into sight
        // with sendScroll.
        UtilLib.getInstance().handlerDoWork {
            findViewById<LinearLayout>(R.id.layoutListItemSelect).addView(view)
            view.startAnimation(
                AnimationUtils.loadAnimation(
                    this@PickImageActivity,
                    mylibsutil.util.R.anim.abc_fade_in
                )
            )
            sendScroll()
        }
    }

    /**
     * The Handler is created on the calling main thread, so the posted scroll runs there later,
     * after the new thumbnail is laid out, and can reach the far right end.
     */
    private fun sendScroll() {
        val mainHandler = android.os.Handler()
        Thread {
            mainHandler.post {
                findViewById<HorizontalScrollView>(R.id.horizontalScrollView)
                    .fullScroll(View.FOCUS_RIGHT)
            }
        }.start()
    }

    /**
     * Brings back the prompt once the selection empties and sets the Done button's enabled state
     * and icon from the selection size.
     */
    private fun updateTxtTotalImage() {
        if (findViewById<TextView>(R.id.txtMessageSelectImage).visibility == View.GONE && listItemSelect.size == 0) {
            findViewById<TextView>(R.id.txtMessageSelectImage).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtClearAll).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.viewPickText).visibility =View.VISIBLE

        }
        if (listItemSelect.size == 0) {
            findViewById<LinearLayout>(R.id.btnDone).setEnabled(false)
            findViewById<ImageView>(R.id.imgDone).setImageResource(R.drawable.ic_done_select_image)
        } else {
            findViewById<LinearLayout>(R.id.btnDone).setEnabled(true)
            findViewById<ImageView>(R.id.imgDone).setImageResource(R.drawable.ic_select_image)
        }
    }
    /**
     * Wraps a single path so the camera and single-tap paths share resultPickImage.
     */
    private fun pickImageDoneWithADs(path: String) {
        resultPickImage(arrayListOf(path))
    }

    /**
     * Returns the picked paths: the multi-pick modes as a list, the single pick as one path. A
     * subclass may answer in its own way.
     */
    open fun resultPickImage(listString: java.util.ArrayList<String>) {
        // Any mode other than 0 or 2 takes the single-path branch and reads index 0, so it expects
        // a non-empty list.
        if (actionPick == ACTION_PIC_COLLAGE || actionPick == ACTION_PIC_VIDEO) {
            doneCollage(listString)
        } else {
            replyActivityScreen(listString[0])
        }
    }

    /** Applies what a subclass set (mNumberMaxImages) to the limit and the selection views. */
    fun checkView() {
        limitImageMax = mNumberMaxImages
        updateTxtTotalImage()
    }

    /**
     * Returns one path under KEY_PATH_IMAGE_RESULT and closes the screen.
     */
    private fun replyActivityScreen(path: String) {
        val intent = Intent()
        intent.putExtra(KEY_PATH_IMAGE_RESULT, path)
        setResult(RESULT_OK, intent)
        finish()
    }
    /**
     * LoadPhoto delivers its result through a callback, so every list and view update is moved
     * onto the UI thread.
     */
    private fun getAllData() {
        LoadPhoto(this) { photoResult ->
            runOnUiThread(Runnable {
                listAllPhoto.clear()
                listAllPhotoDefault.clear()
                listAlbumPhoto.clear()
                // The non-null assertion throws if the loader delivers a null result.
                listAllPhoto.addAll(photoResult!!.items)
                // Inserted first so album position 0 maps to the all-photos branch in the album
                // click handler.
                listAlbumPhoto.add(0, PhotoFolder())
                listAlbumPhoto.addAll(photoResult.folders)
                listAllPhotoDefault.addAll(photoResult.items)

                // Waits for the grid's layout pass and then 50 ms more before refreshing the
                // adapters and hiding the spinner.
                findViewById<RecyclerView>(R.id.rcViewAllPhotos)?.post({
                    Handler().postDelayed({
                        // A saved album is matched by name against the freshly loaded folders, so
                        // its items come from current data; a folder that no longer exists gives
                        // null and all photos stay shown.
                        val foderDetail: PhotoFolder? = Hawk.get<PhotoFolder?>(KEY_FOLDER_DETAIL, null)
                            ?.let { saved -> listAlbumPhoto.firstOrNull { it.name == saved.name } }
                        if (foderDetail != null) {
                            listAllPhoto.clear()
                            listAllPhoto.addAll(foderDetail.items)
                            findViewById<TextView>(R.id.albumselection).text =
                                getString(R.string.txt_all_photos)
                            findViewById<TextView>(R.id.albumselection).text =
                                foderDetail.name
                        }
                        // Both adapters are notified here; they are never null at this point
                        // because onCreate creates them before starting the load.
                        allPhotoAdapter!!.notifyDataSetChanged()
                        adapterExtends!!.notifyDataSetChanged()
                        findViewById<RecyclerView>(R.id.rcViewAllPhotos).requestLayout()
                        findViewById<SpinKitView>(R.id.layoutLoadingCenter).visibility =
                            View.GONE
                    }, 50)
                })
            })
        }.requestImageStore()
    }

    /**
     * Reads mode, limits and ad flags from the launch extras; with no extras every default stays.
     */
    private fun getBuldle() {
        val bundle = intent.extras
        if (bundle != null) {
            isShowAdFull = bundle.getBoolean(KEY_SHOW_FULL_AD_ON_RESULT, false)
            isOnlyShowFullAdmob = bundle.getBoolean(BUNDLE_SHOW_FULL_ONLY_ADMOB, false)
            limitImageMax = bundle.getInt(KEY_LIMIT_MAX_IMAGE, LIMIT_IMAGE_MAX_DEFAULT)
            limitImageMin = bundle.getInt(KEY_LIMIT_MIN_IMAGE, LIMIT_IMAGE_MIN_DEFAULT)
            actionPick = bundle.getInt(KEY_ACTION, ACTION_PIC_COLLAGE)
            // A minimum above the maximum, or below zero, closes the screen; finish only schedules
            // the close, and onCreate still continues with getAllData and listener.
            if (limitImageMin > limitImageMax) {
                finish()
                return
            }
            if (limitImageMin < 0) {
                finish()
                return
            }
            Log.d(TAG, "isShowAdFull = $isShowAdFull")
            Log.d(TAG, "limitImageMin = $limitImageMin")
            Log.d(TAG, "limitImageMax = $limitImageMax")

            // The collage prompt formats the minimum and maximum into its text, in that order.
            if (actionPick == ACTION_PIC_COLLAGE) {
                val text =
                    resources.getString(R.string.text_message_select_image)
                val msg = String.format(text, limitImageMin, limitImageMax)
                val textView = findViewById<TextView>(R.id.txtMessageSelectImage)
                textView.text = msg
            } else if (actionPick == ACTION_PIC_VIDEO) {
                val textView = findViewById<TextView>(R.id.txtMessageSelectImage)
                textView.text =
                    resources.getString(R.string.text_message_select_image_for_video)
            }
            // Multi-pick modes collapse the camera button and load the small native ad; single
            // pick collapses the bottom selection bar instead and loads the larger native ad.
            if (actionPick == ACTION_PIC_COLLAGE || actionPick == ACTION_PIC_VIDEO) {
                val rlViewCamera = findViewById<LinearLayout>(R.id.btnPicCamera)
                val params = rlViewCamera.layoutParams
                params.height = 0
                InstanceConnectLibWithAds.loadAdsNative(
                    findViewById<LinearLayout>(R.id.layoutAd),
                    InstanceConnectLibWithAds.nativeSmall
                )
            } else if (actionPick == ACTION_PICK_IMAGE) {
                val layoutBottom = findViewById<RelativeLayout>(R.id.layoutBottom)
                val params = layoutBottom.layoutParams
                params.height = 0
                InstanceConnectLibWithAds.loadAdsNative(
                    findViewById<LinearLayout>(R.id.layoutAd),
                    InstanceConnectLibWithAds.native180
                )
            }
        }
    }


    /**
     * Shows the album list when it is hidden and hides it otherwise, swapping the arrow icon to
     * match.
     */
    private fun toggleDropdown() {
        val imgTogleDropdoen: ImageView = findViewById<ImageView>(R.id.dropdown)
        imgTogleDropdoen.animate().rotationBy(0F).setDuration(300)
            .setInterpolator(LinearInterpolator())
            .start()
        // The list opens only when the album adapter exists; otherwise the toggle always takes the
        // hiding branch.
        if (adapterExtends != null && findViewById<RecyclerView>(R.id.recyclerViewAlbum).visibility == View.GONE) {
            findViewById<ImageView>(R.id.dropdown)
                .setImageResource(R.drawable.ic_dropdown_rotate)
            findViewById<RecyclerView>(R.id.recyclerViewAlbum).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.dropdown)
                .setImageResource(R.drawable.ic_dropdown)
            findViewById<RecyclerView>(R.id.recyclerViewAlbum).visibility = View.GONE
        }
    }


    /**
     * Reading this property shows a toast and yields Unit; addItemSelect reads it to reject a
     * repeat photo.
     */
    private val messageClickBlender: Unit
        private get() {
            T.show(
                resources.getString(R.string.message_click_button_done_blender)
            )
        }

    /**
     * Grid of three columns backed by listAllPhoto; a tap calls onItemListAlbumClick.
     */
    private fun initAdapterAllPhoto() {
        val gridLayoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rcViewAllPhotos).itemAnimator =DefaultItemAnimator()
        allPhotoAdapter = AllPhotoAdapter(listAllPhoto, { item:PhotoItem->
            onItemListAlbumClick(item)
        })
        findViewById<RecyclerView>(R.id.rcViewAllPhotos)
            .layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.rcViewAllPhotos)
            .adapter = allPhotoAdapter
        if (allPhotoAdapter != null) {
            allPhotoAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Vertical album list backed by listAlbumPhoto; the callback swaps the grid's contents and
     * closes the list.
     */
    private fun initAdapterAlbum() {
        val mLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcViewAllPhotos).itemAnimator =DefaultItemAnimator()
        mLayoutManager.orientation = RecyclerView.VERTICAL
        adapterExtends = AlbumAdapter(listAlbumPhoto,listAllPhotoDefault, { item, pos ->
                if (pos==0) {
                    // Position 0 restores the full list and forgets the saved album, so the next
                    // launch opens on all photos.
                    Log.d("AlbumAdapter", "pos = $pos")
                    Hawk.delete(KEY_FOLDER_DETAIL)
                    listAllPhoto.clear()
                    listAllPhoto.addAll(listAllPhotoDefault)
                    findViewById<TextView>(R.id.albumselection).text =
                        getString(R.string.txt_all_photos)
                }else{
                    // Another album replaces the grid items with its own and is saved to Hawk; the
                    // label ends on the album's name, as the second assignment wins.
                    listAllPhoto.clear()
                    listAllPhoto.addAll(item.items)
                    findViewById<TextView>(R.id.albumselection).text =
                        getString(R.string.txt_all_photos)
                    findViewById<TextView>(R.id.albumselection).text = item.name
                    Hawk.put(KEY_FOLDER_DETAIL, item)
                }
                // Safe call since the grid adapter is created before this one, and the album list
                // is hidden after any choice.
                allPhotoAdapter?.notifyDataSetChanged()
                findViewById<RecyclerView>(R.id.recyclerViewAlbum).visibility = View.GONE
            })
        findViewById<RecyclerView>(R.id.recyclerViewAlbum)
            .layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.recyclerViewAlbum)
            .adapter = adapterExtends
        if (adapterExtends != null) {
            adapterExtends!!.notifyDataSetChanged()
        }
    }

    /**
     * Back first closes an open album list; only a second press leaves the screen.
     */
    override fun onBackPressed() {
        if (findViewById<RecyclerView>(R.id.recyclerViewAlbum) != null &&
            findViewById<RecyclerView>(R.id.recyclerViewAlbum)
                .visibility == View.VISIBLE
        ) {
            findViewById<RecyclerView>(R.id.recyclerViewAlbum)
                .visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    /**
     * Request code shared by the permission request, the camera launch and the result check.
     */
    private val REQUEST_CODE_CAMERA = 101
}
