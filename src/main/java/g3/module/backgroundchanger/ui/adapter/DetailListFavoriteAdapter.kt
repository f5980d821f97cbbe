/*
 * Shows saved favorite items in a RecyclerView. Each BGChangeFavoriteEntity's type picks a view
 * holder, and its JSON value is parsed into the model that holder binds.
 * onAbstractCreateViewHolder wires each holder's taps to onItemClick or onLikeClick, tagged with
 * the type's BGChangeType ordinal. onAbstractBindViewHolder decodes the value with Gson for that
 * type and passes it on together with the shared bitmapOrigin and bitmapObject. updateData
 * replaces the contents of the list given to the constructor and redraws every row.
 */
package g3.module.backgroundchanger.ui.adapter

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.module.backgroundchanger.callback.ISpanSize
import g3.module.backgroundchanger.core.BGChangeCateViewType
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.valuemodel.DBBackgroundValue
import g3.module.backgroundchanger.database.valuemodel.DBBlurValue
import g3.module.backgroundchanger.database.valuemodel.DBEmojiValue
import g3.module.backgroundchanger.database.valuemodel.DBOverlayValue
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.adapter.viewholder.DetailColorViewHolder
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.reskin.base.BGChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailBackGroundViewHolder
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailBlurViewHolder
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailEmojiViewHolder
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailOverlayViewHolder
import g3.module.list.data.entities.BgImageHorizontal

import java.lang.reflect.Type

/**
 * Ad rows are ordinary entries in mListData whose type is -1, so item count and positions include
 * them.
 */
class DetailListFavoriteAdapter(
    private val mListData: MutableList<BGChangeFavoriteEntity>,
    private val onItemClick: (typeItems: Int, posSelected: Int, data: Any?, dataSuccess: Any?, dataUrl: DataUrl?) -> Unit,
    private val onLikeClick: (typeItems: Int, posSelected: Int, data: Any?, dataSuccess: Any?, dataUrl: DataUrl?) -> Unit,
) : BGChangeBaseAdapterWithAds(), ISpanSize {

    /**
     * The base adapter reads this through hasAddAds; it changes only when a caller uses
     * sethasAddAds.
     */
    private var hasAddItemDetailBackgroundAds: Boolean = false
    fun sethasAddAds(hasAdd: Boolean) {
        hasAddItemDetailBackgroundAds = hasAdd
    }

    override fun hasAddAds(): Boolean {
        return hasAddItemDetailBackgroundAds
    }

    /**
     * A type of -1 becomes ADS_TYPE.value, and any other stored type is returned unchanged. The
     * create and bind methods compare that value with BGChangeType ordinals, so stored types must
     * match those ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return if (-1 == mListData[position].type) {
            BGChangeCateViewType.ADS_TYPE.value
        } else {
            mListData[position].type
        }
    }

    /**
     * The TypeToken keeps the element type PorterDuff.Mode, which a plain Class argument would
     * lose to erasure. Gson returns null for a null string, which the overlay bind then treats as
     * "no filter data".
     */
    fun getObjectFromString(jsonString: String?): ArrayList<PorterDuff.Mode>? {
        val type: Type = object : TypeToken<ArrayList<PorterDuff.Mode>>() {}.type
        return Gson().fromJson<ArrayList<PorterDuff.Mode>>(jsonString, type)
    }

    private var listAds: List<Int> = arrayListOf()

    override fun getItemCount(): Int = mListData.size

    /**
     * Clears and refills the very list passed to the constructor, so a caller holding that list
     * sees the change. A null or empty argument leaves the adapter empty, and every row is redrawn
     * because no diff is computed.
     */
    fun updateData(listData: List<BGChangeFavoriteEntity>?) {
        mListData.apply {
            clear()
            if (!listData.isNullOrEmpty()) addAll(listData)
        }
        notifyDataSetChanged()
    }

    /**
     * Exposes the live backing list, so edits made through it bypass notifyDataSetChanged.
     */
    val data get() = mListData

    override fun onAbstractBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // A bind that carries payloads does nothing; only a payload-free bind falls through to the
        // full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Passed unchanged to every holder on bind; if a caller replaces them, rows show the new
     * bitmaps only when they are bound again.
     */
    var bitmapOrigin: Bitmap? = null
    var bitmapObject: Bitmap? = null
    /**
     * One Gson instance is reused for every row's decode.
     */
    val gSon = Gson()
    /**
     * Each branch casts the holder to the class onAbstractCreateViewHolder builds for the same
     * type, so the two methods must stay in step or the cast throws. A type that matches no
     * branch, such as the ads type, is left unbound here.
     */
    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListData[position]
        val typeItems = getItemViewType(position)
        if (typeItems == BGChangeType.TYPE_BLUR.ordinal) {
            // The blur amount is used both in the label and as a parameter; a stored value of 5
            // yields the name "blur 5".
            val value = gSon.fromJson(item.value, DBBlurValue::class.java)
            val bgImage =
                BgImage("", "", "blur ${value.value}", item.bitmap, null, value.value, true)
            (holder as DetailBlurViewHolder<Any>).bind(true, bitmapOrigin, bitmapObject, bgImage)

        } else if (typeItems == BGChangeType.TYPE_BACKGROUND.ordinal) {
            val value = gSon.fromJson(item.value, DBBackgroundValue::class.java)
            val bgImage = BgImageHorizontal(
                urlFrames = value.urlFrames,
                urlThumb = value.urlThumb,
                name = value.name,
                true
            )
            (holder as DetailBackGroundViewHolder<Any>).bind(
                true,
                bitmapOrigin,
                bitmapObject,
                bgImage
            )

        } else if (typeItems == BGChangeType.TYPE_OVERLAY.ordinal) {
            // Only the overlay branch catches errors. Bad JSON here is printed and the row stays
            // unbound, while a failure in the other branches propagates out of the bind.
            try {
                val value = gSon.fromJson(item.value, DBOverlayValue::class.java)
                if (value != null) {
                    val listUrl: ArrayList<DataUrl> = arrayListOf()

                    val data = DataUrl(
                        urlThumb = value.link_icon,
                        urlIcons = value.link_thumb,
                        true
                    )
                    listUrl.add(data)
                    // When array_mode is null or decodes to null, dataSuccess is null, but the
                    // holder is still bound with the URL data.
                    val listModeFilter = getObjectFromString(value.array_mode)
                    val dataSuccess = if (listModeFilter != null) {
                        DataSuccess(
                            value.name_vi,
                            value.name_en,
                            listModeFilter,
                            listUrl,
                            value.default_alpha,
                            false
                        )

                    } else null
                    (holder as DetailOverlayViewHolder<Any>).bind(
                        dataSuccess,
                        true,
                        position = position,
                        bitmapOrigin,
                        bitmapObject,
                        detailItem = data
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (typeItems == BGChangeType.TYPE_EMOJI.ordinal) {
            val value = gSon.fromJson(item.value, DBEmojiValue::class.java)
            val bgImage = DataDetailEmoji(
                urlIcons = value.urlIcon,
                urlFrames = value.urlFrames,
                null,
                isSticker = true
            )
            (holder as DetailEmojiViewHolder).bind(true, bitmapOrigin, bitmapObject, bgImage)
        } else if (typeItems == BGChangeType.TYPE_COLOR.ordinal) {
            // Builds a fresh ColorItemModel from the six decoded fields rather than passing the
            // decoded object itself.
            val value = gSon.fromJson(item.value, ColorItemModel::class.java)


            val hueColor = value.hueColor
            val satuationColor = value.satuationColor
            val startColor = value.startColor
            val endColor = value.endColor
            val gradientOrientation = value.gradientOrientation
            val type = value.type
            val colorModel =
                ColorItemModel(startColor, endColor, hueColor, satuationColor, gradientOrientation, type)

            (holder as DetailColorViewHolder<Any>).bind(true, bitmapOrigin, bitmapObject, colorModel, null)
        }
    }

    /**
     * Equals the list size, ad entries included.
     */
    override fun getAbstractItemCount(): Int = getItemCount()

    /**
     * The same two maps go to every overlay holder this adapter creates, so bitmaps one holder
     * stores are visible to all the others for the adapter's lifetime.
     */
    private var mHashMapThumbFilter: HashMap<String, Bitmap> = hashMapOf()
    private var mHashMapIconFilter: HashMap<String, Bitmap> = hashMapOf()

    /**
     * Each holder's callbacks prepend its type's ordinal before calling the constructor lambdas.
     * Every type except overlay passes null for dataSuccess and dataUrl, and the color holder's
     * third argument is dropped.
     */
    override fun onAbstractCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BGChangeType.TYPE_BLUR.ordinal -> {
                DetailBlurViewHolder<Any>(layoutInflater, parent, { pos, item ->
                    onItemClick(BGChangeType.TYPE_BLUR.ordinal, pos, item, null, null)
                }) { pos, item ->
                    onLikeClick(BGChangeType.TYPE_BLUR.ordinal, pos, item, null, null)
                }
            }
            BGChangeType.TYPE_BACKGROUND.ordinal -> {
                DetailBackGroundViewHolder<Any>(layoutInflater, parent, { pos, item ->
                    onItemClick(BGChangeType.TYPE_BACKGROUND.ordinal, pos, item, null, null)
                }) { pos, item ->
                    onLikeClick(BGChangeType.TYPE_BACKGROUND.ordinal, pos, item, null, null)
                }
            }
            BGChangeType.TYPE_OVERLAY.ordinal -> {
                DetailOverlayViewHolder<Any>(
                    layoutInflater,
                    parent,
                    mHashMapThumbFilter,
                    mHashMapIconFilter,
                    { pos, item, dataSuccess, dataUrl ->
                        onItemClick(BGChangeType.TYPE_OVERLAY.ordinal, pos, item, dataSuccess, dataUrl)
                    }) { pos, item, dataSucess, dataUrl ->
                    onLikeClick(BGChangeType.TYPE_OVERLAY.ordinal, pos, item, dataSucess, dataUrl)
                }
            }
            BGChangeType.TYPE_EMOJI.ordinal -> {
                DetailEmojiViewHolder(layoutInflater, parent, { posSelected, item ->
                    onItemClick(BGChangeType.TYPE_EMOJI.ordinal, posSelected, item, null, null)
                }) { posSelected, item ->
                    onLikeClick(BGChangeType.TYPE_EMOJI.ordinal, posSelected, item, null, null)
                }
            }
            BGChangeType.TYPE_COLOR.ordinal -> {
                DetailColorViewHolder<Any>(layoutInflater, parent, { posSelected, item, objColor ->
                    onItemClick(BGChangeType.TYPE_COLOR.ordinal, posSelected, item, null, null)
                }) { posSelected, item, objColor ->
                    onLikeClick(BGChangeType.TYPE_COLOR.ordinal, posSelected, item, null, null)
                }
            }
            // Unknown view types get a blur holder whose clicks do nothing
            else -> DetailBlurViewHolder(layoutInflater, parent, { _, _: BgImage? ->
            }) { _, _: BgImage? ->
            }
        }
    }

    /**
     * Returns the raw stored entity, not the model decoded from its JSON value.
     */
    override fun getItemData(position: Int): Any = mListData[position]

    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {

    }

    /**
     * Every row takes a single span whatever its position, ad rows included.
     */
    override fun getSpanSize(position: Int): Int {
        return 1
    }

}
