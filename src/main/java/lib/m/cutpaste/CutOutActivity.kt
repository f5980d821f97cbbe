/*
 * Reads the picture and mask paths from the starting intent and passes both decoded bitmaps and
 * the editor's views to CutUtils. The callback given to CutUtils writes the finished bitmap as a
 * PNG into the cache folder and returns its path as the activity result. The save button calls
 * CutUtils.saveFile, and back presses go to CutUtils.
 */
package lib.m.cutpaste

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.libcut.R
import com.example.libcut.ui.CutUtils
import com.example.libcut.ui.customview.CutView
import java.io.File
import java.io.FileOutputStream

/** The cut-out editor that CutOut starts: the hand cut (CutUtils) over the picture and its mask. */
class CutOutActivity : AppCompatActivity() {
    /**
     * Set in onCreate only after both pictures decode.
     */
    private lateinit var cutUtils: CutUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cut_out)
        val background = BitmapFactory.decodeFile(intent.getStringExtra(CutOut.EXTRA_BACKGROUND))
        val mask = BitmapFactory.decodeFile(intent.getStringExtra(CutOut.EXTRA_MASK))
        // A missing extra or an unreadable file makes decodeFile return null, and the editor then
        // closes without setting a result.
        if (background == null || mask == null) {
            finish()
            return
        }
        // Unless the caller asks for a bordered view, the success frame loses its background. An
        // absent extra counts as false.
        if (!intent.getBooleanExtra(CutOut.EXTRA_BORDERED, false)) {
            findViewById<View>(R.id.rlImageSuccess).background = null
        }
        // The lambda is how the finished cut-out bitmap comes back from CutUtils.
        cutUtils = CutUtils(this) { saveCutOut(it) }
        cutUtils.createCutView(
            findViewById<CutView>(R.id.cutImage),
            findViewById<SeekBar>(R.id.sbCut),
            findViewById<ImageView>(R.id.imgUndo),
            findViewById<ImageView>(R.id.imgRedo),
            findViewById<RelativeLayout>(R.id.rlBrush),
            findViewById<RelativeLayout>(R.id.rlBgBrush),
            findViewById<RelativeLayout>(R.id.rlErase),
            findViewById<RelativeLayout>(R.id.rlBgErase),
            findViewById<TextView>(R.id.tvSizeSeekBar),
            findViewById<RelativeLayout>(R.id.rlImageSuccess),
            findViewById<RelativeLayout>(R.id.prCut),
            findViewById<ImageView>(R.id.imgTran)
        )
        cutUtils.setBitmap(mask, background)
        findViewById<View>(R.id.imgSave).setOnClickListener { cutUtils.saveFile() }
    }

    /**
     * super is not called, so back is left to CutUtils and does not close the activity directly
     * here.
     */
    override fun onBackPressed() {
        cutUtils.backPress()
    }

    private fun saveCutOut(bitmap: Bitmap) {
        // The timestamped name (cut_out_<millis>.png) keeps later saves from overwriting earlier
        // ones.
        val file = File(cacheDir, "cut_out_${System.currentTimeMillis()}.png")
        // PNG keeps transparency and ignores the quality value, and use closes the stream even
        // when compress fails.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The caller reads the saved file's path under CUTOUT_EXTRA_RESULT.
        setResult(RESULT_OK, Intent().putExtra(CutOut.CUTOUT_EXTRA_RESULT, file.absolutePath))
        finish()
    }
}
