/*
 * Feeds a RecyclerView from a list of DataConfigDiscovery items, inflating one layout per row.
 * Each row shows a title from a string resource and an image loaded through Glide. The image is
 * sized to half the screen width minus 40dp, with height following the bitmap's aspect ratio. A
 * touch on a row passes its position and item to onItemClick. Each holder keeps its Glide target,
 * so a recycled row cancels its previous load before starting a new one.
 */
package com.example.hometravelreskinv1.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.hometravelreskinv1.R
import com.example.hometravelreskinv1.data.entity.DataConfigDiscovery

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.g3_module_discovery_filter.*

import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin
import lib.mylibutils.UtilLibKotlin

class HomeDiscoveryAdapter(private val listDiscovery: ArrayList<DataConfigDiscovery>,
                           val onItemClick: (position: Int, item: DataConfigDiscovery) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Starts at 480 and is overwritten by resizeView with half the screen width in pixels.
     */
    private var widthType: Int = 480
    private var positionRandom1 = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LibHolder(LayoutInflater.from(parent.context).inflate(R.layout.g3_module_discovery_filter,parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listDiscovery[position]
        when(holder){
            is LibHolder -> {
                holder.container(item,position)
            }
        }
    }

    /**
     * The context must be an Activity, or the cast throws. Example: a 1080px-wide screen gives
     * widthType 540, and a 400x600 source gives height 600/400*540 = 810.
     */
    fun resizeView(context: Context, view: View, width: Int, height: Int) {
        val metricsB = DisplayMetrics()
        val display = (context as Activity).windowManager.defaultDisplay
        display.getMetrics(metricsB)
        widthType = (metricsB.widthPixels / 2.0f).toInt()
        val scaledHeight = (height.toFloat() / width * widthType).toInt()
        view.layoutParams.height = scaledHeight
        view.layoutParams.width = widthType
    }

    /**
     * Returns the input unchanged when it is null or a target size is not positive. Otherwise it
     * scales through a Matrix with filtering, so 200x100 to 400x200 uses factors 2 and 2.
     */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (bm == null || newHeight <= 0 || newWidth <= 0) return bm
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    /**
     * Stores the position and rebinds only that row, while setAnimationSearch stores it without
     * any rebind.
     */
    fun setPositionStartAnimation(item: Int){
        positionRandom1 = item
        notifyItemChanged(item)
    }

    fun setAnimationSearch(position: Int){
        positionRandom1 = position
    }

    override fun getItemCount(): Int {
        return if (listDiscovery.isEmpty()) 0 else listDiscovery.size
    }

    /**
     * Being inner gives access to onItemClick and getResizedBitmap. LayoutContainer resolves the
     * synthetic view references against containerView.
     */
    inner class LibHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),LayoutContainer{
        /**
         * Kept per holder so the next bind can clear it, which stops a finished earlier load from
         * painting into a reused row.
         */
        private var imageTarget: CustomTarget<Bitmap>? = null
        fun container(item: DataConfigDiscovery, position: Int) {
            // item.title is a string resource id, not literal text.
            tvLibUIItemFeatureName.text = itemView.context.resources.getString(item.title)
            setImageData(itemView.context,imgDiscovery, item.res)
            listener(position,item)
        }

        /**
         * Captures the position and item of this bind, so each rebind replaces the listener with
         * current values.
         */
        private fun listener(position: Int, item: DataConfigDiscovery) {
            UtilLibAnimKotlin.setOnCustomTouchViewAlphaNotOther(itemView,object : OnCustomClickListener{
                override fun OnCustomClick(v: View?, event: MotionEvent?) {
                    onItemClick(position,item)
                }

            })
        }

        private fun setImageData(context: Context, imageView: ImageView, res: Int) {
            Glide.with(context).clear(imageTarget)
            imageTarget = Glide.with(context)
                .asBitmap()
                .load(res)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(myBitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        val metricsB = DisplayMetrics()
                        val display = (context as Activity).windowManager.defaultDisplay
                        display.getMetrics(metricsB)
                        // Example: widthPixels 1080 and 40dp at density 3 (120px) gives
                        // (1080-120)/2 = 480. A 300x450 bitmap then gets height 450/300*480 = 720.
                        val width = (metricsB.widthPixels - UtilLibKotlin.convertDpToPixel(40.0f,context)) / 2.0f
                        val height = (myBitmap.height.toFloat() / myBitmap.width * width)

                        imageView.layoutParams.width = width.toInt()
                        imageView.layoutParams.height = height.toInt()

                        Log.d("LOC_VP_SIZE","widthItem=$width,,,heightNew=$height")

                        val resizedBitmap = getResizedBitmap(myBitmap, height.toInt(), width.toInt())
                        imageView.setImageBitmap(resizedBitmap)
                    }

                    // Swaps in the placeholder, which may be null, so the view drops the bitmap
                    // Glide is releasing.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }
                })

        }
    }

}
