/*
 * Shows the effect tab: it inflates its own layout and, once the view exists, builds a
 * BgChangeEffectModule and passes it a RecyclerView and a ViewPager. Both widgets are found
 * through the host activity instead of inside this fragment's view. The fragment therefore needs
 * to sit in a BGChangeActivityV2 whose hierarchy holds rvTitle and vpEffectPhoto.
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
import g3.module.backgroundchanger.reskin.module.BgChangeEffectModule

class BgChangeEffectTabFragment : Fragment() {

    /**
     * Assigned only in connectView from onViewCreated; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bgChangeEffectModule: BgChangeEffectModule

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bg_effect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectView()
    }

    private fun connectView() {
        // context!! throws if the fragment is detached at this point.
        bgChangeEffectModule = BgChangeEffectModule(context!!, this)
        // The title list uses the id rvTitle, not a tab-specific one, so it resolves to whichever
        // rvTitle the activity's hierarchy returns first.
        bgChangeEffectModule.viewConfig((context as BGChangeActivityV2).findViewById<RecyclerView>(R.id.rvTitle),
                (context as BGChangeActivityV2).findViewById<ViewPager>(R.id.vpEffectPhoto))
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

        fun newInstance(message: String): BgChangeEffectTabFragment {
            val f = BgChangeEffectTabFragment()

            // Capacity of one matches the single message entry put in below.
            val b = Bundle(1)
            b.putString(AlarmClock.EXTRA_MESSAGE, message)

            f.arguments = b

            return f
        }
    }
}
