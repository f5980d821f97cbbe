/*
 * A fragment pager fed by addFragment. addFragment appends to two parallel lists, so a page and
 * its title share an index. Only the visible page is resumed.
 */
package g3.module.backgroundchanger.reskin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** Pages of fragments added in order, with their titles. */
open class ViewPageAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Pages should be added before the adapter is attached, or notifyDataSetChanged called
     * afterwards, because getCount reads the list size directly.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
