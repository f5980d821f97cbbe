/*
 * Shows a premium purchase screen with a three-item feature carousel that advances itself on a
 * timer, fades in each feature's title, and routes buy and close taps. showLayout must come first:
 * it stores the activity, inflates and wires the views, starts the auto-scroll timer, and then
 * creates PayPremium. PayPremium's first callback writes the price text, and its second forwards a
 * successful purchase to the listener. The position counter is shared: timer ticks advance it, and
 * the end of each scroll resets it.
 */
package g3.module.modulepremium.ui.view

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

import g3.module.modulepremium.R
import g3.module.modulepremium.adapter.FeaturesAdapter
import g3.module.modulepremium.data.billing.PayPremium
import g3.module.modulepremium.data.entities.Item
import g3.module.modulepremium.util.PremiumUtilView

/**
 * attrs is non-null, so this view is built with an attribute set, as during XML inflation.
 */
class PremiumView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private var activity: Activity? = null
    /**
     * The running auto-scroll timer is kept here so the close button can cancel it.
     */
    private var timePaste: CountDownTimer? = null
    private lateinit var adapter: FeaturesAdapter
    /**
     * Index of the item that the next timer tick scrolls to.
     */
    private var position: Int = 0

    private var listImage: ArrayList<Item> = ArrayList()

    /**
     * Items away from the centre shrink to 60 percent of their size.
     */
    private var minScale: Float = 0.6f
    /**
     * Carousel transition length in milliseconds.
     */
    private var timeScroll = 150
    /**
     * Width-to-height ratio applied to the centre block.
     */
    private var ratioImage = 1.7f

    private var payPremium: PayPremium? = null

    fun showLayout(activity: Activity) {
        this.activity = activity
        // init runs before initPayPremium, so the timer is already running when PayPremium is
        // created.
        init(activity)
        initPayPremium()
    }

    private fun initPayPremium() {
        payPremium =
            PayPremium(
                activity!!,
                {
                    setTextPrice(it)
                },
                {
                    premiumListener?.onPayPremiumSuccess()
                }
            )
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_premium_hd, this@PremiumView, true)
        // The list is filled before the adapter is built, because the adapter receives listImage.
        addList()
        initAdapter()
        scrollRecycle()
        listener()
        activity?.let {
            // For example, with a 1080 px wide screen and a density of 420 dpi, 40 dp is 105 px,
            // so the block becomes 975 by 573 px.
            PremiumUtilView.setPramImage(
                ratioImage,
                findViewById<LinearLayout>(R.id.llCenter),
                40f,
                it
            )
        }
    }

    private fun listener() {
        findViewById<ConstraintLayout>(R.id.btnGetNow)?.setOnClickListener {
            PremiumUtilView.scaleAnimation(
                findViewById<ConstraintLayout>(R.id.btnGetNow),
                0.8f,
                1.0f,
                100
            )
            // Both buy buttons start the same purchase with the "premium" argument, so neither may
            // be tapped before showLayout has finished.
            payPremium!!.payPremiumAds("premium")
        }
        findViewById<TextView>(R.id.txtUnLockAll)?.setOnClickListener {
            PremiumUtilView.scaleAnimation(
                findViewById<TextView>(R.id.txtUnLockAll),
                0.8f,
                1.0f,
                100
            )
            payPremium!!.payPremiumAds("premium")
        }
        findViewById<ImageView>(R.id.btnClosePremium)?.setOnClickListener {
            PremiumUtilView.scaleAnimation(
                findViewById<ImageView>(R.id.btnClosePremium),
                0.8f,
                1.0f,
                100
            )
            // After notifying the listener, the timer is stopped so that auto-scroll stops.
            premiumListener?.closeClick()
            timePaste?.cancel()
        }
    }

    private fun initAdapter() {
        adapter = FeaturesAdapter(listImage)
        findViewById<DiscreteScrollView>(R.id.picker)?.adapter = adapter
        findViewById<DiscreteScrollView>(R.id.picker)?.setItemTransitionTimeMillis(timeScroll)
        findViewById<DiscreteScrollView>(R.id.picker)?.setItemTransformer(
            ScaleTransformer.Builder()
                .setMinScale(minScale)
                .build()
        )
        // Auto-advance starts only once the adapter and transformer are attached to the picker.
        scrollPosition()
    }

    private fun setTextPrice(price: String) {
        findViewById<TextView>(R.id.txtPrice)?.text = price
    }

    private fun scrollRecycle() {
        findViewById<DiscreteScrollView>(R.id.picker)?.addScrollStateChangeListener(object :
            DiscreteScrollView.ScrollStateChangeListener<FeaturesAdapter.ViewHolder> {
            override fun onScrollEnd(currentItemHolder: FeaturesAdapter.ViewHolder, adapterPosition: Int) {
                // When a swipe or an automatic scroll settles on item 1, the next tick moves to
                // item 2.
                position = adapterPosition + 1
            }

            override fun onScrollStart(
                currentItemHolder: FeaturesAdapter.ViewHolder,
                adapterPosition: Int
            ) {
            }

            override fun onScroll(
                scrollPosition: Float,
                currentIndex: Int,
                newIndex: Int,
                currentHolder: FeaturesAdapter.ViewHolder?,
                newCurrent: FeaturesAdapter.ViewHolder?
            ) {
            }
        })
    }

    private fun scrollPosition() {
        startTime {
            // Wraps back to the first item when the counter passes the last index.
            if (position >= listImage.size) {
                position = 0
            }
            // Scrolling and the title change are posted to the UI thread because they touch views.
            activity!!.runOnUiThread {
                findViewById<DiscreteScrollView>(R.id.picker).smoothScrollToPosition(position)
                updateTitlePosition()
            }
            // The increment happens after the post, so the next tick targets the following item.
            position++
        }
    }

    private fun updateTitlePosition() {
        // The title is cleared, then faded in from transparent to opaque over 250 ms while the new
        // string is set.
        findViewById<TextView>(R.id.txtTitleFurte).text = ""
        val animation = AnimationSet(true)
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 250
        animation.addAnimation(anim)
        findViewById<TextView>(R.id.txtTitleFurte).startAnimation(animation)
        findViewById<TextView>(R.id.txtTitleFurte).text =
            context.resources.getString(listImage[position].title)
    }

    private fun addList() {
        // Clearing first keeps the list at these three items if this method runs again.
        listImage.clear()
        listImage.add(Item(R.drawable.premium_feature_no_ads, R.string.premium_feature_no_ads))
        listImage.add(Item(R.drawable.premium_feature_templates, R.string.premium_feature_templates))
        listImage.add(Item(R.drawable.premium_feature_stickers, R.string.premium_feature_stickers))
    }

    private fun startTime(scrollItem: () -> Unit) {
        timePaste = PremiumViewStartTimeTimer {
            scrollItem.invoke()
        }
        timePaste!!.start()
    }

    private var premiumListener: PremiumListener? = null

    interface PremiumListener {
        fun closeClick()
        fun onPayPremiumSuccess()
    }

    fun setPremiumListener(callback: PremiumListener) {
        premiumListener = callback
    }
}
