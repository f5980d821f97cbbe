/*
 * Adapts a list of PhotoItem entries to RecyclerView rows built from the piclist_row_list_album
 * layout, one row per item. onCreateViewHolder wraps each inflated row in LibHolder. The holder's
 * container method logs the item's path and hands it to Glide to load into the row's
 * RoundedImageView. LibHolder also has a listener method that registers an alpha touch effect on
 * the whole row through UtilLibAnimKotlin.
 */
package com.dorrilia.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jiajunhui.xapp.medialoader.bean.PhotoItem
import com.makeramen.roundedimageview.RoundedImageView
import com.dorrilia.R
import kotlinx.android.extensions.LayoutContainer
import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin

class AllPhotoAdapter(private val listAllPhoto: ArrayList<PhotoItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // view
        val view = LayoutInflater.from(parent.context).inflate(R.layout.piclist_row_list_album, parent, false)

        // return
        return LibHolder(view)
    }

    /**
     * The count reads the backing list directly, so changes to that list reach the view only after
     * a notify call.
     */
    override fun getItemCount(): Int {
        return listAllPhoto.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter, and containerView returns
     * itemView so that synthetic view lookups search only this row.
     */
    inner class LibHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        /*---------------------------------
        |   Widget
        |---------------------------------*/

        /**
         * Khởi tạo cho Layout
         */
        override val containerView: View
            get() = itemView

        /**
         * Khởi tạo cho Adapter
         */
        fun container(item: PhotoItem, position: Int) {

            Log.d("AllPhotoAdapter", "item=" + item.path)
            // Glide loads the path asynchronously into imageFrame, and a later load into the same
            // view replaces this request.
            Glide.with(itemView.context)
                          .load(item.path)
                          .into(containerView.findViewById<RoundedImageView>(R.id.imageFrame))
        }

        /*---------------------------------
        |   Event
        |---------------------------------*/

        /**
         * Set sự kiện cho toàn bộ Row
         */
        private fun listener(position: Int, item: PhotoItem) {

            // sự kiện toàn bộ row
            UtilLibAnimKotlin.setOnCustomTouchViewAlphaNotOther(itemView, object : OnCustomClickListener {
                override fun OnCustomClick(v: View, event: MotionEvent) {
                }
            })
        }
    }
}
