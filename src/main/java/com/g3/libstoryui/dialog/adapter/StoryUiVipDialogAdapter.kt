/*
 * Shows a grid of story template thumbnails, one per DataPhotoObject in the list passed in. Each
 * new view holder is sized from the screen width when it is created. On bind, the holder builds a
 * remote image URL from the shared TemplateStoryCacheData settings and the item's fields, and
 * Glide loads it into the holder's ImageView.
 */
package com.g3.libstoryui.dialog.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.g3.libstoryui.R
import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.utils.TemplateStoryCacheData

class StoryUiVipDialogAdapter(val data:List<DataPhotoObject>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var options: RequestOptions
    private var folderName: String

    init {
        options = RequestOptions()
        folderName = ""
    }

    /**
     * Sizing happens here rather than in bind, so each holder gets its size once and keeps it when
     * it is recycled for other positions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoryUiVipDialogViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.storyui_vip_dialog_item_story,
                parent,
                false
            )
        ).apply {
            options = RequestOptions()
            setItemSize(this)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoryUiVipDialogViewHolder) {
            // getItemCount returns data.size, so position always indexes within the list.
            val dataPhotoObject = data[position]
            holder.bind(position, dataPhotoObject)
        }
    }

    // Item is a quarter of the screen wide, with a 4:5 aspect ratio
    private fun setItemSize(holder: StoryUiVipDialogViewHolder) {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // The width comes from the system display metrics, not from the parent's width; for
        // example, a 1080 px screen gives 270 px wide and 337 px tall after truncation.
        val width = screenWidth / 4f
        holder.imageView!!.layoutParams.width = width.toInt()
        holder.imageView!!.layoutParams.height = (width * 1.25f).toInt()
    }

    inner class StoryUiVipDialogViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var imageView: ImageView? = null

        init {
            imageView = view.findViewById(R.id.storyuiDialogItemmageView)
        }

        fun bind(position: Int, dataObject: DataPhotoObject) {
            // The segments are joined with "%2F", the URL-encoded slash, so category, folder and
            // thumbnail name form one encoded object path. The token is appended directly after
            // the thumbnail name, with no separator added here.
            val myUrl = TemplateStoryCacheData.templateStoryObject.linkStart +
                    TemplateStoryCacheData.templateStoryObject.rootFolder + "%2F" +
                    dataObject.category + "%2F" +
                    dataObject.folderName + "%2F" +
                    dataObject.thumbnailImage + TemplateStoryCacheData.templateStoryObject.token
            if (imageView != null) {
                imageView?.apply {
                    // DiskCacheStrategy.ALL keeps both the source and the transformed image on
                    // disk, and each image fades in with the alpha_animation resource.
                    Glide.with(itemView.context)
                        .load(myUrl)
                        .apply(options)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(GenericTransitionOptions.with(R.anim.alpha_animation))
                        .into(this)
                }
            }
        }
    }
}
