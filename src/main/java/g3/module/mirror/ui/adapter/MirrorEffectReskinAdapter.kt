/*
 * Shows the effects of one tab (mirror or shape) and gates them behind a rewarded-video dialog.
 * Each bind styles the selected cell and the ad badge. The click listener either opens
 * MirrorAdsDialog or goes straight to onItemClick. Unlock state lives in two places that must
 * agree: the isHasWatchAds flag on each MirrorEffect in the shared list, and a per-tab Hawk
 * boolean that, once set by watchAdsfinish, unlocks the whole tab for every later adapter. Callers
 * move the highlight with setItemPlayingPosition, which refreshes the old and new rows.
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

/**
 * The list is held by reference and its items are changed in place, so getData returns the same
 * objects with their unlock flags already updated.
 */
class MirrorEffectReskinAdapter(
    private val activity: Activity,
    private val type: MirrorTabType,
    private val listMirrorEffect: ArrayList<MirrorEffect>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((MirrorEffect, Int) -> Unit)? = null
    var callBackVideoAds: IMirrorVideoAdsCallBack? = null
    /**
     * Both positions start at -1, meaning no row is highlighted, and setItemPlayingPosition always
     * leaves them equal.
     */
    private var mItemPlayingPosition = -1
    private var currentPosition = -1
    /**
     * Read-only access to the highlighted row for callers; it stays -1 until a row is chosen.
     */
    val curretnPosition: Int get() = currentPosition



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RatioViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mirror_reskin, parent, false));
    }

    override fun getItemCount(): Int {
        return listMirrorEffect.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listMirrorEffect[position]
        val ratioViewHolder = holder as RatioViewHolder
        ratioViewHolder.bind(item, position)
    }

    inner class RatioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View?
            get() = itemView

        private val viewIconAds: View? =itemView.findViewById(R.id.mirrorIvItemAds)
        private val txtHiden1: View? =itemView.findViewById(R.id.txtHiden1)
        private val txtHiden: View? =itemView.findViewById(R.id.txtHiden)
        private val viewRootMirror: View? =itemView.findViewById(R.id.viewRootMirror)
        private val viewEffect: View? =itemView.findViewById(R.id.viewEffect)
        private val imgEffect: ImageView? =itemView.findViewById(R.id.imgEffect)
        private val txtTitle:TextView? =itemView.findViewById(R.id.txtTitle)

        /**
         * Read from Hawk once when the holder is built; bind uses them to hide the badge for the
         * whole tab without checking each item.
         */
        private var hasWatchVideoAdsMiror = false
        private var hasWatchVideoAdsShape = false

        /**
         * This runs for every holder RecyclerView creates, not once per adapter, so the stored
         * flag is re-read and the list flags are reapplied each time a new cell is inflated.
         */
        init {
            // Square icon sized to a seventh of the screen width with integer division, e.g. 1080
            // / 7 = 154 px.
            imgEffect?.layoutParams?.width = (Screen.width / 7)
            imgEffect?.layoutParams?.height = (Screen.width / 7)
            // Restore the saved "ads watched" state of the current tab
            if (MirrorTabType.MIRROR == type) {
                hasWatchVideoAdsMiror = Hawk.get("MIRROR_CATE_ADS_SHAREF_WATCHED_MIRROR", false)
                if (hasWatchVideoAdsMiror) {
                    for (item in listMirrorEffect) {
                        item.isHasWatchAds = true
                    }
                } else {
                    setAdsDefault()
                }
            }
            if (MirrorTabType.SHAPE == type) {
                hasWatchVideoAdsShape = Hawk.get("MIRROR_CATE_ADS_SHAREF_WATCHED_SHAPE", false)
                if (hasWatchVideoAdsShape) {
                    for (item in listMirrorEffect) {
                        item.isHasWatchAds = true
                    }
                } else {
                    setAdsDefault()
                }
            }

        }

        /**
         * The listener is rebuilt on each bind, so it captures this item and position rather than
         * reading adapterPosition at tap time.
         */
        fun bind(item: MirrorEffect, position: Int) {

            txtTitle?.text = item.title
            txtTitle?.visibility = View.GONE

            itemView.setOnClickListener {
                if (!item.isHasWatchAds) {
                    // The dialog runs this after the ad finishes; the unlock is stored before the
                    // tap is forwarded, so the caller already sees an unlocked item.
                    showVideoAdsDialog(item) {
                        watchAdsfinish(item)
                        onItemClick?.invoke(item, position)
                    }
                } else {
                    onItemClick?.invoke(item, position)
                }
            }

            imgEffect?.run {
                Glide.with(itemView.context).load(item.idResourceImage).into(this)
                // Each branch sets every selection property, so a recycled holder never keeps the
                // border or title color of the row it showed before.
                if (position == currentPosition) {
                    txtHiden1?.visibility = View.GONE
                    viewRootMirror?.isSelected = true

                    viewEffect?.background = itemView.resources.getDrawable(R.drawable.border_round_pink_reskin)
                    txtTitle?.setTextColor(itemView.resources.getColor(R.color.color_B97AE7))
                } else {
                    txtHiden1?.visibility = View.INVISIBLE
                    viewRootMirror?.isSelected = false

                    viewEffect?.background = null
                    txtTitle?.setTextColor(itemView.resources.getColor(R.color.color_85919B))
                }
            }
            // If the tab-wide flag was set when the holder was built, the badge is hidden
            // outright; otherwise it follows the item's own flag, which covers the first five
            // defaults and unlocks made after the holder was created.
            if (MirrorTabType.SHAPE == type) {
                if (hasWatchVideoAdsShape)
                    viewIconAds?.visibility = View.GONE
                else {
                    setShowViewAds(item)
                }
            }
            if (MirrorTabType.MIRROR == type) {
                if (hasWatchVideoAdsMiror)
                    viewIconAds?.visibility = View.GONE
                else
                    setShowViewAds(item)
            }
        }

        /**
         * Unlocking is tab-wide: the Hawk key for the current tab is stored, every item is
         * flagged, and a full refresh rebinds all rows so their badges disappear.
         */
        fun watchAdsfinish(item: MirrorEffect) {
            if (MirrorTabType.MIRROR == type) {
                Hawk.put("MIRROR_CATE_ADS_SHAREF_WATCHED_MIRROR", true)
            }
            if (MirrorTabType.SHAPE == type) {
                Hawk.put("MIRROR_CATE_ADS_SHAREF_WATCHED_SHAPE", true)
            }
            for (item in listMirrorEffect) {
                item.isHasWatchAds = true
            }
            notifyDataSetChanged()
        }

        fun setShowViewAds(item: MirrorEffect) {
            if (!item.isHasWatchAds) {
                viewIconAds?.visibility = View.VISIBLE
            } else {
                viewIconAds?.visibility = View.GONE
            }
        }
    }

    // The first five effects are unlocked without watching ads
        private fun setAdsDefault(){
    // With fewer than five items the loop stops at the list size, e.g. a size of 3 unlocks indices
    // 0, 1 and 2 only.
    val list = listMirrorEffect.size
            for (item in 0..4) {
                if (item >= list) break
                    listMirrorEffect[item].isHasWatchAds = true
            }
        }

    /**
     * Moves the highlight and notifies rows so bind redraws them. Example: the highlight is at 2
     * and the call passes 5; row 2 is notified twice, because both fields held 2, then
     * currentPosition becomes 5 and row 5 is notified.
     */
    fun setItemPlayingPosition(position: Int) {
        val previousItem = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previousItem != -1) {
            notifyItemChanged(previousItem)
        }
        if (currentPosition != -1) {
            notifyItemChanged(currentPosition)
        }
        currentPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    fun getData(): ArrayList<MirrorEffect> {
        return listMirrorEffect
    }

    /**
     * The subtitle depends on the tab: the mirror string for MIRROR, and the 3D shape string for
     * any other type.
     */
    private fun showVideoAdsDialog(item: MirrorEffect, onAction: () -> Unit) {
        val dialogAds = MirrorAdsDialog(activity, onAction)
        dialogAds.title = item.title
        if (MirrorTabType.MIRROR == type)
             dialogAds.subTitle = activity.resources.getString(R.string.txt_mirror)
        else
             dialogAds.subTitle = activity.resources.getString(R.string.txt_shape_3d)
        dialogAds.setIdResourceImage(item.idResourceImage)
        dialogAds.showDialog()
    }

}
