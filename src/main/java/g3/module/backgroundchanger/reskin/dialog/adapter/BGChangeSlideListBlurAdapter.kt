/*
 * A RecyclerView adapter for a list of T items shown in BlurSlideViewHolder rows. Every bind gives
 * the holder the two bitmaps, the item, its index and the selected index. Clicks go to
 * onItemClick. The list changes only through updateData and the selection through
 * setCurrentPosition, and each call redraws all rows. Setting a bitmap alone redraws nothing.
 */
package g3.module.backgroundchanger.reskin.dialog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.backgroundchanger.reskin.dialog.holder.BlurSlideViewHolder

import java.util.Locale

class BGChangeSlideListBlurAdapter<T>(
    private val context: Context,
    private val onItemClick: (position: Int, item: T) -> Unit) :
    RecyclerView.Adapter<BlurSlideViewHolder<T>>() {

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
     * Each call to onCreateViewHolder overwrites this, so it holds only the last holder created.
     */
    private var holder: BlurSlideViewHolder<T>? = null
    private var mCurrentPosition = 0

    private var listData: MutableList<T> = mutableListOf()
    /**
     * Read once at construction; isLocaleVn() below instead queries the locale on each call.
     */
    var language = Locale.getDefault().getLanguage().toString()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlurSlideViewHolder<T> {
        return BlurSlideViewHolder<T>(LayoutInflater.from(parent.context), parent, { position: Int, item: T ->
            onItemClick.invoke(position, item)
        }).also {
            holder = it
        }
    }

    fun isLocaleVn():Boolean {
        return Locale.getDefault().getLanguage().equals("vi", ignoreCase = true)
    }

    override fun onBindViewHolder(holder: BlurSlideViewHolder<T>, position: Int) {
        // RecyclerView passes positions in 0 until getItemCount(), so the index is within
        // listData.
        holder.bind(bitmapOrigin,bitmapObject,listData.get(position),position,mCurrentPosition)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentPosition(position: Int){
        this.mCurrentPosition = position
        // Every row rebinds, because each holder compares its own position with mCurrentPosition.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(listFilter: List<T>?) {
        // Null or empty input leaves the current list and the display unchanged.
        if (listFilter?.isNotEmpty() == true) {
            listData.clear()
            listData.addAll(listFilter)
            notifyDataSetChanged()
        }
    }
}
