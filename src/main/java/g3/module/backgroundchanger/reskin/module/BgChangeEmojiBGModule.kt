/*
 * Binds a two-column grid of emoji backgrounds to a fragment's RecyclerView and keeps it in step
 * with a shared presenter. viewConfig must run first: it stores the view, attaches an adapter with
 * an empty list, then asks EmojiFactory for data. The factory's callback refills the module's
 * list, hands it to the BackgroundChangerPresenterV2 instance, and pushes the presenter's scaled
 * bitmaps and the list into the adapter. Like toggles are written to or removed from the database
 * through the presenter's view model. Item taps open a detail activity whose result returns to the
 * fragment.
 */
package g3.module.backgroundchanger.reskin.module

import android.content.Intent
import g3.module.backgroundchanger.reskin.dialog.BGChangeEmojiDetailActivity
import g3.module.backgroundchanger.reskin.fragment.BgChangeTabFragment

/**
 * Here context is a Fragment; context.context is its host Context and is null while the fragment
 * is detached, which is why each step checks it.
 */
class BgChangeEmojiBGModule(private val context: androidx.fragment.app.Fragment) {

    /**
     * Set only by viewConfig, so getCurrentAdapter throws UninitializedPropertyAccessException if
     * it is called before viewConfig.
     */
    private lateinit var  recyclerViewEmoji: androidx.recyclerview.widget.RecyclerView
    /**
     * Stays null when the fragment was detached during setup; every use goes through ?. so later
     * updates are then skipped.
     */
    private var detailListEmojiAdapter: g3.module.backgroundchanger.ui.adapter.DetailListEmojiAdapter? = null
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    init {
        // clear() disposes the factory's live subscriptions on ON_DESTROY but leaves the container
        // usable.
        context.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) compositeDisposable.clear()
        })
    }
    /**
     * One reused list: each callback clears and refills it instead of keeping earlier results.
     */
    private var listEmoji = mutableListOf<g3.module.backgroundchanger.emoji.DataDetailEmoji>()
    fun viewConfig(
        _rvDiscoveryCate: androidx.recyclerview.widget.RecyclerView
    ) {
        recyclerViewEmoji =  _rvDiscoveryCate
        // The adapter is built before loading so that data from the callback has an adapter to
        // receive it.
        initRecyclerViewDetailWithAds()
        loadData()
    }

    private fun loadData() {
        // A detached fragment starts no load.
        context.context?.let {
            g3.module.backgroundchanger.emoji.EmojiFactory(
                baseUrlFireBase = "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/",
                urls = "o/API%2Femoji_background.json?alt=media&token=YOUR_STORAGE_TOKEN",
                "BGCHANGE_FOLDER_CACHE_EMOJi",
                "BGCHANGE_FOLDER_CACHE_TIME_EMOJi",
                context = it,
                compositeDisposable = compositeDisposable,
                callback = { progress ->
                    listEmoji.clear()
                    listEmoji.addAll(progress)
                    updateDataEmoji(listEmoji)
                }
            ).checkCache()
        }
    }

    /**
     * The parameter shadows the field, and the callback passes the field itself.
     */
    private fun updateDataEmoji(listEmoji: List<g3.module.backgroundchanger.emoji.DataDetailEmoji>) {
        if (context.context!= null){
            context.context?.let {
                (g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2.getInstance(it)).setListEmoji(listEmoji)
            }
            listEmoji.forEach {emoji->
                g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2.getInstance(context.context!!)?.checkItemIsLiked(g3.module.backgroundchanger.model.BGChangeType.TYPE_EMOJI.ordinal,emoji)
            }
            // Both scaled bitmaps are set before updateData so rows bind with them.
            detailListEmojiAdapter?.setBitmapOrigin(
                g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2.getInstance(
                    context.context!!
                ).bitmapOriginScale)
            detailListEmojiAdapter?.setBitmapObject(g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2.getInstance(
                context.context!!).bitmapObjectScale)
            detailListEmojiAdapter?.updateData( g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2.getInstance(
                context.context!!)?.bitmapOriginScale, listEmoji, g3.module.backgroundchanger.model.BGChangeType.TYPE_EMOJI.ordinal)
        }

    }
    /**
     * Clears the like on the first adapter row whose urlIcon matches; with no match nothing
     * changes.
     */
    fun tryRemoveItemEmoji(item: g3.module.backgroundchanger.emoji.DataDetailEmoji){
        if (detailListEmojiAdapter!=null){
            val emoji = detailListEmojiAdapter?.data?.firstOrNull { item.urlIcon == it.urlIcon }
            if (emoji!=null){
                try {
                    emoji.isLiked = false
                    // The row position is unknown here, so every row is redrawn.
                    detailListEmojiAdapter?.notifyDataSetChanged()
                }catch (e:java.lang.Exception){
                    e.printStackTrace()
                }
            }

        }
    }
    private fun initRecyclerViewDetailWithAds() {
        if (context.context!= null){
            context.context?.let {  context ->
                recyclerViewEmoji.apply {
                    // Two columns per row.
                    layoutManager = androidx.recyclerview.widget.GridLayoutManager(context,2)
                    itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
                }
                // The adapter starts empty; rows arrive later through updateData.
                val listData = mutableListOf<g3.module.backgroundchanger.emoji.DataDetailEmoji>()
                detailListEmojiAdapter = g3.module.backgroundchanger.ui.adapter.DetailListEmojiAdapter(
                    listData, { i: Int, item: g3.module.backgroundchanger.emoji.DataDetailEmoji ->
                        showDialogShareEdit(
                            g3.module.backgroundchanger.model.BGChangeType.TYPE_EMOJI.ordinal,
                            i, item
                        )
                    },
                    { i: Int, item: g3.module.backgroundchanger.emoji.DataDetailEmoji ->
                        item.isLiked = !item.isLiked
                        // The flag is flipped first, so its new value picks the action: false
                        // becomes true and the item is inserted; true becomes false and it is
                        // deleted.
                        if (item.isLiked) g3.module.backgroundchanger.ui.dialog.utils.BgEmojiUtils.insertItemToDb(
                            item,
                            g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2.getInstance(this@BgChangeEmojiBGModule.context.context!!).getViewModel()
                        ) else g3.module.backgroundchanger.ui.dialog.utils.BgEmojiUtils.deleteItemInDb(
                            item,
                            g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2.getInstance(this@BgChangeEmojiBGModule.context.context!!).getViewModel()
                        )
                        // Passing isLiked as the payload lets the adapter rebind only that part of
                        // the row.
                        detailListEmojiAdapter?.notifyItemChanged(i,item.isLiked)
                    }
                )
                // This is the GridLayoutManager assigned above.
                val layoutManager = recyclerViewEmoji.layoutManager as androidx.recyclerview.widget.GridLayoutManager
                // Each emoji item takes one cell of the two-column grid
                layoutManager.spanSizeLookup = object : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // One of two spans, so each row holds two items.
                        return 1
                    }
                }
                recyclerViewEmoji.adapter = detailListEmojiAdapter
            }
        }

    }

    fun getCurrentAdapter(): g3.module.backgroundchanger.reskin.base.BGChangeBaseAdapterWithAds {
        return recyclerViewEmoji.adapter as g3.module.backgroundchanger.reskin.base.BGChangeBaseAdapterWithAds
    }
    /**
     * Only TYPE and POSITION go into the intent; item is not passed on.
     */
    private fun showDialogShareEdit(type: Int, position: Int = -1,item: Any?) {
        val intent = Intent(context.context, BGChangeEmojiDetailActivity::class.java)
        intent.putExtra("TYPE", type)
        intent.putExtra("POSITION", position)
        // Started from the fragment, so its onActivityResult receives REQUEST_CODE.
        context.startActivityForResult(intent, BgChangeTabFragment.REQUEST_CODE)
    }
    companion object {
        const val DISCOVERY_OBJECT = "DISCOVERY_OBJECT"
    }
}
