/*
 * Each child view is found once, when the holder is built, so later code can use the fields
 * instead of searching the view tree.
 */
package com.g3.libstoryui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.g3.libstoryui.R

/** One template cell of the choose-template grid (photo_item_story). */
class ListPhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * A missing id throws here at construction, since each lookup lands in a non-null Kotlin type.
     */
    val root: RelativeLayout = view.findViewById(R.id.rootPhotoItemStory)
    val imgPhotoStory: ImageView = view.findViewById(R.id.imgPhotoStory)
    val imgFavouriteStory: ImageView = view.findViewById(R.id.imgFavouriteStory)
    val imgFavouriteBorderStory: ImageView = view.findViewById(R.id.imgFavouriteBorderStory)
    val btnFavouriteStory: View = view.findViewById(R.id.btnFavouriteStory)
    val transparentView: View = view.findViewById(R.id.transparentView)
    val rootItemTypeChooseStory: RelativeLayout = view.findViewById(R.id.rootItemTypeChooseStory)
    val imgTypeIconChooseStory: ImageView = view.findViewById(R.id.imgTypeIconChooseStory)
    val imgTypeBackgroundChooseStory: View = view.findViewById(R.id.imgTypeBackgroundChooseStory)
    /**
     * The only mutable field; it starts empty.
     */
    var url: String = ""
}
