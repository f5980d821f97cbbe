/*
 * Hosts every editing mode on one screen. typePhotoEditor, read once in onCreate, decides through
 * getWorkingBitmap and setWorkingBitmap where the picture lives: currentBitmap, the collage's
 * selected cell, frameView or creativePhoto. PhotoEditorUpdate turns tab and item taps into the
 * listener calls below. In-screen tools get the picture directly and return their result through
 * listeners set in initTools. Other tools get a PNG copy from workingFile, and their output path
 * comes back through onActivityResult, which loads it and passes it to setWorkingBitmap.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.collage.ManagerCollage
import com.devs.sketchimage.SketchView
import com.effects.FilterEffectsActivity
import com.xiaopo.flying.photo.ScaleImageView
import com.xiaopo.flying.photo.ZoomLayout
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.StickerView
import g3.crophoto.libsticker.myobject.ContinueWith
import g3.module.brush.BrushActivity
import g3.module.brush.utils.UtilsViewBrush
import g3.module.cameraglitch.ui.activity.ImageGlitchView
import g3.module.dripphoto.ui.DripReskinActivity
import g3.module.dripphoto.utils.UtilViewDrip
import g3.module.filterphoto.ui.view.FilterPhotoView
import g3.module.libadjustment.ui.AdjustmentPhotoView
import g3.module.libhuaweipeople.huawei.CutBackground
import g3.module.libpotrait.ui.activity.PortraitReskinActivity
import g3.module.muduleskyhuawei.ui.activity.SkyAppActivity
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.moduletextonphoto.view.MTInputText
import g3.moduletextonphoto.view.MTManagerTextEditor2
import g3s.photoeditting.AppConst
import g3s.photoeditting.R
import g3s.photoeditting.cartoon.CartoonView
import g3s.photoeditting.components.ListBackground
import g3s.photoeditting.components.ListCreativeFrame
import g3s.photoeditting.components.ListFrame
import g3s.photoeditting.components.ListLayout
import g3s.photoeditting.components.ToolsTop
import g3s.photoeditting.creativeframe.data.entities.ListPhotoFrame
import g3s.photoeditting.creativeframe.customview.CreativeFrameView
import g3s.photoeditting.creativeframe.utils.ConstantCreativeFrame
import g3s.photoeditting.custom.FrameView
import g3s.photoeditting.custom.TutPinchZoomOverlay
import g3s.photoeditting.enums.TypePhotoEditor
import g3s.photoeditting.interfaces.OnListFrame
import g3s.photoeditting.interfaces.OnListLayout
import g3s.photoeditting.utils.photoeditor.PhotoEditorUpdate
import g3s.photoeditting.utils.photoeditor.ShowTextEditor
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min
import lib.editoremoji.SpiralEditorActivity
import lib.mylibutils.UtilLibSharePrefKotlin
import lib.mylibutils.model.PhotoFrames

/**
 * The photo editor: one photo (PHOTO_EDITOR), a collage of several (PHOTO_COLLAGE), a photo in a
 * frame (PHOTO_FRAME) or in a creative frame (PHOTO_CREATIVE_FRAME). The tab bar (PhotoEditorUpdate)
 * offers the tools; each tool works on the current picture (in a collage, the selected photo; in a
 * frame, the photo in it) and its result takes that picture's place. Stickers and texts lie over
 * the picture until the save, which draws everything into one picture and opens SavedPhotoActivity.
 *
 * Extras: BUNDLE_KEY_TYPE_PHOTO_EDITOR (TypePhotoEditor), BUNDLE_KEY_PATH_FILE_EDITOR (the photo),
 * BUNDLE_KEY_TYPE_CONTINUE_WITH (a ContinueWith value: the tool to open first), the collage's
 * BUNDLE_KEY_LIST_IMG_PICK / BUNDLE_KEY_GRID_STYLE / BUNDLE_KEY_IMAGE_INDEX, the frame's
 * BUNDLE_KEY_PATH_FILE_FRAME / BUNDLE_KEY_FRAME_SELECTED, the creative frame's
 * BUNDLE_KEY_PATH_FILE_CREATIVE_FRAME / BUNDLE_KEY_PHOTO_CREATIVE_FRAME_SELECTED, and IS_SORT_TAB /
 * BUNDLE_KEY_FIRST_TAB_NAME (open on the Add tab).
 */
class PhotoEditorActivity : AppCompatActivity(), PhotoEditorUpdate.PhotoEditorListener, OnListLayout,
    OnListFrame {

    // region Views bound by PhotoEditorActivity_ViewBinding
    lateinit var managerCollage: ManagerCollage
    /**
     * Each lateinit view is filled by ButterKnife.bind in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoTutZoom: TutPinchZoomOverlay
    lateinit var mainView: FrameLayout
    lateinit var photoMain: ScaleImageView
    lateinit var photoFilter: ScaleImageView
    lateinit var layoutZoom: ZoomLayout
    lateinit var photoOverlayCreateFrame: ImageView
    lateinit var rlViewZoom: RelativeLayout
    lateinit var layoutRootSticker: RelativeLayout
    lateinit var rootCollage: FrameLayout
    lateinit var viewBackgroundCollage: RelativeLayout
    lateinit var ViewBGIntroText: RelativeLayout
    lateinit var stickerView: StickerView
    lateinit var rlTopTextOnReskin: RelativeLayout
    lateinit var btnCloseTexOnReskin: ImageView
    lateinit var btnApplyTexOnReskin: ImageView
    lateinit var seekBarAlphaForStickerView: SeekBar
    lateinit var frameView: FrameView
    lateinit var layoutAds: LinearLayout
    lateinit var cartoonView: CartoonView
    lateinit var viewCreateFrame: FrameLayout
    lateinit var sketchView: SketchView
    lateinit var glitchView: ImageGlitchView
    lateinit var filterPhotoView: FilterPhotoView
    lateinit var adjustmentPhotoView: AdjustmentPhotoView
    lateinit var text_title_main_editor: TextView
    lateinit var loadingFrame: LinearLayout
    lateinit var creativeFrame: CreativeFrameView
    lateinit var viewSelectImage: View
    lateinit var llViewTabOverlayFrame: LinearLayout
    lateinit var llModeOverlay: LinearLayout
    lateinit var llModeMultiple: LinearLayout
    lateinit var llModeLighten: LinearLayout
    lateinit var llModeScreen: LinearLayout
    lateinit var llModeDarken: LinearLayout
    lateinit var llModeAdd: LinearLayout
    lateinit var imgArrow: ImageView
    lateinit var txtSizeOverlay: TextView
    lateinit var seekBarOverlayFrame: SeekBar
    lateinit var text_title_sticker_tools_sticker: TextView
    lateinit var layoutAllTabPhotoEditor: RelativeLayout
    // endregion

    private var unbinder: Unbinder? = null
    /**
     * This is lazy because findViewById only works after setContentView. The first access comes
     * from hidePanels or one of the panel-opening tools.
     */
    val toolsTop: ToolsTop by lazy { ToolsTop(findViewById(R.id.layoutTopPhotoEditor)) }
    /**
     * Created on first use in initTabs, with this activity as the context it needs.
     */
    private val photoEditorUpdate by lazy { PhotoEditorUpdate(this) }

    /**
     * Set once in onCreate. Every when on the picture branches on it, so changing it later would
     * send tools to a different picture holder.
     */
    var typePhotoEditor: TypePhotoEditor = TypePhotoEditor.PHOTO_EDITOR
        private set

    /** The photo being edited in PHOTO_EDITOR mode. */
    private var currentBitmap: Bitmap? = null

    /**
     * The panels exist only in their own mode: listLayout in a collage, listFrame and
     * listCreativeFrame only when their extras arrive, and listBackground from the first
     * backgroundClick. A null panel is skipped by hidePanels and onBackPressed.
     */
    private var listLayout: ListLayout? = null
    private var listBackground: ListBackground? = null
    private var listFrame: ListFrame? = null
    private var listCreativeFrame: ListCreativeFrame? = null
    private var photoFrames: PhotoFrames? = null
    private var creativeFrames: ListPhotoFrame? = null
    /** The creative frame's pack (the folder of its three layers) and the photo in it. */
    private var creativeFolder: String? = null
    /**
     * The photo placed inside the creative frame. showCreativeFrame needs both this and
     * creativeFolder before it draws anything.
     */
    private var creativePhoto: Bitmap? = null

    /**
     * The collage background is either this colour or collageBackground when that is set. Setting
     * a colour clears the picture, and composeBitmap passes both to renderBitmap.
     */
    private var collageBackgroundColor = Color.WHITE
    private var collageBackground: Bitmap? = null
    /**
     * In a collage this flips on every tap. Outside a collage borderClick recomputes it from the
     * working picture on each tap.
     */
    private var hasBorder = false
    /**
     * overlayBase is the picture as it was when the overlay was picked. Each mode change or
     * seek-bar move blends from it again, so blends never stack.
     */
    private var overlayBitmap: Bitmap? = null
    private var overlayMode = PorterDuff.Mode.OVERLAY
    private var overlayBase: Bitmap? = null

    private var textEditor: ShowTextEditor? = null
    private var inputText: MTInputText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_editor)
        // Binding must follow setContentView and come before initTabs and initTools, which touch
        // the bound views.
        unbinder = ButterKnife.bind(this)

        // A missing extra, or one of another type, falls back to PHOTO_EDITOR. This must happen
        // before initTabs, because createView takes the type.
        typePhotoEditor = intent.getSerializableExtra(KEY_TYPE) as? TypePhotoEditor ?: TypePhotoEditor.PHOTO_EDITOR
        initTabs()
        initTop()
        initTools()
        initText()

        // The when covers every TypePhotoEditor value, so each mode starts with its own loader.
        when (typePhotoEditor) {
            TypePhotoEditor.PHOTO_EDITOR -> startEditor()
            TypePhotoEditor.PHOTO_COLLAGE -> startCollage()
            TypePhotoEditor.PHOTO_FRAME -> startFrame()
            TypePhotoEditor.PHOTO_CREATIVE_FRAME -> startCreativeFrame()
        }
        photoTutZoom.showIfFirstTime()
    }

    // region Set-up
    private fun initTabs() {
        // The tab bar is built for the current mode, with layoutAds passed in as its ad container.
        photoEditorUpdate.createView(findViewById(R.id.rcTabItem), layoutAds, typePhotoEditor)
        photoEditorUpdate.listenerPhoto(
            findViewById(R.id.btnEditor), findViewById(R.id.btnAdd), findViewById(R.id.btnFilter),
            findViewById(R.id.btnCreate), findViewById(R.id.btnAdjustment),
            findViewById(R.id.txtEditorPhoto), findViewById(R.id.txtAddPhoto), findViewById(R.id.txtFilterPhoto),
            findViewById(R.id.txtCreatePhoto), findViewById(R.id.txtAdjustment),
            findViewById(R.id.imgEditorPhoto), findViewById(R.id.imgAddPhoto), findViewById(R.id.imgFilterPhoto),
            findViewById(R.id.txtImgPhoto), findViewById(R.id.imgAdjustmentPhoto),
            findViewById(R.id.llEditorBgPhoto), findViewById(R.id.llAddBgPhoto), findViewById(R.id.llFilterBgPhoto),
            findViewById(R.id.llCreativeBgPhoto), findViewById(R.id.llAdjustmentBgPhoto),
            findViewById(R.id.rlTabDetail)
        )
        photoEditorUpdate.setOnPhotoLister(this)
        // With "IS_SORT_TAB" true the screen opens on the Add tab; otherwise it opens on Edit.
        if (intent.getBooleanExtra("IS_SORT_TAB", false)) {
            photoEditorUpdate.setTab(PhotoEditorUpdate.TabPhoto.TAB_ADD)
        } else {
            photoEditorUpdate.setTab(PhotoEditorUpdate.TabPhoto.TAB_EDIT)
        }
    }

    private fun initTop() {
        findViewById<View>(R.id.btnBackPhotoEditor).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.btnSavePhotoEditor).setOnClickListener { savePhoto() }
    }

    private fun initTools() {
        // The five in-screen tools share one pattern: apply hides the tool and replaces the
        // working picture, while back hides it and leaves the picture as it was.
        cartoonView.setCartoonListener(object : CartoonView.CartoonListener {
            override fun onLoadDataSuccess(bitmapSuccess: Bitmap) {
                cartoonView.visibility = View.GONE
                setWorkingBitmap(bitmapSuccess)
            }

            override fun onBackCartoon() {
                cartoonView.visibility = View.GONE
            }
        })
        sketchView.setSketchListener(object : SketchView.SketchListener {
            override fun onSketchApply(bitmap: Bitmap) {
                sketchView.visibility = View.GONE
                setWorkingBitmap(bitmap)
            }

            override fun onSketchBack() {
                sketchView.visibility = View.GONE
            }
        })
        glitchView.setImageGlitchListener(object : ImageGlitchView.GlitchListener {
            override fun closeGlitch() {
                glitchView.visibility = View.GONE
            }

            override fun saveBitmap(mBitmap: Bitmap) {
                glitchView.visibility = View.GONE
                setWorkingBitmap(mBitmap)
            }
        })
        filterPhotoView.setPhotoFilterListener(object : FilterPhotoView.PhotoFilterListener {
            override fun saveDone(bitmap: Bitmap?) {
                // The filter view is hidden with INVISIBLE rather than GONE, and onBackPressed
                // checks it for VISIBLE in the same way as the others.
                filterPhotoView.visibility = View.INVISIBLE
                // A null result only closes the filter and keeps the current picture.
                if (bitmap != null) setWorkingBitmap(bitmap)
            }

            override fun getSizeFilterDone() {
            }
        })
        adjustmentPhotoView.setAdjustmentListener(object : AdjustmentPhotoView.AdjustmentListener {
            override fun onUpdateBitmap(bitmap: Bitmap) {
                adjustmentPhotoView.visibility = View.GONE
                setWorkingBitmap(bitmap)
            }

            override fun onBackAdjustment() {
                adjustmentPhotoView.visibility = View.GONE
            }
        })
        // Each blend-mode button maps to a PorterDuff mode.
        val modes = listOf(
            llModeOverlay to PorterDuff.Mode.OVERLAY, llModeMultiple to PorterDuff.Mode.MULTIPLY,
            llModeLighten to PorterDuff.Mode.LIGHTEN, llModeScreen to PorterDuff.Mode.SCREEN,
            llModeDarken to PorterDuff.Mode.DARKEN, llModeAdd to PorterDuff.Mode.ADD
        )
        // A tap stores the mode and re-blends at once with the current seek-bar strength.
        for ((view, mode) in modes) view.setOnClickListener {
            overlayMode = mode
            applyOverlay()
        }
        seekBarOverlayFrame.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                txtSizeOverlay.text = progress.toString()
                // This re-blends on every progress change, including the programmatic one in
                // onActivityResult.
                applyOverlay()
            }
        })
        // Closes the overlay panel only; the picture keeps its last blend.
        imgArrow.setOnClickListener { llViewTabOverlayFrame.visibility = View.GONE }
        seekBarAlphaForStickerView.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Alpha applies to the selected sticker only, and invalidate redraws the layer.
                stickerView.currentSticker?.setAlpha(progress)
                stickerView.invalidate()
            }
        })
        btnCloseTexOnReskin.setOnClickListener {
            // Closing throws away the sticker being edited. Applying, below, just hides the bar
            // and keeps it.
            stickerView.currentSticker?.let { stickerView.remove(it) }
            rlTopTextOnReskin.visibility = View.GONE
        }
        btnApplyTexOnReskin.setOnClickListener { rlTopTextOnReskin.visibility = View.GONE }
        viewSelectImage.setOnClickListener { photoEditorUpdate.pickImage(this) }
    }

    private fun initText() {
        // The text editor needs the sticker layer before ShowTextEditor wraps it with the alpha
        // bar.
        val editor = MTManagerTextEditor2(this)
        inputText = MTInputText(this, editor)
        editor.stickerView = stickerView
        textEditor = ShowTextEditor(
            this, stickerView, findViewById(R.id.llToolStickerAlpha), seekBarAlphaForStickerView, editor
        )
    }

    private fun startEditor() {
        // With no path extra, the editor shows no picture.
        val path = intent.getStringExtra(KEY_PATH) ?: return
        loadBitmap(path) { bitmap ->
            setWorkingBitmap(bitmap)
            // The follow-up tool opens only after the picture has loaded, so it has something to
            // work on. A missing extra gives NONE, which continueWith ignores.
            continueWith(intent.getIntExtra("BUNDLE_KEY_TYPE_CONTINUE_WITH", ContinueWith.NONE.value))
        }
    }

    private fun startCollage() {
        rootCollage.visibility = View.VISIBLE
        photoMain.visibility = View.GONE
        viewBackgroundCollage.setBackgroundColor(collageBackgroundColor)
        val paths = intent.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK") ?: arrayListOf()
        // With no grid-style extra, the style defaults to the number of picked photos; three
        // photos give style 3.
        val gridStyle = intent.getIntExtra("BUNDLE_KEY_GRID_STYLE", paths.size)
        // A missing index extra (0) selects layout 1.
        managerCollage.setLayoutIndex(intent.getIntExtra("BUNDLE_KEY_IMAGE_INDEX", 0) + 1)
        listLayout = ListLayout(this, findViewById(R.id.holderListLayout), gridStyle)
        // Results are stored by index, so the collage keeps pick order whatever order the loads
        // finish in.
        val bitmaps = arrayOfNulls<Bitmap>(paths.size)
        // Counts down once per photo, on success or failure. At 0 the photos that loaded go to the
        // collage, so three picks with one failure give a two-photo collage. An empty pick never
        // reaches 0, so setPhotos is not called. Local files load synchronously, and Glide calls
        // back on the main thread, so the counter is only touched there.
        var left = paths.size
        for ((i, path) in paths.withIndex()) {
            val loaded = { bitmap: Bitmap? ->
                bitmaps[i] = bitmap
                left--
                if (left == 0) {
                    managerCollage.setPhotos(bitmaps.filterNotNull())
                    photoEditorUpdate.setItemDefaultCollage()
                }
            }
            // A failure is passed on as null, so it still counts toward the total.
            loadBitmap(path, { loaded(null) }, loaded)
        }
    }

    private fun startFrame() {
        frameView.visibility = View.VISIBLE
        photoMain.visibility = View.GONE
        // The frame catalogue is known only when the extra holds PhotoFrames; without it
        // frameClick does nothing.
        photoFrames = intent.extras?.get("BUNDLE_KEY_FRAME_SELECTED") as? PhotoFrames
        photoFrames?.let { listFrame = ListFrame(this, findViewById(R.id.holderListFrame), it) }
        // The frame image and the photo load independently, and each goes into frameView when it
        // is ready.
        intent.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME")?.let { path -> loadBitmap(path) { frameView.setFrame(it) } }
        startFramePhoto()
    }

    private fun startCreativeFrame() {
        viewCreateFrame.visibility = View.VISIBLE
        photoMain.visibility = View.GONE
        creativeFrames = intent.extras?.get("BUNDLE_KEY_PHOTO_CREATIVE_FRAME_SELECTED") as? ListPhotoFrame
        // Without this extra, onCreateFrame has no panel to show.
        creativeFrames?.let { listCreativeFrame = ListCreativeFrame(this, findViewById(R.id.holderListCreativeFrame), it) }
        creativeFolder = intent.getStringExtra("BUNDLE_KEY_PATH_FILE_CREATIVE_FRAME")
        // The photo reaches creativePhoto through setWorkingBitmap, which calls showCreativeFrame;
        // the folder was already set just above.
        startFramePhoto()
    }

    /** Lays the photo between the pack's background (outside the mask) and overlay, once the view has its size. */
    private fun showCreativeFrame() {
        // Called both when the photo changes and when a pack is chosen, so the frame is drawn as
        // soon as whichever of the two comes last arrives.
        val folder = creativeFolder ?: return
        val photo = creativePhoto ?: return
        // doOnLayout runs at once if the view already has its size, otherwise after its next
        // layout. setSizeView therefore never gets zero.
        creativeFrame.doOnLayout { view ->
            val layers = listOf(ConstantCreativeFrame.NAME_LAYER_1, ConstantCreativeFrame.NAME_LAYER_2, ConstantCreativeFrame.NAME_LAYER_3)
                .map { BitmapFactory.decodeFile(File(folder, it).path) ?: return@doOnLayout }
            // The size is set before the layers so they are fitted to the view.
            creativeFrame.setSizeView(view.width.toFloat(), view.height.toFloat())
            creativeFrame.setBitmap(layers[0], layers[1], layers[2]) { _, _, _ -> }
            creativeFrame.setBitmapPeople(photo)
        }
    }

    /** A frame opens on the given photo, or asks for one when none is given. */
    private fun startFramePhoto() {
        val path = intent.getStringExtra(KEY_PATH)
        // With no photo given, the picker opens. Its result comes back as REQUEST_CODE_PICK_IMAGE
        // and is placed through setWorkingBitmap.
        if (path == null) {
            photoEditorUpdate.pickImage(this)
        } else {
            loadBitmap(path) { setWorkingBitmap(it) }
        }
    }

    /** Opens the tool that the starter asked for (a ContinueWith value). */
    private fun continueWith(type: Int) {
        // Turns a ContinueWith value into the item key that clickItem opens. TATTOO and CROWN both
        // go to the sticker tool, and any other value, including NONE, opens nothing.
        val key = when (type) {
            ContinueWith.TEXT.value -> "TEXT"
            ContinueWith.STICKER.value, ContinueWith.TATTOO.value, ContinueWith.CROWN.value -> "STICKER"
            ContinueWith.ROTATE.value -> "ROTATE"
            ContinueWith.CROP.value -> "CROP_IMAGE"
            ContinueWith.CARTOON.value -> "Cartoon"
            ContinueWith.SKETCH.value -> "PHOTO_SKETCH"
            ContinueWith.STYLE_TRANSFER.value -> "styleTransfer"
            ContinueWith.BORDER.value -> "BORDER"
            else -> return
        }
        photoEditorUpdate.clickItem(key)
    }
    // endregion

    // region The picture
    /** The picture the tools work on: the photo, the collage's selected photo or the framed photo. */
    fun getWorkingBitmap(): Bitmap? = when (typePhotoEditor) {
        // Returns null in PHOTO_EDITOR until the photo has loaded, and in PHOTO_CREATIVE_FRAME
        // until a photo is set. Every tool then does nothing.
        TypePhotoEditor.PHOTO_EDITOR -> currentBitmap
        TypePhotoEditor.PHOTO_COLLAGE -> managerCollage.getSelectedBitmap()
        TypePhotoEditor.PHOTO_FRAME -> frameView.photo
        TypePhotoEditor.PHOTO_CREATIVE_FRAME -> creativePhoto
    }

    /** Puts a tool's result in the place of the working picture. */
    fun setWorkingBitmap(bitmap: Bitmap) {
        when (typePhotoEditor) {
            TypePhotoEditor.PHOTO_EDITOR -> {
                currentBitmap = bitmap
                photoMain.setImageBitmap(bitmap)
            }
            TypePhotoEditor.PHOTO_COLLAGE -> managerCollage.setSelectedBitmap(bitmap)
            TypePhotoEditor.PHOTO_FRAME -> frameView.setPhoto(bitmap)
            TypePhotoEditor.PHOTO_CREATIVE_FRAME -> {
                creativePhoto = bitmap
                showCreativeFrame()
            }
        }
        // Runs after each replacement, in every mode, with the new picture.
        photoEditorUpdate.checkBitmapFrame(bitmap)
    }

    private fun loadBitmap(path: String, onFailed: () -> Unit = {}, onLoaded: (Bitmap) -> Unit) {
        // A real local file is decoded here synchronously. Anything else, such as a content URI or
        // URL, goes through Glide asynchronously.
        val file = File(path)
        if (file.isFile) {
            val options = BitmapFactory.Options()
            // This first pass only fills outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            options.inSampleSize = 1
            // The sample size doubles until the longest side divided by it is at most MAX_SIZE. A
            // 5000 × 3000 photo gives 2500 at 2 and 1250 at 4, so it decodes at about 1250 × 750.
            // If the bounds pass fails, outWidth is -1, the loop does not run, and the decode
            // below returns null.
            while (max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) options.inSampleSize *= 2
            options.inJustDecodeBounds = false
            // onLoaded returns Unit, not null, so onFailed runs only when decoding itself gives
            // null.
            BitmapFactory.decodeFile(path, options)?.let { onLoaded(it) } ?: onFailed()
            return
        }
        // Asks Glide for a bitmap that fits a MAX_SIZE box, the same limit as the file path above.
        Glide.with(this).asBitmap().load(path).into(object : CustomTarget<Bitmap>(MAX_SIZE, MAX_SIZE) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onLoaded(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                onFailed()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /** The working picture in a file, for a tool that opens another screen; null without one. */
    private fun workingFile(): String? {
        val bitmap = getWorkingBitmap() ?: return null
        // Falls back to internal cache when externalCacheDir is null, for example when external
        // storage is unavailable.
        val dir = File(externalCacheDir ?: cacheDir, "editor")
        dir.mkdirs()
        // A millisecond timestamp keeps each call's file apart, so two tools never share one file.
        val file = File(dir, "editor_${System.currentTimeMillis()}.png")
        // PNG ignores the quality value and keeps transparency, such as a cut-out background.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    private fun transform(matrix: Matrix) {
        val bitmap = getWorkingBitmap() ?: return
        // createBitmap maps the whole picture through the matrix and shifts the result back to the
        // origin, so flips and rotations need no translation. Rotating 400 × 300 gives 300 × 400.
        // The true argument filters the pixels.
        setWorkingBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true))
    }

    /** The finished picture: the base picture with the stickers and texts over it. */
    fun composeBitmap(): Bitmap? {
        val base: Bitmap = when (typePhotoEditor) {
            TypePhotoEditor.PHOTO_EDITOR -> currentBitmap
            TypePhotoEditor.PHOTO_COLLAGE -> {
                // The collage renders at the view's size, or at MAX_SIZE on either side the view
                // has not been laid out for.
                val w = if (rootCollage.width > 0) rootCollage.width else MAX_SIZE
                val h = if (rootCollage.height > 0) rootCollage.height else MAX_SIZE
                managerCollage.renderBitmap(w, h, collageBackgroundColor, collageBackground)
            }
            TypePhotoEditor.PHOTO_FRAME -> frameView.getBitmap()
            // A creative frame without a photo yields null, so there is nothing to compose or
            // save.
            TypePhotoEditor.PHOTO_CREATIVE_FRAME -> creativeFrame.takeIf { it.getBitmapPeople() != null }?.saveCanvasToBitmap()
        } ?: return null
        // A mutable ARGB_8888 copy lets stickers be drawn on it without changing the working
        // picture.
        val out = base.copy(Bitmap.Config.ARGB_8888, true)
        if (stickerView.stickerCount > 0 && stickerView.width > 0 && stickerView.height > 0) {
            // the picture is shown centred and fitted in the sticker layer
            val scale = min(stickerView.width.toFloat() / out.width, stickerView.height.toFloat() / out.height)
            val shown = RectF(0f, 0f, out.width * scale, out.height * scale)
            shown.offset((stickerView.width - shown.width()) / 2f, (stickerView.height - shown.height()) / 2f)
            val canvas = Canvas(out)
            canvas.scale(1f / scale, 1f / scale)
            canvas.translate(-shown.left, -shown.top)
            for (sticker in stickerView.stickers) sticker.draw(canvas)
        }
        return out
    }

    private fun savePhoto() {
        // When composeBitmap returns null, nothing is written and the screen stays open.
        val bitmap = composeBitmap() ?: return
        val dir = File(AppConst.PATH_FILE_SAVE_PHOTO)
        dir.mkdirs()
        val file = File(dir, "image" + System.currentTimeMillis() + ".jpg")
        // JPEG at quality 95 keeps no alpha channel.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // The saved-photo screen opens from the callback given to showInterstitialWithTime. The
        // editor finishes only then.
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(this, SavedPhotoActivity::class.java)
            intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", file.absolutePath)
            intent.putExtra("BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY", false)
            intent.putExtra("BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY", ContinueWith.NONE.value)
            startActivity(intent)
            finish()
        }, InstanceConnectLibWithAds.time30s)
    }
    // endregion

    // region Called by the panels
    fun setCollageBackgroundColor(color: String) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        setCollageBackgroundColor(Color.parseColor(color))
    }

    fun setCollageBackgroundColor(color: Int) {
        collageBackgroundColor = color
        // Clearing the picture makes both the view and renderBitmap use the plain colour.
        collageBackground = null
        viewBackgroundCollage.background = null
        viewBackgroundCollage.setBackgroundColor(color)
    }

    /** Loads a background picture from the catalog and lays it behind the collage. */
    fun downloadBackground(url: String, isColor: Boolean) {
        // The loading view stays until one of Glide's callbacks runs. A failure keeps the previous
        // background.
        loadingFrame.visibility = View.VISIBLE
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                loadingFrame.visibility = View.GONE
                // Kept so that composeBitmap renders the same background the view shows.
                collageBackground = resource
                viewBackgroundCollage.background = BitmapDrawable(resources, resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                loadingFrame.visibility = View.GONE
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    override fun OnItemLayoutClick(path: Int) {
        // The index chosen in the layout panel is passed to the collage unchanged.
        managerCollage.setLayoutIndex(path)
    }

    override fun OnItemFrameClick(path: String, mode: Int) {
        // Loading shows while the frame loads. On failure it is hidden and the old frame stays.
        showLoading(true)
        loadBitmap(path, { showLoading(false) }) {
            showLoading(false)
            frameView.setFrame(it)
        }
    }

    override fun OnItemCreateFrameClick(path: String) {
        // A new pack is redrawn with the current photo; with no photo yet, nothing appears until
        // one is set.
        creativeFolder = path
        showCreativeFrame()
    }

    override fun onEditFrame() {
        // Editing the frame means picking a new photo, which arrives as REQUEST_CODE_PICK_IMAGE.
        photoEditorUpdate.pickImage(this)
    }

    override fun showLoading(isShow: Boolean) {
        loadingFrame.visibility = if (isShow) View.VISIBLE else View.GONE
    }
    // endregion

    // region PhotoEditorListener: tabs
    override fun onTabEdit() {
        // Every tab switch closes any open panel before the new tab shows.
        hidePanels()
    }

    override fun onTabAdd() {
        hidePanels()
    }

    override fun onTabFilter() {
        hidePanels()
    }

    override fun onTabCreate() {
        hidePanels()
    }

    override fun onTabAdjustment() {
        hidePanels()
        // Unlike the other tabs, this one also opens the adjustment tool on the working picture.
        onAdjustment()
    }

    private fun hidePanels() {
        listLayout?.setVisibleLayout(View.GONE)
        listBackground?.setVisibleBorder(View.GONE)
        listFrame?.setVisibleLayout(View.GONE)
        listCreativeFrame?.setVisibleLayout(View.GONE)
        llViewTabOverlayFrame.visibility = View.GONE
        // The panels hide the top tool bar while open, so closing them brings it back.
        toolsTop.setVisibleLayoutTopPhotoEditor(View.VISIBLE)
    }
    // endregion

    // region PhotoEditorListener: tools that open another screen
    override fun brushClick() {
        // Each of these tools gets a fresh PNG of the working picture and does nothing when there
        // is none. Their results come back through onActivityResult.
        workingFile()?.let { BrushActivity.startActivity(it, this) }
    }

    override fun spiralClick() {
        val path = workingFile() ?: return
        val intent = Intent(this, SpiralEditorActivity::class.java)
        intent.putExtra(SpiralEditorActivity.KEY_PATH_FILE_EMOJI_EDITOR, path)
        intent.putExtra(SpiralEditorActivity.KEY_TAB, SpiralEditorActivity.TAB_SPIRAL)
        startActivityForResult(intent, REQUEST_SPIRAL)
    }

    override fun onStyleTransfer() {
        workingFile()?.let { MainStyleTransfer.startActivityIntent(this, it) }
    }

    override fun cropImageClick() {
        val path = workingFile() ?: return
        val intent = Intent(this, CropActivity::class.java)
        // The cast makes putExtra take its Parcelable overload for the Uri.
        intent.putExtra("BUNDLE_KEY_URI_CROP", Uri.fromFile(File(path)) as Parcelable)
        startActivityForResult(intent, REQUEST_CROP)
    }

    override fun pipClick() {
        workingFile()?.let { MainPIPActivity.startActivity(it, it, this, KEY_START) }
    }

    override fun skyClick() {
        workingFile()?.let { MainSkyEditorActivity.startActivity(it, this, KEY_START) }
    }

    override fun mirrorClick() {
        workingFile()?.let { MainMirrorActivity.start(this, REQUEST_MIRROR, it, KEY_START) }
    }

    override fun changerBgClick() {
        val path = workingFile() ?: return
        val intent = Intent(this, MainAutoBackgroundChanger::class.java)
        intent.putExtra("PATH", path)
        startActivityForResult(intent, REQUEST_BACKGROUND_CHANGE)
    }

    override fun portraitClick() {
        workingFile()?.let { MainPortraitActivity.startActivity(it, this, KEY_START) }
    }

    override fun dripClick() {
        workingFile()?.let { CutBackgroundHuaweiActivity.startActivity(it, this) }
    }

    override fun emojiBackgroundClick() {
        workingFile()?.let { MainEmojiBackgroundActivity.startActivity(it, this) }
    }

    override fun autoMixClick() {
        // Only the second picture is picked here. The blender starts in onActivityResult, together
        // with a copy of the working picture.
        startActivityForResult(pickIntent(), REQUEST_PICK_BLEND)
    }

    override fun effectClick() {
        workingFile()?.let {
            FilterEffectsActivity.startEffectActivityForResult(this, it, "EDITOR", -1, REQUEST_EFFECT, "")
        }
    }

    override fun changerPhotoClick() {
        // The picked photo replaces the working picture when REQUEST_CODE_PICK_IMAGE returns.
        photoEditorUpdate.pickImage(this)
    }

    override fun mediaClick() {
        photoEditorUpdate.pickImages(this)
    }

    private fun pickIntent(): Intent {
        val intent = Intent(this, com.dorrilia.activity.PickImageExtendsActivity::class.java)
        // The picker is limited to exactly one image, for overlay and blend.
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 1)
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1)
        intent.putExtra("KEY_ACTION", 1)
        return intent
    }
    // endregion

    // region PhotoEditorListener: tools on this screen
    override fun stickerClick() {
        // Adds a stock sticker and opens the sticker bar. That bar's seek bar sets alpha and its
        // close button removes the sticker again.
        val drawable = resources.getDrawable(R.drawable.ic_sticker_reskin_se, theme)
        stickerView.addSticker(DrawableSticker(drawable))
        text_title_sticker_tools_sticker.setText(R.string.stickerSky)
        rlTopTextOnReskin.visibility = View.VISIBLE
    }

    override fun textClick() {
        // The first callback adds the new text sticker; the second redraws the layer after an
        // edit.
        textEditor?.textClick({ sticker ->
            stickerView.addSticker(sticker)
            text_title_sticker_tools_sticker.setText(R.string.title_text)
        }, { stickerView.invalidate() })
    }

    override fun removeBGAddClick() {
        val bitmap = getWorkingBitmap() ?: return
        // Loading shows until CutBackground returns the picture with its background removed, which
        // then replaces the working picture.
        showLoading(true)
        CutBackground(this) { cut ->
            showLoading(false)
            setWorkingBitmap(cut)
        }.createBackground(bitmap, workingFile() ?: "")
    }

    override fun onAdjustment() {
        val bitmap = getWorkingBitmap() ?: return
        // The tool works on the working picture and reports back through onUpdateBitmap.
        adjustmentPhotoView.setBitmap(bitmap)
        adjustmentPhotoView.visibility = View.VISIBLE
    }

    override fun flipVClick() {
        val m = Matrix()
        // A y-scale of -1 mirrors top to bottom. The next function, with -1 on x, mirrors left to
        // right.
        m.setScale(1f, -1f)
        transform(m)
    }

    override fun flipHClick() {
        val m = Matrix()
        m.setScale(-1f, 1f)
        transform(m)
    }

    override fun rotateClick() {
        // A plain rotate turns right by 90°.
        rotateRightClick()
    }

    override fun rotateLeftClick() {
        val m = Matrix()
        m.setRotate(-90f)
        transform(m)
    }

    override fun rotateRightClick() {
        val m = Matrix()
        m.setRotate(90f)
        transform(m)
    }

    override fun zoomInClick() {
        zoom(ZOOM_STEP)
    }

    override fun zoomOutClick() {
        zoom(1f / ZOOM_STEP)
    }

    private fun zoom(factor: Float) {
        for (i in 0 until layoutZoom.childCount) {
            val child = layoutZoom.getChildAt(i)
            // Each child's scale is clamped to 1–4. Zooming in from 3.5 gives 4.375, which becomes
            // 4, and zooming out from 1 stays at 1. The same factor applies to both axes about the
            // view's pivot.
            val scale = (child.scaleX * factor).coerceIn(1f, 4f)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    override fun filterClick() {
        val bitmap = getWorkingBitmap() ?: return
        filterPhotoView.visibility = View.VISIBLE
        // The filter opens at once with the picture in both slots. The second slot is replaced by
        // the cut-out when CutBackground returns.
        filterPhotoView.setBitmap(bitmap, bitmap)
        CutBackground(this) { people -> filterPhotoView.setBitmap(bitmap, people) }
            .createBackground(bitmap, workingFile() ?: "")
    }

    override fun onSketch() {
        val bitmap = getWorkingBitmap() ?: return
        sketchView.visibility = View.VISIBLE
        sketchView.setBitmap(bitmap)
    }

    override fun onGlitch() {
        val bitmap = getWorkingBitmap() ?: return
        glitchView.visibility = View.VISIBLE
        glitchView.setBitmap(bitmap)
    }

    override fun cartoonClick() {
        val bitmap = getWorkingBitmap() ?: return
        cartoonView.visibility = View.VISIBLE
        cartoonView.setBitmap(bitmap)
    }

    override fun overlayClick() {
        // The picked picture is handled in onActivityResult, which fixes overlayBase and opens the
        // blend panel.
        startActivityForResult(pickIntent(), REQUEST_PICK_OVERLAY)
    }

    /** Lays the overlay picture over the photo with the chosen mode and strength (seek bar). */
    private fun applyOverlay() {
        val base = overlayBase ?: return
        val overlay = overlayBitmap ?: return
        // Each call starts from a fresh copy of the base. Moving the seek bar back therefore
        // weakens the blend instead of adding to it.
        val out = base.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.xfermode = PorterDuffXfermode(overlayMode)
        // Strength comes from the seek bar: progress 50 of 100 gives alpha 127. max(1, …) avoids
        // division by zero when the maximum is 0.
        paint.alpha = seekBarOverlayFrame.progress * 255 / max(1, seekBarOverlayFrame.max)
        // A null source rect takes the whole overlay and stretches it over the full picture.
        Canvas(out).drawBitmap(overlay, null, RectF(0f, 0f, out.width.toFloat(), out.height.toFloat()), paint)
        setWorkingBitmap(out)
    }

    override fun blurClick() {
        val bitmap = getWorkingBitmap() ?: return
        // Shrinks to one twelfth and scales back up with filtering, so 1200 × 900 passes through
        // 100 × 75. max(1, …) keeps a tiny picture at least 1 pixel wide.
        val small = Bitmap.createScaledBitmap(bitmap, max(1, bitmap.width / BLUR_FACTOR), max(1, bitmap.height / BLUR_FACTOR), true)
        setWorkingBitmap(Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true))
    }

    override fun collageClick() {
        toolsTop.setVisibleLayoutTopPhotoEditor(View.GONE)
        // Only a collage has listLayout; in other modes this just hides the top bar.
        listLayout?.setVisibleLayout(View.VISIBLE)
    }

    override fun backgroundClick() {
        // The background panel is built on the first tap and reused afterwards.
        if (listBackground == null) listBackground = ListBackground(this)
        toolsTop.setVisibleLayoutTopPhotoEditor(View.GONE)
        listBackground?.setVisibleBorder(View.VISIBLE)
    }

    override fun frameClick() {
        // When the frame extras were missing there is no panel, and the tap does nothing.
        listFrame?.let {
            toolsTop.setVisibleLayoutTopPhotoEditor(View.GONE)
            it.setVisibleLayout(View.VISIBLE)
        }
    }

    override fun onCreateFrame() {
        listCreativeFrame?.let {
            toolsTop.setVisibleLayoutTopPhotoEditor(View.GONE)
            it.setVisibleLayout(View.VISIBLE)
        }
    }

    /**
     * A white border around the picture; a second tap takes it off, unless another tool has changed
     * the bordered picture since: that picture gets a border of its own (in a collage: the gaps).
     */
    override fun borderClick() {
        if (typePhotoEditor == TypePhotoEditor.PHOTO_COLLAGE) {
            hasBorder = !hasBorder
            // In a collage the border is wider spacing between cells, 0.05 instead of 0.02, rather
            // than a new bitmap.
            managerCollage.spacing = if (hasBorder) 0.05f else 0.02f
            managerCollage.invalidate()
            return
        }
        val bitmap = getWorkingBitmap() ?: return
        // An identity check: the border comes off only when the working picture is the very bitmap
        // the last border produced.
        hasBorder = bitmap !== bordered
        if (hasBorder) {
            // The pad is 4% of the shorter side, at least 1 pixel. A 1000 × 800 picture gets 32
            // pixels on each side and becomes 1064 × 864.
            val pad = max(1, min(bitmap.width, bitmap.height) * BORDER_PERCENT / 100)
            val out = Bitmap.createBitmap(bitmap.width + 2 * pad, bitmap.height + 2 * pad, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, pad.toFloat(), pad.toFloat(), null)
            borderless = bitmap
            bordered = out
            setWorkingBitmap(out)
        } else {
            // Restores the picture from before the border. It no longer equals bordered, so the
            // next tap adds a border again.
            borderless?.let { setWorkingBitmap(it) }
        }
    }

    /**
     * References kept only for the identity check in borderClick.
     */
    private var borderless: Bitmap? = null
    private var bordered: Bitmap? = null

    override fun adsClick() {
    }
    // endregion

    // region Results
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        // Each branch gives either a path that replaces the working picture, or null when it has
        // already handled the result itself.
        val path: String? = when (requestCode) {
            PhotoEditorUpdate.REQUEST_CODE_PICK_IMAGE -> pickedPath(data)
            PhotoEditorUpdate.REQUEST_CODE_PICK_IMAGE_BG -> {
                // A background pick becomes a new sticker instead of replacing the picture.
                pickedPath(data)?.let { p -> loadBitmap(p) { stickerView.addSticker(DrawableSticker(BitmapDrawable(resources, it))) } }
                null
            }
            REQUEST_PICK_OVERLAY -> {
                pickedPath(data)?.let { p ->
                    loadBitmap(p) {
                        overlayBitmap = it
                        // The base is taken when the overlay arrives, so later blends always start
                        // from the picture as it was before the overlay.
                        overlayBase = getWorkingBitmap()
                        llViewTabOverlayFrame.visibility = View.VISIBLE
                        // The first overlay starts at half strength, so the blend is visible at
                        // once.
                        if (seekBarOverlayFrame.progress == 0) seekBarOverlayFrame.progress = seekBarOverlayFrame.max / 2
                        applyOverlay()
                    }
                }
                null
            }
            REQUEST_PICK_BLEND -> {
                val second = pickedPath(data)
                val first = workingFile()
                // The blender starts only when both the picked picture and a copy of the working
                // one exist.
                if (second != null && first != null) MainBlenderActivity.startActivityIntent(this, first, second)
                null
            }
            REQUEST_CROP -> data?.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP")
            REQUEST_SPIRAL -> {
                // The spiral screen returns its path through shared preferences. Clearing it stops
                // a later result from loading the same file again.
                val p = UtilLibSharePrefKotlin.getString("PUT_EXTRA_SAVE_SUCCESS", "")
                UtilLibSharePrefKotlin.putString("PUT_EXTRA_SAVE_SUCCESS", "")
                p
            }
            REQUEST_EFFECT -> data?.getStringExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH)
            REQUEST_STYLE_TRANSFER -> data?.getStringExtra("KEY_RETURN_PHOTO_TRANSFERRED")
            REQUEST_BLENDER -> data?.getStringExtra("INTERNAL_STORAGE_FILE_BLENDER")
            REQUEST_PIP -> data?.getStringExtra("MPIP_PATH_SUCCESS")
            REQUEST_SKY -> SkyAppActivity.getUri(data)?.path
            REQUEST_MIRROR -> data?.getStringExtra("EXTRA_IMAGE_PATH_OUTPUT")
            REQUEST_BACKGROUND_CHANGE, MainEmojiBackgroundActivity.REQUEST_IMAGE_BACKGROUND_CHANGE ->
                data?.getStringExtra("BGCHANGE_PATH_SHARE")
            REQUEST_PORTRAIT -> PortraitReskinActivity.getUri(data)?.path
            CutBackgroundHuaweiActivity.REQUEST_CODE -> {
                // The cut-out goes on to the drip screen instead of replacing the picture.
                UtilViewDrip.getUri(data)?.path?.let { DripReskinActivity.startActivity(it, this, KEY_START) }
                null
            }
            REQUEST_DRIP -> UtilViewDrip.getUri(data)?.path
            REQUEST_BRUSH -> UtilsViewBrush.getUri(data)?.path
            else -> null
        }
        // Null and empty paths are skipped; any other path is loaded and becomes the working
        // picture.
        if (!path.isNullOrEmpty()) loadBitmap(path) { setWorkingBitmap(it) }
    }

    private fun pickedPath(data: Intent?): String? =
        data?.getStringExtra("KEY_PATH_IMAGE_RESULT") ?: data?.getStringArrayListExtra("KEY_DATA_RESULT")?.firstOrNull()
    // endregion

    override fun onBackPressed() {
        // Back first closes an open in-screen tool without applying it. Next it lets each panel
        // consume the press, and only then leaves the screen.
        when {
            cartoonView.visibility == View.VISIBLE -> cartoonView.visibility = View.GONE
            sketchView.visibility == View.VISIBLE -> sketchView.visibility = View.GONE
            glitchView.visibility == View.VISIBLE -> glitchView.visibility = View.GONE
            filterPhotoView.visibility == View.VISIBLE -> filterPhotoView.visibility = View.INVISIBLE
            adjustmentPhotoView.visibility == View.VISIBLE -> adjustmentPhotoView.visibility = View.GONE
            listLayout?.onBackPressed() == true -> Unit
            listBackground?.onBackPressed() == true -> Unit
            listFrame?.onBackPressed() == true -> Unit
            listCreativeFrame?.onBackPressed() == true -> Unit
            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The layout panel is released and the views unbound before super.onDestroy.
        listLayout?.onDestroy()
        unbinder?.unbind()
        super.onDestroy()
    }

    /**
     * Empty callbacks let the seek-bar listeners above override only onProgressChanged.
     */
    private open class SimpleSeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    companion object {
        const val KEY_TYPE = "BUNDLE_KEY_TYPE_PHOTO_EDITOR"
        const val KEY_PATH = "BUNDLE_KEY_PATH_FILE_EDITOR"
        /** Tells the tool screens to hand their result back rather than save. */
        private const val KEY_START = "START_PHOTO_EDIT"
        /**
         * The longest side kept when decoding, and the collage render size used before layout.
         */
        private const val MAX_SIZE = 2048
        private const val ZOOM_STEP = 1.25f
        private const val BLUR_FACTOR = 12
        /**
         * Border width as a percentage of the picture's shorter side.
         */
        private const val BORDER_PERCENT = 4

        // request codes of the tools (those the tools' own starters use)
        const val REQUEST_CROP = 111
        const val REQUEST_SPIRAL = 1010
        const val REQUEST_EFFECT = 5050
        const val REQUEST_STYLE_TRANSFER = 1996
        const val REQUEST_BLENDER = 1995
        const val REQUEST_PIP = 1112
        const val REQUEST_SKY = 100
        const val REQUEST_MIRROR = 1811
        const val REQUEST_BACKGROUND_CHANGE = 2020
        const val REQUEST_PORTRAIT = 10010
        const val REQUEST_DRIP = 1000
        const val REQUEST_BRUSH = 10101
        /**
         * Request codes for this screen's own picker calls, kept apart from the tools' codes
         * above.
         */
        const val REQUEST_PICK_OVERLAY = 1098
        const val REQUEST_PICK_BLEND = 1099
    }
}
