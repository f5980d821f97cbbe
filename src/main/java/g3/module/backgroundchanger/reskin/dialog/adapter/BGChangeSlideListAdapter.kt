/*
 * A generic RecyclerView adapter that shows a list of T items in BackgroundSlideViewHolder rows.
 * Each bind gives the holder both shared bitmaps, the item, its position and the selected
 * position, so the holder decides how to draw the selection. Row clicks are passed straight to
 * onItemClick. updateData replaces the list and setCurrentPosition moves the selection, and both
 * rebind every row. The bitmap setters do not notify, so new bitmaps appear only on the next
 * rebind.
 */
package g3.module.backgroundchanger.reskin.dialog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.backgroundchanger.reskin.dialog.holder.BackgroundSlideViewHolder

import java.util.Locale

class BGChangeSlideListAdapter<T>(
    private val context: Context,
    private val onItemClick: (position: Int, item: T) -> Unit) :
    RecyclerView.Adapter<BackgroundSlideViewHolder<T>>() {

    private var bitmapOrigin: Bitmap? = null

    fun getBitmapOrigin(): Bitmap? {
        return bitmapOrigin
    }

    fun setBitmapOrigin(bitmapOrigin: Bitmap?) {
        this.bitmapOrigin = bitmapOrigin
    }

    private var bitmapObject: Bitmap? = null

    fun getBitmapObject(): Bitmap? {
        return bitmapObject
    }

    fun setBitmapObject(bitmapObject: Bitmap?) {
        this.bitmapObject = bitmapObject
    }

    /**
     * Only the most recently created holder is kept here, not the one for any given position,
     * since each new holder overwrites it.
     */
    private var holder: BackgroundSlideViewHolder<T>? = null
    private var mCurrentPosition = 0

    private var listData: MutableList<T> = mutableListOf()
    /**
     * Captured once when the adapter is created, so a later locale change is not reflected here,
     * unlike isLocaleVn(), which checks on every call.
     */
    var language = Locale.getDefault().getLanguage().toString()

    fun getHolder(): BackgroundSlideViewHolder<T>? {
        return holder
    }

    fun setHolder(holder: BackgroundSlideViewHolder<T>?) {
        this.holder = holder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundSlideViewHolder<T> {
        return BackgroundSlideViewHolder<T>(LayoutInflater.from(parent.context), parent, { position: Int, item: T ->
            onItemClick.invoke(position, item)
        }).also {
            holder = it
        }
    }

    fun isLocaleVn():Boolean {
        return Locale.getDefault().getLanguage().equals("vi", ignoreCase = true)
    }

    override fun onBindViewHolder(holder: BackgroundSlideViewHolder<T>, position: Int) {
        holder.bind(bitmapOrigin,bitmapObject,listData.get(position),position,mCurrentPosition)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentPosition(position: Int){
        this.mCurrentPosition = position
        // A full rebind is used so the previously selected row and the newly selected row both
        // redraw. For example, moving from 2 to 5 refreshes both.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(listFilter: List<T>?) {
        // A null or empty list is ignored and the old rows stay. For example,
        // updateData(emptyList()) after five items still shows five, so this method cannot clear
        // the adapter.
        if (listFilter?.isNotEmpty() == true) {
            listData.clear()
            // The elements are copied into the adapter's own list, so later changes to the
            // caller's list do not alter what is shown.
            listData.addAll(listFilter)
            notifyDataSetChanged()
        }
    }
}
