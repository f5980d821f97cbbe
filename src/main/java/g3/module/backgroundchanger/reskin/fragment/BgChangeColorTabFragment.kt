/*
 * Shows the colour tab: it inflates its own layout and, after the view is created, builds a
 * BgChangeColorBgModule and passes it a RecyclerView and a ViewPager. Both widgets are looked up
 * in the host activity's hierarchy, not in the fragment's own view. The host must be a
 * BGChangeActivityV2 whose layout already contains rvColorTitle and vpColorPhoto.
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
import g3.module.backgroundchanger.reskin.module.BgChangeColorBgModule

class BgChangeColorTabFragment : Fragment() {

    /**
     * Nullable rather than lateinit, and stays null until connectView runs from onViewCreated.
     */
    private var bgChangeColorBgModule: BgChangeColorBgModule? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bg_color, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectView()
    }

    private fun connectView() {
        // A null context leaves the field null, and the !! on the next line then throws
        // NullPointerException, so an attached context is still required.
        bgChangeColorBgModule = if (context != null){BgChangeColorBgModule(context!!, this)} else{null}
        // Casting context throws ClassCastException if the host is not a BGChangeActivityV2.
        bgChangeColorBgModule!!.viewConfig((context as BGChangeActivityV2).findViewById<RecyclerView>(R.id.rvColorTitle),
                (context as BGChangeActivityV2).findViewById<ViewPager>(R.id.vpColorPhoto))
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

        fun newInstance(message: String): BgChangeColorTabFragment {
            val f = BgChangeColorTabFragment()

            val b = Bundle(1)
            // The message is stored under the AlarmClock.EXTRA_MESSAGE key in a one-entry bundle.
            b.putString(AlarmClock.EXTRA_MESSAGE, message)

            f.arguments = b

            return f
        }
    }
}
