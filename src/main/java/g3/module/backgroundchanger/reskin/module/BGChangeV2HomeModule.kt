/*
 * Links a five-item bottom bar to a lockable ViewPager of background-editing tab fragments, so
 * that both stay on the same tab. The caller must call viewConfig first to supply the views, then
 * initData or showHomeScreen. Those attach the bar click handlers, build the item list, install
 * the adapter and page listener, and then jump to the tab named by the presenter's
 * cateWillShowIndex. Bar clicks, page swipes and the initial jump all go through
 * bottomBarSelected, which keeps exactly one bar item active and reports the tab to an optional
 * callback.
 */
package g3.module.backgroundchanger.reskin.module

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.reskin.BGChangeActivityV2
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.adapter.BGChangeHomeFragmentAdapter
import g3.module.backgroundchanger.reskin.callback.IBGChangeBottomNavCallback
import g3.module.backgroundchanger.reskin.customview.BgChangeBottomBarItem
import g3.module.backgroundchanger.reskin.customview.LockableViewPager
import g3.module.backgroundchanger.reskin.fragment.BgChangeBlurTabFragment
import g3.module.backgroundchanger.reskin.fragment.BgChangeChangeBgTabFragment
import g3.module.backgroundchanger.reskin.fragment.BgChangeColorTabFragment
import g3.module.backgroundchanger.reskin.fragment.BgChangeEffectTabFragment
import g3.module.backgroundchanger.reskin.fragment.BgChangeEmojiTabFragment

class BGChangeV2HomeModule(
    private val context:Context
) {
    private lateinit var rootHome: RelativeLayout
    /**
     * Each item's index equals its pager position. Entries are typed nullable but are dereferenced
     * with !!, so every slot must hold a view.
     */
    private lateinit var listBgChangeBottomBarItem: ArrayList<BgChangeBottomBarItem?>
    /**
     * Starts at 0, so the first bottomBarSelected(0) deactivates item 0 and then reactivates it.
     */
    private var lastTab: Int = 0
    private lateinit var txtTitle: TextView
    private lateinit var bgEffectBar: BgChangeBottomBarItem
    private lateinit var bgBlurBar: BgChangeBottomBarItem
    private lateinit var bgChangeBar: BgChangeBottomBarItem
    private lateinit var bgEmojiBar: BgChangeBottomBarItem
    private lateinit var bgColorBar: BgChangeBottomBarItem
    /**
     * The fragments are created with the module, before any view exists. setupViewPager adds these
     * same instances in the fixed order effect 0, blur 1, change 2, emoji 3, color 4.
     */
    private var bgChangeEffectTabFragment: BgChangeEffectTabFragment = BgChangeEffectTabFragment.newInstance("BgChangeEffectTabFragment")
    var bgChangeBlurTabFragment: BgChangeBlurTabFragment = BgChangeBlurTabFragment.newInstance("BgChangeBlurTabFragment")
    var bgChangeChangeBgTabFragment: BgChangeChangeBgTabFragment = BgChangeChangeBgTabFragment.newInstance("BgChangeChangeBgTabFragment")
    var bgChangeEmojiTabFragment: BgChangeEmojiTabFragment = BgChangeEmojiTabFragment.newInstance("BgChangeEmojiTabFragment")
    var bgChangeColorTabFragment: BgChangeColorTabFragment = BgChangeColorTabFragment.newInstance("BgChangeColorTabFragment")
    private lateinit var vpHome: LockableViewPager
    private var bottomListener: IBGChangeBottomNavCallback? = null

    /**
     * Must run before showHomeScreen. Otherwise, the first access to any of these lateinit fields
     * throws UninitializedPropertyAccessException.
     */
    fun viewConfig(
        _rootHome: RelativeLayout,
        _txtTitle: TextView,
        _vpHome: LockableViewPager,
        _bgEffectBar: BgChangeBottomBarItem,
        _bgBlurBar: BgChangeBottomBarItem,
        _bgChangeBar: BgChangeBottomBarItem,
        _bgEmojiBar: BgChangeBottomBarItem,
        _bgColorBar: BgChangeBottomBarItem
    ) {
        rootHome = _rootHome
        txtTitle = _txtTitle
        vpHome = _vpHome
        bgEffectBar = _bgEffectBar
        bgBlurBar = _bgBlurBar
        bgChangeBar = _bgChangeBar
        bgEmojiBar = _bgEmojiBar
        bgColorBar = _bgColorBar
    }

    fun initData() {
        Log.d("TTT", "initData called")

        showHomeScreen()

    }

    /**
     * initView must come before setupViewPager, because setupViewPager calls bottomBarSelected,
     * which indexes the list that initView builds.
     */
    fun showHomeScreen() {
        onFootBgChangeBottomBarItemEvent()
        initView()
        setupViewPager()
        rootHome.visibility = View.VISIBLE
    }

    private fun onFootBgChangeBottomBarItemEvent() {
        bgEffectBar.setOnClickListener {
            // The guard ignores a tap on the tab that is already shown. Moving to a new page also
            // fires onPageSelected, so bottomBarSelected runs again with the same position and the
            // same item stays active.
            if (vpHome.currentItem != 0) {
                vpHome.setCurrentItem(0, false)
                bottomBarSelected(0)
            }
        }
        bgBlurBar.setOnClickListener {
            if (vpHome.currentItem != 1) {
                vpHome.setCurrentItem(1, false)
                bottomBarSelected(1)
            }
        }
        bgChangeBar.setOnClickListener {
            if (vpHome.currentItem != 2) {
                vpHome.setCurrentItem(2, false)
                bottomBarSelected(2)
            }
        }
        bgEmojiBar.setOnClickListener {
            if (vpHome.currentItem != 3) {
                vpHome.setCurrentItem(3, false)
                bottomBarSelected(3)
            }
        }
        bgColorBar.setOnClickListener {
            if (vpHome.currentItem != 4) {
                vpHome.setCurrentItem(4, false)
                bottomBarSelected(4)
            }
        }
    }

    /**
     * The call is null-safe, so if the callback is registered after showHomeScreen, the tab
     * reports made during setup go nowhere.
     */
    fun setNavigationBottomCallback(callback:IBGChangeBottomNavCallback){
        this.bottomListener = callback

    }


    private fun initView() {
        listBgChangeBottomBarItem =
            arrayListOf(
                bgEffectBar,
                bgBlurBar,
                bgChangeBar,
                bgEmojiBar,
                bgColorBar
            )
    }

    private fun setupViewPager() {
        // Highlights item 0 before the adapter exists, which matches the pager's default first
        // page.
        bottomBarSelected(0)

        // Create an adapter with the fragments we show on the ViewPager
        val adapter =
            BGChangeHomeFragmentAdapter((context as BGChangeActivityV2).supportFragmentManager)

        adapter.addFragment(bgChangeEffectTabFragment, "FRM_BG_EFFECT")
        adapter.addFragment(bgChangeBlurTabFragment, "FRM_BG_BLUR")
        adapter.addFragment(bgChangeChangeBgTabFragment, "FRM_BG_CHANGE")
        adapter.addFragment(bgChangeEmojiTabFragment, "FRM_BG_EMOJI")
        adapter.addFragment(bgChangeColorTabFragment, "FRM_BG_COLOR")

        vpHome.adapter = adapter
        // With five pages, a limit of 5 keeps every fragment attached once created, so switching
        // tabs does not rebuild their views.
        vpHome.offscreenPageLimit = 5

        vpHome.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Handles swipes, keeping the bar highlight and the callback in step with the visible
            // page.
            override fun onPageSelected(position: Int) {
                bottomBarSelected(position)
                (adapter.getFragment(position))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // Runs after the listener is attached, so a jump to a new page here also triggers
        // onPageSelected.
        checkAndSelectTab()
    }



    /**
     * The old item is switched off before the new one is switched on. For example, going from tab
     * 2 to tab 4 deactivates item 2, activates item 4, reports 4 and stores lastTab = 4. A
     * position outside 0..4 activates nothing but still becomes lastTab, so the next call would
     * index past the list and throw.
     */
    private fun bottomBarSelected(position: Int) {
        listBgChangeBottomBarItem[lastTab]!!.deActive()
        when (position) {
            0 -> {
                listBgChangeBottomBarItem[position]!!.active()
                bottomListener?.onTabChange(0)
            }
            1 -> {
                listBgChangeBottomBarItem[position]!!.active()
                bottomListener?.onTabChange(1)
            }
            2 -> {
                listBgChangeBottomBarItem[position]!!.active()
                bottomListener?.onTabChange(2)
            }
            3 -> {
                listBgChangeBottomBarItem[position]!!.active()
                bottomListener?.onTabChange(3)
            }
            4-> {
                listBgChangeBottomBarItem[position]!!.active()
                bottomListener?.onTabChange(4)
            }
        }
        lastTab = position
    }



    /**
     * Maps a category ordinal to a page: overlay and effect go to 0, blur to 1, background to 2,
     * emoji to 3 and color to 4. The ordinals are distinct, so at most one branch matches. An
     * index that matches none leaves the current tab unchanged.
     */
    fun checkAndSelectTab() {
        val cateWillShowIndex =
            BackgroundChangerPresenterV2.getInstance(context).cateWillShowIndex
        if (BGChangeTypeCate.TYPE_OVERLAY.ordinal == cateWillShowIndex) {
            vpHome.setCurrentItem(0, false)
            bottomBarSelected(0)
        }
        if (BGChangeTypeCate.TYPE_EMOJI.ordinal == cateWillShowIndex) {
            vpHome.setCurrentItem(3, false)
            bottomBarSelected(3)
        }

        if (BGChangeTypeCate.TYPE_BLUR.ordinal == cateWillShowIndex) {
            vpHome.setCurrentItem(1, false)
            bottomBarSelected(1)
        }

        if (BGChangeTypeCate.TYPE_BACKGROUND.ordinal == cateWillShowIndex) {
            vpHome.setCurrentItem(2, false)
            bottomBarSelected(2)
        }

        if (BGChangeTypeCate.TYPE_COLOR.ordinal == cateWillShowIndex) {
            vpHome.setCurrentItem(4, false)
            bottomBarSelected(4)
        }

        if (BGChangeTypeCate.TYPE_EFFECT.ordinal == cateWillShowIndex) {
            vpHome.setCurrentItem(0, false)
            bottomBarSelected(0)
        }
    }

}
