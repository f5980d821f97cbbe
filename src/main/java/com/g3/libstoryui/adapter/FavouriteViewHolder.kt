/*
 * Caches the child views of a favourite-story item layout. Each view is looked up once by id when
 * the holder is created, so binding code can reuse these references each time the row is recycled.
 */
package com.g3.libstoryui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.g3.libstoryui.R

class FavouriteViewHolder(view: View):RecyclerView.ViewHolder(view){
    /**
     * Every lookup runs in the constructor, so a layout missing any of these ids fails here, since
     * a null result cannot be stored in these non-null properties.
     */
    val rootItemFavouriteStory: RelativeLayout = view.findViewById(R.id.rootItemFavouriteStory)
    val imgItemFavouriteStory: ImageView = view.findViewById(R.id.imgItemFavouriteStory)
    val imgShowAllStory: RelativeLayout = view.findViewById(R.id.imgShowAllStory)
    val imgShowAllBackgroundStory: ImageView = view.findViewById(R.id.imgShowAllBackgroundStory)
    val icShowAllStory: ImageView = view.findViewById(R.id.icShowAllStory)
    val transparentViewAdapter: View = view.findViewById(R.id.transparentViewAdapter)
    val rootItemTypeStory: RelativeLayout = view.findViewById(R.id.rootItemTypeChooseStory)
    val imgTypeBackgroundStory: View = view.findViewById(R.id.imgTypeBackgroundChooseStory)
    val imgTypeIconStory: ImageView = view.findViewById(R.id.imgTypeIconChooseStory)
    var url : String = ""
}
