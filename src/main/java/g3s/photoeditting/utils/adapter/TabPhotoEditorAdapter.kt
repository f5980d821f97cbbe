/*
 * Renders a row of editor tabs, each with an icon and title, keeps at most one tab highlighted and
 * passes taps to the caller. Each tap runs the touch listener, then clickItem, then setOnClick,
 * which calls onItemClick and then moves or clears the highlight. positionItem holds the
 * highlighted index and is read by every bind. The two flags set by checkTypePhoto and
 * checkBitmapFrame decide which tabs are active. In frame mode with no bitmap, only the
 * PHOTO_FRAME and PHOTO_CREATE_FRAME tabs respond, and taps on the others call onFrameNull.
 */
package g3s.photoeditting.utils.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3s.photoeditting.R
import g3s.photoeditting.utils.entities.PhotoTabItem

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_photo_tab.*

import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin

class TabPhotoEditorAdapter(
    private val listPhotoTab: ArrayList<PhotoTabItem>,
    private val onItemClick: (PhotoTabItem, Int) -> Unit,
    private val onFrameNull: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the highlighted tab, or -1 when none is highlighted; setClickColor compares each
     * bound position against it.
     */
    private var positionItem = -1
    /**
     * Index that was highlighted before the last selectItemColor call, kept so that row can be
     * redrawn without its highlight.
     */
    private var positionS = -1

    /**
     * When both flags are false, every tab binds and responds normally.
     */
    private var isTypeFrame = false
    private var isBitmapShow = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_tab, parent, false)
        return TabEditorHolder(view)
    }

    override fun getItemCount(): Int = listPhotoTab.size

    /**
     * Rebinds all rows, because this flag changes how every tab looks and reacts.
     */
    fun checkTypePhoto(isTypeFrame: Boolean) {
        this.isTypeFrame = isTypeFrame
        notifyDataSetChanged()
    }

    fun checkBitmapFrame(isBitmapShow: Boolean) {
        this.isBitmapShow = isBitmapShow
        notifyDataSetChanged()
    }

    /**
     * Only TabEditorHolder rows get bound, and onCreateViewHolder creates no other kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photoItem = listPhotoTab[position]
        if (holder is TabEditorHolder) holder.container(photoItem, position)
    }

    /**
     * Example: tab 2 is highlighted and tab 5 is tapped, so positionS becomes 2, positionItem
     * becomes 5, and rows 5 and 2 are redrawn.
     */
    fun selectItemColor(position: Int) {
        positionS = positionItem
        positionItem = position
        notifyItemChanged(position)
        notifyItemChanged(positionS)
    }

    /**
     * Clears the selection without notifying, so the old highlight stays on screen until the rows
     * are rebound.
     */
    fun setDefaultPositionItem() {
        positionItem = -1
    }

    fun setDefaultPosition() {
        positionItem = -1
        notifyDataSetChanged()
    }

    /**
     * Acts like a tap on the first tab, but calls onItemClick directly, skipping the frame-mode
     * gating in clickItem. The list must not be empty, or indexing 0 throws.
     */
    fun setOnClickCollage() {
        val item = listPhotoTab[0]
        onItemClick(listPhotoTab[0], 0)

        if (
            item.keyItem == "PHOTO_MEIDA" ||
            item.keyItem == "PHOTO_REMOVE_BG" ||
            item.keyItem == "STICKER" ||
            item.keyItem == "TEXT" ||
            item.keyItem == "PHOTO_FRAME" ||
            item.keyItem == "PHOTO_CREATE_FRAME" ||
            item.keyItem == "PHOTO_COLLAGE" ||
            item.keyItem == "FILTER" ||
            item.keyItem == "OVERLAY"
        ) {
            selectItemColor(0)
        } else {
            setDefaultPosition()
        }
    }

    inner class TabEditorHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun container(item: PhotoTabItem, position: Int) {
            Glide.with(itemView.context).load(item.drawableSelect).into(imgIconEditor)
            txtTitleEditor.text = item.title
            listener(item, position)

            // In frame mode with no bitmap, non-frame tabs get the disabled look: no background,
            // the dialog-click text colour and the drawableSelect icon.
            if (isTypeFrame) {
                if (isBitmapShow) {
                    setClickColor(position, item)
                } else {
                    if (item.keyItem == "PHOTO_FRAME" || item.keyItem == "PHOTO_CREATE_FRAME") {
                        setClickColor(position, item)
                    } else {
                        rlBgViewItem.visibility = View.GONE
                        txtTitleEditor.setTextColor(itemView.context.resources.getColor(R.color.color_dialog_click))
                        imgIconEditor.setImageDrawable(itemView.context.getDrawable(item.drawableSelect))
                    }
                }
            } else {
                setClickColor(position, item)
            }
        }

        /**
         * The highlighted row shows item.drawable and a visible background, while every other row
         * shows drawableSelect on no background.
         */
        private fun setClickColor(position: Int, item: PhotoTabItem) {
            if (positionItem == position) {
                txtTitleEditor.setTextColor(itemView.context.resources.getColor(R.color.color_512967))
                rlBgViewItem.visibility = View.VISIBLE
                imgIconEditor.setImageDrawable(itemView.context.getDrawable(item.drawable))
            } else {
                rlBgViewItem.visibility = View.GONE
                txtTitleEditor.setTextColor(itemView.context.resources.getColor(R.color.color_85919B))
                imgIconEditor.setImageDrawable(itemView.context.getDrawable(item.drawableSelect))
            }
        }

        /**
         * The listener is attached again on every bind, so it captures this bind's item and
         * position.
         */
        private fun listener(item: PhotoTabItem, position: Int) {
            UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(itemView
                , object : OnCustomClickListener {
                override fun OnCustomClick(v: View?, event: MotionEvent?) {
                    clickItem(item,position)
                }

            })
        }

        /**
         * Applies the same gating as container(), so a tab drawn as disabled calls onFrameNull
         * instead of onItemClick.
         */
        fun clickItem(item: PhotoTabItem,position: Int){
            if (isTypeFrame) {
                if (isBitmapShow) {
                    setOnClick(item, position)
                } else {
                    if (item.keyItem == "PHOTO_FRAME" || item.keyItem == "PHOTO_CREATE_FRAME") {
                        setOnClick(item, position)
                    } else {
                        onFrameNull()
                    }
                }
            } else {
                setOnClick(item, position)
            }
        }

        /**
         * The callback fires first. A listed key then highlights this tab, and any other key
         * clears the highlight on every row.
         */
        private fun setOnClick(item: PhotoTabItem, position: Int) {
            onItemClick(item, position)
            if (item.keyItem == "PHOTO_FRAME"
                || item.keyItem == "PHOTO_CREATE_FRAME"
                || item.keyItem == "BORDER"
                || item.keyItem == "PHOTO_BACKGROUND"
                || item.keyItem == "PHOTO_ADJ"
                || item.keyItem == "TEXT"
                || item.keyItem == "STICKER"
                || item.keyItem == "PHOTO_COLLAGE"
                || item.keyItem == "FILTER"
                || item.keyItem == "OVERLAY"
                || item.keyItem == "Cartoon"
                || item.keyItem == "PHOTO_SKETCH"
                || item.keyItem == "PHOTO_REMOVE_BG"
                || item.keyItem == "PHOTO_MEIDA"
                || item.keyItem == "PHOTO_GLITCH"
            ) {
                selectItemColor(position)
            } else {
                setDefaultPosition()
            }
        }
    }

}
