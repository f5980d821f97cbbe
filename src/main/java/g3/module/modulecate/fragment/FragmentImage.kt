/*
 * Shows the images of one category in a two-column grid backed by ThumbAdapter and hands a tapped
 * image's full link to UiCateActivity. newInstance stores the link parts in the companion object,
 * so they are shared by every FragmentImage and the last call wins. setListFragment rebuilds the
 * thumbnail URL list that the adapter reads. addView supplies the banner ad view either before or
 * after the adapter exists. The grid is set up in onActivityCreated, after Hawk storage is
 * initialized.
 */
package g3.module.modulecate.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.orhanobut.hawk.Hawk

import g3.module.modulecate.R
import g3.module.modulecate.activity.UiCateActivity
import g3.module.modulecate.adapter.ThumbAdapter
import g3.module.modulecate.model.ImageModel

import kotlinx.android.synthetic.main.layout_fragment_image.*

class FragmentImage : Fragment() {

    var mThumbAdapter: ThumbAdapter? = null
    var mRangeItemCate = 0
    private var mListStikersWithAds: ArrayList<Any>? = null
    private val mListImageInCate = ArrayList<String>()

    private var mCate: String = ""

    var viewAds: LinearLayout? = null

    private var count = 0


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.layout_fragment_image, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hawk must be built before the count reads and writes below. Over successive calls the
        // stored count goes 0, 1, up to 10, and then back to 0.
        Hawk.init(context).build();

        if (Hawk.contains("count")) {
            count = Hawk.get("count")
            if (count < 10) {
                count++
                Hawk.put("count", count)
            } else {
                Hawk.put("count", 0)
            }
        } else {
            Hawk.put("count", 0)
        }
        initView()
    }


    private fun initView() {
        // With a range of 11, ads sit at slots 2, 11, 22 and so on, as decided by
        // ThumbAdapter.getItemViewType.
        mRangeItemCate =11
        mListStikersWithAds = ArrayList()
        val gridLayoutManager = GridLayoutManager(context, 2)
        // Banner ads span the full row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (mThumbAdapter!!.getItemViewType(position)) {
                    ThumbAdapter.ITEM_TYPE_OTHER -> 1
                    ThumbAdapter.ITEM_TYPE_BANNER_AD -> 2
                    else -> 1
                }
            }
        }

        uiCateRcvImgThumb.layoutManager = gridLayoutManager
        // it is the 0-based URL index, so the full image is number it+1 and, unlike the thumbnail,
        // has no thumb segment. For root r, category c and type jpg, index 0 gives start_link +
        // r%2Fc%2F1.jpg + end_link, where %2F is an encoded slash.
        mThumbAdapter = ThumbAdapter(mListImageInCate, {
            val linkImage = start_link + root_folder + "%2F" + mCate + "%2F" + (it + 1) + "." + typePhoto + end_link
            (activity as UiCateActivity).intentDataEdit(linkImage)
        }, mRangeItemCate)
        uiCateRcvImgThumb.adapter = mThumbAdapter
        // addView may have run before the adapter existed, so its stored view is passed on now.
        if (viewAds != null) {
            mThumbAdapter?.setViewAds1((viewAds)!!)
        }
        mThumbAdapter?.notifyDataSetChanged()
    }

    // Before onActivityCreated only the field is set, and initView picks it up later. After that,
    // the adapter gets the view directly and redraws.
    fun addView(viewAds: LinearLayout) {
        this.viewAds = viewAds
        if (mThumbAdapter != null) {
            mThumbAdapter!!.setViewAds1(viewAds)
        }
        mThumbAdapter?.notifyDataSetChanged()
        Log.d("LOC_VP_ADS", "mThumbAdapter=${mThumbAdapter}")

    }


    fun setListFragment(cate: String, imageModel: ImageModel) {
        Log.d("gggg", "${cate}")
        mCate = cate
        // This is the same list instance the adapter holds, so changes show after a notify. The
        // clear is notified at once, so a total of 0 also leaves the adapter empty.
        mListImageInCate.clear()
        mThumbAdapter?.notifyDataSetChanged()
        val total = imageModel.total_file
        // Thumbnail links are numbered from 1. For root r, category c and type jpg, i = 0 gives
        // start_link + r%2Fc%2Fthumb%2F1.jpg + end_link. The adapter is notified after each add.
        for (i in 0 until total) {
            val src =
                start_link + root_folder + "%2F" + cate + "%2Fthumb%2F" + (i + 1) + "." + typePhoto + end_link
            mListImageInCate.add(src)
            if (mThumbAdapter != null) {
                mThumbAdapter?.notifyDataSetChanged()
            }

        }
        Log.d("mmm", "list:${mListImageInCate.size}")
    }

    companion object {
        private var mImageModel: ImageModel? = null
        private var mStringThumb: ArrayList<String>? = null
        var viewAds: LinearLayout? = null

        private var title_en = ""
        private var end_link = ""
        private var start_link = ""
        private var root_folder = ""

        private var typePhoto = ""

        @JvmStatic
        fun newInstance(
                title: String,
                startLink: String,
                endLink: String,
                rooFolder: String,
                type_Photo: String

        ): FragmentImage {
            // The values are written to companion fields rather than to the returned instance, so
            // they apply to every FragmentImage.
            val fragment = FragmentImage()
            FragmentImage.mImageModel = mImageModel
            title_en = title
            start_link = startLink
            end_link = endLink
            root_folder = rooFolder
            typePhoto = type_Photo

            return fragment
        }
    }


}
