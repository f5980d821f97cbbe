/*
 * Drives a horizontal background picker with the same flow as ImageAdapterHorizontal, but inflates
 * the reskin row layout. Glide loads each row's thumbnail on attach and clears it on detach. The
 * uris stored in Hawk under folderDownloadImage and held in listDataSave control whether a row
 * shows the download badge. A tap fetches the full bitmap, hands it to the BackgroundListener and
 * saves the uri. checkBgPosition chooses the one row that animates upward when it is bound.
 */
package g3.module.list.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.apiimage.R
import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk

import g3.module.list.data.entities.BgImageHorizontal

import java.util.Random

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_background_list_horizontal_reskin.*
import kotlinx.android.synthetic.main.item_background_list_horizontal_reskin.view.*

class ImageAdapterHorizontalReskin(private val listDrip: ArrayList<BgImageHorizontal>, internal val folderDownloadImage:String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Last position given to checkBgPosition; its initial 0 makes the first call refresh row 0 as
    // well.
    private var mItemPlayingPosition : Int = 0
    // Position of the raised row, or -1 before any selection; checkBgPosition sets both fields to
    // the same value.
    private var checkColorPosition=-1
    internal var dripListener : BackgroundListener? = null
    internal var listDataSave:ArrayList<String> = arrayListOf()
    init {
        // Falls back to an empty list when Hawk holds nothing for the key.
        listDataSave = Hawk.get(folderDownloadImage, arrayListOf())
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DataViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_background_list_horizontal_reskin, parent, false))

    }

    override fun getItemCount(): Int {
        return listDrip.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bg : BgImageHorizontal = listDrip[position]
        when(holder){
            is DataViewHolder->{
                holder.container(bg,position)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clearing on detach stops a pending thumbnail request from landing in a view that has
        // already been recycled.
        Glide.with(holder.itemView.context).clear(holder.itemView.imgDataApi)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // itemBg comes from container, which runs during binding before the view is attached; a
        // null uriThumb is passed straight to Glide.
        Glide.with(holder.itemView.context).load((holder as DataViewHolder).itemBg?.uriThumb).transition(GenericTransitionOptions.with(R.anim.show_image)).into(holder.itemView.imgDataApi)
    }
    // Example: a first call with 2 refreshes rows 0 and 2; a next call with 4 refreshes 2 twice
    // and then 4, so both rows redraw their raised state.
    fun checkBgPosition(position:Int){
        var oldPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
        if (checkColorPosition!=-1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }
    fun setBackgroundLister(callback:BackgroundListener){
        dripListener = callback
    }
    // Re-reads the stored uris so badges follow changes made elsewhere; rows must be rebound to
    // show them.
    fun checkListCache(){
        listDataSave = Hawk.get(folderDownloadImage, arrayListOf())
    }
    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),LayoutContainer{
        var itemBg:BgImageHorizontal?=null
        override val containerView: View?
            get() = itemView

        private val rnd = Random()
        /**
         * Random tint fixed for the holder's lifetime, not tied to the bound item.
         */
        val color = Color.argb(200, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
        fun container(item:BgImageHorizontal,position :Int){
            imgRandomColor.setColorFilter(color)
            itemBg=item
            // Called on every bind, so the listener sees each visible position and title,
            // including on rebinds.
            dripListener?.positionDefault(position)
            dripListener?.updateTitle(item.name!!)
            // Force-unwraps uri; a null uri throws here.
            if (!isDownload(item.uri!!)){
                imgDownloadOverApi.visibility=View.VISIBLE
            }else{
                imgDownloadOverApi.visibility=View.GONE
                imgDownloadOverApi.visibility=View.GONE
                viewBgDataApi.visibility=View.GONE
            }
            // Only the selected row animates; the else branch undoes a raise left on a recycled
            // view.
            if (position == checkColorPosition)
                startAnim()
            else{
                viewDripDataApi.visibility=View.GONE
                rlImageOver.translationY=0f
            }
            listener(position, item)
        }
        private fun listener(position :Int, item: BgImageHorizontal){
            // Each bind installs a fresh click handler that captures the current item and
            // position.
            itemView.setOnClickListener {
                prLoadDataApi.visibility=View.VISIBLE
                imgDownloadOverApi.visibility=View.GONE
                viewBgDataApi.visibility=View.VISIBLE
                loadBitmap(item,position)
            }
        }
        private fun loadBitmap(item:BgImageHorizontal,position: Int) {
            Glide.with(itemView.context).asBitmap().load(item.uri).into(object : CustomTarget<Bitmap>(){
                override fun onLoadCleared(placeholder: Drawable?) {
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    prLoadDataApi.visibility=View.GONE
                    // On failure the progress hides, and the badge returns only if the uri was
                    // never saved.
                    if (!isDownload(item.uri!!)){
                        imgDownloadOverApi.visibility=View.VISIBLE
                    }else{
                        viewBgDataApi.visibility=View.GONE
                    }
                }
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    dripListener?.backgroundClick(position,resource,item)
                    prLoadDataApi.visibility=View.GONE
                    viewBgDataApi.visibility=View.GONE
                    // Appends and persists the uri only on the first successful load, so the saved
                    // list has no duplicates from this path.
                    if (!isDownload(item.uri!!)){
                        listDataSave.add(item.uri!!);
                        Hawk.put(folderDownloadImage, listDataSave)
                    }

                }

            })

        }
        private fun startAnim(){
            ViewAnimator.animate(rlImageOver).translationY(0f, -15f).duration(200).start()
            ViewAnimator.animate(rlImageOver).alpha(0f,1f).duration(250).start()
            // Shows the drip view after the 250 ms alpha animation has finished.
            Handler().postDelayed({
                viewDripDataApi.visibility=View.VISIBLE
            },250)
        }
        /**
         * Returns true on the first exact match; an empty list gives false.
         */
        internal fun isDownload(name :String):Boolean{
            for (i in 0 until listDataSave.size){
                if (name==listDataSave[i])
                    return true
            }
            return false
        }
    }
    interface BackgroundListener {
        fun backgroundClick(position: Int,uri:Bitmap,item: BgImageHorizontal)
        fun positionDefault(position: Int)
        fun updateTitle(title: String)
    }


}
