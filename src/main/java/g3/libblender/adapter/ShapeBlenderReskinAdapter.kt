/*
 * Backs a shape picker that loads each drawable resource id into a row with Glide. The selected
 * row is marked by swapping its background drawable rather than by tinting a color.
 * currentPosition decides which row counts as selected. A tap only calls
 * onShapeSelectReskinListener, so the owner has to call setCurrentPosition to move the marker.
 * setData swaps the list and rebinds all rows.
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

class ShapeBlenderReskinAdapter(private val context: Context, _listShape: List<Int>) :
    RecyclerView.Adapter<ShapeViewHolderReskin>() {

    private var listShape = _listShape
    private var options = RequestOptions()

    /**
     * Defaults to 0, so the first row shows the selected drawable before any call to
     * setCurrentPosition.
     */
    private var currentPosition = 0
    var onShapeSelectReskinListener: OnShapeSelectReskinListener ?= null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShapeViewHolderReskin {
        // Reassigned whenever a holder is created. Binding needs an existing holder, so
        // onBindViewHolder always sees these options.
        options = RequestOptions()
            .placeholder(R.drawable.piclist_icon_default)
            .fallback(R.drawable.piclist_icon_default)
            .error(R.drawable.piclist_icon_default)

        return ShapeViewHolderReskin(
            LayoutInflater.from(parent.context).inflate(
                R.layout.shape_item_blender,
                parent, false)
        )
    }

    override fun onBindViewHolder(holder: ShapeViewHolderReskin, position: Int) {
        val drawableResource: Int = listShape[position]
        Glide.with(holder.itemView.context)
            .load(drawableResource)
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(GenericTransitionOptions.with(R.anim.alpha_animation))
            .into(holder.shapeItem)

        // Every bind sets one of the two backgrounds, so a recycled row never keeps the previous
        // row's selection marker.
        if (currentPosition == position) {
            holder.itemSelected.background = ContextCompat.getDrawable(context, R.drawable.custom_select_blender)
        } else {
            holder.itemSelected.background = ContextCompat.getDrawable(context, R.drawable.custom_item_portrait_reskin)
        }

        // The listener receives the resource id and the position this row was bound at.
        holder.shapeItem.setOnClickListener {
            onShapeSelectReskinListener?.onSelectShape(drawableResource, position)
        }

    }

    override fun getItemCount(): Int {
        return listShape.size
    }

    /**
     * Notifies the old index before it is overwritten and then the new one. Going from 0 to 3
     * rebinds rows 0 and 3.
     */
    fun setCurrentPosition(position: Int) {
        notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(currentPosition)
    }

    /**
     * The selection index is not reset, so after a shorter list arrives it may match no row.
     */
    fun setData(_listShape: List<Int>) {
        listShape = _listShape
        notifyDataSetChanged()
    }

}
