/*
 * Shows a list of background images for double exposure, where row 0 is a default entry and every
 * other row shows a thumbnail, and reports what the user picks to a BackgroundListener. Two lists
 * stored with Hawk steer each row. Names saved under the folderCacheLocked key decide whether a
 * row must go through the showAds callback first. URIs saved under "folder_load" mark images that
 * were already fetched. A tap does one of three things: it calls showAds, it selects the default
 * entry, or it loads the full bitmap with Glide and passes it to backgroundClick. After showAds,
 * calling getListLocked re-reads the names so that the next bind of the remembered row loads its
 * image once.
 */
package g3.lib.doubleexposure.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk

import g3.lib.doubleexposure.R
import g3.lib.doubleexposure.data.entities.BgImage

import java.util.Random

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_background_double_expsure.view.*

class BackgroundAdapterDoubleExposure(
    private val listDrip: ArrayList<BgImage>,
    private val with: Int,
    private val context: Context,
    private val folderCacheLocked: String,
    private val showAds: (name: String, sizeCate: Int, uriThumb: String, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Time of the last accepted tap, taken from SystemClock.elapsedRealtime and used for the 400
    // ms debounce.
    private var mLastClickTime: Long = 0
    // URIs whose full image has been delivered at least once; kept in step with Hawk key
    // "folder_load" and read by isDownload.
    var listDataSave = arrayListOf<String>()
    // Row drawn as selected in container; it starts at row 0 and is moved by checkBgPosition.
    private var checkColorPosition = 0
    private var mItemPlayingPosition = 0
    // Set once an image load starts; while it is true, the selected row shows imgEditData.
    private var isClick = false
    // Row whose image was last chosen, with -1 meaning none. A second tap on this row toggles
    // isFilter instead of loading the image again.
    private var positionDefaultOver = -1
    var dripListener: BackgroundListener? = null
    // Armed by getListLocked so that the next bind of positionAds starts that row's image load;
    // cleared right after.
    private var isDownloadAds = false
    // Row whose tap last invoked showAds.
    private var positionAds = -1
    // Names read from Hawk under folderCacheLocked. A row whose name is in this list hides the
    // watch-video overlay and loads its image on tap.
    private var listLocked = arrayListOf<String>()
    // Toggled by repeat taps on the chosen row and read from outside through filter.
    private var isFilter = false

    init {
        listDataSave = arrayListOf()
        positionDefaultOver = -1
        positionAds = -1
        listLocked = arrayListOf()
        // Replaces the empty defaults above with the stored lists, or with empty lists when Hawk
        // has nothing under the key.
        listLocked = Hawk.get(folderCacheLocked, ArrayList<String>())
        listDataSave = Hawk.get("folder_load", ArrayList())
    }

    // Re-reads the name list after showAds and arms isDownloadAds, so rebinding row positionAds
    // starts its load without a second tap.
    fun getListLocked() {
        val list = Hawk.get(folderCacheLocked, ArrayList<String>())
        listLocked.clear()
        listLocked.addAll(list)
        isDownloadAds = true
        notifyDataSetChanged()
    }

    // Does the same refresh as getListLocked but does not arm the pending load.
    fun getListAds() {
        val list = Hawk.get(folderCacheLocked, ArrayList<String>())
        listLocked.clear()
        listLocked.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(
            R.layout.item_background_double_expsure,
            parent,
            false
        )
        return DataViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return listDrip.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dripData = listDrip[position]
        if (holder is DataViewHolder) {
            holder.container(dripData, position)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the thumbnail request so a recycled view does not later receive an image meant for
        // another row.
        Glide.with(holder.itemView.context).clear((holder).itemView.imgDataOver)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Row 0 has no thumbnail. The cast holds because onCreateViewHolder only ever creates
        // DataViewHolder, and itemBg is the item that container bound.
        if ((holder as DataViewHolder).position != 0) {
            Glide.with(holder.itemView.context)
                .load(holder.itemBg?.uriThumb)
                .transition(GenericTransitionOptions.with(R.anim.show_image))
                .into(holder.itemView.imgDataOver)
        }
    }

    // Repaints the old rows before moving both markers to the new one. Example: moving from row 2
    // to row 5 notifies row 2 twice and then row 5, so row 2 loses its highlight and row 5 gains
    // it.
    fun checkBgPosition(position: Int) {
        val temp = mItemPlayingPosition
        mItemPlayingPosition = position
        if (temp != RecyclerView.NO_POSITION) notifyItemChanged(temp)
        if (checkColorPosition != RecyclerView.NO_POSITION) notifyItemChanged(checkColorPosition)
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    interface BackgroundListener {
        fun backgroundClick(position: Int, uri: Bitmap?)
        fun positionDefault(position: Int)
        fun updateTitle(title: String)
        fun showProgressbar(show: Boolean, position: Int)
    }

    fun setBackgroundLister(callback: BackgroundListener) {
        this.dripListener = callback
    }

    fun checkListCache() {
        listDataSave = Hawk.get("folder_load", ArrayList())
    }

    inner class DataViewHolder internal constructor(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        var itemBg: BgImage? = null
        private val rnd = Random()
        /**
         * Chosen once per holder with alpha 200, so the tint stays with the recycled view rather
         * than with the item.
         */
        val color = Color.argb(
            200,
            rnd.nextInt(256),
            rnd.nextInt(256),
            rnd.nextInt(256)
        )

        /**
         * Row 0 shows only the default panel. Other rows show the image, the download marker and
         * the selection state, which comes from checkColorPosition and isClick.
         */
        fun container(item: BgImage, position: Int) {
            itemView.imgOvBg.setColorFilter(color)
            if (position == 0) {
                itemView.rlDefaultData.visibility = View.VISIBLE
                itemView.rlImageOver.visibility = View.GONE
                itemView.viewBgData.visibility = View.GONE
                itemView.viewDripData.visibility = View.GONE
            } else {
                itemView.rlDefaultData.visibility = View.GONE
                itemView.rlImageOver.visibility = View.VISIBLE
                itemBg = item

                // Both callbacks run on every bind of a non-zero row, so the listener hears about
                // each row as it scrolls into view.
                dripListener?.positionDefault(position)
                dripListener?.updateTitle(item.name)

                // imgDownloadOver stays visible until the row's URI is in listDataSave.
                if (!isDownload(item.uri)) {
                    itemView.imgDownloadOver.visibility = View.VISIBLE
                } else {
                    itemView.imgDownloadOver.visibility = View.GONE
                    itemView.imgDownloadOver.visibility = View.GONE
                    itemView.viewBgData.visibility = View.GONE
                }
                if (position == checkColorPosition) {
                    startAni()
                    if (isClick) {
                        itemView.imgEditData.visibility = View.VISIBLE
                    }
                } else {
                    itemView.viewDripData.visibility = View.GONE
                    itemView.rlImageOver.translationY = 0F
                    itemView.imgEditData.visibility = View.GONE
                }
            }

            // Checked for all rows, row 0 included.
            if (!isLocked(item.name)) {
                itemView.rlWatchVideo.visibility = View.VISIBLE
            } else {
                itemView.rlWatchVideo.visibility = View.GONE
            }

            // Fires once. After getListLocked, the bind of the row that triggered showAds starts
            // its load, and the flag is cleared so later binds do not repeat it.
            if (isDownloadAds && position == positionAds) {
                setImageUnAds(positionAds, item)
                isDownloadAds = false
            }

            listener(position, item)
        }

        private fun startAni() {
        }

        /**
         * Marks the row as chosen, shows the progress view and loads the full bitmap from
         * item.uri. On success the bitmap goes to backgroundClick and the URI is saved to Hawk
         * once. On failure only the progress views are hidden.
         */
        private fun setImageUnAds(position: Int, item: BgImage) {
            positionDefaultOver = position
            isFilter = true
            itemView.prLoadData.visibility = View.VISIBLE
            itemView.imgDownloadOver.visibility = View.GONE
            itemView.viewBgData.visibility = View.VISIBLE
            isClick = true
            Glide.with(itemView.context).asBitmap().load(item.uri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        itemView.prLoadData.visibility = View.GONE
                        itemView.viewBgData.visibility = View.GONE
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        dripListener?.backgroundClick(position, resource)
                        itemView.prLoadData.visibility = View.GONE
                        itemView.viewBgData.visibility = View.GONE
                        // Keeps the same URI from being stored twice.
                        if (!isDownload(item.uri)) {
                            listDataSave.add(item.uri)
                            Hawk.put("folder_load", listDataSave)
                        }
                    }
                })
        }

        private fun listener(position: Int, item: BgImage) {
            itemView.setOnClickListener {
                // Ignore clicks that come within 400 ms of the previous one
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                // A row whose name is not in listLocked must go through showAds first; positionAds
                // remembers which row to load afterwards.
                if (!isLocked(item.name)) {
                    positionAds = position
                    showAds.invoke(item.name, item.sizeCate, item.uriThumb, position)
                } else {
                    // Tapping the row that is already chosen flips isFilter. When isFilter was
                    // true, the progress bar is shown and then hidden at once.
                    if (position == positionDefaultOver) {
                        if (position != 0) {
                            dripListener?.showProgressbar(true, position)
                            if (isFilter) {
                                dripListener?.showProgressbar(false, position)
                                isFilter = !isFilter
                            } else {
                                isFilter = !isFilter
                            }
                        }
                    } else {
                        // Row 0 restores the default: backgroundClick gets a null bitmap and the
                        // filter is turned off.
                        if (position == 0) {
                            positionDefaultOver = 0
                            itemView.viewBgData.visibility = View.GONE
                            dripListener?.backgroundClick(position, null)
                            dripListener?.showProgressbar(false, position)
                            isFilter = false
                        } else {
                            setImageUnAds(position, item)
                        }
                    }
                }
            }
        }

        /**
         * Scans listDataSave in order for an exact string match.
         */
        fun isDownload(name: String): Boolean {
            for (i in 0 until listDataSave.size) if (name == listDataSave[i]) return true
            return false
        }
    }

    fun setFilter() {
        isFilter = false
    }

    // Marks row 1 as the chosen row, with the filter on and the edit icon allowed.
    fun setFilterDefault() {
        isFilter = true
        isClick = true
        positionDefaultOver = 1
    }

    val filter: Boolean get() = isFilter

    // Returns true when name appears in listLocked, found by exact string match.
    private fun isLocked(name: String): Boolean {
        for (i in 0 until listLocked.size) {
            if (name == listLocked[i]) return true
        }
        return false
    }
}
