/*
 * A filter camera screen that opens a camera2 device, runs its frames through an EZFilter pipeline
 * with one colour filter, and lets the user lay a sticker over the middle of the preview. Sticker
 * catalogs come as JSON from ManagerStorage and fill three horizontal lists, while the filter list
 * keeps its checked and starred state in Hawk. The device opens only between onResume and onPause,
 * and only once the CAMERA permission is granted. The shutter draws the current sticker onto the
 * filtered frame, writes it to a file and passes the path to the subclass hooks, which decide what
 * screen comes next.
 */
package g3.module.module_camera.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.module.module_camera.R
import cn.ezandroid.ezfilter.EZFilter
import cn.ezandroid.ezfilter.core.FilterRender
import cn.ezandroid.ezfilter.core.RenderPipeline
import cn.ezandroid.ezfilter.core.environment.FitViewHelper
import cn.ezandroid.ezfilter.core.environment.SurfaceFitView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.hometravelreskinv1.utils.HawkUtils
import com.google.gson.Gson
import com.noob.noobcameraflash.managers.NoobCameraManager
import com.seu.magicfilter.filter.helper.MagicFilterType
import g3.crophoto.libsticker.myobject.ContinueWith
import g3.module.mlkit_vision.demo.java.facedetector.DataIcon
import g3.module.module_camera.adapter.FaceAdapter
import g3.module.module_camera.adapter.FolderCameraAdapterHorizontal
import g3.module.module_camera.adapter.IconStickerAdapter
import g3.module.module_camera.adapter.StarFilterAdapter
import g3.module.module_camera.data.entities.DataItem
import g3.module.module_camera.data.entities.FolderNameHorizontal
import g3.module.module_camera.helper.FilterTypeHelper
import g3.module.module_camera.utils.AppConstCamera
import g3.module.module_camera.utils.TypePhotoEditor
import g3.module.module_camera.view.custom.FrameViewCamera
import g3.module.module_camera.view.custom.TutPinchZoomOverlayCamera
import lib.managerstorage.ManagerStorage
import lib.managerstorage.OnGetStringFromUrlListener
import java.io.File
import java.io.FileOutputStream

/**
 * The filter camera: a live preview through the chosen colour filter, face stickers laid over the
 * face, and a shutter that saves the picture (filter and sticker applied) as
 * PATH_FILE_SAVE_PHOTO + NAME_PHOTO_SAVE + time + FORMAT_FILE_SAVE, then goes on to the photo
 * editor through [nextPhotoEditor]. The app's subclass supplies the screens that follow.
 * Needs the CAMERA permission: without it the request is shown first.
 */
abstract class CameraActivity : BaseActivity() {

    /**
     * Request code of the permission dialog, the intent extras that set the saved file's name,
     * extension and folder, the Hawk keys of the filter list, and the camera ids passed to
     * CameraManager.openCamera. PREVIEW_SIZE is the frame size given to EZFilter.
     */
    companion object {
        const val REQUEST_CAMERA_PERMISSION = 1301
        const val KEY_NAME_PHOTO_SAVE = "NAME_PHOTO_SAVE"
        const val KEY_FORMAT_FILE_SAVE = "FORMAT_FILE_SAVE"
        const val KEY_PATH_FILE_SAVE_PHOTO = "PATH_FILE_SAVE_PHOTO"
        const val KEY_FILTER_STAR = "KEY_FILTER_STAR_CAMERA"
        const val KEY_FILTER_CHECK = "KEY_FILTER_CHECK_CAMERA"
        const val CAMERA_BACK = "0"
        const val CAMERA_FRONT = "1"
        private val PREVIEW_SIZE = Size(1280, 720)
    }

    /**
     * Defaults used when the intent lacks an extra; an empty path means the
     * AppConstCamera.folderSave folder under the app's external Pictures directory.
     */
    private var namePhotoSave = "image"
    private var formatFileSave = ".jpg"
    private var pathFileSavePhoto = ""

    private lateinit var cameraManager: CameraManager
    /**
     * Non-null only while a device is open; openCamera returns early when it is set, so a second
     * open never happens.
     */
    private var cameraDevice: CameraDevice? = null
    private var cameraId = CAMERA_FRONT
    /**
     * Created in onOpened and null until the first device opens; while it is null, takePicture
     * does nothing and selectFilter only swaps filterRender.
     */
    private var renderPipeline: RenderPipeline? = null
    private var renderView: SurfaceFitView? = null
    private var imgFaceSticker: FrameViewCamera? = null

    var filterType = MagicFilterType.NONE
        private set
    private var filterRender: FilterRender? = null
    /**
     * The last sticker picture that finished loading; it stays set until another one loads, and
     * while it is null pictures are saved without a sticker.
     */
    private var faceSticker: Bitmap? = null
    private val listFace = ArrayList<DataItem>()
    private var faceAdapter: FaceAdapter? = null
    private val listFolder = ArrayList<FolderNameHorizontal>()
    private var folderAdapter: FolderCameraAdapterHorizontal? = null
    private var stickerAdapter: IconStickerAdapter? = null
    /**
     * True from the shutter tap until the frame is saved, so a second tap meanwhile is ignored.
     */
    private var isSaving = false
    /**
     * Opening is asynchronous, so onOpened checks this flag and closes any device that arrives
     * after onPause.
     */
    private var isCameraResumed = false

    /** The last picture saved by the shutter ("" until one is saved). */
    var lastSavedPath = ""
        private set

    /**
     * Called after every successful shot with the saved path, the PHOTO_EDITOR type and
     * ContinueWith.NONE's value.
     */
    abstract fun nextPhotoEditor(type_photo_editor: TypePhotoEditor, pathFile: String, typeContinue: Int)

    abstract fun nextPhotoEditorActivity(type_photo_editor: TypePhotoEditor, pathFile: String, typeContinue: Int)

    /** Saving has started (the subclass may show its saving state). */
    abstract fun viewSaveShow()

    /** Saving has ended. */
    abstract fun goneViewSave()

    /**
     * Called from the frame button, and only after a picture has been saved.
     */
    abstract fun onPhotoFrames(pathFile: String)

    /**
     * Called from the portrait button with lastSavedPath, which is "" until the first shot.
     */
    abstract fun libPor(pathSave: String)

    abstract fun showLibGallery()

    /** The user leaves the camera with back. */
    abstract fun onBack()

    /** The camera screen is no longer visible. */
    abstract fun onStopCamera()

    /**
     * The intent extras are read before any view is set up. filterRender is created before the
     * lists are built so that the first pipeline already has a filter. The device itself is opened
     * later, in onResume or after the permission is granted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_module)
        // getString with a default keeps the field's value when an extra is missing; the save path
        // falls back to "".
        intent?.extras?.let {
            namePhotoSave = it.getString(KEY_NAME_PHOTO_SAVE, namePhotoSave)
            formatFileSave = it.getString(KEY_FORMAT_FILE_SAVE, formatFileSave)
            pathFileSavePhoto = it.getString(KEY_PATH_FILE_SAVE_PHOTO, "")
        }
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        renderView = findViewById(R.id.renderViewCamera)
        renderView?.setScaleType(FitViewHelper.ScaleType.CENTER_CROP)
        imgFaceSticker = findViewById(R.id.imgFaceSticker)
        // A failure here is only printed, and the screen still starts.
        try {
            NoobCameraManager.getInstance().init(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        filterRender = FilterTypeHelper.FilterType2Render(filterType)
        listener()
        initFilters()
        initFaceStickers()
        initStickerFolders()
        findViewById<TutPinchZoomOverlayCamera>(R.id.tutZoomCamera).show()
        // When permission is missing, onResume skips opening the camera, and
        // onRequestPermissionsResult opens it once the user allows it.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results of other requests are left to super.
        if (requestCode != REQUEST_CAMERA_PERMISSION) return
        // An empty result, which happens when the request is interrupted, counts as a denial: the
        // toast is shown, onBack runs and the screen closes.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            Toast.makeText(this, R.string.camera_permission_needed, Toast.LENGTH_LONG).show()
            onBack()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before openCamera so that onOpened keeps the device.
        isCameraResumed = true
        if (hasCameraPermission()) openCamera()
    }

    override fun onPause() {
        super.onPause()
        // The device is closed on every pause and opened again in the next onResume.
        isCameraResumed = false
        releaseCamera()
    }

    override fun onStop() {
        super.onStop()
        onStopCamera()
    }

    /**
     * onBack runs before super, which finishes the screen by default; the back button in listener
     * goes through this same path.
     */
    override fun onBackPressed() {
        onBack()
        super.onBackPressed()
    }

    private fun listener() {
        findViewById<View>(R.id.imgBackCamera).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.imgGalleryCamera).setOnClickListener { showLibGallery() }
        findViewById<View>(R.id.imgSwitchCamera).setOnClickListener { switchCamera() }
        findViewById<View>(R.id.imgFlashCamera).setOnClickListener { toggleFlash() }
        findViewById<View>(R.id.imgCaptureCamera).setOnClickListener { takePicture() }
        findViewById<View>(R.id.btnFrameCamera).setOnClickListener {
            // Before the first shot lastSavedPath is "", so this tap does nothing.
            if (lastSavedPath.isNotEmpty()) onPhotoFrames(lastSavedPath)
        }
        findViewById<View>(R.id.btnPortraitCamera).setOnClickListener { libPor(lastSavedPath) }
    }

    /**
     * The filter list: a starred filter is applied by a tap on its star; a tap on an unchecked
     * filter checks it, on a checked one stars it. On the first start every filter is checked and
     * starred.
     */
    private fun initFilters() {
        val filters = MagicFilterType.values()
        val hawkStar = HawkUtils<String>(KEY_FILTER_STAR)
        val hawkCheck = HawkUtils<String>(KEY_FILTER_CHECK)
        // An empty check list is read as the first start, and every filter's toString() is then
        // stored as checked and starred.
        if (hawkCheck.getListAllDataCache().isEmpty()) {
            filters.forEach {
                hawkCheck.addCacheItem(it.toString())
                hawkStar.addCacheItem(it.toString())
            }
        }
        val rcFilter = findViewById<RecyclerView>(R.id.rcFilterCamera)
        rcFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter hands back the stored string, and valueOf turns it into the enum again, so
        // the stored strings must equal the constant names.
        rcFilter.adapter = StarFilterAdapter(filters, hawkStar, hawkCheck) { name ->
            selectFilter(MagicFilterType.valueOf(name))
        }
    }

    /**
     * The old render is removed before the new one is added, so the live preview carries exactly
     * one colour filter. Without a pipeline, onOpened picks up the new filterRender when the
     * device opens.
     */
    fun selectFilter(type: MagicFilterType) {
        filterType = type
        renderPipeline?.removeFilterRender(filterRender)
        filterRender = FilterTypeHelper.FilterType2Render(type)
        renderPipeline?.addFilterRender(filterRender)
    }

    /** The face stickers come from the content storage's catalog. */
    private fun initFaceStickers() {
        val rcFace = findViewById<RecyclerView>(R.id.rcFaceCamera)
        rcFace.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter shares listFace, so the download below fills it by replacing the list's
        // contents and then notifying the adapter.
        faceAdapter = FaceAdapter(listFace) { icons -> selectFaceSticker(icons) }
        rcFace.adapter = faceAdapter
        ManagerStorage.getStringFromUrl(this, AppConstCamera.PATH_FACE_STICKER, object : OnGetStringFromUrlListener {
            override fun OnSuccessListener(result: String) {
                // The answer can arrive after the screen has been destroyed, and is then dropped.
                if (isDestroyed) return
                // A parse exception and a null result both end here, so the list keeps what it
                // had.
                val items = try {
                    Gson().fromJson(result, Array<DataItem>::class.java)
                } catch (e: Exception) {
                    null
                } ?: return
                listFace.clear()
                // Items without pictures are dropped, because selectFaceSticker does nothing with
                // an empty list.
                listFace.addAll(items.filter { it.listDataItem.isNotEmpty() })
                faceAdapter?.notifyDataSetChanged()
            }

            override fun OnFailListener() {
                if (!isDestroyed) {
                    Toast.makeText(this@CameraActivity, R.string.camera_sticker_not_loaded, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * The sticker folders: a folder's stickers show in the list below it; a tap downloads a
     * sticker (marked in Hawk) and lays it over the face.
     */
    private fun initStickerFolders() {
        val rcFolder = findViewById<RecyclerView>(R.id.rcFolderCamera)
        rcFolder.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        folderAdapter = FolderCameraAdapterHorizontal(listFolder)
        folderAdapter?.setOnFolderClick(object : FolderCameraAdapterHorizontal.FolderAdapterListener {
            override fun folderClick(position: Int, item: String) {
                // The tapped folder is marked in the folder adapter, and its stickers replace
                // those in the list below.
                folderAdapter?.checkFolderPosition(position)
                showFolder(position)
            }

            override fun scrollPosition(position: Int) {
                rcFolder.smoothScrollToPosition(position)
            }
        })
        rcFolder.adapter = folderAdapter
        findViewById<RecyclerView>(R.id.rcStickerCamera).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        ManagerStorage.getStringFromUrl(this, AppConstCamera.PATH_STICKER_FOLDER, object : OnGetStringFromUrlListener {
            override fun OnSuccessListener(result: String) {
                if (isDestroyed) return
                val folders = try {
                    Gson().fromJson(result, Array<FolderNameHorizontal>::class.java)
                } catch (e: Exception) {
                    null
                } ?: return
                listFolder.clear()
                listFolder.addAll(folders)
                folderAdapter?.notifyDataSetChanged()
                // The first folder's stickers are shown as soon as the folders arrive.
                if (listFolder.isNotEmpty()) showFolder(0)
            }

            // On failure the folder list stays empty and no message is shown.
            override fun OnFailListener() {
            }
        })
    }

    /** The folder's stickers; the sticker list's last row is a blank pad. */
    private fun showFolder(position: Int) {
        // Stickers without pictures are filtered out; position must be a valid index into
        // listFolder.
        val items = ArrayList(listFolder[position].listItem.filter { it.listDataItem.isNotEmpty() })
        items.add(DataItem())
        // adapter is declared before it is built so that the tap lambda can refer to it; by the
        // time a user taps, it has been assigned.
        var adapter: IconStickerAdapter? = null
        adapter = IconStickerAdapter(
            items, AppConstCamera.KEY_STICKER_LOCKED, AppConstCamera.KEY_STICKER_DOWNLOAD,
            { icons, _ -> selectFaceSticker(icons) },
            { pos ->
                adapter?.checkBgPosition(pos)
                adapter?.setDownload()
            }
        )
        // The outgoing adapter gets clearImageSticker before it is replaced.
        stickerAdapter?.clearImageSticker(this)
        stickerAdapter = adapter
        findViewById<RecyclerView>(R.id.rcStickerCamera).adapter = adapter
    }

    /** Lays the sticker's first picture over the face (the middle of the preview). */
    private fun selectFaceSticker(icons: ArrayList<DataIcon>) {
        // An empty list leaves the current sticker in place.
        if (icons.isEmpty()) return
        // Only the first picture of the sticker is loaded; when it is ready it becomes both the
        // overlay on the preview and the sticker drawn on saved pictures.
        Glide.with(this).asBitmap().load(icons[0].linkImage).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                faceSticker = resource
                imgFaceSticker?.setImageBitmap(resource)
                imgFaceSticker?.visibility = View.VISIBLE
            }

            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
            }
        })
    }

    private fun openCamera() {
        // Repeated calls, from onResume, the permission result and switchCamera, open at most one
        // device.
        if (cameraDevice != null) return
        try {
            // The main looper handler makes the state callbacks run on the main thread, so they
            // can touch views and fields directly. Open errors are only printed, and the preview
            // then stays empty.
            cameraManager.openCamera(cameraId, stateCallback, Handler(Looper.getMainLooper()))
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            // A device that opens after onPause is closed at once and not kept.
            if (!isCameraResumed) {
                camera.close()
                return
            }
            cameraDevice = camera
            // The pipeline starts with the current filterRender, so a filter chosen before the
            // device opened is applied.
            renderPipeline = EZFilter.input(camera, PREVIEW_SIZE)
                .addFilter(filterRender)
                .into(renderView)
        }

        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
            // The field is cleared only when it holds this same device, so a late disconnect of a
            // device closed by switchCamera leaves the newer one alone.
            if (cameraDevice == camera) cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            // An error is handled like a disconnect: the device is closed and forgotten.
            onDisconnected(camera)
        }
    }

    private fun releaseCamera() {
        cameraDevice?.close()
        cameraDevice = null
    }

    private fun switchCamera() {
        // The device must be released first, because openCamera returns early while cameraDevice
        // is set.
        cameraId = if (cameraId == CAMERA_FRONT) CAMERA_BACK else CAMERA_FRONT
        releaseCamera()
        openCamera()
    }

    private fun toggleFlash() {
        val flash = NoobCameraManager.getInstance()
        if (flash.isFlashOn) flash.turnOffFlash() else flash.turnOnFlash()
        // The icon's selected state follows the flash state read after the toggle.
        findViewById<ImageView>(R.id.imgFlashCamera).isSelected = flash.isFlashOn
    }

    /** Saves the filtered frame with the sticker on it, then opens the photo editor on it. */
    private fun takePicture() {
        // Nothing happens before the pipeline exists or while an earlier shot is still being
        // saved.
        val pipeline = renderPipeline ?: return
        if (isSaving) return
        isSaving = true
        viewSaveShow()
        pipeline.output({ frame ->
            val path = saveFile(drawSticker(frame))
            isSaving = false
            goneViewSave()
            // With a null path (the save failed) a toast is shown, and lastSavedPath keeps the
            // previous picture.
            if (path != null) {
                lastSavedPath = path
                nextPhotoEditor(TypePhotoEditor.PHOTO_EDITOR, path, ContinueWith.NONE.value)
            } else {
                Toast.makeText(this, R.string.camera_not_saved, Toast.LENGTH_SHORT).show()
            }
        }, true)
    }

    /** The sticker covers the middle of the picture, half its shorter side wide, as on the preview. */
    private fun drawSticker(frame: Bitmap): Bitmap {
        // For a 1280x720 frame, size = 720/2 = 360, left = (1280-360)/2 = 460 and top =
        // (720-360)/2 = 180, so the sticker is stretched into the square 460,180 to 820,540.
        // Drawing happens on the frame itself, and that same frame is returned.
        val sticker = faceSticker ?: return frame
        val size = minOf(frame.width, frame.height) / 2
        val left = (frame.width - size) / 2
        val top = (frame.height - size) / 2
        Canvas(frame).drawBitmap(sticker, null, Rect(left, top, left + size, top + size), null)
        return frame
    }

    private fun saveFile(bitmap: Bitmap): String? {
        // A non-empty path from the intent wins; otherwise the folderSave folder under the app's
        // Pictures directory is used.
        val folder = if (pathFileSavePhoto.isNotEmpty()) {
            File(pathFileSavePhoto)
        } else {
            File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), AppConstCamera.folderSave)
        }
        return try {
            // The result of mkdirs is ignored; if the folder is missing, opening the stream
            // throws, and the method returns null.
            folder.mkdirs()
            // The name is the prefix, then the current time in milliseconds, then the extension,
            // e.g. "image" + millis + ".jpg".
            val file = File(folder, namePhotoSave + System.currentTimeMillis() + formatFileSave)
            // Only ".png", in any letter case, saves as PNG; every other extension saves as JPEG
            // at quality 95, and PNG ignores the quality value.
            val format = if (formatFileSave.equals(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            FileOutputStream(file).use { bitmap.compress(format, 95, it) }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
