/*
 * Shows a list of drawable resource ids as shape thumbnails loaded with Glide. The row at
 * currentPosition gets a tinted background, and every other row gets a clear one. Taps are
 * reported to onShapeSelectListener, but they do not move the highlight; the caller must call
 * setCurrentPosition for that.
 */
package g3.libblender.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import g3.libblender.R

class ShapeAdapter(private val context: Context, _listShape: List<Int>) :
    RecyclerView.Adapter<ShapeViewHolder>() {

    private var listShape = _listShape
    private var options = RequestOptions()

    /**
     * Starts at 0, so the first row is highlighted until setCurrentPosition is called.
     */
    private var currentPosition = 0
    var onShapeSelectListener: OnShapeSelectListener ?= null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShapeViewHolder {
        // Rebuilt on each holder creation. A row is only bound after a holder exists, so binding
        // never runs before these options are set.
        options = RequestOptions()
            .placeholder(R.drawable.piclist_icon_default)
            .fallback(R.drawable.piclist_icon_default)
            .error(R.drawable.piclist_icon_default)

        return ShapeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.shape_item_blender,
                parent, false)
        )
    }

    override fun onBindViewHolder(holder: ShapeViewHolder, position: Int) {
        val drawableResource: Int = listShape[position]
        Glide.with(holder.itemView.context)
            .load(drawableResource)
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(GenericTransitionOptions.with(R.anim.alpha_animation))
            .into(holder.shapeItem);

        if (currentPosition == position) {
            holder.itemSelected.setBackgroundColor(ContextCompat.getColor(context, R.color.black_blur))
        } else {
            holder.itemSelected.setBackgroundColor(ContextCompat.getColor(context, R.color.no_color))
        }

        // Reports the resource id together with the position it was bound at.
        holder.shapeItem.setOnClickListener {
            onShapeSelectListener?.onSelectShape(drawableResource, position)
        }

    }

    override fun getItemCount(): Int {
        return listShape.size
    }

    /**
     * Rebinds both the old and the new row: moving from 2 to 5 refreshes rows 2 and 5.
     */
    fun setCurrentPosition(position: Int) {
        notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(currentPosition)
    }

    /**
     * currentPosition is kept, so after switching to a shorter list it can point past the end and
     * no row is highlighted.
     */
    fun setData(_listShape: List<Int>) {
        listShape = _listShape
        notifyDataSetChanged()
    }

}
