/*
 * Holds one style entry's views: its rounded thumbnail, the pick button and the item row.
 * urlOrigin and urlThumb start as empty strings until they are assigned.
 */
package g3.module.cartoonmodule.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import g3.module.cartoonmodule.R

class CartoonStyleItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var urlOrigin: String = ""
    var urlThumb: String = ""
    val imgStyle: RoundedImageView = itemView.findViewById(R.id.imgStyle)
    val btnPickStyle: View = itemView.findViewById(R.id.btnPickStyle)
    val itemStyle: View = itemView.findViewById(R.id.itemStyle)
}
