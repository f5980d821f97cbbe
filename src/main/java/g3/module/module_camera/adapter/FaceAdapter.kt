/*
 * Shows one face icon per DataItem in a RecyclerView, loading each image with Glide from the
 * item's linkIconItem. Each bind installs a row click listener that passes that item's
 * listDataItem to the constructor callback, so the host receives the icon list of whichever row is
 * tapped.
 */
package g3.module.module_camera.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.module.module_camera.R
import g3.module.module_camera.data.entities.DataItem
import com.bumptech.glide.Glide
import g3.module.mlkit_vision.demo.java.facedetector.DataIcon
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_item_face_camera.*

class FaceAdapter(
    private val listIcon: ArrayList<DataItem>,
    private val onItemClick: (listIcon: ArrayList<DataIcon>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var nameStart = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_face_camera, parent, false)
        return FaceHolder(view)
    }

    override fun getItemCount(): Int {
        return listIcon.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listIcon[position]
        (holder as FaceHolder).container(item)
    }

    // The holder serves as its own synthetic-view container, so imgFace is looked up inside this
    // row's view.
    inner class FaceHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

        fun container(item: DataItem) {
            Log.d("FaceHolder", "item.linkIconIte=${item.linkIconItem}")
            Glide.with(itemView.context).load(item.linkIconItem).into(imgFace)
            // This resolves to the private DataItem overload below, which only installs the click
            // listener. Because the listener is replaced on every bind, a recycled row reports the
            // item it currently shows.
            onItemClick(item)
        }

        private fun onItemClick(item: DataItem) {
            itemView.setOnClickListener {
                // The argument is an ArrayList<DataIcon>, so this calls the adapter's constructor
                // callback rather than the holder method.
                onItemClick(item.listDataItem)
            }
        }
    }
}
