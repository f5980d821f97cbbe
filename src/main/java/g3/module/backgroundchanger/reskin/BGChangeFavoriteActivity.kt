/*
 * Shows the user's saved favorites for several background-change kinds (overlay, blur, background,
 * emoji, color) in a grid, and lets the user open or unlike each one. Favorites come from a
 * LiveData list in MainViewModel. Each update is stored on the shared BackgroundChangerPresenterV2
 * instance, merged into its category data and then given to DetailListFavoriteAdapter. Tapping an
 * item starts a type-specific detail activity for a result; when that result is OK, its share path
 * and click type are passed back to this screen's caller and this screen finishes. Unliking
 * deletes the database row, removes the adapter row and posts an EventBus update for the matching
 * type.
 */
package g3.module.backgroundchanger.reskin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.database.BGChangeAppDatabase
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.dialog.BGChangeBackgroundDetailActivity
import g3.module.backgroundchanger.reskin.dialog.BGChangeBlurDetailActivity
import g3.module.backgroundchanger.reskin.dialog.BGChangeColorGradientDetailActivity
import g3.module.backgroundchanger.reskin.dialog.BGChangeColorSingleDetailActivity
import g3.module.backgroundchanger.reskin.dialog.BGChangeEffectDetailActivity
import g3.module.backgroundchanger.reskin.dialog.BGChangeEmojiDetailActivity
import g3.module.backgroundchanger.reskin.event.BackgroundiEventUpdate
import g3.module.backgroundchanger.reskin.event.BlurEventUpdate
import g3.module.backgroundchanger.reskin.event.ColorEventUpdate
import g3.module.backgroundchanger.reskin.event.EffectEventUpdate
import g3.module.backgroundchanger.reskin.event.EmojiEventUpdate
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.ui.adapter.DetailListFavoriteAdapter
import g3.module.backgroundchanger.ui.dialog.utils.BgBackgroundUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgColorUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgEmojiUtils
import g3.module.backgroundchanger.ui.dialog.utils.BgOverlayUtils
import g3.module.list.data.entities.BgImageHorizontal
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds


import mylibsutil.util.UtilLib

import org.greenrobot.eventbus.EventBus

class BGChangeFavoriteActivity : AppCompatActivity() {

    /**
     * Starts as the presenter's view model, but initDatabase replaces it with the activity-scoped
     * instance. Every later query and delete uses that replacement.
     */
    private var viewModel: MainViewModel? = null
    private var detailListFavoriteAdapter: DetailListFavoriteAdapter? = null
    /**
     * Nothing in this class changes this flag, so it stays true. As a result, every unlike also
     * removes the adapter row and posts an event, and overlay deletes always receive position 0.
     */
    private var isSelecteCateFavorite = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature must be requested before setContentView, so both window calls come
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_b_g_change_favorite)
        // The view model taken here is used only until initDatabase runs later in onCreate.
        viewModel = BackgroundChangerPresenterV2.getInstance(this)?.viewModel
        initView()
        initRecyclerViewDetailWithAds()
        // The adapter must exist before initDatabase registers the observer, because the observer
        // passes each new list to this adapter.
        initListViewFavoriteDetail()
        initDatabase()
        loadFavorite()
    }

    private fun initView() {
        // The back button gets a scale-on-touch effect from UtilLib, and its callback simply calls
        // onBackPressed.
        UtilLib.getInstance()
            .setOnCustomTouchViewScaleNotOther(findViewById<FrameLayout>(R.id.viewBack)) { view, motionEvent ->
                onBackPressed()
            }
        loadAds()
    }

    private fun loadFavorite() {
        viewModel?.getAllFavorite()
    }

    private fun loadAds() {
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById<LinearLayout>(R.id.layoutAdsBottomFavorite),
            InstanceConnectLibWithAds.nativeSmall
        )
    }

    /**
     * Both branches use a null-safe call, so a layout without tvNoData is skipped rather than
     * crashing.
     */
    private fun showNoData(isNoData: Boolean) {
        if (isNoData) {
            findViewById<TextView>(R.id.tvNoData)?.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvNoData)?.visibility = View.GONE
        }
    }

    private fun initRecyclerViewDetailWithAds() {
        // Every position spans one of the two columns, which gives a plain two-column grid with no
        // full-width rows.
        findViewById<RecyclerView>(R.id.recyclerViewFavorite)?.layoutManager =
            GridLayoutManager(this, 2)
        (findViewById<RecyclerView>(R.id.recyclerViewFavorite)?.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
    }

    private fun initListViewFavoriteDetail() {
        // The first lambda handles item taps by opening a detail screen chosen by type. The
        // trailing lambda handles the like toggle. All detail launches share REQUEST_CODE, so
        // onActivityResult treats them the same way.
        detailListFavoriteAdapter = DetailListFavoriteAdapter(arrayListOf(),
            { type,
              position,
              item,
              success,
              url ->
                if (type == BGChangeType.TYPE_OVERLAY.ordinal) {
                    val intent = Intent(
                        baseContext, BGChangeEffectDetailActivity::class.java
                    )
                    intent.putExtra("TYPE", type)
                    intent.putExtra("POSITION", 0)
                    if (item is DataUrl) {
                        intent.putExtra("DATA_URL", item)
                    }
                    if (success is DataSuccess) {
                        intent.putExtra("DATA_SUCCESS", success)
                    }

                    intent.putExtra("FROM", "BGChangeFavoriteActivity")
                    startActivityForResult(intent, REQUEST_CODE)
                } else if (type == BGChangeType.TYPE_BLUR.ordinal) {
                    val intent = Intent(
                        baseContext, BGChangeBlurDetailActivity::class.java
                    )
                    // Blur and emoji launches send only the type and position, so the detail
                    // screen must look up the item itself.
                    intent.putExtra("TYPE", BGChangeType.TYPE_BLUR.ordinal)
                    intent.putExtra("POSITION", position)
                    startActivityForResult(intent, REQUEST_CODE)

                } else if (type == BGChangeType.TYPE_BACKGROUND.ordinal) {
                    val intent = Intent(
                        baseContext, BGChangeBackgroundDetailActivity::class.java
                    )
                    intent.putExtra("TYPE", BGChangeType.TYPE_BACKGROUND.ordinal)
                    intent.putExtra("POSITION", position)
                    // The background item is cast directly here, unlike the overlay branch, which
                    // checks the type first.
                    intent.putExtra("DATA", item as BgImageHorizontal)
                    startActivityForResult(intent, REQUEST_CODE)
                } else if (type == BGChangeType.TYPE_EMOJI.ordinal) {
                    val intent = Intent(
                        baseContext, BGChangeEmojiDetailActivity::class.java
                    )
                    intent.putExtra("TYPE", BGChangeType.TYPE_EMOJI.ordinal)
                    intent.putExtra("POSITION", position)
                    startActivityForResult(intent, REQUEST_CODE)
                } else if (type == BGChangeType.TYPE_COLOR.ordinal) {
                    // An item that is not a ColorItemModel opens nothing. A type of "SINGLE_COLOR"
                    // opens the single-color screen, and any other value opens the gradient
                    // screen.
                    if (item is ColorItemModel) {
                        if (item.type.equals("SINGLE_COLOR")) {
                            val intent = Intent(
                                baseContext, BGChangeColorSingleDetailActivity::class.java
                            )
                            intent.putExtra("POSITION", position)
                            intent.putExtra("DATA", item)
                            startActivityForResult(intent, REQUEST_CODE)
                        } else {
                            val intent = Intent(
                                baseContext, BGChangeColorGradientDetailActivity::class.java
                            )
                            intent.putExtra("POSITION", position)
                            intent.putExtra("DATA", item)
                            startActivityForResult(intent, REQUEST_CODE)
                        }

                    }
                }
            }
        ) { type, position, item, dataSuccess, url ->
            try {
                // The extra data is cast to DataSuccess?. Any exception from the cast or from the
                // unlike is caught and printed, so it does not crash the screen.
                likeDialogClick(type, position, item, dataSuccess as DataSuccess?, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        findViewById<RecyclerView>(R.id.recyclerViewFavorite)?.adapter = detailListFavoriteAdapter
        // The adapter receives scaled copies of the original and object bitmaps, which it uses to
        // render previews.
        detailListFavoriteAdapter?.bitmapOrigin =
            BackgroundChangerPresenterV2.getInstance(this)?.getBitmapOriginScale()
        detailListFavoriteAdapter?.bitmapObject =
            BackgroundChangerPresenterV2.getInstance(this)?.getBitmapObjectScale()
    }

    private fun initDatabase() {
        viewModel = ViewModelProviders.of(this)[MainViewModel::class.java]
        // If the database instance is null, no database is given to the view model, but the
        // observer is still registered.
        val appDataBase = BGChangeAppDatabase.getAppDataBase(this)
        if (appDataBase != null) {
            viewModel?.setInstanceOfDb(appDataBase)
        }
        onDatabaseChange()
    }

    private fun onDatabaseChange() {
        // This observer runs on each new favorite list, tied to this activity's lifecycle. The
        // presenter's listFavorite becomes the single source for both the adapter contents and the
        // count label.
        viewModel?.getFavoriteList()?.observe(this,
            Observer<List<BGChangeFavoriteEntity>> { list ->
                BackgroundChangerPresenterV2.getInstance(this).listFavorite = list
                // A null or empty list is merged as a new empty list, so the category data is
                // still refreshed when the last favorite is removed.
                if (!list.isNullOrEmpty()) {
                    BackgroundChangerPresenterV2.getInstance(this)?.apply {
                        mergeDataCateList(
                            context = this@BGChangeFavoriteActivity,
                            listFav = list
                        )
                    }
                } else {
                    BackgroundChangerPresenterV2.getInstance(this)?.mergeDataCateList(
                        context = this,
                        listFav = arrayListOf()
                    )
                }


                BackgroundChangerPresenterV2.getInstance(this)
                    ?.checkAndUpdateFilterForFavorite(this, list)
                // The adapter reads the presenter's stored list rather than the observed list, so
                // both stay the same reference.
                detailListFavoriteAdapter?.updateData(
                    BackgroundChangerPresenterV2.getInstance(
                        this
                    ).listFavorite
                )
                // show the empty state when there is no favorite
                checkEmptyFavorite()
            })
    }


    /**
     * Acts only when prevStatusLike is true, and only for the first type whose item passes the
     * instance check. It deletes the row, removes the adapter row at position, posts the type's
     * event and flips isLiked. For example, a BgImage at position 3 with TYPE_BLUR is deleted from
     * the database, removed at index 3, sent as a BlurEventUpdate, and its isLiked changes from
     * true to false.
     */
    fun likeDialogClick(
        type: Int, position: Int, item: Any?, mIntentDataSuccess: DataSuccess? = null,
        prevStatusLike: Boolean
    ) {
        if (BGChangeType.TYPE_BACKGROUND.ordinal == type) {
            if (item is BgImageHorizontal) {
                if (prevStatusLike) {
                    BgBackgroundUtils.deleteItemInDb(item, viewModel)
                    if (isSelecteCateFavorite) {
                        tryRemoveItemFavoriteListAdapter(position)
                        sendEventRemoveItemBackground(item)
                        item.isLiked = !item.isLiked
                    }

                }

            }
        }
        if (BGChangeType.TYPE_OVERLAY.ordinal == type) {
            // Both the DataUrl and its DataSuccess are required, because the overlay delete needs
            // both. If either is missing, nothing happens.
            if (item is DataUrl && mIntentDataSuccess != null) {
                if (prevStatusLike) {
                    // Unlike the other types, the overlay delete is wrapped in a try block, so a
                    // failure there skips the adapter removal and the event.
                    try {
                        // Because the flag is true, pos is 0 here, while the adapter removal still
                        // uses the real position.
                        val pos = (if (isSelecteCateFavorite) 0 else position)
                        BgOverlayUtils.deleteItemInDb(
                            mIntentDataSuccess, pos, item, viewModel
                        )
                        if (isSelecteCateFavorite) {
                            tryRemoveItemFavoriteListAdapter(position)
                            sendEventRemoveItemOverlay(item)
                            item.isLiked = !item.isLiked

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        if (BGChangeType.TYPE_BLUR.ordinal == type) {
            if (item is BgImage) {
                if (prevStatusLike) {
                    BgBlurUtils.deleteItemInDb(item, viewModel)
                    if (isSelecteCateFavorite) {
                        tryRemoveItemFavoriteListAdapter(position)
                        sendEventRemoveItemBlur(item)
                        item.isLiked = !item.isLiked
                    }
                }
            }
        }
        if (BGChangeType.TYPE_EMOJI.ordinal == type) {
            if (item is DataDetailEmoji) {
                if (prevStatusLike) {
                    BgEmojiUtils.deleteItemInDb(item, viewModel)
                    if (isSelecteCateFavorite) {
                        tryRemoveItemFavoriteListAdapter(position)
                        sendEventRemoveItemEmoji(item)
                        item.isLiked = !item.isLiked
                    }
                }
            }
        }

        if (BGChangeType.TYPE_COLOR.ordinal == type) {
            if (item is ColorItemModel) {
                if (prevStatusLike) {
                    BgColorUtils.deleteItemInDb(item, viewModel)
                    if (isSelecteCateFavorite) {
                        tryRemoveItemFavoriteListAdapter(position)
                        sendEventRemoveItemColor(item)
                        item.isLiked = !item.isLiked
                    }
                }
            }
        }
        // Runs even when nothing was deleted. It reads the presenter's list, which the observer
        // later refreshes before calling this check again.
        checkEmptyFavorite()
    }

    private fun sendEventRemoveItemEmoji(item: DataDetailEmoji) {
        // Each send method wraps the item in its type's update event and posts it on the default
        // EventBus, so subscribers elsewhere can update that item's like state.
        val eventUpdate = EmojiEventUpdate(item)
        EventBus.getDefault().post(eventUpdate)
    }

    private fun sendEventRemoveItemBlur(item: BgImage) {
        val eventUpdate = BlurEventUpdate(item)
        EventBus.getDefault().post(eventUpdate)
    }

    private fun sendEventRemoveItemOverlay(item: DataUrl) {
        val eventUpdate = EffectEventUpdate(item)
        EventBus.getDefault().post(eventUpdate)
    }

    private fun sendEventRemoveItemBackground(item: BgImageHorizontal) {
        val eventUpdate = BackgroundiEventUpdate(item)
        EventBus.getDefault().post(eventUpdate)
    }

    private fun sendEventRemoveItemColor(item: ColorItemModel) {
        val eventUpdate = ColorEventUpdate(item)
        EventBus.getDefault().post(eventUpdate)
    }

    /**
     * An out-of-range position is caught and printed. The adapter is still notified, so the grid
     * redraws either way.
     */
    private fun tryRemoveItemFavoriteListAdapter(position: Int) {
        try {
            val item = detailListFavoriteAdapter?.data?.removeAt(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        detailListFavoriteAdapter?.notifyDataSetChanged()
    }

    private fun checkEmptyFavorite() {
        // A null list counts as empty and shows the no-data text. For example, three favorites
        // make the label read "3 " followed by the txt_bgchange_image string.
        val listFavorite = BackgroundChangerPresenterV2.getInstance(this).listFavorite
        showNoData(listFavorite.isNullOrEmpty())
        findViewById<TextView>(R.id.txtNumber)?.apply {
            text =
                BackgroundChangerPresenterV2.getInstance(this@BGChangeFavoriteActivity).listFavorite.size.toString() + " " + resources.getString(
                    R.string.txt_bgchange_image
                )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only launches made with REQUEST_CODE and finished with RESULT_OK are relayed. Any other
        // result leaves this screen open.
        if (REQUEST_CODE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The share path and click type are copied unchanged, including nulls, into a new
                // result intent before this screen finishes.
                val pathShare = data!!.getStringExtra("BGCHANGE_PATH_SHARE")
                val typeClick = data.getStringExtra("BGCHANGE_TYPE_CLICK")

                val intentResult = Intent()
                intentResult.putExtra("BGCHANGE_PATH_SHARE", pathShare)
                intentResult.putExtra("BGCHANGE_TYPE_CLICK", typeClick)

                setResult(Activity.RESULT_OK, intentResult)
                finish()


            }
        }
    }

    companion object {
        /**
         * This single request code is shared by every detail screen launched from the favorites
         * grid.
         */
        private const val REQUEST_CODE = 1000
    }
}
