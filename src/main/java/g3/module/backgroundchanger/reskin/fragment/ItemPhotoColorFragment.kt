/*
 * Shows a two-column grid of colour items taken from a BgChangeColorModel. Tapping an item opens a
 * single-colour or gradient detail screen, and the like toggle flips a flag and stores or deletes
 * the item through BgColorUtils. The model travels in the fragment arguments, addListPhoto can
 * replace it, and the adapter prefers that replacement when it is built. A successful result from
 * either detail screen becomes the host activity's result, and the activity finishes.
 * ColorEventUpdate events received between onStart and onDestroy clear the liked flag on the
 * matching item.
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
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.adapter.DetailListColorAdapter
import g3.module.backgroundchanger.reskin.dialog.BGChangeColorGradientDetailActivity
import g3.module.backgroundchanger.reskin.dialog.BGChangeColorSingleDetailActivity
import g3.module.backgroundchanger.reskin.event.ColorEventUpdate
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.reskin.base.BGChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.dialog.utils.BgColorUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ItemPhotoColorFragment : Fragment() {
    var callBack: IItemPhotoClick? = null
        get() = field
    /** Kept in the arguments, so a fragment that the system recreates still has its colours. */
    var mDataSuccess: BgChangeColorModel?
        get() = arguments?.getSerializable("DATA_SUCCESS") as BgChangeColorModel?
        set(value) {
            // A new Bundle replaces any earlier arguments, so this entry is the only argument that
            // survives.
            arguments = Bundle().apply { putSerializable("DATA_SUCCESS", value) }
        }
    private var isCreate = false
    var layoutAds: View? = null
    var layoutAdsSmall: View? = null
    var layoutLoadingAds: View? = null
    private var onAfterAdsShow: (() -> Unit)? = null
    private var mAdapter: DetailListColorAdapter<ColorItemModel>? = null
    /**
     * Set by addListPhoto and read ahead of mDataSuccess when the adapter is built. Unlike
     * mDataSuccess it is not kept in the arguments, so it is gone after the system recreates the
     * fragment.
     */
    private var mCurrentData: BgChangeColorModel? = null
    private var isShowAds = true
    fun setLayoutAds(layoutAds: View, layoutLoadingAds: View) {
        this.layoutAds = layoutAds
        this.layoutLoadingAds = layoutLoadingAds
    }

    fun setLayoutAdsNativeSmall(layoutAdsSmall: View) {
        this.layoutAdsSmall = layoutAdsSmall
    }

    fun setShowAds(show: Boolean) {
        isShowAds = show
    }

    fun setcallBack(listener: IItemPhotoClick) {
        this.callBack = listener
    }

    interface IItemPhotoClick {
        fun onItemClick(onAfterAdsShow: () -> Unit)
    }

    companion object {
        /**
         * Both detail screens use this code, so onActivityResult handles their results the same
         * way.
         */
        const val REQUEST_CODE = 1000

        @JvmStatic
        fun newInstance(dataSuccess: BgChangeColorModel): ItemPhotoColorFragment {
            val fragment = ItemPhotoColorFragment()
            // Goes through the property setter, so the model is stored in the arguments before the
            // fragment is attached.
            fragment.mDataSuccess = dataSuccess
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves adding the view to the container to the fragment manager.
        return layoutInflater.inflate(
            R.layout.fragment_photo_item_bgchange, container, false
        )
    }

    /**
     * Runs after onCreateView, so requireView inside both init methods returns the inflated
     * layout. The order matters because the second method casts the layout manager that the first
     * one installs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initListViewDetail()
        initRecyclerViewDetailWithAds()
    }

    private fun initListViewDetail() {
        // The first lambda handles item clicks and the second handles like toggles. A click on an
        // item whose type matches neither string does nothing.
        mAdapter = DetailListColorAdapter<ColorItemModel>({ pos, item, data ->
            val type = item.type
            if (type == "SINGLE_COLOR") {
                gotoSingleColorScreen(pos, item, data)
            } else if (type == "GRADIENT_COLOR") {
                gotoGradientColorScreen(pos, item, data)
            }
        }, { pos, item, data ->
            item.isLiked = !item.isLiked
            // The flag is flipped before this check, so true here means the item was just liked
            // and must be inserted.
            if (item.isLiked) {
                // Without a context the database is left unchanged, but the flipped flag and the
                // row refresh still happen.
                if (context != null) {
                    BgColorUtils.insertItemToDb(item, context?.let {
                        BackgroundChangerPresenterV2.getInstance(
                            it
                        ).getViewModel()
                    })
                }
            } else {
                if (context != null) {
                    BgColorUtils.deleteItemInDb(item, context?.let {
                        BackgroundChangerPresenterV2.getInstance(
                            it
                        ).getViewModel()
                    })
                }
            }
            // Passes the new flag as the change payload for this row only.
            mAdapter?.notifyItemChanged(pos, item.isLiked)
        })
        // Two spans per row, so each item fills half the width.
        requireView().findViewById<RecyclerView?>(R.id.recycleStaticPhoto)?.setLayoutManager(
            GridLayoutManager(
                context, 2
            )
        )
        requireView().findViewById<RecyclerView?>(R.id.recycleStaticPhoto)?.setItemAnimator(
            DefaultItemAnimator()
        )
        requireView().findViewById<RecyclerView?>(R.id.recycleStaticPhoto)?.setAdapter(mAdapter)
        // Both bitmaps come from the presenter singleton and are null when there is no context.
        mAdapter?.setBitmapOrigin(context?.let {
            BackgroundChangerPresenterV2.getInstance(
                it
            ).getBitmapOriginScale()
        })
        mAdapter?.setBitmapObject(context?.let {
            BackgroundChangerPresenterV2.getInstance(
                it
            ).getBitmapObjectScale()
        })
        // Example: if addListPhoto ran before the view existed, mAdapter was null then, so its
        // model is applied here instead of the argument model.
        mAdapter?.updateData(mCurrentData ?: mDataSuccess)
    }

    private fun gotoSingleColorScreen(
        pos: Int, item: ColorItemModel, data: BgChangeColorModel?
    ) {
        val intent =
            Intent(context, BGChangeColorSingleDetailActivity::class.java)
        // The same three extras go to the gradient screen below.
        intent.putExtra("POSITION", pos)
        intent.putExtra("DATA", item)
        intent.putExtra("LIST_DATA", data)
        startActivityForResult(intent, REQUEST_CODE)
    }

    private fun gotoGradientColorScreen(
        pos: Int, item: ColorItemModel, data: BgChangeColorModel?
    ) {
        val intent =
            Intent(context, BGChangeColorGradientDetailActivity::class.java)
        intent.putExtra("POSITION", pos)
        intent.putExtra("DATA", item)
        intent.putExtra("LIST_DATA", data)
        startActivityForResult(intent, REQUEST_CODE)
    }

    fun addListPhoto(data: BgChangeColorModel) {
        this.mCurrentData = data
        // Before initListViewDetail has run this call only stores the data, because mAdapter is
        // still null.
        mAdapter?.updateData(data)
    }

    private fun initRecyclerViewDetailWithAds() {
        // The cast needs the GridLayoutManager set in initListViewDetail, and it throws if none is
        // set.
        val manager = requireView().findViewById<RecyclerView?>(R.id.recycleStaticPhoto)
        ?.getLayoutManager() as GridLayoutManager
        // Every position takes one span, so each item occupies exactly one of the two columns.
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        })
    }

    /**
     * Needs a created view whose list adapter is a BGChangeBaseAdapterWithAds. Otherwise the cast
     * throws.
     */
    fun getCurrentAdapter(): BGChangeBaseAdapterWithAds {
        return requireView().findViewById<RecyclerView?>(R.id.recycleStaticPhoto)
            ?.getAdapter() as BGChangeBaseAdapterWithAds
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK reply with no intent throws here.
            val pathFileShare = data!!.getStringExtra("BGCHANGE_PATH_SHARE")
            val typeColor = data.getStringExtra("BGCHANGE_TYPE_CLICK")
            val returnIntent = Intent()
            // The path and click type are forwarded unchanged to whatever started the host
            // activity.
            returnIntent.putExtra("BGCHANGE_PATH_SHARE", pathFileShare)
            returnIntent.putExtra("BGCHANGE_TYPE_CLICK", typeColor)
            activity?.setResult(Activity.RESULT_OK, returnIntent)
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration happens on each start but removal only in onDestroy, so the guard keeps a
        // repeated onStart from registering twice. Events also keep arriving while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdataLike(event: ColorEventUpdate?) {
        if (event != null) {
            tryRemoteItemColorSingle(event.item)
        }
    }

    private fun tryRemoteItemColorSingle(itemRemove: ColorItemModel?) {
        try {
            // Reads the model the adapter currently shows, which may be the argument model or the
            // one from addListPhoto.
            val data = mAdapter?.data
            if (data != null) {
                for (item in data.colorList!!) {
                    // Matching uses hueColor only, and the loop stops at the first match. Example:
                    // if two items share a hue, only the first one is unliked. A null colorList or
                    // a null event item throws and is caught below, leaving the list unchanged.
                    if (item.hueColor.equals(itemRemove!!.hueColor)) {
                        item.isLiked = false
                        mAdapter?.notifyDataSetChanged()
                        break
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
