/*
 * Shows the effects in a DataSuccess as a two-column grid. The user can open an effect in
 * BGChangeEffectDetailActivity or toggle whether it is liked. The data comes either from
 * newInstance, which stores it in the arguments, or from addListPhoto. It reaches
 * DetailListOverlayAdapter when onActivityCreated builds the adapter, which must happen after the
 * view exists. A like is written to or removed from the database through BgOverlayUtils and the
 * presenter's view model. EffectEventUpdate events from EventBus clear the like on a matching
 * item, and a successful result from the detail screen is passed on to the host activity before it
 * finishes.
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

import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.dialog.BGChangeEffectDetailActivity
import g3.module.backgroundchanger.reskin.event.EffectEventUpdate
import g3.module.backgroundchanger.ui.adapter.DetailListOverlayAdapter
import g3.module.backgroundchanger.reskin.base.BGChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.dialog.utils.BgOverlayUtils


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ItemPhotoEffectFragment : Fragment() {
    private var layoutAdsSmall: View? = null
    private var mDataSuccess: DataSuccess? = null
    /**
     * Holds the data last passed to addListPhoto, which takes priority over mDataSuccess when the
     * adapter is built.
     */
    private var mCurrentDataSuccess: DataSuccess? = null
    private var layoutAds: View? = null
    private var layoutLoadingAds: View? = null
    private var isShowAds: Boolean = true
    private var isCreate = false
    private var callBack: IItemPhotoClick? = null
    private var detailOverlayAdapter: DetailListOverlayAdapter? = null
    private var onAfterAdsShow: (() -> Unit)? = null
    /**
     * Throws if called before the view exists, or if the attached adapter is not a
     * BGChangeBaseAdapterWithAds.
     */
    val currentAdapter: BGChangeBaseAdapterWithAds
        get() = requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto).adapter as BGChangeBaseAdapterWithAds

    fun getLayoutAdsSmall(): View? {
        return layoutAdsSmall
    }

    fun setLayoutAdsSmall(layoutAdsSmall: View?) {
        this.layoutAdsSmall = layoutAdsSmall
    }

    fun getLayoutAds(): View? {
        return layoutAds
    }

    fun setLayoutAds(layoutAds: View?) {
        this.layoutAds = layoutAds
    }

    fun getLayoutLoadingAds(): View? {
        return layoutLoadingAds
    }

    fun setLayoutLoadingAds(layoutLoadingAds: View?) {
        this.layoutLoadingAds = layoutLoadingAds
    }

    /** Falls back on the arguments, so a fragment that the system recreates still has its effects. */
    fun getMDataSuccess(): DataSuccess? {
        return mDataSuccess ?: arguments?.getSerializable("DATA_SUCCESS") as DataSuccess?
    }

    fun setMDataSuccess(mDataSuccess: DataSuccess?) {
        this.mDataSuccess = mDataSuccess
        // Replaces the whole arguments Bundle, so other arguments set earlier are dropped.
        // Fragment.setArguments throws once the fragment's state is saved, so this must be called
        // before the fragment is added.
        arguments = Bundle().apply { putSerializable("DATA_SUCCESS", mDataSuccess) }
    }

    interface IItemPhotoClick {
        fun onItemClick(onAfterAdsShow: () -> Unit)
    }

    /**
     * Sets both ad views in one call, with the same effect as calling setLayoutAds and
     * setLayoutLoadingAds separately.
     */
    fun setLayoutAds(
        layoutAds: View,
        layoutLoadingAds: View
    ) {
        this.layoutAds = layoutAds
        this.layoutLoadingAds = layoutLoadingAds
    }

    fun setLayoutAdsNativeSmall(layout: View) {
        this.layoutAdsSmall = layout
    }

    fun setShowAds(showAds: Boolean) {
        this.isShowAds = showAds
    }

    fun getCallBack(): IItemPhotoClick? {
        return callBack
    }

    fun setCallBack(callBack: IItemPhotoClick?) {
        this.callBack = callBack
    }

    /**
     * Does the same as setCallBack but does not accept null.
     */
    fun setcallBack(listener: IItemPhotoClick) {
        callBack = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return layoutInflater.inflate(
            R.layout.fragment_photo_item_bgchange, container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // fill effect image overlay
        initListViewOverlayDetail()

        // Order matters: the grid manager must be set before initRecyclerViewDetailWithAds, which
        // casts layoutManager to GridLayoutManager and would throw on null.
        requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)?.run {
            layoutManager = GridLayoutManager(this@ItemPhotoEffectFragment.context, 2)
        }
        initRecyclerViewDetailWithAds()
        requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)?.run {
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun initListViewOverlayDetail() {
        // The first lambda opens the detail screen for the tapped effect, and the second toggles
        // its like.
        detailOverlayAdapter = DetailListOverlayAdapter({ _position, _dataUrl, _dataSuccess, _dataUrlCutOut ->
            showDialogOverlay(BGChangeType.TYPE_OVERLAY.ordinal, _position, _dataUrl, _dataSuccess)
        }, { _position, _dataUrl, _dataSuccess, _dataUrlCutOut ->
            _dataUrl.isLiked = !_dataUrl.isLiked
            // The flag has already been flipped, so true means the item was just liked and is
            // inserted, and false means it is deleted. If the fragment has no context, the flag
            // still flips but the database is left unchanged.
            if (_dataUrl.isLiked) {
                context?.let {
                    BgOverlayUtils.insertItemToDb(
                        _dataSuccess,
                        _position, _dataUrl, BackgroundChangerPresenterV2.getInstance(it).viewModel
                    )
                }
            } else {
                context?.let {
                    BgOverlayUtils.deleteItemInDb(
                        _dataSuccess,
                        _position, _dataUrl, BackgroundChangerPresenterV2.getInstance(it).viewModel
                    )
                }
            }

            // Passes the new liked state as a payload, so the adapter can rebind just that row's
            // like state rather than the whole item.
            detailOverlayAdapter?.notifyItemChanged(_position, _dataUrl.isLiked)
        })


        requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto)?.run {
            adapter = detailOverlayAdapter
        }

        // Both scaled bitmaps come from the presenter singleton, and the adapter gets null if
        // there is no context.
        detailOverlayAdapter?.setBitmapOrigin(context?.let {
            BackgroundChangerPresenterV2.getInstance(
                it
            )
        }?.bitmapOriginScale)
        detailOverlayAdapter?.setBitmapObject(context?.let {
            BackgroundChangerPresenterV2.getInstance(
                it
            )
        }?.bitmapObjectScale)
        // Shows the latest data passed to addListPhoto, or else the data given through
        // newInstance.
        detailOverlayAdapter?.updateData(mCurrentDataSuccess ?: getMDataSuccess())
    }

    /**
     * type is the ordinal of BGChangeType.TYPE_OVERLAY, for example. The detail screen's answer
     * comes back through onActivityResult, matched by REQUEST_CODE.
     */
    private fun showDialogOverlay(type: Int, position: Int, dataUrl: DataUrl, dataSuccess: DataSuccess) {
        val intent = Intent(context, BGChangeEffectDetailActivity::class.java)
        intent.putExtra("TYPE", type)
        intent.putExtra("POSITION", position)
        intent.putExtra("DATA_URL", dataUrl)
        intent.putExtra("DATA_SUCCESS", dataSuccess)
        startActivityForResult(intent, REQUEST_CODE)
    }

    fun addListPhoto(dataSuccess: DataSuccess) {
        // If the view does not exist yet, the adapter is null and this data is remembered and
        // shown once the view is created.
        mCurrentDataSuccess = dataSuccess
        detailOverlayAdapter?.updateData(dataSuccess)
    }

    private fun initRecyclerViewDetailWithAds() {
        (requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto).layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Each position takes one of the two spans, so every cell is half the width and no
                // item spans a full row.
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the detail screen's result is handled. On RESULT_OK, the shared path and click type
        // are copied into a new intent, which becomes the host activity's result before it
        // finishes; any other result code is ignored.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val path = data!!.getStringExtra("BGCHANGE_PATH_SHARE")
                val bgType = data.getStringExtra("BGCHANGE_TYPE_CLICK")
                val intent = Intent()
                intent.putExtra("BGCHANGE_PATH_SHARE", path)
                intent.putExtra("BGCHANGE_TYPE_CLICK", bgType)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment returns to the foreground, but it is unregistered
        // only in onDestroy. EventBus throws if an already-registered subscriber registers again,
        // so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdataLike(eventUpdate: EffectEventUpdate?) {
        if (eventUpdate != null) {
            tryRemoveItemAutoFilter(eventUpdate.item)
        }
    }

    private fun tryRemoveItemAutoFilter(item: DataUrl) {
        try {
            detailOverlayAdapter?.data?.apply {
                for (dataUrl in array_url!!) {
                    // Items are matched by link_icon, not by object identity. Only the first match
                    // is cleared, and the grid is then fully refreshed. A null array_url or
                    // adapter data throws inside the try and is only printed.
                    if (dataUrl.link_icon == item.link_icon) {
                        dataUrl.isLiked = false
                        detailOverlayAdapter?.notifyDataSetChanged()
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Ties onActivityResult to the launch in showDialogOverlay.
         */
        const val REQUEST_CODE = 1000

        @JvmStatic
        fun newInstance(dataSuccess: DataSuccess): ItemPhotoEffectFragment {
            val fragment = ItemPhotoEffectFragment()
            // Goes through setMDataSuccess so the data is also stored in the arguments and
            // getMDataSuccess can recover it after the system recreates the fragment.
            fragment.setMDataSuccess(dataSuccess)
            return fragment
        }
    }
}
