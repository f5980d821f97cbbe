/*
 * Draws a bitmap on top of a rounded plate in a given color that casts a soft shadow. renderBitmap
 * gets the plate from createBitmapShadow, paints it faintly, then blends the source over it.
 * colorShadow must be a string that Color.parseColor accepts, or parsing throws
 * IllegalArgumentException.
 */
package com.example.hometravelreskinv1.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import androidx.annotation.RequiresApi

class RenderShadowView {

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun renderBitmap(
        bitmapOrigin: Bitmap,
        colorShadow: String
    ): Bitmap {
        // The 20 extra pixels of height leave room below the image for the shadow, which is
        // blurred by 20 and shifted down by 5.
        var bitmap = Bitmap.createBitmap(
            bitmapOrigin.width,
            bitmapOrigin.height + 20,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val bitmapShadow = createBitmapShadow(bitmapOrigin,colorShadow)
        // At alpha 50 of 255 the plate stays faint; the source is then drawn at alpha 200 with
        // OVERLAY blending, so it mixes with the plate instead of covering it.
        paint.alpha = 50
        canvas.drawBitmap(bitmapShadow, 0f, 0f, paint)
        paint.alpha = 200
        paint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.OVERLAY)

        canvas.drawBitmap(bitmapOrigin, 0f, 0f, paint)
        return bitmap
    }

    private fun createBitmapShadow(bitmapOrigin: Bitmap,colorTheme: String) : Bitmap{
        //rect
        var bitmapShadow = Bitmap.createBitmap(
            bitmapOrigin.width,
            bitmapOrigin.height + 20,
            Bitmap.Config.ARGB_8888
        );
        val rectF = RectF(
            0F,
            0F, bitmapOrigin.width.toFloat(), bitmapOrigin.height.toFloat()
        )
        val paint =  Paint()
        paint.setShadowLayer(20.0f, 0.0f, 5.0f, Color.parseColor(colorTheme))
        paint.setColor(Color.parseColor(colorTheme))
        // The rounded rectangle covers only the source's own size with a 60-pixel corner radius;
        // only the shadow spills into the extra 20 rows.
        Canvas(bitmapShadow).drawRoundRect(rectF,60f,60f,paint)
        return bitmapShadow
    }

}
