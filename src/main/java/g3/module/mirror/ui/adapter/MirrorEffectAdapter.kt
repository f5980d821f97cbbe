/*
 * Shows a list of mirror or shape effects in a RecyclerView, where some items stay locked until
 * the user accepts an ad dialog. Each view holder, when created, reads a per-tab Hawk flag and
 * marks either every item or only the first five as unlocked in the shared list. Binding then sets
 * the title, the image, the selection highlight and the lock icon. Tapping a locked row opens
 * MirrorAdsDialog, whose callback stores the flag, unlocks all items and redraws the list. Tapping
 * an unlocked row forwards the item to onItemClick.
 */
package g3.module.mirror.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.g3.basemvp.utils.Screen
import com.orhanobut.hawk.Hawk

import g3.module.mirror.R
import g3.module.mirror.bean.MirrorEffect
import g3.module.mirror.callback.IMirrorVideoAdsCallBack
import g3.module.mirror.enums.MirrorTabType
import g3.module.mirror.ui.dialog.MirrorAdsDialog

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class MirrorEffectAdapter(
    private val activity: Activity,
    private val type: MirrorTabType,
    private val listMirrorEffect: ArrayList<MirrorEffect>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var callBackVideoAds: IMirrorVideoAdsCallBack? = null

    var onItemClick: ((mirrorEffect: MirrorEffect, position: Int) -> Unit)? = null

    /**
     * Both positions start at -1, meaning no row is highlighted yet.
     */
    private var mItemPlayingPosition: Int = -1
    private var currentPosition: Int =  -1
    /**
     * Read-only access to the highlighted row index for callers.
     */
    val curretnPosition: Int
        get() = currentPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_mirror, parent, false)
        // Every row uses this one holder type, which is why onBindViewHolder can cast without
        // checking.
        return RatioViewHolder(view)

    }

    override fun getItemCount(): Int {
        return listMirrorEffect.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listMirrorEffect[position]
        (holder as RatioViewHolder).bind(item, position)
    }

    /** Unlocks up to the first five items*/
    private fun setAdsDefault(){
        val size = listMirrorEffect.size
        // Stops early on short lists: with 3 items, i reaches 3 == size and breaks, so only items
        // 0 to 2 are unlocked. With 0 items it breaks at once.
        for (i in 0..4){
            if(i == size){
                break
            }
            listMirrorEffect[i].setHasWatchAds(true)
        }

    }

    /**
     * Redraws the old playing row and the old selected row, then stores the new index in both
     * fields and redraws it, so only one row keeps the pink border. Moving from 2 to 5 notifies
     * row 2 twice, then row 5.
     */
    fun setItemPlayingPosition(position:Int){
        val oldPostion = mItemPlayingPosition
        mItemPlayingPosition = position
        if (oldPostion != -1)
            notifyItemChanged(oldPostion)
        if (currentPosition != -1)
            notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    /**
     * Returns the adapter's own backing list, not a copy, so changes made by the caller affect
     * what the adapter shows.
     */
    fun getData() : ArrayList<MirrorEffect>{
        return listMirrorEffect
    }

    /**
     * The subtitle follows the tab type: MIRROR uses txt_mirror, and any other type uses the 3D
     * shape string.
     */
    private fun showVideoAdsDialog(item:MirrorEffect, clickWatchAds:()->Unit){
        val mDialog = MirrorAdsDialog(activity, clickWatchAds)
        mDialog.title = item.title
        if(MirrorTabType.MIRROR == type){
            mDialog.subTitle = activity.resources.getString(R.string.txt_mirror)
        }else{
            mDialog.subTitle = activity.resources.getString(R.string.txt_shape_3d)
        }
        mDialog.setIdResourceImage(item.idResourceImage)
        mDialog.showDialog()

    }


    inner class RatioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {

        private val viewIconAds = itemView.findViewById<View>(R.id.mirrorIvItemAds)
        private val txtHiden1 = itemView.findViewById<View>(R.id.txtHiden1)
        private val txtHiden = itemView.findViewById<View>(R.id.txtHiden)
        private val viewRootMirror = itemView.findViewById<View>(R.id.viewRootMirror)
        private val viewEffect = itemView.findViewById<View>(R.id.viewEffect)

        private val imgEffect = itemView.findViewById<ImageView>(R.id.imgEffect)
        private val txtTitle = itemView.findViewById<TextView>(R.id.txtTitle)


        /**
         * These flags are read only once, when the holder is created. A holder created before the
         * ad was watched keeps false, so bind falls back to checking each item in setShowViewAds.
         */
        private var hasWatchVideoAdsMiror:Boolean = false
        private var hasWatchVideoAdsShape:Boolean = false

        /**
         * Runs for every holder the RecyclerView creates and changes the shared list items. It
         * only ever sets items to unlocked and never locks them again.
         */
        init {
            // Makes the image a square one seventh of the screen width.
            imgEffect?.layoutParams?.width = Screen.width/7
            imgEffect?.layoutParams?.height = Screen.width/7

            /** Check video ads for mirror*/
            if(MirrorTabType.MIRROR == type){
                hasWatchVideoAdsMiror = Hawk.get("MIRROR_CATE_ADS_SHAREF_WATCHED_MIRROR",false)
                if(hasWatchVideoAdsMiror){
                    for(item in listMirrorEffect){
                        item.setHasWatchAds(true)
                    }
                }else{
                    setAdsDefault()
                }
            }

            /** Check video ads for shape*/
            if(MirrorTabType.SHAPE == type){
                hasWatchVideoAdsShape = Hawk.get("MIRROR_CATE_ADS_SHAREF_WATCHED_SHAPE",false)
                if(hasWatchVideoAdsShape){
                    for(item in listMirrorEffect){
                        item.setHasWatchAds(true)
                    }
                }else{
                    setAdsDefault()
                }
            }

        }

        override val containerView: View?
            get() = itemView

        fun bind(item: MirrorEffect, position: Int) {

            txtTitle?.text = item.title
            // The listener is replaced on every bind, so it always uses the item and position
            // currently shown in this row.
            itemView.setOnClickListener {
                if(!item.isHasWatchAds()) {
                    val callBack = {
                        watchAdsfinish(item)
                    }
                    showVideoAdsDialog(item, callBack)
                }else{
                    onItemClick?.invoke(item, position)
                }

            }


            imgEffect?.apply {
                Glide.with(itemView.context).load(item.idResourceImage).into(this)

                // Only the row matching currentPosition gets the selected state and pink border.
                // All other rows are reset, because holders are reused.
                if(position == currentPosition){
                    txtHiden1?.visibility = View.GONE
                    viewRootMirror?.isSelected = true
                    viewEffect?.background = itemView.resources.getDrawable(R.drawable.border_round_pink)
                }else{
                    txtHiden1?.visibility = View.INVISIBLE
                    viewRootMirror?.isSelected = false
                    viewEffect?.background = null
                }
            }

            if(MirrorTabType.SHAPE == type){
                if(hasWatchVideoAdsShape){
                    viewIconAds?.visibility = View.GONE
                }else{
                    setShowViewAds(item)
                }
            }

            if(MirrorTabType.MIRROR == type){
                if(hasWatchVideoAdsMiror){
                    viewIconAds?.visibility = View.GONE
                }else{
                    setShowViewAds(item)
                }
            }


        }

        /**
         * Saves the per-tab flag so that holders created later unlock all items. It then marks
         * each item unlocked and rebinds every row so the lock icons disappear.
         */
        private fun watchAdsfinish(item: MirrorEffect) {
            if(MirrorTabType.MIRROR == type){
                Hawk.put("MIRROR_CATE_ADS_SHAREF_WATCHED_MIRROR",true)
            }
            if(MirrorTabType.SHAPE == type){
                Hawk.put("MIRROR_CATE_ADS_SHAREF_WATCHED_SHAPE",true)
            }

            /** update all item list*/
            for(item in listMirrorEffect){
                item.setHasWatchAds(true)
            }
           notifyDataSetChanged()
        }

        /**
         * The lock icon is shown only while this item is still locked.
         */
        fun setShowViewAds(item:MirrorEffect){
            if(!item.isHasWatchAds()){
                viewIconAds?.visibility = View.VISIBLE
            }else{
                viewIconAds?.visibility = View.GONE
            }
        }


    }


}
