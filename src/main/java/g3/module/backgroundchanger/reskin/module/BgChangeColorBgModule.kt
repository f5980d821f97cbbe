/*
 * Builds a colour-background picker made of a horizontal strip of category titles above a
 * ViewPager with one page per category. viewConfig must run first, because it assigns the lateinit
 * views that initData and both listeners read. initData turns the palette into two categories,
 * single colours and random gradients. The same list feeds the title adapter and one
 * ItemPhotoColorFragment per page. Page swipes and title taps stay in step through
 * positionDefault: the fragment at that index gets onDestroy, and the newly chosen fragment is
 * filled with its category's items.
 */
package g3.module.backgroundchanger.reskin.module

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.adapter.BGChangeTitleHorizontalColorAdapter
import g3.module.backgroundchanger.reskin.adapter.OnTitleColorSelectListener
import g3.module.backgroundchanger.reskin.adapter.ViewPageAdapter
import g3.module.backgroundchanger.reskin.callback.IBgChangeColorEvent
import g3.module.backgroundchanger.reskin.fragment.BgChangeColorTabFragment
import g3.module.backgroundchanger.reskin.fragment.ItemPhotoColorFragment
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import java.util.Random

/**
 * The context is cast to FragmentActivity when pages are built, so any other Context type throws a
 * ClassCastException there.
 */
class BgChangeColorBgModule constructor(
    private val context: Context,
    private val bgChangeColorTabFragment: BgChangeColorTabFragment
) {

    /**
     * Receives title taps; it stays null until setCallBack runs, and the safe call skips the event
     * while it is null.
     */
    private var iWallpaperStaticEvent: IBgChangeColorEvent? = null
    private var titleAdapter: BGChangeTitleHorizontalColorAdapter? = null
    private var titlePositionSelected = 0
    /**
     * Index of the page whose fragment was last filled; the next selection uses it to find which
     * fragment to clear.
     */
    var positionDefault = 0
    private var listData: MutableList<BgChangeColorModel>? = null
    private lateinit var rvStaticTitle: RecyclerView
    private lateinit var vpStaticPhoto: ViewPager
    private var myViewPageStateAdapter: ViewPageAdapter? = null

    /**
     * Its 46 entries become the single-colour items, and its size also sets how many random
     * gradients are generated.
     */
    val KELLY_COLORS = arrayOf(
        Color.parseColor("#95bedc"),
        Color.parseColor("#c2d1e6"),
        Color.parseColor("#fe793e"),
        Color.parseColor("#fb4c1f"),
        Color.parseColor("#fbc6d0"),
        Color.parseColor("#f9df57"),
        Color.parseColor("#fdf3b5"),
        Color.parseColor("#c33124"),
        Color.parseColor("#c53d17"),
        Color.parseColor("#fd9a7d"),
        Color.parseColor("#eec597"),
        Color.parseColor("#fcb501"),
        Color.parseColor("#dc6d02"),
        Color.parseColor("#f0c67c"),
        Color.parseColor("#bcc8ba"),
        Color.parseColor("#546747"),
        Color.parseColor("#2b331e"),
        Color.parseColor("#ffafbe"),
        Color.parseColor("#ff99f5"),
        Color.parseColor("#e499f4"),
        Color.parseColor("#c5b39f"),
        Color.parseColor("#cbb796"),
        Color.parseColor("#f8a73e"),
        Color.parseColor("#dc5c01"),
        Color.parseColor("#d58d77"),
        Color.parseColor("#a55348"),
        Color.parseColor("#73250e"),
        Color.parseColor("#29090a"),
        Color.parseColor("#6e9a43"),
        Color.parseColor("#bbd073"),
        Color.parseColor("#d5e1ed"),
        Color.parseColor("#3d9690"),
        Color.parseColor("#023026"),
        Color.parseColor("#ba83c4"),
        Color.parseColor("#917898"),
        Color.parseColor("#bcb9ce"),
        Color.parseColor("#d6ddef"),
        Color.parseColor("#bcc8ba"),
        Color.parseColor("#fddca6"),
        Color.parseColor("#f9b73d"),
        Color.parseColor("#fe793e"),
        Color.parseColor("#fb4c1f"),
        Color.parseColor("#fbc6d0"),
        Color.parseColor("#c2d1e6"),
        Color.parseColor("#95bedc"),
        Color.parseColor("#ea9ded")
    )

    companion object {
        const val BG_CHANGE_EFFECT_OBJECT = "BG_CHANGE_EFFECT_OBJECT"
    }

    /**
     * The order matters: initView creates the adapter that initData's setData needs, and the title
     * listener is attached only once that adapter exists.
     */
    fun viewConfig(_rvTitle: RecyclerView, _vpStaticPhoto: ViewPager) {
        this.rvStaticTitle = _rvTitle
        this.vpStaticPhoto = _vpStaticPhoto
        initView()
        initData()
        onRecycleViewEvent()
    }

    private fun initView() {
        titleAdapter = BGChangeTitleHorizontalColorAdapter(context)
        rvStaticTitle.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        rvStaticTitle.adapter = titleAdapter

    }

    private fun addItemSticker(listData: List<BgChangeColorModel>?) {
        vpStaticPhoto.offscreenPageLimit = 2
        // The adapter is built on the activity's fragment manager, so the cast throws if the
        // context is not a FragmentActivity.
        myViewPageStateAdapter = ViewPageAdapter((context as FragmentActivity).supportFragmentManager)
        for (i in listData!!.indices) {
            // Categories are expected to be non-null; a page fragment is still added for every
            // index.
            if (listData[i] != null) {
                for (model in listData[i].colorList) {
                    (context as FragmentActivity?)?.let {
                        // Each item's liked state is checked through the presenter before its page
                        // exists; if getInstance returns null, the check is skipped.
                        BackgroundChangerPresenterV2.getInstance(it)?.checkItemIsLiked(
                            BGChangeType.TYPE_COLOR.ordinal,
                            model
                        )
                    }
                }
            }
            myViewPageStateAdapter!!.addFragment(
                ItemPhotoColorFragment.newInstance( listData[i]), ""
            )
            // The adapter is attached only after the last fragment is added. Page 0 is filled by
            // hand because ViewPager does not call onPageSelected for the first page shown. With
            // two categories, i=0 adds the single page and i=1 adds the gradient page and
            // attaches.
            if (listData.size - 1 == i) {
                vpStaticPhoto.adapter = myViewPageStateAdapter
                (myViewPageStateAdapter!!.getItem(0) as ItemPhotoColorFragment).addListPhoto(listData[0])
            }
        }
        // The listener is added after the adapter is set, so the manual fill of page 0 above is
        // not repeated by it.
        scrollViewpager()
    }

    fun initData() {
        loadDataColor(context)
    }

    private fun loadDataColor(context: Context) {
        this.listData = mutableListOf()
        val listSingleColor: MutableList<ColorItemModel> = mutableListOf()
        // Each palette colour gives one item with the same colour in the first and third
        // arguments.
        for (color in KELLY_COLORS) {
            listSingleColor.add(
                ColorItemModel(color, 0, color).apply {
                    this.type = "SINGLE_COLOR"
                }
            )
        }
        val singleColorModel: BgChangeColorModel =
            BgChangeColorModel(context.getString(R.string.txt_bgchange_single_color_vi),
                context.getString(R.string.txt_bgchange_single_color_en), "SINGLE_COLOR", listSingleColor)
        listData!!.add(singleColorModel)

        // One random two-colour gradient per palette entry
        val listGradient = mutableListOf<ColorItemModel>()
        for (i in KELLY_COLORS.indices) {

            // Each channel is in 0..255 and alpha is fixed at 255, so every gradient is opaque and
            // changes on each initData call.
            val random = Random()
            val argb = Color.argb(
                255, random.nextInt(256),
                random.nextInt(256), random.nextInt(256)
            )
            val argb2 = Color.argb(
                255, random.nextInt(256),
                random.nextInt(256), random.nextInt(256)
            )

            listGradient.add(
                ColorItemModel(argb, argb2).apply {
                    type = "GRADIENT_COLOR"
                    gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
                }
            )
        }

        val color = BgChangeColorModel(context.getString(R.string.txt_bgchange_gradient_color_vi),
            context.getString(R.string.txt_bgchange_gradient_color_en),
            "GRADIENT_COLOR", listGradient)
        listData!!.add(color)
        // Single colours sit at index 0 and gradients at index 1, so title positions and page
        // positions match one to one.
        titleAdapter?.setData(listData!!)
        addItemSticker(listData)
    }


    private fun scrollViewpager() {
        vpStaticPhoto.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Example, moving from page 0 to 1: fragment 0 gets onDestroy, fragment 1 is filled
            // with listData[1], the title highlight moves to 1, and positionDefault becomes 1.
            override fun onPageSelected(position: Int) {
                (myViewPageStateAdapter!!.getItem(positionDefault) as ItemPhotoColorFragment).onDestroy()
                (myViewPageStateAdapter!!.getItem(position) as ItemPhotoColorFragment).addListPhoto(listData!![position])
                titleAdapter?.setCurrentPosition(position)
                positionDefault = position
                rvStaticTitle.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


    private fun onRecycleViewEvent() {
        titleAdapter?.onTitleSelectListener = (object : OnTitleColorSelectListener {
            override fun onSelectTitle(item: BgChangeColorModel, position: Int) {
                titleAdapter?.setCurrentPosition(position)
                iWallpaperStaticEvent?.onTitleItemListener(item)
                titlePositionSelected = position
                // Setting currentItem to the page already shown does not call onPageSelected, so
                // the page is refreshed here. For any other page, the assignment below triggers
                // onPageSelected, which does the swap.
                if (vpStaticPhoto.currentItem == position) {
                    (myViewPageStateAdapter!!.getItem(positionDefault) as ItemPhotoColorFragment).onDestroy()
                    (myViewPageStateAdapter!!.getItem(position) as ItemPhotoColorFragment).addListPhoto(listData!![position])
                }
                vpStaticPhoto.currentItem = position

                // Also recorded here so the same-page path leaves positionDefault correct.
                positionDefault = position

            }
        })
    }

    /**
     * Can be called before or after viewConfig, because the listener reads this field only when a
     * title is tapped.
     */
    fun setCallBack(callBack: IBgChangeColorEvent) {
        iWallpaperStaticEvent = callBack
    }
}
