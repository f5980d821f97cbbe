/*
 * Shows a list of image files in a RecyclerView, one row per file, with Glide loading each file's
 * absolute path into the row's imgHeart image. Each row reports taps through two callbacks, both
 * receiving the file and its position: onClick fires for the imgHeartView child, and onClickItem
 * fires for the whole row.
 */
package g3s.photoeditting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import g3s.photoeditting.R
import java.io.File
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.itemview_heart_reskin.view.*

class HeartAdapter constructor(
    private val listIcon: ArrayList<File>,
    private val onClick: (File, Int) -> Unit,
    private var onClickItem: (File, Int) -> Unit

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HeartHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.itemview_heart_reskin, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val file = listIcon[position]
        when (holder) {
            is HeartHolder -> {
                // Any holder type other than HeartHolder is left unbound. Only HeartHolder is ever
                // created, so every row gets bound.
                holder.container(file, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return listIcon.size
    }

    inner class HeartHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        fun container(item: File, position: Int) {
            Glide.with(itemView.context).load(item.absolutePath).into(containerView.imgHeart)
            listener(item, position)
        }

        /**
         * Listeners are set again on every bind and replace those of the row's previous item, so a
         * recycled row reports its current file and position.
         */
        private fun listener(item: File, position: Int) {
            containerView.imgHeartView.setOnClickListener {
                onClick(item, position)
            }
            itemView.setOnClickListener {
                onClickItem(item, position)
            }
        }

    }


}
