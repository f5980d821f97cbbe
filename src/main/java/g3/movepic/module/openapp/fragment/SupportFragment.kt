package g3.movepic.module.openapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import g3.movepic.module.openapp.R

class SupportFragment : Fragment() {
    companion object {

        /**
         * One value shared by all instances and not kept in fragment arguments. The last
         * newInstance call sets it for every fragment.
         */
        var mAppName: String = ""
        /**
         * Stores [titleApp] as the shared app name and creates
         * a new instance of this fragment.
         *
         * @return A new instance of fragment SupportFragment.
         */
        fun newInstance(titleApp: String): SupportFragment {
            mAppName = titleApp
            return SupportFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.mp_openapp_layout_support_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }
}
