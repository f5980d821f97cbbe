/*
 * Shows a list of Item images in a RecyclerView: each row is inflated from item_deatures, and
 * Glide loads the item's image field into that row's RoundedImageView.
 */
package g3.module.modulepremium.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.modulepremium.R
import g3.module.modulepremium.data.entities.Item

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class FeaturesAdapter(private val data: ArrayList<Item>) :
    RecyclerView.Adapter<FeaturesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_deatures, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding only loads the image. position indexes straight into data, so data must not
        // shrink without the adapter being notified.
        holder.container(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun container(item: Item) {
            // Exceptions thrown while building or starting the Glide load are caught and only
            // printed, which leaves that row without an image instead of failing the bind.
            try {
                Glide.with(itemView.context)
                    .load(
                        item.image
                    ).into(containerView!!.findViewById<RoundedImageView>(R.id.image))
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }


    }
}
