/*
 * A RecyclerView adapter that shows story template thumbnails, each cell sized to half the screen
 * width, with ad placeholder rows inserted into the same list. setData fills listTemplateStory and
 * stores folderName and photoObject. Binding builds each thumbnail URL from
 * TemplateStoryCacheData, loads it with Glide, and shows the favourite and type badges. Favourite
 * toggles update the cached template tree and TemplateStoryCacheData's favourite store. Tapping an
 * item goes through callBackHome.onSelect, whose continuation clears item types and posts a
 * StoryUIUpdateItemEvent; photoObject must be set through setData first because clicks and type
 * 1/2 binds dereference it with !!.
 */
package com.g3.libstoryui.adapter

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.g3.libstoryui.R
import com.g3.libstoryui.adapter.base.StoryBaseAdapterWithAds
import com.g3.libstoryui.callback.IStoryChooseTemplateListener
import com.g3.libstoryui.callback.IStoryHomeContentListener
import com.g3.libstoryui.callback.IStorySpanSize
import com.g3.libstoryui.core.StoryCateViewType
import com.g3.libstoryui.event.StoryUIUpdateItemEvent
import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject
import com.g3.libstoryui.utils.TemplateStoryCacheData
import org.greenrobot.eventbus.EventBus

class StoryChooseTemplateAdapter(private val context: Context) : StoryBaseAdapterWithAds(), IStorySpanSize {

    /**
     * Backing list for both real items and ad placeholders; getData returns this same instance, so
     * addAdsTodAdapter inserts directly into it.
     */
    private val listTemplateStory = mutableListOf<DataPhotoObject>()
    private var callBackChooseTemplate: IStoryChooseTemplateListener? = null
    private var callBackHome: IStoryHomeContentListener? = null
    /**
     * True when the list shows favourites. This changes span sizes, which items updateTypeItem
     * resets, and whether unfavouriting removes the row.
     */
    private var isFavouritePhoto = false
    private var options = RequestOptions()
    /**
     * Middle path segment of every thumbnail URL, set by setData.
     */
    private var folderName: String = ""
    internal var photoObject: PhotoObject? = null
    /**
     * Adapter positions of inserted ad placeholders, read by getSpanSize.
     */
    private val listAds = mutableListOf<Int>()
    /**
     * Guards addAdsTodAdapter so placeholders are inserted only once until sethasAddAds(false) is
     * called; setData does not reset it or listAds.
     */
    private var hasAddItemAdsStoryUIChooseTemplate: Boolean = false

    /**
     * Delegates to getItemCount, so the base class sees the same count, ad placeholders included.
     */
    override fun getAbstractItemCount(): Int {
        return itemCount
    }

    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        options = RequestOptions()
        return when (viewType) {
            StoryCateViewType.NORMAL_TYPE.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.photo_item_story, parent, false)
                val holder = ListPhotoViewHolder(view)
                setItemSize(holder)
                holder
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.photo_item_story, parent, false)
                val holder = ListPhotoViewHolder(view)
                setItemSize(holder)
                holder
            }
        }
    }

    /**
     * Only a bind with an empty payload list does a full rebind; binds that carry payloads leave
     * the view unchanged.
     */
    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListPhotoViewHolder) {
            val item = listTemplateStory[position]
            Log.v("ssdsdsdsdsd",position.toString())
            // "%2F" is an encoded slash, so the whole path forms one segment between linkStart and
            // token. For example, rootFolder "R", folderName "F", item folder "A" and thumbnail
            // "t.jpg" give linkStart + "R%2FF%2FA%2Ft.jpg" + token.
            holder.url = TemplateStoryCacheData.templateStoryObject.linkStart +
                    TemplateStoryCacheData.templateStoryObject.rootFolder + "%2F" + folderName + "%2F" + item.folderName +
                    "%2F" + item.thumbnailImage + TemplateStoryCacheData.templateStoryObject.token
            // fullUrl is stored on the item the first time it is bound, and later binds reuse it
            // even if folderName changes.
            if (item.fullUrl.isNullOrEmpty()) item.fullUrl = holder.url
            Glide.with(holder.itemView.context)
                    .load(item.fullUrl)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(GenericTransitionOptions.with(R.anim.alpha_animation))
                    .into(holder.imgPhotoStory)

            if (item.isFavourite) {
                holder.imgFavouriteStory.visibility = View.VISIBLE
            } else {
                holder.imgFavouriteStory.visibility = View.GONE
            }

            // The transparent overlay is shown only on the last row.
            if (position != listTemplateStory.size - 1) {
                holder.transparentView.visibility = View.GONE
            } else {
                holder.transparentView.visibility = View.VISIBLE
            }

            // The listener is reattached on every bind and captures this item and position.
            // notifyDataSetChanged then rebinds every row, including after removeData has shrunk
            // the list.
            holder.btnFavouriteStory.setOnClickListener {
                setFavouritePhoto(item, holder, position)
                notifyDataSetChanged()
            }

            // onSelect receives a continuation that runs updateType; whether it runs is up to the
            // callback. updateType itself calls onSelect again, this time with an empty
            // continuation.
            holder.root.setOnClickListener {
                callBackHome?.onSelect(position, item, photoObject!!) {
                    updateType(position, photoObject!!, item)
                }
            }

            // Type 0 hides the badge, 1 shows the watch-video icon and 2 shows the in-app icon.
            // Any other value leaves whatever visibility the recycled holder had.
            when (item.type) {
                0 -> {
                    holder.rootItemTypeChooseStory.visibility = View.GONE
                }
                1 -> {
                    // Quang Cao RaSo
                    holder.rootItemTypeChooseStory.visibility = View.VISIBLE
                    holder.imgTypeIconChooseStory.setBackgroundResource(R.drawable.story_ic_watchvideo_type)
                    // Tints the badge background according to the parent photoObject's
                    // colorTypeList; an unmatched name keeps the existing tint.
                    when (photoObject!!.colorTypeList) {
                        "STORY_TITLE_GREEN" -> holder.imgTypeBackgroundChooseStory.background.setTint(context.resources.getColor(R.color.green_story))
                        "STORY_TITLE_ORANGE" -> holder.imgTypeBackgroundChooseStory.background.setTint(context.resources.getColor(R.color.orange_story))
                        "STORY_TITLE_PURPLE" -> holder.imgTypeBackgroundChooseStory.background.setTint(context.resources.getColor(R.color.purple_story))
                        "STORY_TITLE_BLUE" -> holder.imgTypeBackgroundChooseStory.background.setTint(context.resources.getColor(R.color.blue_story))
                        "STORY_TITLE_PINK" -> holder.imgTypeBackgroundChooseStory.background.setTint(context.resources.getColor(R.color.pink_story))
                    }
                }
                2 -> {
                    // Quang Cao InApp
                    holder.rootItemTypeChooseStory.visibility = View.VISIBLE
                    holder.imgTypeIconChooseStory.setBackgroundResource(R.drawable.story_ic_inapp_type)
                    // Uses the same colour mapping as the type 1 branch.
                    when (photoObject!!.colorTypeList) {
                        "STORY_TITLE_GREEN" -> holder.imgTypeBackgroundChooseStory.background.setTint(context.resources.getColor(R.color.green_story))
                        "STORY_TITLE_ORANGE" -> holder.imgTypeBackgroundChooseStory.background.setTint(context.resources.getColor(R.color.orange_story))
                        "STORY_TITLE_PURPLE" -> holder.imgTypeBackgroundChooseStory.background.setTint(context.resources.getColor(R.color.purple_story))
                        "STORY_TITLE_BLUE" -> holder.imgTypeBackgroundChooseStory.background.setTint(context.resources.getColor(R.color.blue_story))
                        "STORY_TITLE_PINK" -> holder.imgTypeBackgroundChooseStory.background.setTint(context.resources.getColor(R.color.pink_story))
                    }
                }
            }
        }
    }


    /**
     * The item's type is captured (1 or 2, anything else becomes 0) before updateTypeItem resets
     * it to 0. Reading it afterwards would always give 0 and send the wrong type in the event.
     */
    fun updateType(position: Int, photoObject: PhotoObject, photoItem: DataPhotoObject) {
        var type = 0
        if (photoItem.type == 1) {
            type = 1
        } else if (photoItem.type == 2) {
            type = 2
        }
        updateTypeItem(photoItem)
        notifyDataSetChanged()
        sendEventUpdate(type, photoItem, photoObject)
        callBackHome?.onSelect(position, photoItem, photoObject) {}
    }

    /**
     * Outside favourites mode, every item's type is cleared. In favourites mode, only items in the
     * clicked item's category are cleared. The parent photoObject's type is reset in both cases.
     */
    private fun updateTypeItem(photoInfo: DataPhotoObject) {
        if (!isFavouritePhoto) {
            listTemplateStory.forEach {
                it.type = 0
            }
        } else {
            listTemplateStory.forEach {
                if (it.category == photoInfo.category) {
                    it.type = 0
                }
            }
        }
        photoObject?.type = 0
    }

    /**
     * Posts to the default EventBus, so any registered subscriber receives the chosen type
     * together with both objects.
     */
    private fun sendEventUpdate(updateType: Int, photoInfo: DataPhotoObject, photoObject: PhotoObject) {
        val storyUIEvent = StoryUIUpdateItemEvent()
        storyUIEvent.type = updateType
        storyUIEvent.dataPhotoObject = photoInfo
        storyUIEvent.photoObject = photoObject
        EventBus.getDefault().post(storyUIEvent)
    }

    /**
     * Returns the raw list entry, which may be an ad placeholder.
     */
    override fun getItemData(position: Int): Any? {
        return listTemplateStory[position]
    }

    fun sethasAddAds(hasAddAds: Boolean) {
        hasAddItemAdsStoryUIChooseTemplate = hasAddAds
    }

    override fun hasAddAds(): Boolean {
        return hasAddItemAdsStoryUIChooseTemplate
    }

    override fun getItemCount(): Int {
        return listTemplateStory.size
    }

    fun getData(): MutableList<DataPhotoObject> {
        return listTemplateStory
    }

    /**
     * Placeholders are recognised only by an empty or null thumbnailImage. Both view types still
     * inflate the same photo layout in onAbstractCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (TextUtils.isEmpty(listTemplateStory[position].thumbnailImage)) {
            true -> {
                StoryCateViewType.ADS_TYPE.value
            }
            false -> {
                StoryCateViewType.NORMAL_TYPE.value
            }
        }
    }

    /**
     * Ad positions take two spans only outside favourites mode; every other cell takes one.
     */
    override fun getSpanSize(position: Int): Int {
        return if (!isFavouritePhoto) {
            return if (listAds.contains(position)) {
                2
            } else 1
        } else 1
    }

    /**
     * Trace with totalItemCount 10 and numberItemVisible 4: i runs 2, 6, 10. Each insert position
     * adds listAds.size, which shifts it past the placeholders already inserted before it. An
     * exception midway keeps the inserts made so far, and the flag stays true.
     */
    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {
        if (totalItemCount >= 2 && !hasAddAds()) {
            sethasAddAds(true)
            listAds.clear()
            // The check is outside the try, so a step that is not positive throws
            // IllegalArgumentException to the caller.
            require(numberItemVisible > 0) { "Step must be positive, was: $numberItemVisible." }
            try {
                for (i in 2..totalItemCount step numberItemVisible) {
                    val position = calculateNumberIndexAds(i) + listAds.size
                    listAds.add(position)

                    val ads = DataPhotoObject()
                    ads.thumbnailImage = null
                    getData().add(position, ads)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Toggles the favourite state based on the item's current flag.
     */
    private fun setFavouritePhoto(dataPhotoObject: DataPhotoObject, holder: ListPhotoViewHolder, position: Int) {
        when (dataPhotoObject.isFavourite) {
            true -> favouriteOff(dataPhotoObject, holder, position)
            false -> favouriteOn(dataPhotoObject, holder, position)
        }
    }

    /**
     * Clears the flag on every cached photo whose folderName matches, so copies of this template
     * in other category lists agree. The item is then removed from the favourite store, and in
     * favourites mode also from this list.
     */
    private fun favouriteOff(dataPhotoObject: DataPhotoObject, holder: ListPhotoViewHolder, position: Int) {
        dataPhotoObject.isFavourite = false
        val listCateOriginal = TemplateStoryCacheData.templateStoryObject.listPhoto
        if (listCateOriginal != null) {
            for (photoObject in listCateOriginal) {
                val listDataPhoto = photoObject.listDataPhoto
                if (listDataPhoto != null) {
                    for (photo in listDataPhoto) {
                        if (photo.folderName == dataPhotoObject.folderName) {
                            photo.isFavourite = false
                        }
                    }
                }
            }
        }
        holder.imgFavouriteStory.visibility = View.GONE
        favouriteClickAnimation(holder.imgFavouriteStory)
        favouriteClickAnimation(holder.imgFavouriteBorderStory)

        if (dataPhotoObject.folderName != null) {
            TemplateStoryCacheData.removeFavouriteItem(dataPhotoObject, position)
            if (isFavouritePhoto) {
                removeData(dataPhotoObject)
            }
        }
    }

    /**
     * Sets the flag, saves the item to the favourite store, and lets the listener refresh its
     * empty-state view with the current list.
     */
    private fun favouriteOn(dataPhotoObject: DataPhotoObject, holder: ListPhotoViewHolder, position: Int) {
        dataPhotoObject.isFavourite = true
        holder.imgFavouriteStory.visibility = View.VISIBLE
        favouriteClickAnimation(holder.imgFavouriteStory)
        favouriteClickAnimation(holder.imgFavouriteBorderStory)
        TemplateStoryCacheData.saveToFavourite(dataPhotoObject)
        callBackChooseTemplate?.showEmptyListFavourite(listTemplateStory)
    }

    /**
     * Uses the full display width from system metrics, not the parent's width. For a 1080 px
     * screen: cells are 540 px wide and 961 px high, favourite icons are 120 px, the type badge is
     * 216 px, and its icon is 98 by 77 px.
     */
    private fun setItemSize(holder: ListPhotoViewHolder) {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat() / 2
        val screenHeightRatio = 1.78f
        holder.root.layoutParams.width = screenWidth.toInt()
        holder.root.layoutParams.height = (screenHeightRatio * screenWidth).toInt()
        holder.imgFavouriteStory.layoutParams.width = (screenWidth / 4.5).toInt()
        holder.imgFavouriteStory.layoutParams.height = (screenWidth / 4.5).toInt()
        holder.imgFavouriteBorderStory.layoutParams.width = (screenWidth / 4.5).toInt()
        holder.imgFavouriteBorderStory.layoutParams.height = (screenWidth / 4.5).toInt()
        // Type
        holder.rootItemTypeChooseStory.layoutParams.width = (screenWidth / 2.5).toInt()
        holder.rootItemTypeChooseStory.layoutParams.height = (screenWidth / 2.5).toInt()
        holder.imgTypeIconChooseStory.layoutParams.width = (screenWidth / 5.5).toInt()
        holder.imgTypeIconChooseStory.layoutParams.height = (screenWidth / 7).toInt()
    }

    /**
     * Removes the first entry equal to the item, then lets the listener update its title and empty
     * state before the list is redrawn.
     */
    private fun removeData(dataPhotoObject: DataPhotoObject) {
        listTemplateStory.remove(dataPhotoObject)
        callBackChooseTemplate?.onTitleChange(listTemplateStory)
        callBackChooseTemplate?.showEmptyListFavourite(listTemplateStory)
        this.notifyDataSetChanged()
    }

    /**
     * Copies the given entries into the existing list rather than keeping the caller's list.
     */
    fun setData(_listTemplateStory: MutableList<DataPhotoObject>, _folderName: String, _photoObject: PhotoObject, _isFavouritePhoto: Boolean) {
        if (listTemplateStory.isNotEmpty())
            listTemplateStory.clear()
        isFavouritePhoto = _isFavouritePhoto
        listTemplateStory.addAll(_listTemplateStory)
        folderName = _folderName
        photoObject = _photoObject
        this.notifyDataSetChanged()
    }


    /**
     * Gives a quick pop effect, scaling from 0.7 to full size over 100 ms.
     */
    private fun favouriteClickAnimation(view: View) {
        view.scaleX = 0.7f
        view.scaleY = 0.7f
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(100)
                .start()
    }

    fun setCallBackHome(callBack: IStoryHomeContentListener) {
        callBackHome = callBack
    }

    fun setCallBackChooseTemplate(callBack: IStoryChooseTemplateListener) {
        callBackChooseTemplate = callBack
    }
}
