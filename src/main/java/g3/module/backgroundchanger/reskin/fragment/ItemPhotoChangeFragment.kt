/*
 * Shows a folder of background images in a two-column grid, opens a tapped image in a detail
 * activity, and saves or removes liked images through the presenter's view model. The folder comes
 * from the BackgroundDataHorizontal kept in the arguments, and addListPhoto can replace it later.
 * onActivityCreated builds the adapter first, then sets the grid layout manager, then the span
 * lookup, which casts that manager. A successful result from the detail activity is copied into
 * the host activity's result, and the host then finishes. EventBus updates turn off the liked flag
 * on the matching grid item.
 */
package g3.module.backgroundchanger.reskin.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.dialog.BGChangeBackgroundDetailActivity
import g3.module.backgroundchanger.reskin.event.BackgroundiEventUpdate
import g3.module.backgroundchanger.ui.adapter.DetailListBackgroundAdapter
import g3.module.backgroundchanger.reskin.base.BGChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.dialog.utils.BgBackgroundUtils
import g3.module.list.data.entities.BackgroundDataHorizontal
import g3.module.list.data.entities.BgImageHorizontal

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ItemPhotoChangeFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(dataSuccess: BackgroundDataHorizontal): ItemPhotoChangeFragment {
            // The setter replaces the whole arguments Bundle, so this must run before the
            // fragment's state is saved, because Fragment.setArguments throws after that.
            return ItemPhotoChangeFragment().apply {
                mDataSuccess = dataSuccess
            }
        }

        /**
         * onActivityResult uses this code to pick out results from the detail activity.
         */
        const val REQUEST_CODE = 1000
    }

    var layoutAdsSmall: View? = null
    var layoutAds: View? = null
    var layoutLoadingAds: View? = null

    /** Kept in the arguments, so a fragment that the system recreates still has its folder. */
    var mDataSuccess: BackgroundDataHorizontal?
        get() = arguments?.getSerializable("DATA_SUCCESS") as BackgroundDataHorizontal?
        set(value) {
            arguments = Bundle().apply { putSerializable("DATA_SUCCESS", value) }
        }

    fun setLayoutAds(layoutAds: View, layoutLoadingAds: View) {
        this.layoutAds = layoutAds
        this.layoutLoadingAds = layoutLoadingAds
    }

    fun setLayoutAdsNativeSmall(layout: View) {
        this.layoutAdsSmall = layout
    }

    private var isShowAds = true
    fun setShowAds(show: Boolean) {
        this.isShowAds = show
    }

    var callBack: IItemPhotoClick? = null
    fun setcallBack(listener: IItemPhotoClick) {
        callBack = listener
    }

    private var onAfterAdsShow: (() -> Unit)? = null
    private var adapter: DetailListBackgroundAdapter? = null
    /**
     * Once set, this list takes precedence over the folder's listImage, both for what is shown and
     * for the list sent to the detail activity.
     */
    private var listFilter: List<BgImageHorizontal>? = null
    private var isCreate = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_photo_item_bgchange, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter is built with an empty list and then filled by updateData at the end of that
        // method.
        initListViewOverlayDetail()
        requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)?.layoutManager =
            GridLayoutManager(context, 2)
        // This has to run after the GridLayoutManager is set, because it casts the layout manager
        // to that type.
        initRecyclerViewDetailWithAds()

        requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)?.itemAnimator =
            DefaultItemAnimator()
    }

    private fun initListViewOverlayDetail() {
        // The first callback opens the detail screen and the second toggles the liked state.
        adapter = DetailListBackgroundAdapter(ArrayList(),
            { position, item ->
                showDialogShareEdit(BGChangeType.TYPE_BACKGROUND.ordinal, position, item)
            },
            { position, item ->
                item.isLiked = !item.isLiked
                // The flag is flipped first, so true means the user just liked the item and it is
                // inserted. Otherwise it is deleted. If context is null, a null view model is
                // passed.
                if (item.isLiked)
                    BgBackgroundUtils.insertItemToDb(
                        item,
                        context?.let { BackgroundChangerPresenterV2.getInstance(it).viewModel })
                else
                    BgBackgroundUtils.deleteItemInDb(
                        item,
                        context?.let { BackgroundChangerPresenterV2.getInstance(it).viewModel })
                // The new flag is passed as the payload, so the adapter can rebind only the like
                // state.
                adapter?.notifyItemChanged(position, item.isLiked)
            }
        )
        requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)?.adapter = adapter
        // The scaled original and object bitmaps come from the presenter singleton for this
        // context.
        adapter?.setBitmapOrigin(context?.let {
            BackgroundChangerPresenterV2.getInstance(
                it
            ).bitmapOriginScale
        })
        adapter?.setBitmapObject(context?.let {
            BackgroundChangerPresenterV2.getInstance(
                it
            ).bitmapObjectScale
        })
        // Shows the latest list passed to addListPhoto, or else the one given through newInstance;
        // listFilter stays null until addListPhoto is called.
        adapter?.updateData(
            listFilter ?: mDataSuccess?.listImage,
            BGChangeType.TYPE_BACKGROUND.ordinal
        )
    }

    /**
     * If this is called before the view exists, the list is only stored, and
     * initListViewOverlayDetail shows it later.
     */
    fun addListPhoto(list: List<BgImageHorizontal>) {
        listFilter = list
        adapter?.updateData(list, BGChangeType.TYPE_BACKGROUND.ordinal)
    }

    private fun initRecyclerViewDetailWithAds() {
        val manager =
            (requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)?.layoutManager as GridLayoutManager)
        // Every item takes a single span of the grid
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With 2 spans in the grid and 1 span per item, each row holds two items.
            override fun getSpanSize(position: Int): Int = 1
        }
    }

    interface IItemPhotoClick {
        fun onItemClick(onAfterAdsShow: () -> Unit)
    }

    /**
     * Returns the grid's adapter as the base adapter type. requireView throws if the view has not
     * been created yet.
     */
    fun getCurrentAdapter(): BGChangeBaseAdapterWithAds {
        return requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)?.adapter as BGChangeBaseAdapterWithAds
    }

    /**
     * position defaults to -1 when no index is given.
     */
    private fun showDialogShareEdit(type: Int, position: Int = -1, data: Any) {
        startActivityForResult(
            Intent(requireContext(), BGChangeBackgroundDetailActivity::class.java).apply {
                putExtra("TYPE", type)
                putExtra("POSITION", position)
                putExtra("DATA", data as BgImageHorizontal)
                // LIST_DATA lets the detail screen see the same list that the grid is showing.
                putExtra("LIST_DATA", (listFilter ?: mDataSuccess?.listImage) as Serializable?)
            }, REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result from this fragment's own request is forwarded. Any other result
        // is ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val resultIntent = Intent()
            val pathShare =
                data!!.getStringExtra("BGCHANGE_PATH_SHARE")
            val typeClick =
                data.getStringExtra("BGCHANGE_TYPE_CLICK")

            // The share path and click type are copied unchanged into the host activity's result
            // before it finishes.
            resultIntent.putExtra("BGCHANGE_PATH_SHARE", pathShare)
            resultIntent.putExtra("BGCHANGE_TYPE_CLICK", typeClick)
            activity?.setResult(Activity.RESULT_OK, resultIntent)
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after each onStop, and EventBus throws when a subscriber that is
        // already registered registers again, so the check prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers the event on the UI thread, so the adapter is changed there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdataLike(event: BackgroundiEventUpdate?) {
        if (event != null) {
            tryRemoveItemBackground(event.item)
        }
    }

    private fun tryRemoveItemBackground(item: BgImageHorizontal) {
        // Items are matched by uriThumb, and only the first match is cleared before returning.
        // Nothing happens if the adapter or its data is null, or if no item matches.
        adapter?.data?.forEach {
            if (it.uriThumb == item.uriThumb) {
                it.isLiked = false
                adapter?.notifyDataSetChanged()
                return
            }
        }
    }
}
