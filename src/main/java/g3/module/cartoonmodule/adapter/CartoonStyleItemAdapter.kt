/*
 * Shows style thumbnails from a list copied in by setData. Images are loaded with Glide when a row
 * attaches to the window and cleared when it detaches, so only attached rows hold images. Binding
 * stores the style's origin and thumbnail URLs on the holder, and the attach step reads urlThumb
 * from there, so a row must be bound before it attaches. Only the selected row shows its pick
 * button; setCurrentPosition and disableTick change that row, and a tap only reports the position
 * and origin URL to the listener.
 */
package g3.module.cartoonmodule.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.cartoonmodule.R
import g3.module.cartoonmodule.`object`.CartoonUrlObject

class CartoonStyleItemAdapter (private val context: Context): RecyclerView.Adapter<CartoonStyleItemHolder>() {

    /*
        global
     */

    var onHorizontalStyleItemListener: OnHorizontalStyleItemListener? = null
    /**
     * Read once from resources in pixels; checkStartEndView uses it as corner radius and end
     * margin.
     */
    private val dimen10sdp = context.resources.getDimension(R.dimen._10sdp)
    private val dimen3sdp = context.resources.getDimension(R.dimen._3sdp)
    private var listStyle: MutableList<CartoonUrlObject> = mutableListOf()
    private var options: RequestOptions = RequestOptions()

    private var isDisableTick = false
    /**
     * Null means no row is selected, and every pick button is hidden.
     */
    private var currentPosition: Int? = null

    /*
        core
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartoonStyleItemHolder {
        options = RequestOptions()
            .placeholder(R.drawable.cartoon_ic_piclist_default)
            .fallback(R.drawable.cartoon_ic_piclist_default)
            .error(R.drawable.cartoon_ic_piclist_default)

        return CartoonStyleItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_cartoon_style_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listStyle.size
    }

    override fun onViewDetachedFromWindow(holder: CartoonStyleItemHolder) {
        super.onViewDetachedFromWindow(holder)
        try {
            // Cancels the row's pending load and releases its image so a recycled view does not
            // show an old thumbnail; failures are only logged.
            Glide.with(holder.itemView.context)
                .clear(holder.itemView.findViewById<RoundedImageView>(R.id.imgStyle))
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onViewAttachedToWindow(holder: CartoonStyleItemHolder) {
        super.onViewAttachedToWindow(holder)
        try {
            // The thumbnail request loads the same URL at override(1), a 1×1 pixel version shown
            // until the full image fades in with alpha_animation.
            Glide.with(holder.itemView.context)
                .load(holder.urlThumb)
                .transition(GenericTransitionOptions.with(R.anim.alpha_animation))
                .thumbnail(
                    Glide
                        .with(holder.itemView.context)
                        .load(holder.urlThumb)
                        .apply(RequestOptions().override(1))
                )
                .into(holder.imgStyle)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: CartoonStyleItemHolder, position: Int) {
        val style = listStyle[position]

        // Kept on the holder because the attach hook and the click handler read the URLs from
        // there, not from listStyle.
        holder.urlOrigin = style.urlOrigin
        holder.urlThumb = style.urlThumb

        updatePositionSelected(holder, position = position)

        // The lambda captures this bind's position; setData rebinds every row, so the position
        // stays current.
        holder.itemStyle.setOnClickListener {
            Log.d("LINK_STYLE", "link=${holder.urlOrigin}")
            onHorizontalStyleItemListener?.onSelectStyle(position, holder.urlOrigin)
        }
    }

    /*
        extensions function
     */

    // check start and end isValidItem -> set margin for parent first | end
    private fun View.setMarginExtensionFunction(left: Int, top: Int, right: Int, bottom: Int) {
        // Throws ClassCastException if the parent's layout params do not support margins.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        layoutParams = params
    }

    private fun checkStartEndView(holder: CartoonStyleItemHolder, style: CartoonUrlObject){

        // startStyle is checked first, so a style flagged both start and end is drawn as a start
        // item with no end margin.
        if(style.startStyle){
            holder.imgStyle.setCornerRadius(dimen10sdp, 0f, dimen10sdp, 0f)
            holder.btnPickStyle.setBackgroundDrawable(
                holder.itemView.context.resources.getDrawable(R.drawable.cartoon_border_line_start))
        } else if (style.endStyle){
            // Only end items get a margin set here.
            holder.itemStyle.setMarginExtensionFunction(0, 0, dimen10sdp.toInt(), 0)
            holder.imgStyle.setCornerRadius(0f, dimen10sdp, 0f, dimen10sdp)
            holder.btnPickStyle.setBackgroundDrawable(
                holder.itemView.context.resources.getDrawable(R.drawable.cartoon_border_line_end))
        } else {
            holder.btnPickStyle.setBackgroundDrawable(
                holder.itemView.context.resources.getDrawable(R.drawable.cartoon_border_line_center))
        }
    }

    /*
        utils
     */

    private fun updatePositionSelected(holder: CartoonStyleItemHolder, position: Int){
        if(currentPosition != null){
            // hide button pick when item is postion not selected
            if(currentPosition != position){
                holder.btnPickStyle.visibility = View.GONE
            }else{
                // show button pick when item is postion selected
                holder.btnPickStyle.visibility = View.VISIBLE
            }
        }else{
            holder.btnPickStyle.visibility = View.GONE
        }
    }

    fun setData(_listStyle: List<CartoonUrlObject>) {
        // Copies the elements, so later changes to the caller's list do not reach the adapter.
        listStyle.clear()
        listStyle.addAll(_listStyle)
        notifyDataSetChanged()
    }

    fun setCurrentPosition(position: Int?) {

        // Null clears the selection and rebinds every row, the same as disableTick.
        if(position == null){
            this.currentPosition = position
            notifyDataSetChanged()
            return
        }

        // E.g. moving from 2 to 5 rebinds row 2 to hide its button and row 5 to show it.
        if(currentPosition != null) notifyItemChanged(currentPosition!!)
        this@CartoonStyleItemAdapter.currentPosition = position
        notifyItemChanged(position)
    }

    fun disableTick(){
        this.currentPosition = null
        notifyDataSetChanged()
    }
}
