/*
 * Feeds a RecyclerView row of emoji icons. The first entry is a default tile, the last entry is a
 * "more" tile, and every entry between them is a loadable emoji. Taps on the default and more
 * tiles report through their own callbacks. A tap on an emoji loads its frame image as a Bitmap
 * with Glide and passes it to onItemEmojiClick. The shared fields positionDefault, isClick and
 * isFilter record the last tapped tile and the toggle state, and checkBgPosition moves the
 * highlighted row that controls the edit icon.
 */
package lib.editoremoji.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView
import kotlinx.android.extensions.LayoutContainer
import lib.editoremoji.R
import lib.editoremoji.data.entities.DataDetailEmojiOfSpiral

class EmojiIconAdapter(
    private var listIconEmoji: ArrayList<DataDetailEmojiOfSpiral>,
    val onItemEmojiClick: (Bitmap, Int) -> Unit,
    private val onDefaultEmojiClick: (Int) -> Unit,
    private val onMoreEmojiClick: (Int) -> Unit,
    private val showProgressbar: (Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by a new emoji tap and cleared by the default tile; the edit icon is turned visible only
     * while this is true.
     */
    private var isClick: Boolean = false
    private var mItemPlayingPosition = 0
    private var checkColorPosition = 0
    /**
     * Last tapped tile position, -1 before any tap; the default tile sets 0 and the more tile sets
     * its own position.
     */
    private var positionDefault = -1
    private var withView: Float = 0F
    private var heightView: Float = 0F
    /**
     * Flipped by tapping the already selected emoji again: the first repeat sets it true, and the
     * second sets it false and also reports showProgressbar(false).
     */
    private var isFilter = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_DATA -> EmojiIconViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_icon_emoji, parent, false
                )
            )
            ITEM_DEFAULT -> DefaultEmoji(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_emoji_default, parent, false
                )
            )

            else -> ExtendEmoji(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_emoji_more, parent, false
                )
            )
        }
    }

    /**
     * The last-position check comes first, so in a one-item list position 0 becomes the more tile,
     * not the default one; with two items, 0 is default and 1 is more.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        listIconEmoji.size - 1 -> ITEM_EXTEND
        0 -> ITEM_DEFAULT
        else -> ITEM_DATA
    }

    override fun getItemCount(): Int {
        return listIconEmoji.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every position reads its entry, so the list's first and last entries back the default
        // and more tiles.
        val data = listIconEmoji[position]
        if (holder is EmojiIconViewHolder) {
            holder.containerEmoji(data)
        } else if (holder is ExtendEmoji) {
            holder.containerMore()
        } else if (holder is DefaultEmoji) {
            holder.containerMore()
        }
    }


    fun setSizeItemAdapter(with: Int, height: Int) {
        withView = with.toFloat()
        heightView = height.toFloat()
        notifyDataSetChanged()
    }

    /**
     * Rebinds the old highlighted row and then the new one. Example: moving from 2 to 5 notifies
     * row 2 twice, since both fields held 2, then row 5; both fields end at 5.
     */
    fun checkBgPosition(position: Int) {
        val previousPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previousPosition != -1) notifyItemChanged(previousPosition)
        if (checkColorPosition != -1) notifyItemChanged(checkColorPosition)
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }


    inner class DefaultEmoji(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        /**
         * Resetting positionDefault to 0 means the next tap on any emoji at position 1 or later
         * takes the new-selection path and reloads its bitmap.
         */
        fun containerMore() {
            itemView.setOnClickListener {
                isClick = false
                isFilter = false
                positionDefault = 0
                onDefaultEmojiClick(0)
            }
        }
    }

    inner class ExtendEmoji(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun containerMore() {
            itemView.setOnClickListener {
                // position is read at tap time, so it is the holder's current position, not the
                // one at bind.
                positionDefault = position
                onMoreEmojiClick(position)
            }
        }
    }

    inner class EmojiIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun containerEmoji(item: DataDetailEmojiOfSpiral) {
            itemView.findViewById<ProgressBar>(R.id.loadingIconEmoji).visibility = View.GONE
            // The edit icon is shown only on the highlighted row, and only after an emoji tap has
            // set isClick.
            if (position == checkColorPosition) {
                if (isClick) {
                    itemView.findViewById<ImageView>(R.id.imgEditEmoji).visibility = View.VISIBLE
                }
            } else {
                itemView.findViewById<ImageView>(R.id.imgEditEmoji).visibility = View.GONE
            }

            listener(item)
            Glide.with(itemView.context).load(item.urlIcon)
                .into(itemView.findViewById<RoundedImageView>(R.id.itemIconEmoji))
        }

        private fun listener(item: DataDetailEmojiOfSpiral) {
            itemView.setOnClickListener {
                // A repeated tap on the selected emoji does not reload anything; it only reports
                // progress and toggles isFilter.
                if (position == positionDefault) {
                    showProgressbar(true)
                    if (isFilter) {
                        showProgressbar(false)
                        isFilter = false
                    } else {
                        isFilter = true
                    }
                } else {
                    // A new selection records the position, resets the filter, plays the press
                    // animation and shows this row's spinner until the bitmap arrives.
                    positionDefault = position
                    isClick = true
                    isFilter = false
                    showProgressbar(false)
                    scale()
                    itemView.findViewById<ProgressBar>(R.id.loadingIconEmoji).visibility = View.VISIBLE
                    // position is read at tap time; a bitmap for a row no longer selected is ignored.
                    val clickedPosition = position
                    Glide.with(itemView.context).asBitmap().priority(Priority.IMMEDIATE)
                        .load(item.urlFrames).into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap>?
                            ) {
                                if (clickedPosition == positionDefault) {
                                    onItemEmojiClick(resource, clickedPosition)
                                }
                                // The holder may have been rebound to another row while the bitmap
                                // loaded, so the spinner is hidden only if it still shows the
                                // tapped row.
                                if (position == clickedPosition) {
                                    itemView.findViewById<ProgressBar>(R.id.loadingIconEmoji).visibility =
                                        View.GONE
                                }
                            }

                        })
                }
            }
        }

        /**
         * Tap feedback: the view shrinks to 85% over 100 ms, then returns to full size over
         * another 100 ms.
         */
        private fun scale() {
            itemView.animate().scaleX(0.85F).scaleY(0.85F).alpha(1f).setDuration(100L)
                .withEndAction {
                    itemView.animate().scaleX(1F).scaleY(1F).alpha(1f).setDuration(100L)
                        .withEndAction {
                        }
                }
        }

    }


    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; any value other
     * than ITEM_DATA and ITEM_DEFAULT inflates the more tile.
     */
    companion object {
        const val ITEM_DATA: Int = 0
        const val ITEM_EXTEND: Int = 1
        const val ITEM_DEFAULT: Int = 2
    }
}
