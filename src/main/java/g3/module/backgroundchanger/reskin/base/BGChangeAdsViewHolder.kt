package g3.module.backgroundchanger.reskin.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** The ad row of a list: an empty frame that the adapter moves its ad view into when attached. */
class BGChangeAdsViewHolder(inflater: LayoutInflater, parent: ViewGroup, adsLayout: View) :
    RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }) {
    fun bind(position: Int, item: Any?) {}
}
