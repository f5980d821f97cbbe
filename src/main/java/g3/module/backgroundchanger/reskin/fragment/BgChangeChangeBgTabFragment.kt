/*
 * Shows the change-background tab: it inflates its own layout and, once the view exists, builds a
 * BgChangeChangeModule and passes it a RecyclerView and a ViewPager. Both widgets are found
 * through the host activity rather than inside the fragment's own inflated view. The fragment must
 * therefore be attached to a BGChangeActivityV2 whose view hierarchy already holds rvChangeTitle
 * and vpChangePhoto.
 */
package g3.module.backgroundchanger.reskin.fragment

import android.os.Bundle
import android.provider.AlarmClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeCateModel
import g3.module.backgroundchanger.reskin.BGChangeActivityV2
import g3.module.backgroundchanger.reskin.module.BgChangeChangeModule

class BgChangeChangeBgTabFragment : Fragment() {

    /**
     * Assigned only in connectView, which runs from onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bgChangeChangeModule: BgChangeChangeModule

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bg_change, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectView()
    }

    private fun connectView() {
        // context!! throws if the fragment is not attached when the view is created.
        bgChangeChangeModule = BgChangeChangeModule(context!!, this)
        // Casting context throws ClassCastException if the host is not a BGChangeActivityV2.
        bgChangeChangeModule.viewConfig((context as BGChangeActivityV2).findViewById<RecyclerView>(R.id.rvChangeTitle),
                (context as BGChangeActivityV2).findViewById<ViewPager>(R.id.vpChangePhoto))
    }

    fun updateDataCate(listCate: List<BGChangeCateModel>) {

    }

    fun getTitleFavorite(ordinal: Int): String {
        return ""
    }

    fun checkItemIsLiked(ordinal: Int, item: BgImage) {

    }

    fun refreshData() {

    }

    companion object {

        fun newInstance(message: String): BgChangeChangeBgTabFragment {
            val f = BgChangeChangeBgTabFragment()

            // Capacity of one matches the single message entry stored on the next line.
            val b = Bundle(1)
            b.putString(AlarmClock.EXTRA_MESSAGE, message)

            f.arguments = b

            return f
        }
    }
}
