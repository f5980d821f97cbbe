/*
 * An intro page that only inflates its layout and holds no state.
 */
package g3.movepic.module.openapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import g3.movepic.module.openapp.R

/** The intro's policy page. */
class PolicyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the fragment manager adds the view.
        return inflater.inflate(R.layout.mp_openapp_layout_policy_fragment, container, false)
    }
}
