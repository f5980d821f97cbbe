/*
 * Shows a list of categories as titled chips and reports taps back through onSelectCate with the
 * tapped model and its index. The adapter keeps the highlighted index in pos. setPositionNew
 * changes it and rebinds every row, so the old chip reverts and the new one takes the selected
 * style. Rows are read from mListImage, the list the caller passed in.
 */
package g3.module.modulecate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.modulecate.R
import g3.module.modulecate.model.ImageModel

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_item_cate.view.*

class CateAdapter(
        val mListImage: ArrayList<ImageModel>,
        private val onSelectCate: (ImageModel, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Index of the highlighted chip. It starts at 0, so the first category looks selected until
    // setPositionNew is called.
    var pos = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_cate, parent, false)
        return CateHolder(view)
    }

    // A full data-set notify is used so that both the previously selected row and the newly
    // selected row get rebound.
    fun setPositionNew(position: Int) {
        pos = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListImage[position]
        if (holder is CateHolder) {
            holder.containerCate(item, position)
        }
    }

    override fun getItemCount(): Int {
        return mListImage.size
    }

    inner class CateHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun containerCate(item: ImageModel, position: Int) {
            val data = mListImage[position]
            containerView.uiCateTvTitleCate.text = data.name_en
            itemView.setOnClickListener {
                onSelectCate.invoke(item, position)

            }
            // The selected chip gets white text on the rounded background. Every other chip gets
            // the transparent background and the other text color.
            if (pos == position) {

                containerView.uiCateTvTitleCate.setTextColor(itemView.resources.getColor(R.color.white))
                containerView.uiCateBackground.setBackgroundResource((R.drawable.video_bg_round_text_view_cate))
            } else {
                containerView.uiCateBackground.setBackgroundResource((R.drawable.video_bg_round_text_view_cate_trans))
                containerView.uiCateTvTitleCate.setTextColor(itemView.resources.getColor(R.color.color_AAC2C9))
            }


        }


    }


}
