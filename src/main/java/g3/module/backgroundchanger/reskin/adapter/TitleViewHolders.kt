/*
 * Holders for one title-strip tab. Each finds the tab container, text and icon once, when
 * constructed; the two subclasses only give each strip its own holder type.
 */
package g3.module.backgroundchanger.reskin.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.module.backgroundchanger.R

/** A tab of a title strip (adapter_title_horizontal_bgchange). */
open class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * With these non-null types, a layout lacking any of these ids fails right at construction.
     */
    val titleItem: View = view.findViewById(R.id.titleItem)
    val txtTitle: TextView = view.findViewById(R.id.txtTitle)
    val imgTitleType: ImageView = view.findViewById(R.id.imgTitleType)
}

class TitleChangeViewHolder(view: View) : TitleViewHolder(view)

class TitleColorViewHolder(view: View) : TitleViewHolder(view)
