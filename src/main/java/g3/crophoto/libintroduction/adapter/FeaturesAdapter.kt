/*
 * Shows a list of image strings, each a path or URL, as RecyclerView rows inflated from
 * item_deatures_intro. onBindViewHolder passes the string at the row's position to the holder's
 * container method. That method logs the string and lets Glide load it into imageViewReskin.
 */
package g3.crophoto.libintroduction.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import g3.crophoto.libintroduction.R
import kotlinx.android.extensions.LayoutContainer

class FeaturesAdapter(private val data: ArrayList<String>) : RecyclerView.Adapter<FeaturesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesAdapter.ViewHolder {

        // construction
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_deatures_intro, parent, false)

        // return
        return ViewHolder(view)
    }

    /**
     * RecyclerView keeps position below getItemCount, so data[position] stays in range as long as
     * the list is not changed without a notify call.
     */
    override fun onBindViewHolder(holder: FeaturesAdapter.ViewHolder, position: Int) {

        // return
        holder.container(data[position])
    }

    override fun getItemCount(): Int {

        // return
        return data.size
    }

    //------------------- View Holder---------------------------
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        /**
         * Returning itemView scopes synthetic view lookups to this row, and LayoutContainer allows
         * the nullable type.
         */
        override val containerView: View?
            get() = itemView

        fun container(item: String) {

            Log.d("configImage", "image=" + item)
            Glide.with(itemView.context).load(item).into(itemView.findViewById<ImageView>(R.id.imageViewReskin))
        }
    }
}
