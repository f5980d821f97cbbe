/*
 * Shows a list of blend modes in a RecyclerView. Each cell renders the shared origin and overlay
 * bitmaps through FDEUtilsView.setBitmapFilterMode, using that item's typeMode and isApplyMode,
 * and is labelled with nameMode. The first cell gets its own view type and double width; the
 * others are mWidthItem wide, and every cell is mHeightItem high. A tap reports the bound position
 * to onItemClick.
 */
package g3.modulefastdoubleexposure.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import g3.modulefastdoubleexposure.R
import g3.modulefastdoubleexposure.entities.FDEDataMode
import g3.modulefastdoubleexposure.utils.FDEUtilsView

import kotlinx.android.extensions.LayoutContainer

class FDEItemAdapter (
    private val mArrayMode: ArrayList<FDEDataMode>,
    private val mBitmapOriginScaled: Bitmap,
    private val mBitmapOverlayScaled: Bitmap,
    private val mWidthItem: Int,
    private val mHeightItem: Int,
    private val onItemClick: ((Int) -> Unit)
) : RecyclerView.Adapter<FDEItemAdapter.ImageInFolderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageInFolderViewHolder {
        return ImageInFolderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.fde_item_mode, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mArrayMode.size
    }

    /**
     * Position 0 reports type 1 and the others the default 0. onCreateViewHolder ignores the type,
     * so this only keeps the wide first cell in a separate recycle pool from the regular cells.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return 1
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(
        holder: ImageInFolderViewHolder,
        position: Int
    ) {
        holder.bindView(position)
    }

    inner class ImageInFolderViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bindView(position: Int) {
            // The listener captures the position given to bindView, so onItemClick receives the
            // index into mArrayMode as it was when the cell was bound.
            containerView.setOnClickListener {
                onItemClick.invoke(position)
            }
            val dataItem = mArrayMode[position]

            // The size is set on every bind, not only on creation, so a recycled holder always
            // gets the width for its position. For example, with mWidthItem 150 the first cell is
            // 300 wide and the others are 150.
            if (position == 0) {
                FDEUtilsView.resizeViewByPixel(
                    containerView.findViewById<LinearLayout>(R.id.fde_item_mode_layout_root),
                    mWidthItem * 2,
                    mHeightItem
                )
            } else {
                FDEUtilsView.resizeViewByPixel(
                    containerView.findViewById<LinearLayout>(R.id.fde_item_mode_layout_root),
                    mWidthItem,
                    mHeightItem
                )
            }

            // The preview is recomputed from the scaled bitmaps on each bind, so a cell scrolled
            // back into view is rendered again.
            containerView.findViewById<RoundedImageView>(R.id.fde_item_mode_img_demo)
                .setImageBitmap(
                    FDEUtilsView.setBitmapFilterMode(
                        mBitmapOriginScaled,
                        mBitmapOverlayScaled,
                        dataItem.typeMode,
                        178,
                        dataItem.isApplyMode
                    )
                )

            containerView.findViewById<TextView>(R.id.fde_item_mode_name_mode).text =
                dataItem.nameMode
        }

    }
}
