/*
 * Holds one shape row's views, found once when the holder is made: the shape picture and the
 * selection marker.
 */
package g3.libblender.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import g3.libblender.R

class ShapeViewHolderReskin(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val shapeItem: ImageView = itemView.findViewById(R.id.shapeItem)
    val itemSelected: View = itemView.findViewById(R.id.itemSelected)
}
