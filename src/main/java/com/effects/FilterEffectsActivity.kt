package com.effects

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.io.FileOutputStream

/**
 * The effects screen: shows the photo at KEY_PATH with one of the colour effects (the one at
 * KEY_INDEX is chosen on entry; -1 chooses none), lets the user try the others, and on apply
 * saves the photo with the chosen effect and hands its path back under
 * KEY_PHOTO_APPLY_FILTER_PATH (RESULT_OK). Cancel or back hands nothing back.
 */
class FilterEffectsActivity : AppCompatActivity() {

    companion object {
        const val KEY_PHOTO_APPLY_FILTER_PATH = "KEY_PHOTO_APPLY_FILTER_PATH"
        const val KEY_PATH = "KEY_PATH_EFFECT"
        const val KEY_TYPE = "KEY_TYPE_EFFECT"
        const val KEY_INDEX = "KEY_INDEX_EFFECT"
        const val KEY_TITLE = "KEY_TITLE_EFFECT"

        /** Number of effects: index 0 is the photo as it is. */
        const val EFFECT_COUNT = 30

        /** The effect the colour splash uses: black and white. */
        const val INDEX_GREY = 11

        /**
         * Opens the effects screen on the photo at [path]; [type] names the calling editor (it
         * becomes the saved file's name), [index] is the effect chosen on entry, [title] the
         * screen's title (empty: the default title).
         */
        @JvmStatic
        fun startEffectActivityForResult(
            activity: Activity, path: String, type: String, index: Int, requestCode: Int, title: String
        ) {
            val intent = Intent(activity, FilterEffectsActivity::class.java)
            intent.putExtra(KEY_PATH, path)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_INDEX, index)
            intent.putExtra(KEY_TITLE, title)
            activity.startActivityForResult(intent, requestCode)
        }

        /** The colour matrix of effect [index]; null for 0 or an index out of range (the photo as it is). */
        @JvmStatic
        fun effectMatrix(index: Int): ColorMatrix? {
            if (index <= 0 || index >= EFFECT_COUNT) return null
            val m = ColorMatrix()
            when (index) {
                INDEX_GREY -> m.setSaturation(0f)
                in 1..10 -> m.setSaturation(0.1f * index + (if (index > 5) 1f else 0f))
                in 12..19 -> { // hue turns
                    val deg = (index - 11) * 40f
                    m.setRotate(0, deg); val g = ColorMatrix(); g.setRotate(1, deg); m.postConcat(g)
                }
                20 -> m.set(floatArrayOf( // sepia
                    0.393f, 0.769f, 0.189f, 0f, 0f, 0.349f, 0.686f, 0.168f, 0f, 0f,
                    0.272f, 0.534f, 0.131f, 0f, 0f, 0f, 0f, 0f, 1f, 0f))
                21 -> m.set(floatArrayOf( // negative
                    -1f, 0f, 0f, 0f, 255f, 0f, -1f, 0f, 0f, 255f, 0f, 0f, -1f, 0f, 255f, 0f, 0f, 0f, 1f, 0f))
                else -> { // brightness and contrast steps
                    val c = 1f + (index - 21) * 0.1f
                    val t = (1f - c) * 128f
                    m.set(floatArrayOf(c, 0f, 0f, 0f, t, 0f, c, 0f, 0f, t, 0f, 0f, c, 0f, t, 0f, 0f, 0f, 1f, 0f))
                }
            }
            return m
        }

        /** The bitmap with effect [index] drawn over it (a new bitmap). */
        @JvmStatic
        fun applyEffect(source: Bitmap, index: Int): Bitmap {
            val out = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            effectMatrix(index)?.let { paint.colorFilter = ColorMatrixColorFilter(it) }
            Canvas(out).drawBitmap(source, 0f, 0f, paint)
            return out
        }
    }

    private var source: Bitmap? = null
    private var effectIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_effects)
        source = BitmapFactory.decodeFile(intent.getStringExtra(KEY_PATH) ?: "")
        if (source == null) {
            finish()
            return
        }
        val title = intent.getStringExtra(KEY_TITLE)
        if (!title.isNullOrEmpty()) findViewById<TextView>(R.id.txtTitleEffects).text = title

        val list = findViewById<LinearLayout>(R.id.listEffects)
        for (i in 0 until EFFECT_COUNT) {
            val item = layoutInflater.inflate(R.layout.item_filter_effect, list, false) as TextView
            item.text = if (i == 0) getString(R.string.effects_none) else i.toString()
            item.setOnClickListener { showEffect(i) }
            list.addView(item)
        }
        showEffect(intent.getIntExtra(KEY_INDEX, 0).coerceAtLeast(0))

        findViewById<View>(R.id.btnApplyEffects).setOnClickListener { apply() }
        findViewById<View>(R.id.btnCancelEffects).setOnClickListener { finish() }
    }

    private fun showEffect(index: Int) {
        effectIndex = index
        val list = findViewById<LinearLayout>(R.id.listEffects)
        for (i in 0 until list.childCount) list.getChildAt(i).isSelected = i == index
        findViewById<ImageView>(R.id.imgPreviewEffects).setImageBitmap(applyEffect(source!!, index))
    }

    private fun apply() {
        val result = applyEffect(source!!, effectIndex)
        val type = intent.getStringExtra(KEY_TYPE).orEmpty().ifEmpty { "EFFECT" }
        val file = File(cacheDir, "effect_$type.jpg")
        FileOutputStream(file).use { result.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        setResult(RESULT_OK, Intent().putExtra(KEY_PHOTO_APPLY_FILTER_PATH, file.absolutePath))
        finish()
    }
}
