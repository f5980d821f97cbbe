package g3.dustscratchfilter.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.dustscratchfilter.entities.DataSuccess
import java.util.Locale

/** Effect pictures: loading, blending over a photo, names, sizes and touch feedback. */
object UtilsView {
    private fun isVn() = Locale.getDefault().language.equals("vi", true)

    /** A short press-and-release scale of the view. */
    fun scale(view: View?) {
        view ?: return
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
    }

    /** The size an effect picture is loaded at to blend over a w x h photo. */
    fun getSize(width: Int, height: Int): Size = Size(maxOf(1, width), maxOf(1, height))

    /** Loads the effect picture at [url], scaled to [size], and hands it over on the main thread. */
    fun loadBitmapFilter(context: Context?, url: String?, size: Size, onLoaded: (Bitmap) -> Unit) {
        if (context == null || url == null) return
        Glide.with(context).asBitmap().load(url).override(size.width, size.height)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onLoaded(
                        if (resource.width == size.width && resource.height == size.height) resource
                        else Bitmap.createScaledBitmap(resource, size.width, size.height, true)
                    )
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /** The photo with the effect picture drawn over it in blend [mode] at [alpha] percent. */
    fun setBitmapFilterMode(bitmapOrigin: Bitmap, bitmapEffect: Bitmap, mode: PorterDuff.Mode, alpha: Int): Bitmap {
        val out = bitmapOrigin.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(out)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.alpha = (alpha.coerceIn(0, 100) * 255) / 100
        paint.xfermode = PorterDuffXfermode(mode)
        val effect = if (bitmapEffect.width == out.width && bitmapEffect.height == out.height) bitmapEffect
        else Bitmap.createScaledBitmap(bitmapEffect, out.width, out.height, true)
        canvas.drawBitmap(effect, 0f, 0f, paint)
        return out
    }

    /** The effect folder's name in the device language. */
    fun setNameFolder(textView: TextView?, dataSuccess: DataSuccess?) {
        textView?.text = if (isVn()) dataSuccess?.name_vi else dataSuccess?.name_en
    }

    /** The effect's name: its folder's name and its number in the folder. */
    fun setNameFilter(dataSuccess: DataSuccess?, position: Int): String =
        (if (isVn()) dataSuccess?.name_vi else dataSuccess?.name_en).orEmpty() + " " + (position + 1)

    /** The largest size with the bitmap's proportions that fits a [width] x [height] frame. */
    fun getSizeOfBitmapForEditorDialog(bitmap: Bitmap, width: Float, height: Float, onSize: (Float, Float) -> Unit) {
        val ratio = bitmap.width.toFloat() / bitmap.height
        if (width / height > ratio) onSize(height * ratio, height) else onSize(width, width / ratio)
    }

    /** Draws [view] into a bitmap once it has a size. */
    fun takeScreenshotOfView(view: View?, onBitmap: (Bitmap) -> Unit) {
        view ?: return
        if (view.width == 0 || view.height == 0) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    takeScreenshotOfView(v, onBitmap)
                }
            })
            return
        }
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        onBitmap(bitmap)
    }

    /** While [layout] is pressed, [image] shows [selectedRes] and [actionDown] runs; on release, [normalRes] and [actionUp]. */
    @SuppressLint("ClickableViewAccessibility")
    fun setOnCustomTouchView(layout: View?, image: ImageView?, normalRes: Int, selectedRes: Int, actionDown: () -> Unit, actionUp: () -> Unit) {
        layout?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    image?.setImageResource(selectedRes)
                    actionDown()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    image?.setImageResource(normalRes)
                    actionUp()
                }
            }
            true
        }
    }

    private const val KEY_FAVORITE = "MDSF_LIST_FAVORITE"

    private fun favorites(): ArrayList<String> = com.orhanobut.hawk.Hawk.get(KEY_FAVORITE, arrayListOf())

    /** Saves the picture as a PNG in the app's files; returns its path. */
    fun saveImageToInternalStorage(context: Context, bitmap: Bitmap): String {
        val dir = java.io.File(context.filesDir, "AutoFilter")
        dir.mkdirs()
        val file = java.io.File(dir, "auto_filter_" + System.currentTimeMillis() + ".png")
        java.io.FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** Whether the effect at [position] of the folder is liked. */
    fun checkFavorite(dataSuccess: DataSuccess, position: Int): Boolean =
        favorites().contains(dataSuccess.array_url[position].link_icon)

    /** Shows the heart of the effect at [position]: [resLiked] when liked, else [resNotLiked]. */
    fun setImageBackgroundFavorite(image: ImageView, dataSuccess: DataSuccess, position: Int, resNotLiked: Int, resLiked: Int) {
        image.setImageResource(if (checkFavorite(dataSuccess, position)) resLiked else resNotLiked)
    }

    /**
     * A tap on the heart likes or unlikes the effect at [position] (kept in Hawk), turns the heart,
     * runs [onClick] and hands the new state to [onChange].
     */
    fun setClickImageFavorite(
        image: ImageView, dataSuccess: DataSuccess, position: Int, resNotLiked: Int, resLiked: Int,
        onClick: () -> Unit, onChange: (Boolean) -> Unit
    ) {
        image.setOnClickListener {
            val link = dataSuccess.array_url[position].link_icon ?: return@setOnClickListener
            val list = favorites()
            val liked = !list.contains(link)
            if (liked) list.add(link) else list.remove(link)
            com.orhanobut.hawk.Hawk.put(KEY_FAVORITE, list)
            dataSuccess.array_url[position].isLiked = liked
            image.setImageResource(if (liked) resLiked else resNotLiked)
            onClick()
            onChange(liked)
        }
    }
}
