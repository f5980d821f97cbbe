/*
 * Shows each font in listFont as a list row whose label is drawn in that font's typeface, with
 * currentStatus as the label text. Tapping a row records its position, redraws the old and new
 * selected rows, and passes the typeface to onTabFont and to onTabFontNew if set. updateStatus
 * replaces the label text shared by all rows and rebinds them. positionItem and positionSelect are
 * the shared selection state that each bind reads to pick the row background.
 */
package g3.moduletextonphoto.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import g3.moduletextonphoto.R
import g3.moduletextonphoto.entities.MTTextFont
import g3.moduletextonphoto.view.MTTabFont

class MTTabFontAdapter(
    private val mContext: Context,
    managerTextEditor: MTTabFont.OnTabFont?,
    private val onAddClick: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position of the last tapped row, or -1 before any tap.
     */
    private var positionItem = -1
    /**
     * Row drawn with the selected background; each click sets it to the same value as
     * positionItem.
     */
    private var positionSelect: Int = positionItem
    /**
     * Starts as the app name string; becomes the label text of every row whose font has a
     * typeface.
     */
    var currentStatus: String = mContext.getString(R.string.mt_app_name)
        private set
    var listFont: ArrayList<MTTextFont>? = null
    private val onTabFont: MTTabFont.OnTabFont? = managerTextEditor
    var onTabFontNew: IClickDownloadFont? = null

    fun updateStatus(status: String) {
        currentStatus = status
        // Rebinds all rows so each label picks up the new text.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.mt_tab_row_typeface, parent, false)
        return FontViewHolder(
            view
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        // Bound only for positions below getItemCount, which is 0 while listFont is null.
        val font = listFont!![position]
        if (holder is FontViewHolder) {
            holder.containerFont(font, position)
        }
    }

    override fun getItemCount(): Int {
        return listFont?.size ?: 0
    }

    inner class FontViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val txtContent: TextView? =
            itemView.findViewById(R.id.txt_tab_name)
        val rootView: View? = itemView.findViewById(R.id.rootView)

        fun containerFont(
            item: MTTextFont,
            position: Int
        ) {
            val mTypeface = item.typeface
            txtContent?.apply {
                // Typeface and text are set only when the font has a typeface, and the text only
                // when currentStatus is non-empty.
                if (mTypeface != null) {
                    typeface = mTypeface
                    if (!TextUtils.isEmpty(currentStatus)) {
                        text = currentStatus
                    }
                }

            }
            // isSelected follows the item's own flag, while the background below follows
            // positionSelect.
            rootView?.isSelected = item.isSelected
            if (positionSelect == position) {
                rootView?.background = itemView.context.resources.getDrawable(R.drawable.custom_background_font_select)
            } else {
                rootView?.background = itemView.context.resources.getDrawable(R.drawable.custom_background_font)
            }
            // Old row is notified before the index moves so it rebinds with the plain background;
            // e.g. selected 2, tap 5: notify 2, set both fields to 5, notify 5.
            txtContent?.setOnClickListener {
                notifyItemChanged(positionItem)
                positionItem = position
                positionSelect = positionItem
                notifyItemChanged(positionSelect)
                // Both listeners receive the same typeface, which may be null.
                onTabFont?.OnFontChange(mTypeface)
                if (onTabFontNew != null) {
                    onTabFontNew!!.onFontChange(mTypeface)
                }
            }
        }

    }

    /**
     * Optional second click callback, set through onTabFontNew.
     */
    interface IClickDownloadFont {
        fun onFontChange(typeface: Typeface?)
    }

}
