/*
 * Wraps Glide calls that load an image, GIF or drawable resource into an ImageView, plus a
 * px-to-dp conversion. The two setArrayImage variants read a typed array of drawable ids through
 * resourceIds. They then post one load per id on a Handler, 500 ms apart, so the view steps
 * through the images in turn. setArrayImage2 also fades the view on every step after the first.
 * The class holds no state.
 */
package g3.module.libfeature

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class UIHomeImageUtil {
    /**
     * A null Uri leaves the view's current image unchanged.
     */
    fun setImage(imageView: ImageView, imageUrl: Uri?) {
        if (imageUrl != null) Glide.with(imageView.context)
            .load(imageUrl)
            .into(imageView)
    }

    /**
     * Null and empty strings are skipped, and the view keeps whatever it already shows.
     */
    fun setImage(imageView: ImageView, imageUrl: String?) {
        if (imageUrl != null && imageUrl != "") {
            Glide.with(imageView.context)
                .load(imageUrl)
                .into(imageView)
        }
    }

    /**
     * Divides by the screen density, so 300 px at density 3.0 gives 100.
     */
    fun dpFromPx(context: Context, px: Float): Float {
        return px / context.resources.displayMetrics.density
    }

    fun setImage(
        context: Context,
        imageView: ImageView,
        res: Int
    ) {
        // Loads the Drawable object and shows the same resource as the placeholder while the
        // request runs.
        Glide.with(context).load(context.resources.getDrawable(res)).diskCacheStrategy(
            DiskCacheStrategy.ALL
        ).placeholder(res).into(imageView)
    }

    fun setGif(
        context: Context,
        imageView: ImageView,
        res: Int
    ) {
        // asGif makes Glide decode the resource as an animated GIF rather than a still image.
        Glide.with(context).asGif().load(res).diskCacheStrategy(
            DiskCacheStrategy.ALL
        ).into(imageView)
    }

    fun setGif(
        context: Context,
        imageView: ImageView,
        res: Uri
    ) {
        Glide.with(context).asGif().load(res).diskCacheStrategy(
            DiskCacheStrategy.ALL
        ).into(imageView)
    }

    fun setArrayImage(
        context: Context,
        imageView: ImageView,
        res: Int
    ) {
        // A Handler built without a Looper binds to the calling thread's Looper, so this must run
        // on a thread that has one, such as the main thread. Frame i is posted at i × 500 ms, so
        // three ids load at 0, 500 and 1000 ms, and the last one stays shown.
        val handler = Handler()
        val ids = resourceIds(context, res)
        for (i in ids.indices) {
            handler.postDelayed({
                Glide.with(context)
                    .load(
                        context.resources.getDrawable(
                            ids[i]
                        )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(ids[i])
                    .into(imageView)
            }, (i * 500).toLong())
            if (i == ids.size) {
            }
        }
    }

    fun setArrayImage2(
        context: Context,
        imageView: ImageView,
        res: Int
    ) {
        val handler = Handler()
        val ids = resourceIds(context, res)
        for (i in ids.indices) {
            if (i == 0) {
                // The first frame is posted at 0 ms and loads without any fade.
                handler.postDelayed({
                    Glide.with(context)
                        .load(
                            context.resources.getDrawable(
                                ids[i]
                            )
                        )
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(ids[i])
                        .into(imageView)
                }, (i * 500).toLong())
            } else {
                handler.postDelayed({
                    // Alpha goes from 1 to 0 over 500 ms, and the single reversed repeat brings it
                    // back to 1, so one fade lasts 1000 ms. The next frame is posted 500 ms later,
                    // and its startAnimation replaces this animation.
                    val fadeInAnimation = AlphaAnimation(1f, 0f)
                    fadeInAnimation.duration = 500
                    fadeInAnimation.fillAfter = true
                    fadeInAnimation.repeatMode = Animation.REVERSE
                    fadeInAnimation.repeatCount = 1
                    imageView.startAnimation(fadeInAnimation)
                    Glide.with(context)
                        .load(
                            context.resources.getDrawable(
                                ids[i]
                            )
                        )
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(ids[i])
                        .into(imageView)
                }, (i * 500).toLong())
            }
            if (i == ids.size) {
            }
        }
    }

    fun setImage2(
        context: Context,
        imageView: ImageView,
        res: Int
    ) {
        // Builds the same request as the setImage overload that takes a resource id.
        Glide.with(context).load(context.resources.getDrawable(res)).diskCacheStrategy(
            DiskCacheStrategy.ALL
        ).placeholder(res).into(imageView)
    }

    fun setImageMyGif(imageView: ImageView, imageUrl: Uri?) {
        // Builds the same request as setImage with a Uri and does not call asGif.
        if (imageUrl != null) Glide.with(imageView.context)
            .load(imageUrl)
            .into(imageView)
    }

    /**
     * Copies each entry of the typed array resource into an IntArray, using 0 for entries that are
     * not resource references. It then recycles the TypedArray, which must not be read after
     * recycle.
     */
    private fun resourceIds(context: Context, res: Int): IntArray {
        val array = context.resources.obtainTypedArray(res)
        val ids = IntArray(array.length()) { array.getResourceId(it, 0) }
        array.recycle()
        return ids
    }

}
