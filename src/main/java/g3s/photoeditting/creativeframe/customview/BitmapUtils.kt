/*
 * Canvas-based bitmap helpers that erase a mask's shape from a copy, flatten a bitmap onto white,
 * layer one bitmap over another, and save a bitmap to internal storage. The methods share no
 * state.
 */
package g3s.photoeditting.creativeframe.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import lib.mylibutils.UtilLibKotlin

object BitmapUtils {

    fun getBitmapElementCut(bitmapDefault:Bitmap,bitmapMask:Bitmap):Bitmap
    {
        val paint = Paint()
        val bitmapCut = bitmapDefault.copy(bitmapDefault.config, true)!!
        val mutableBitmapCut = bitmapCut!!
        val canvasCut = Canvas(mutableBitmapCut)
        canvasCut.drawBitmap(mutableBitmapCut, 0f, 0f, paint)
        // DST_OUT keeps destination pixels only where the mask is transparent, so every opaque
        // mask pixel erases the copy's pixel beneath it, drawn unscaled from the origin.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        canvasCut.drawBitmap(bitmapMask, 0f, 0f, paint)
        return bitmapCut
    }

    fun getBitmapWhite(bitmap: Bitmap):Bitmap
    {
        val bitmapWhite = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)!!
        // The white fill shows through wherever the drawn bitmap is transparent or partly
        // transparent.
        bitmapWhite.eraseColor(Color.WHITE)
        val mCanvasWhite = Canvas(bitmapWhite)
        mCanvasWhite.drawBitmap(bitmap!!, 0f, 0f, Paint())
        return bitmapWhite
    }

    fun maskBitmapIn(bm:Bitmap,bm1:Bitmap): Bitmap {
        val result = bm!!.copy(bm.config, true)
        val c = Canvas(result)
        c.drawBitmap(bm, 0f, 0f, Paint())
        // Drawn last, bm1 covers bm wherever bm1 is opaque.
        c.drawBitmap(bm1, 0f, 0f, Paint())
        return result
    }

    fun saveFileInternalMain(context: Context,bitmap: Bitmap,fileSuccess:(String) -> Unit) {

        // The current millisecond time becomes the saved file's name; a null destination throws
        // before the callback runs.
        val time = System.currentTimeMillis().toString()
            val destination =UtilLibKotlin.saveToInternalStorage(context,bitmap,time,true)
        fileSuccess(destination!!)

    }
}
