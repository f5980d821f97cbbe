/*
 * The story editor: the template's JSON, frames and slot masks are downloaded on a background
 * thread, then StoryView is sized to fit the container. Photos chosen for slots are kept
 * unfiltered in mPhotos, with their filter index in mFilterOfPhoto, and StoryView receives the
 * filtered copies. Saving first checks that a photo is present and which lock is left, then may
 * show a video or the premium screen, and finally draws StoryView and the sticker layer into a PNG
 * whose path is returned. The sticker panel adds stickers to a StickerView drawn over the story.
 */
package g3.modulestory.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.g3.libstoryui.billing.InstanceModuleStory
import com.g3.libstoryui.event.StoryUIUpdateItemEvent
import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject
import com.g3.libstoryui.utils.TemplateStoryCacheData
import com.dorrilia.activity.PickImageExtendsActivity
import com.google.gson.Gson
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.StickerView
import g3.crophoto.libsticker.myobject.ContinueWith
import g3.crophoto.libsticker.ui.fragment.ItemStickerListener
import g3.crophoto.libsticker.ui.view.StickerViewV2Reskin
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.modulestory.R
import g3.modulestory.activity.billing.PhotoStoryGetPremiumActivity
import g3.modulestory.data.StoryLayerPhotoData
import g3.modulestory.data.StoryTemplateConfig
import g3.modulestory.dialog.StoryBackEditorDialog
import g3.modulestory.view.StoryView
import lib.managerstorage.StorageHost
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream

/**
 * The story editor: the chosen template (STORY_PHOTO_DATA_OBJECT of category STORY_PHOTO_OBJECT)
 * with its photo slots; a tap on a slot picks a photo for it, its buttons change the photo or
 * apply a filter. Save draws the story and returns its path under MSTORY_PATH_SUCCESS. A template
 * locked by video (type 1) or by purchase (type 2) saves only once that is done.
 */
open class StoryMainActivity : AppCompatActivity() {
    /**
     * Public so that StoryView and the sticker callbacks, which receive this activity, can reach
     * the views.
     */
    var mStoryView: StoryView? = null
    var mStickerViewV2: StickerViewV2Reskin? = null
    private var mDataPhotoObject: DataPhotoObject? = null
    private var mPhotoObject: PhotoObject? = null
    /**
     * Index i belongs to the template's layer i; showTemplate sizes both lists with one null photo
     * and filter 0 per layer.
     */
    private var mPhotos = ArrayList<Bitmap?>()
    private var mFilterOfPhoto = ArrayList<Int>()
    /**
     * The slot waiting for the picker's result; -1 until a slot is tapped.
     */
    private var mPositionPick = -1
    private var mPositionFilter = -1
    private var mTemplateLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.story_main_activity)
        // The template data may be absent; loadTemplate then fails the load and closes the screen.
        mDataPhotoObject = intent.getSerializableExtra(STORY_PHOTO_DATA_OBJECT) as DataPhotoObject?
        mPhotoObject = intent.getSerializableExtra(STORY_PHOTO_OBJECT) as PhotoObject?
        mStoryView = findViewById(R.id.storyMainView)
        mStoryView?.setMainActivity(this)
        // The touch callback does nothing here; only the StoryView reference passed in is used.
        mStoryView?.setStoryViewTouch(mStoryView!!) { }
        findViewById<View>(R.id.storyMainBtnBack).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.storyMainBtnSave).setOnClickListener { saveStory() }
        initFilterBar()
        initSticker()
        loadTemplate()
    }

    /** The sticker library (catalog from the content storage); a picked sticker goes over the story. */
    private fun initSticker() {
        val panel = findViewById<View>(R.id.storyMainLayoutLibSticker)
        // The panel opens on the sticker button and closes when a sticker is chosen or through the
        // library's first callback.
        findViewById<View>(R.id.storyMainBtnSticker).setOnClickListener { panel.visibility = View.VISIBLE }
        mStickerViewV2 = StickerViewV2Reskin(this, {
            panel.visibility = View.GONE
        }, {
            mStickerViewV2!!.showPage(ContinueWith.NONE.value)
        }, {
            // The library's reward callback goes through StickerUnlockCallback, which holds this
            // activity.
            InstanceConnectLibWithAds.showVideo(StickerUnlockCallback(this))
        })
        mStickerViewV2!!.createLibSticker(
            STICKER_BASE_URL, STICKER_PARAMETER, "folderSticker", "folderStickerTime", "cacheFolderLocked",
            findViewById(R.id.icLibSticker), findViewById(R.id.viewpagerSticker), findViewById(R.id.rlShowAds),
            findViewById(R.id.btnAds), findViewById(R.id.rlHideView), findViewById(R.id.rlTitleSticker)
        )
        mStickerViewV2!!.setOnSetStickerListener(object : ItemStickerListener {
            override fun onStickerClick(bitmap: Bitmap) {
                // A sticker from the page for which checkPageTattoo reports true is added at alpha
                // 127 (about half), any other at 255.
                val alpha = if (mStickerViewV2!!.checkPageTattoo()) 127 else 255
                findViewById<StickerView>(R.id.storyMainStickerView)
                    .addSticker(DrawableSticker(BitmapDrawable(resources, bitmap)).setAlpha(alpha))
                panel.visibility = View.GONE
            }
        })
    }

    private fun templateFileUrl(name: String): String {
        val template = TemplateStoryCacheData.templateStoryObject
        val data = mDataPhotoObject
        // With no category in the template data, the folder name of the photo object is used
        // instead; %2F is the URL-encoded slash between path segments.
        val category = data?.category ?: mPhotoObject?.folderName
        return template.linkStart + template.rootFolder + "%2F" + category + "%2F" + data?.folderName +
                "%2F" + name + template.token
    }

    /**
     * A blocking OkHttp call, so it may only run off the main thread; a non-successful response
     * yields null rather than throwing, and use closes the response either way.
     */
    private fun download(url: String): ByteArray? {
        StorageHost.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            return if (response.isSuccessful) response.body?.bytes() else null
        }
    }

    private fun downloadBitmap(name: String): Bitmap? =
        download(templateFileUrl(name))?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    private fun loadTemplate() {
        if (mDataPhotoObject == null) {
            failLoad()
            return
        }
        // All downloads run on one plain thread, and every result goes back through runOnUiThread.
        Thread {
            try {
                val json = download(templateFileUrl(TEMPLATE_FILE))?.let { String(it) }
                // When the JSON download fails, Gson returns null for a null string, and reading
                // frames then throws into the catch below, which fails the load as well.
                val config = Gson().fromJson(json, StoryTemplateConfig::class.java)
                val frames = ArrayList<Bitmap?>()
                config.frames?.forEach { frames.add(downloadBitmap(it)) }
                val layers = ArrayList<StoryLayerPhotoData>()
                config.layers?.forEach {
                    layers.add(StoryLayerPhotoData(downloadBitmap(it.mask ?: ""), Point(it.left, it.top), Point(it.right, it.bottom)))
                }
                // At least the first frame must exist (it sets the size) and every layer needs its
                // mask; missing frames after the first are passed on as null.
                if (frames.isEmpty() || frames[0] == null || layers.any { it.bmLayer == null }) {
                    runOnUiThread { failLoad() }
                } else {
                    runOnUiThread { showTemplate(config, frames, layers) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread { failLoad() }
            }
        }.start()
    }

    private fun failLoad() {
        // Once the activity is finishing, a later failure neither shows the toast nor calls finish
        // again.
        if (isFinishing) return
        Toast.makeText(this, R.string.data_upload_failed, Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun showTemplate(config: StoryTemplateConfig, frames: ArrayList<Bitmap?>, layers: ArrayList<StoryLayerPhotoData>) {
        val container = findViewById<View>(R.id.storyMainContainer)
        // Posted so the container has been measured before its size is read.
        container.post {
            val width = frames[0]!!.width.toFloat()
            val height = frames[0]!!.height.toFloat()
            // The story keeps the first frame's ratio and fits inside the container, e.g. a
            // 1080x1920 frame in a 900x1400 container gives min(0.833, 0.729) = 0.729, so
            // 787x1400.
            val scale = minOf(container.width / width, container.height / height)
            val viewWidth = (width * scale).toInt().coerceAtLeast(1)
            val viewHeight = (height * scale).toInt().coerceAtLeast(1)
            mStoryView?.layoutParams = mStoryView?.layoutParams?.apply {
                this.width = viewWidth
                this.height = viewHeight
            }
            mPhotos = ArrayList(layers.map { null })
            mFilterOfPhoto = ArrayList(layers.map { 0 })
            mStoryView?.setData(
                viewWidth, viewHeight,
                BitmapFactory.decodeResource(resources, R.drawable.story_ic_add_photo),
                BitmapFactory.decodeResource(resources, R.drawable.story_ic_filter),
                BitmapFactory.decodeResource(resources, R.drawable.story_ic_change_photo),
                frames, layers
            )
            // Set only after the view has its data; saveStory does nothing until then.
            mTemplateLoaded = true
        }
    }

    /** Opens the picker for one slot; the picked photo fills it. */
    fun choosePhoto(position: Int) {
        // Stored here because the picker's result arrives later in onActivityResult, which needs
        // to know the slot.
        mPositionPick = position
        val intent = Intent(this, PickImageExtendsActivity::class.java)
        intent.putExtra(PickImageExtendsActivity.KEY_LIMIT_MAX_IMAGE, 1)
        intent.putExtra(PickImageExtendsActivity.KEY_LIMIT_MIN_IMAGE, 1)
        intent.putExtra(PickImageExtendsActivity.KEY_ACTION, PickImageExtendsActivity.ACTION_PICK_IMAGE)
        startActivityForResult(intent, REQUEST_PICK_PHOTO)
    }

    /** Shows the filters for one slot's photo. */
    fun clickFilter(bitmap: Bitmap, position: Int) {
        // The bitmap argument is not used; applyFilter takes the photo from mPhotos for this
        // position.
        mPositionFilter = position
        findViewById<View>(R.id.storyMainFilterBar).visibility = View.VISIBLE
    }

    private fun initFilterBar() {
        val list = findViewById<LinearLayout>(R.id.storyMainListFilter)
        // Each item's index in FILTER_NAMES is the filter number that filterBitmap receives.
        FILTER_NAMES.forEachIndexed { index, name ->
            val item = layoutInflater.inflate(R.layout.story_item_filter, list, false) as TextView
            item.setText(name)
            item.setOnClickListener { applyFilter(index) }
            list.addView(item)
        }
        findViewById<View>(R.id.storyMainFilterDone).setOnClickListener {
            findViewById<View>(R.id.storyMainFilterBar).visibility = View.GONE
        }
    }

    private fun applyFilter(filter: Int) {
        val position = mPositionFilter
        // getOrNull also covers -1 before any slot was chosen and an empty slot, so nothing
        // changes then.
        val photo = mPhotos.getOrNull(position) ?: return
        mFilterOfPhoto[position] = filter
        // The filter always works on the unfiltered photo in mPhotos, so switching filters
        // replaces the previous one instead of stacking.
        mStoryView?.setPhotoFilterWithPosition(filterBitmap(photo, filter), position)
    }

    private fun filterBitmap(source: Bitmap, filter: Int): Bitmap {
        // Filter 0 returns the same bitmap without copying; the others draw a new ARGB_8888 copy
        // through a colour matrix.
        if (filter == 0) return source
        val matrix = ColorMatrix()
        when (filter) {
            1 -> matrix.setSaturation(0f)
            2 -> matrix.set(floatArrayOf(
                0.393f, 0.769f, 0.189f, 0f, 0f,
                0.349f, 0.686f, 0.168f, 0f, 0f,
                0.272f, 0.534f, 0.131f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f))
            // Filter 3 multiplies red by 1.15 and blue by 0.85, and filter 4 does roughly the
            // reverse; green and alpha stay the same.
            3 -> matrix.setScale(1.15f, 1.0f, 0.85f, 1f)
            4 -> matrix.setScale(0.85f, 1.0f, 1.2f, 1f)
        }
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        Canvas(result).drawBitmap(source, 0f, 0f, paint)
        return result
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or premium screen changes nothing, so a template locked by purchase
        // stays locked.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_PICK_PHOTO) {
            val path = data?.getStringExtra(PickImageExtendsActivity.KEY_PATH_IMAGE_RESULT) ?: return
            val bitmap = decodePhoto(path) ?: return
            val position = mPositionPick
            // Checked because the slot list may have been replaced since the picker opened.
            if (position < 0 || position >= mPhotos.size) return
            mPhotos[position] = bitmap
            // A new photo starts unfiltered, so any previous filter of the slot is dropped.
            mFilterOfPhoto[position] = 0
            mStoryView?.setPhotoWithPosition(bitmap, position)
        } else if (requestCode == REQUEST_PREMIUM) {
            // Coming back from the premium screen with RESULT_OK counts as the purchase and saves
            // at once.
            unlockAndSave(2)
        }
    }

    private fun decodePhoto(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // The sample size doubles until both sides fit in MAX_PHOTO_SIZE, e.g. a 4000x3000 photo
        // goes 1 → 2 (2000) → 4 (1000x750), so it decodes at a quarter of its size; the first
        // decode reads only the bounds.
        while (bounds.outWidth / sample > MAX_PHOTO_SIZE || bounds.outHeight / sample > MAX_PHOTO_SIZE) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /** The lock the template still has for this user (VIP premium unlocks all, VIP ads the video ones). */
    private fun lockType(): Int {
        val type = mDataPhotoObject?.type ?: 0
        if (InstanceModuleStory.instance.isVipPremium()) return 0
        // Locks: 0 none, 1 video, 2 purchase; premium clears both, the ads VIP only the video
        // lock.
        if (type == 1 && InstanceModuleStory.instance.isVipAds()) return 0
        return type
    }

    fun saveStory() {
        if (!mTemplateLoaded) return
        // There is nothing to save while every slot is empty.
        if (mPhotos.all { it == null }) {
            Toast.makeText(this, R.string.story_add_photo_first, Toast.LENGTH_SHORT).show()
            return
        }
        when (lockType()) {
            // Only the second callback saves; the first only shows the locked-video toast, and
            // nothing is saved then.
            1 -> InstanceConnectLibWithAds.showVideo({
                Toast.makeText(this, R.string.story_locked_watch_video, Toast.LENGTH_SHORT).show()
            }, {
                unlockAndSave(1)
            })
            2 -> startActivityForResult(Intent(this, PhotoStoryGetPremiumActivity::class.java), REQUEST_PREMIUM)
            else -> writeStory()
        }
    }

    /** The template's category is unlocked (the template list, if open, marks and stores it). */
    private fun unlockAndSave(lockType: Int) {
        val event = StoryUIUpdateItemEvent()
        event.type = lockType
        event.dataPhotoObject = mDataPhotoObject
        event.photoObject = mPhotoObject
        // Other screens learn of the unlock by this event, and setting type to 0 keeps later saves
        // on this screen from asking again.
        EventBus.getDefault().post(event)
        mDataPhotoObject?.type = 0
        writeStory()
    }

    private fun writeStory() {
        val view = mStoryView ?: return
        // Put into its non-editing state with its add buttons hidden before drawing, and the
        // sticker borders and icons are hidden too, so the saved PNG holds only the story.
        view.resetAllCanManipulation()
        view.goneBtnAdd()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        findViewById<StickerView>(R.id.storyMainStickerView)?.let {
            it.setShowBorder(false)
            it.setShowIcons(false)
            it.draw(canvas)
        }
        val folder = File(filesDir, "story")
        folder.mkdirs()
        val file = File(folder, "story_" + System.currentTimeMillis() + ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The caller reads the saved file's path under MSTORY_PATH_SUCCESS.
        setResult(Activity.RESULT_OK, Intent().putExtra(MSTORY_PATH_SUCCESS, file.absolutePath))
        finish()
    }

    override fun onBackPressed() {
        // With no photo picked there is nothing to lose, so the screen closes without asking.
        if (mPhotos.all { it == null }) {
            super.onBackPressed()
            return
        }
        val dialog = StoryBackEditorDialog(this, mDataPhotoObject)
        dialog.notifyClickListener(object : StoryBackEditorDialog.NotifyListener {
            override fun dialogClick(isSave: Boolean) {
                // Choosing save goes through saveStory, so locks and the empty check still apply;
                // the other choice closes without saving.
                if (isSave) saveStory() else finish()
            }

            override fun onViewAds(view: View) {
                (view.parent as? ViewGroup)?.removeView(view)
            }
        })
        dialog.show()
    }

    companion object {
        const val STORY_PHOTO_OBJECT = "STORY_PHOTO_OBJECT"
        const val STORY_PHOTO_DATA_OBJECT = "STORY_PHOTO_DATA_OBJECT"
        const val STORY_PHOTO_OBJECT_INDEX_ITEM = "STORY_PHOTO_OBJECT_INDEX_ITEM"
        const val MSTORY_PATH_SUCCESS = "MSTORY_PATH_SUCCESS"
        const val TEMPLATE_FILE = "template.json"
        /**
         * Request codes that onActivityResult uses to tell the picker apart from the premium
         * screen.
         */
        const val REQUEST_PICK_PHOTO = 1003
        const val REQUEST_PREMIUM = 1004
        /**
         * The longest side, in pixels, that decodePhoto aims for when it picks the sample size.
         */
        const val MAX_PHOTO_SIZE = 1080
        const val STICKER_BASE_URL = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/"
        const val STICKER_PARAMETER = "o/API%2FAllApp%2Fsticker_v2.json?alt=media&token=YOUR_STORAGE_TOKEN"
        /**
         * The order gives each filter's number: original 0, mono 1, sepia 2, warm 3, cool 4.
         */
        val FILTER_NAMES = intArrayOf(
            R.string.story_filter_original, R.string.story_filter_mono, R.string.story_filter_sepia,
            R.string.story_filter_warm, R.string.story_filter_cool
        )
    }
}
