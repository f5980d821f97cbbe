/*
 * Fills a horizontal RecyclerView with feature items chosen by the key given at construction,
 * passes taps on those items to an OnListFeaturesNew listener, and highlights the item nearest the
 * middle whenever scrolling stops. createFeature must run first, because it builds mListTopFeature
 * and mTopFeatureAdapter, which the click and scroll handlers later read with non-null assertions.
 * mBeforeIndex carries state from one scroll event to the next.
 */
package g3.module.libfeature

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FeatureUtil(private val context: Context, private val key: String) {

    private var mTopFeatureAdapter: UIHomeMainUIAdapter? = null
    private var mListTopFeature: ArrayList<UIHomeFeatureModel>? = null
    private var mListAll: ArrayList<UIHomeFeatureModel>? = null
    /**
     * Position of the item that last had its animation flag set. Starting at 1 means the first
     * highlight change clears item 1, so the list needs at least two items.
     */
    private var mBeforeIndex = 1
    private var onListFeatures: OnListFeaturesNew? = null

    companion object {
        const val KEY_CAMERA = "KEY_CAMERA"
        const val KEY_SAVE = "KEY_SAVE"
    }

    /**
     * KEY_SAVE takes the getFeature list with arguments 6 and 22. Every other key, KEY_CAMERA
     * included, takes getFeatureCamera with 6 and 18. Each call also adds one more scroll listener
     * to the view.
     */
    fun createFeature(features: RecyclerView) {
        val dataApp: UIHomeDataAppUtil
        when(key) {
            KEY_SAVE -> {
                mListAll = UIHomeDataAppUtil().getFeature()
                dataApp = UIHomeDataAppUtil()
                mListTopFeature = dataApp.getListFeature(6, 22, mListAll!!)
            }
            else -> {
                mListAll = UIHomeDataAppUtil().getFeatureCamera()
                dataApp = UIHomeDataAppUtil()
                mListTopFeature = dataApp.getListFeature(6, 18, mListAll!!)
            }
        }
        val topFeatureAdapter = UIHomeMainUIAdapter(mListTopFeature!!, 2, ::itemClick)
        mTopFeatureAdapter = topFeatureAdapter
        val topLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        features.layoutManager = topLayoutManager

        features.adapter = topFeatureAdapter
        features.setHasFixedSize(true)
        mTopFeatureAdapter?.notifyDataSetChanged()
        checkMiddleRecyclerView(features)
    }

    fun setOnListenerNew(onListFeatures : OnListFeaturesNew) {
        this.onListFeatures = onListFeatures
    }

    /**
     * Dispatches on the model's index, not its adapter position. Indices 7 to 25 each call one
     * listener method, and any other index or a missing listener does nothing. The listener is
     * read at tap time, so setOnListenerNew may be called after createFeature.
     */
    private fun itemClick(uiHomeFeatureModel: UIHomeFeatureModel) {
        when (uiHomeFeatureModel.getMIndex()) {
            7 -> onListFeatures?.onSky()
            8 -> onListFeatures?.onAutoFilter()
            9 -> onListFeatures?.onDoubleExposure()
            10 -> onListFeatures?.onPip()
            11 -> onListFeatures?.onEmojiBackground()
            12 -> onListFeatures?.onBlurBackground()
            13 -> onListFeatures?.onBrush()
            14 -> onListFeatures?.onAutoChangeBackground()
            15 -> onListFeatures?.onCollage()
            16 -> onListFeatures?.onColorSplash()
            17 -> onListFeatures?.onCrown()
            18 -> onListFeatures?.onDrip()
            19 -> onListFeatures?.onFrames()
            20 -> onListFeatures?.onMirror()
            21 -> onListFeatures?.onMotion()
            22 -> onListFeatures?.onEditor()
            23 -> onListFeatures?.onPortrait()
            24 -> onListFeatures?.onSpiral()
            25 -> onListFeatures?.onTattoo()
        }
    }

    private fun checkMiddleRecyclerView(features: RecyclerView) {
        features.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) selectMiddleItem(recyclerView)
            }
        })
    }

    /**
     * With 10 items, fully visible items 2 to 5 give q 3.5 and middle 3. Items 6 to 9 give q 7.5,
     * which matches the third case, so index 8. Items 0 to 2 give q 1, so index 0. If no item is
     * fully visible, both calls return -1 and index 0 is picked. Only a changed index rebinds: the
     * old item loses its flag, then the new one gains it, each through a partial notifyItemChanged
     * with a payload.
     */
    private fun selectMiddleItem(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val sum = (layoutManager.findFirstCompletelyVisibleItemPosition()
                + layoutManager.findLastCompletelyVisibleItemPosition())
        var indexMid = sum / 2

        // dieu kien vi tri
        val q = sum / 2.0f

        // With no item animator, these change notifications redraw without the default change
        // animation.
        recyclerView.itemAnimator = null
        indexMid = when {
            q <= 1.0f -> 0
            q >= mListTopFeature!!.size - 2 -> mListTopFeature!!.size - 1
            q == (mListTopFeature!!.size - 3 + mListTopFeature!!.size - 2) / 2.0f -> mListTopFeature!!.size - 2
            else -> indexMid
        }
        if (indexMid != mBeforeIndex) {
            mTopFeatureAdapter!!.setCheckAnim(true)
            mListTopFeature!![mBeforeIndex].setMCanApplyAnim(false)
            mTopFeatureAdapter!!.notifyItemChanged(mBeforeIndex, Unit)
            mBeforeIndex = indexMid
            mTopFeatureAdapter!!.setCheckAnim(true)
            mListTopFeature!![mBeforeIndex].setMCanApplyAnim(true)
            mTopFeatureAdapter!!.notifyItemChanged(mBeforeIndex, Unit)
        }
    }
}
