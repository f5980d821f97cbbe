/*
 * Holds one folder title's views: the text that CartoonTitleStyleAdapter colours and the row it
 * makes tappable.
 */
package g3.module.cartoonmodule.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.module.cartoonmodule.R

class CartoonModeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
    val titleItem: View = itemView.findViewById(R.id.titleItem)
}
