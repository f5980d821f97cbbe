/*
 * Builds the horizontal row of spiral-editor tool items and turns a tap on an item into a call on
 * one method of the registered ItemSpiralListener. Call configItemSpiral first to fill the shared
 * item list, then initAdapter to bind that list to a RecyclerView, and register the listener with
 * setOnPhotoLister. A tap first asks the adapter to mark the tapped position, then matches the
 * item's key string in itemClick. If no listener is set, taps only update the marked position.
 */
package lib.editoremoji.data.ui.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import lib.editoremoji.R
import lib.editoremoji.adapter.SpiralAdapter
import lib.editoremoji.data.entities.PhotoTabItemSpiral

class SprialReskin(private val context: Context) {
    /**
     * Callback set for the tool row, with one method per tool key that itemClick recognises.
     */
    interface ItemSpiralListener {
        fun onBackground()
        fun onSpiral()
        fun onColor()
        fun onEmoji()
        fun onFocus()
        fun onSticker()
        fun onBorder()
        fun onEffect()
        fun onText()
        fun onBlur()

    }

    /**
     * Item list that the adapter is built on; configItemSpiral clears and refills it.
     */
    private val listItemPhoto = ArrayList<PhotoTabItemSpiral>()
    /**
     * Nullable, so a tap made before a listener is registered calls nothing.
     */
    private var onPhotoLister: ItemSpiralListener? = null
    private var adapter: SpiralAdapter? = null

    fun setOnPhotoLister(callback: ItemSpiralListener) {
        this.onPhotoLister = callback
    }

    /**
     * Clears the list first, so calling this again leaves exactly nine items instead of adding
     * duplicates; each item carries two drawables, a localized title and the key string that
     * itemClick matches.
     */
    fun configItemSpiral() {
        listItemPhoto.clear()
        listItemPhoto.add(PhotoTabItemSpiral(R.drawable.ic_spiral_lib, R.drawable.ic_spiral_reskin_se, context.resources.getString(R.string.txt_spiral), "SPIRAL"))
        listItemPhoto.add(PhotoTabItemSpiral(R.drawable.ic_effect_lib, R.drawable.ic_effect_reskin_se, context.resources.getString(R.string.emoji_effect), "SPIRAL_EFFECT"))
        listItemPhoto.add(PhotoTabItemSpiral(R.drawable.ic_blur_bg_lib, R.drawable.ic_frame_reskin_se, context.resources.getString(R.string.emoji_title_blur), "SPIRAL_BLUR"))
        listItemPhoto.add(PhotoTabItemSpiral(R.drawable.ic_color_bg_lib, R.drawable.ic_color_sprial_reskin_se, context.resources.getString(R.string.color_bottom_spiral), "SPIRAL_COLOR"))
        listItemPhoto.add(PhotoTabItemSpiral(R.drawable.ic_bg_emoji_lib, R.drawable.ic_bg_emoji_reskin_se, context.resources.getString(R.string.emoji_emoji), "SPIRAL_EMOJI"))
        listItemPhoto.add(PhotoTabItemSpiral(R.drawable.ic_focus_lib, R.drawable.ic_focus_reskin_se, context.resources.getString(R.string.emoji_focus), "SPIRAL_FOCUS"))
        listItemPhoto.add(PhotoTabItemSpiral(R.drawable.ic_border_lib, R.drawable.ic_stroke_reskin, context.resources.getString(R.string.emoji_opacity), "SPIRAL_BORDER"))
        listItemPhoto.add(PhotoTabItemSpiral(R.drawable.ic_emotions_lib, R.drawable.ic_sticker_sp_reskin_se, context.resources.getString(R.string.sticker), "SPIRAL_STICKER"))
        listItemPhoto.add(PhotoTabItemSpiral(R.drawable.ic_text_reskin_sky, R.drawable.ic_text_sp_reskin_se, context.resources.getString(R.string.text), "SPIRAL_TEXT_ON"))
    }

    fun initAdapter(view: RecyclerView) {
        // The tap lambda reads the adapter field through !!, which works because the field is
        // assigned as soon as the constructor returns, before any tap can happen.
        adapter = SpiralAdapter(listItemPhoto) { pos, item: PhotoTabItemSpiral ->
            adapter!!.notifyItemSpiralPosition(pos)
			itemClick(item)
        }
        view.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        view.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Needs initAdapter to have run first, otherwise the !! throws a NullPointerException.
     */
    fun notifyItemPosition(position: Int) {
        adapter!!.notifyItemSpiralPosition(position)
    }

    private fun itemClick(item: PhotoTabItemSpiral) {
        // Matches on the exact key string set in configItemSpiral, so a key with no matching
        // branch does nothing.
        when (item.keyItem) {
            "SPIRAL_BACKGROUND" -> {
                onPhotoLister?.onBackground()
            }
            "SPIRAL" -> {
                onPhotoLister?.onSpiral()
            }
            "SPIRAL_COLOR" -> {
                onPhotoLister?.onColor()
            }
            "SPIRAL_EMOJI" -> {
                onPhotoLister?.onEmoji()
            }
            "SPIRAL_FOCUS" -> {
                onPhotoLister?.onFocus()
            }
            "SPIRAL_STICKER" -> {
                onPhotoLister?.onSticker()
            }
            "SPIRAL_BORDER" -> {
                onPhotoLister?.onBorder()
            }
            "SPIRAL_EFFECT" -> {
                onPhotoLister?.onEffect()
            }

            "SPIRAL_TEXT_ON" -> {
                onPhotoLister?.onText()
            }
            "SPIRAL_BLUR" -> {
                onPhotoLister?.onBlur()
            }

        }
    }


}
