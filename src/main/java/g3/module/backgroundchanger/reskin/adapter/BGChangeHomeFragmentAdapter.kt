/*
 * The home tab pager. getFragment returns the page added at a position and throws outside the
 * added range.
 */
package g3.module.backgroundchanger.reskin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The home screen's tab pages. */
class BGChangeHomeFragmentAdapter(fm: FragmentManager) : ViewPageAdapter(fm) {
    fun getFragment(position: Int): Fragment = getItem(position)
}
