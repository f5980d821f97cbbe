/*
 * Lists picture-in-picture frames and reports each tap as an index through onPIPClick. Row 0 is a
 * random tile, and tapping it reports a random index instead of 0. Other rows show a thumbnail and
 * a download badge when the frame's origin link is missing from the list stored under the Hawk key
 * "folderPIP". Rows from index 1000 upward also show a watch-video overlay until PIPUtilsApp
 * reports the video as watched. mPositionSelected decides which row gets the highlighted border
 * and mPositionShowLoading decides which row shows the spinner; showLoadingInPosition and
 * resetPositionLoading change both and rebind only the affected rows.
 */
package g3.modulepip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import g3.modulepip.R
import g3.modulepip.entities.PIPDataPIP
import g3.modulepip.utils.PIPUtilsApp
import g3.modulepip.utils.PIPUtilsView
import java.util.ArrayList
import java.util.Random
import kotlinx.android.extensions.LayoutContainer

class PIPAdapter(private val mListPip: ArrayList<PIPDataPIP>, private val onPIPClick: (Int) -> Unit)
    : RecyclerView.Adapter<PIPAdapter.FolderViewHolder>() {

    /**
     * Both start at 1, so the first frame after the random tile has the border before any
     * selection is made.
     */
    var mOldPositionSelected: Int = 1
    var mPositionSelected: Int = 1
    /**
     * The value -1 means no row shows the spinner.
     */
    var mPositionShowLoading = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.pip_item_pip, parent, false)
        return FolderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mListPip.size
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.bindView(mListPip, position)
    }

    inner class FolderViewHolder(override val containerView: View)
        : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bindView(list: ArrayList<PIPDataPIP>, position: Int){
            val pip = list[position]
            // RANDOM IS LEFT LOGO
            if(position == 0){
                itemView.findViewById<RelativeLayout>(R.id.pip_item_pip_layout_random).visibility = View.VISIBLE
            }else{
                if(position >= 1000) {
                    if (!PIPUtilsApp.isWatchVideoComplete()!!) {
                        containerView.findViewById<RelativeLayout>(R.id.pip_item_pip_layout_watch_video)
                            .visibility = View.VISIBLE
                    } else
                        containerView.findViewById<RelativeLayout>(R.id.pip_item_pip_layout_watch_video)
                            .visibility = View.GONE
                }else
                    containerView.findViewById<RelativeLayout>(R.id.pip_item_pip_layout_watch_video).visibility = View.GONE

                itemView.findViewById<RelativeLayout>(R.id.pip_item_pip_layout_random).visibility = View.GONE
                PIPUtilsView.loadImage(itemView.context, pip.pip_link_icon, itemView.findViewById<ImageView>(R.id.pip_item_pip_img_thumb))
            }

            // The badge is hidden once the origin link has been saved in the list, and shown
            // otherwise.
            if (loadedPIPOrigin(pip.pip_link_origin)){
                containerView.findViewById<ImageView>(R.id.pip_item_pip_img_download).visibility = View.GONE
            }else{
                containerView.findViewById<ImageView>(R.id.pip_item_pip_img_download).visibility = View.VISIBLE
            }

            // PROCESS AFTER CLICK
            // PROCESS IF DOWNLOAD PIP ORIGIN
            if(mPositionShowLoading == position)
                containerView.findViewById<ProgressBar>(R.id.pip_item_pip_img_progress).visibility = View.VISIBLE
            else
                containerView.findViewById<ProgressBar>(R.id.pip_item_pip_img_progress).visibility = View.GONE

            // PROCESS IF CLICK THE TAG
            if(mPositionSelected == position) {
                itemView.findViewById<View>(R.id.pip_item_pip_layout_border).background =
                    itemView.context.resources.getDrawable(R.drawable.pip_border_image_ff8585)
            }
            else {
                itemView.findViewById<View>(R.id.pip_item_pip_layout_border).background =
                    itemView.context.resources.getDrawable(R.drawable.pip_border_image_white)
            }


            // The listener captures this bind's position. PIPUtilsView.scale runs on the tapped
            // view before the index is reported.
            itemView.setOnClickListener {
                PIPUtilsView.scale(itemView)
                // random position 0
                if(position == 0){
                   onPIPClick(randomVisible())
                }
                else{
                    onPIPClick(position)
                }
            }
        }

        private fun randomVisible(): Int {
            // nextInt(30) + 1 yields a value from 1 to 30, so a tap on the random tile never
            // reports 0.
            val random = Random().nextInt(30) + 1

            if (random >= 1000) {
                if(!PIPUtilsApp.isWatchVideoComplete()!!)
                    return randomVisible()
            }

            return random
        }

        private fun loadedPIPOrigin(url: String) : Boolean{
            ArrayList<String>().clear()
            // Reads the saved links on every bind, with an empty list as the default, and compares
            // them to the url by exact string equality.
            val list = Hawk.get("folderPIP", ArrayList<String>())
            for(i in list.indices)
                if(url == list[i])
                    return true

            return false
        }
    }

    /**
     * Clears the spinner and moves the border. After showLoadingInPosition(7) has moved the
     * selection from 3 to 7, resetPositionLoading(7) sets both old and new selection to 7 and
     * rebinds row 7, which hides its spinner. A loading row is rebound here only if it was the
     * previous selection.
     */
    fun resetPositionLoading(position: Int){
        mPositionShowLoading = -1
        mOldPositionSelected = mPositionSelected
        mPositionSelected = position
        notifyItemChanged(mOldPositionSelected)
        notifyItemChanged(mPositionSelected)
    }

    /**
     * Marks a row as loading and selected at the same time. Moving from 3 to 7 rebinds row 3,
     * which loses the border, and row 7, which shows the border and the spinner.
     */
    fun showLoadingInPosition(position: Int){
        // show loading position
        mPositionShowLoading = position
        // show border selected
        mOldPositionSelected = mPositionSelected
        mPositionSelected = position
        notifyItemChanged(mOldPositionSelected)
        notifyItemChanged(mPositionSelected)
    }
}
