/*
 * Produces two kinds of configuration data: three overlay bitmaps tinted by a color string, and a
 * fixed list of discovery entries. getListBitmap starts three independent Glide loads through
 * loadBitmap, passes each decoded drawable and the color to RenderShadowView, and collects the
 * results in a list shared by the three callbacks. getDataDiscovery refills the listDiscovery
 * field on every call and returns that same list object.
 */
package com.example.hometravelreskinv1.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.hometravelreskinv1.R
import com.example.hometravelreskinv1.data.entity.DataConfigDiscovery
import com.example.hometravelreskinv1.utils.RenderShadowView

class ConfigDataSource(private val context: Context) {

    /**
     * One renderer is reused for all three overlays and for every getListBitmap call.
     */
    private val renderShadowView = RenderShadowView()
    /**
     * Owned by this instance and returned as is by getDataDiscovery, so every caller shares one
     * list.
     */
    private val listDiscovery = ArrayList<DataConfigDiscovery>()

    /**
     * Glide may finish the three loads in any order, so each callback appends its bitmap and keeps
     * it in its own variable. The callback that brings the list to three items rebuilds it and
     * calls loadBitmapSuccess once. For example, if sky, collage and photo arrive in that order,
     * the size goes 1, 2, 3, and the photo callback does the rebuild. If a load never delivers a
     * resource, loadBitmapSuccess is not called.
     */
    fun getListBitmap(color: String, loadBitmapSuccess: (ArrayList<Bitmap>) -> Unit) {
        val list = ArrayList<Bitmap>()
        var bitmapPhoto: Bitmap? = null
        var bitmapSky: Bitmap? = null
        var bitmapCollage: Bitmap? = null
        // Once all three overlays are rendered, the list is rebuilt in photo, sky, collage order
        loadBitmap(R.drawable.bg_photo_blue_overlay) {
            val bitmap = renderShadowView.renderBitmap(it, color)
            list.add(bitmap)
            bitmapPhoto = bitmap
            // A size above two means the other two variables are already set, which is what lets
            // the !! assertions below hold.
            if (list.size > 2) {
                // Arrival order is thrown away here, so positions 0 to 2 do not depend on which
                // load finished first.
                list.clear()
                list.add(bitmapPhoto!!)
                list.add(bitmapSky!!)
                list.add(bitmapCollage!!)
                loadBitmapSuccess(list)
            }
        }
        loadBitmap(R.drawable.bg_sky_blue_overlay) {
            val bitmap = renderShadowView.renderBitmap(it, color)
            list.add(bitmap)
            bitmapSky = bitmap
            // This is the same completion check as in the photo callback; whichever callback
            // arrives last does the rebuild.
            if (list.size > 2) {
                list.clear()
                list.add(bitmapPhoto!!)
                list.add(bitmapSky!!)
                list.add(bitmapCollage!!)
                loadBitmapSuccess(list)
            }
        }
        loadBitmap(R.drawable.bg_collage_blue_overlay) {
            val bitmap = renderShadowView.renderBitmap(it, color)
            list.add(bitmap)
            bitmapCollage = bitmap
            if (list.size > 2) {
                list.clear()
                list.add(bitmapPhoto!!)
                list.add(bitmapSky!!)
                list.add(bitmapCollage!!)
                loadBitmapSuccess(list)
            }
        }
    }

    /**
     * Decodes a drawable resource into a Bitmap at immediate priority and forwards it. The
     * no-argument CustomTarget asks for the original size, and only onResourceReady is overridden,
     * so a failed load never reaches loadSuccess.
     */
    private fun loadBitmap(res: Int, loadSuccess: (bitmap: Bitmap) -> Unit) {
        Glide.with(context)
            .asBitmap()
            .load(res)
            .priority(Priority.IMMEDIATE)
            .into(object :
                CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    loadSuccess(resource)
                }

                // The target keeps no reference to the bitmap, so there is nothing to release when
                // Glide clears it.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**
     * Clears the field and refills it with twelve entries in a fixed order. Each entry pairs an
     * image, a title string resource and a key. Repeated calls never grow the list beyond twelve.
     */
    fun getDataDiscovery(): ArrayList<DataConfigDiscovery> {
        listDiscovery.clear()
        listDiscovery.add(
            DataConfigDiscovery(
                res = R.drawable.img_photo_editor,
                title = R.string.txt_features_photoeditor,
                key = "PHOTO_EDITOR"
            )
        )
        listDiscovery.add(
            DataConfigDiscovery(
                res = R.drawable.img_creative_frame,
                title = R.string.creative_frame,
                key = "CREATIVE_FRAME"
            )
        )
        listDiscovery.add(
            DataConfigDiscovery(
                res = R.drawable.img_collage, title = R.string.txt_features_collage,
                key = "COLLAGE"
            )
        )
        listDiscovery.add(
            DataConfigDiscovery(
                res = R.drawable.img_auto_filter, title = R.string.txt_features_autofilter,
                key = "AUTO_FILTER"
            )
        )
        listDiscovery.add(
            DataConfigDiscovery(
                res = R.drawable.img_creative_collage, title = R.string.creative_collage,
                key = "CREATIVE_COLLAGE"
            )
        )
        listDiscovery.add(
            DataConfigDiscovery(
                res = R.drawable.img_glitch, title = R.string.txt_glitch,
                key = "GLITCH"
            )
        )
        listDiscovery.add(
            DataConfigDiscovery(
                res = R.drawable.img_spiral, title = R.string.txt_features_spiral,
                key = "SPIRAL"
            )
        )
        listDiscovery.add(
            DataConfigDiscovery(
                res = R.drawable.img_drip, title = R.string.txt_features_drip, key = "DRIP"
            )
        )
        listDiscovery.add(
            DataConfigDiscovery(
                res = R.drawable.img_frame, title = R.string.txt_frame, key = "FRAME"
            )
        )
        listDiscovery.add(
            DataConfigDiscovery(
                res = R.drawable.img_mirror, title = R.string.txt_features_mirror,
                key = "MIRROR"
            )
        )
        listDiscovery.add(
            DataConfigDiscovery(
                res = R.drawable.img_pip, title = R.string.txt_features_pip, key = "PIP"
            )
        )
        listDiscovery.add(
            DataConfigDiscovery(
                res = R.drawable.img_portrait, title = R.string.txt_features_portrait,
                key = "PORTRAIT"
            )
        )
        return listDiscovery
    }
}
