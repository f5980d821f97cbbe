/*
 * Shows a list of DataSketch items in a RecyclerView, with one layout inflated per row. Binding
 * picks the layout variant for the row, where row 0 gets the default layout, and shows or hides
 * the selection marker. Binding also stores the item in the holder's itemBg, which
 * onViewAttachedToWindow later reads to load the image with Glide. A tap is passed to
 * onItemPortraitClick, and checkBgPosition moves the marker to another row.
 */
package com.devs.sketchimage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.devs.sketchimage.R
import com.devs.sketchimage.data.entities.DataSketch

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class SketchAdapter(
    private val listPortrait: ArrayList<DataSketch>,
    private val onItemPortraitClick: (data: DataSketch, position: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mItemPlayingPosition: Int = 0;
    /**
     * Row whose viewPoDataApi marker is visible; it starts at 0, so the first row is marked until
     * checkBgPosition is called.
     */
    private var checkColorPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_iiem_sketch, parent, false)
        return PortraitHolder(itemView)
    }

    override fun getItemCount() = listPortrait.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = listPortrait[position]
        (holder as PortraitHolder).containerPortrait(model, position)
    }

    /**
     * RecyclerView binds a holder before attaching it, so itemBg already holds this row's item
     * when the image is requested here.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val avatarHolder = holder as PortraitHolder
        Glide.with(holder.itemView.context)
            .load(avatarHolder.itemBg?.res)
            .transition(GenericTransitionOptions.with(R.anim.show_image))
            .into(holder.itemView.findViewById<ImageView>(R.id.imgDataApi))
    }

    inner class PortraitHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        var itemBg: DataSketch? = null

        fun containerPortrait(item: DataSketch, position: Int) {

            itemBg = item
            // Both views are set in each branch because recycled holders may still carry the other
            // row's visibility state.
            if (position == 0) {
                containerView.findViewById<RelativeLayout>(R.id.rlImageDefaultPortrait).visibility = View.VISIBLE
                containerView.findViewById<RelativeLayout>(R.id.rlImagePortrait).visibility = View.GONE
            } else {
                containerView.findViewById<RelativeLayout>(R.id.rlImagePortrait).visibility = View.VISIBLE
                containerView.findViewById<RelativeLayout>(R.id.rlImageDefaultPortrait).visibility = View.GONE
            }

            // For example, with checkColorPosition 3 only row 3 shows the marker and every other
            // row hides it.
            if (position == checkColorPosition) {
                containerView.findViewById<View>(R.id.viewPoDataApi).visibility = View.VISIBLE
            } else {
                containerView.findViewById<View>(R.id.viewPoDataApi).visibility = View.GONE
            }

            // The listener captures this bind's item and position, and the next bind replaces it.
            itemView.setOnClickListener {
                onItemPortraitClick(item, position)
            }
        }
    }

    // Refreshes both the newly selected item and the previously selected one
    fun checkBgPosition(position: Int) {
        // For example, moving from 2 to 5 stores 2 in temp, sets the field to 5, and then rebinds
        // rows 5 and 2.
        val temp = checkColorPosition
        checkColorPosition = position
        notifyItemChanged(position)
        notifyItemChanged(temp)
    }



}
