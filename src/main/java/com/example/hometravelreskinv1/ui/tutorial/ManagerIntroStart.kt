/*
 * Hosts the app's opening screens as one inflated layout: a splash loading view whose timer keeps
 * asking the host activity whether its open or interstitial ads are ready, a rate view, and a
 * four-page ViewPager2 tutorial. The number of items in the hawkUtils cache grows by one on each
 * hideSlide call and picks what appears. With none yet the splash runs 3 seconds; with one, the
 * rate view shows during a 10 second splash; with more, a plain 10 second splash runs. The host
 * activity drives the screens through showSplash, showIntro and hideSlide, and it gets ticks and
 * button events through HomePhotoTravelReskinV1.onHomeHdPhotoListener. On the tutorial each page
 * runs a short timer that fills the progress bar and unlocks the next button; past the last page
 * the overlay is hidden or an interstitial check is requested.
 */
package com.example.hometravelreskinv1.ui.tutorial

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.example.hometravelreskinv1.R
import com.example.hometravelreskinv1.ui.activity.HomePhotoTravelReskinV1
import com.example.hometravelreskinv1.utils.HawkUtils
import com.github.florent37.viewanimator.ViewAnimator

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.movepic.module.openapp.fragment.ConfirmFragment
import g3.movepic.module.openapp.fragment.PolicyFragment
import g3.movepic.module.openapp.fragment.SettingFragment
import g3.movepic.module.openapp.fragment.SupportFragment

import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin

/**
 * Must be created with a context that is a HomePhotoTravelReskinV1, since init and later calls
 * cast it to Activity, FragmentActivity and that class; any other context fails with a
 * ClassCastException.
 */
class ManagerIntroStart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Tutorial pages in display order, filled once by initFragment and handed by reference to the
     * adapter; its size drives the page limits and the progress math.
     */
    private val listFragment: ArrayList<Fragment> = arrayListOf()
    var pagerAdapter: FrameViewPagerAdapter? = null
    /**
     * Gate for the next button: cleared on every page change and set again when the page timer
     * finishes, or right away in interstitial mode.
     */
    private var isClickStart: Boolean = false
    /**
     * Splash timer from reloadTimeOpenAds; it is cancelled before each restart and by hideSlide,
     * so no stale ticks reach the listener.
     */
    var countTimeOpenAds: CountDownTimer? = null

    /**
     * Counts finished page timers; when it reaches the page count the progress bar is forced to
     * 100.
     */
    private var indexFrame: Int = 0

    /**
     * Set by showIntro. isInter skips page timers, while isOpenAds shortens them and makes the
     * final button hide the overlay instead of asking for an interstitial.
     */
    var isInter = false
    var isOpenAds = false

    /**
     * Raised by each splash tick; it is public so the host can read how far the splash has come.
     */
    var progressOpenAds: Int = 0

    private var progressTutorial: Int = 0
    private val folderCacheTutorial = "folderCacheTutorial"
    /**
     * Only the item count of this cache is read; hideSlide appends one entry per call, so the
     * count tells how many times the overlay has been dismissed.
     */
    private var hawkUtils: HawkUtils<Boolean> = HawkUtils(folderCacheTutorial)

    /**
     * 3 seconds for the first launch; showSplash also compares against this exact value to tell
     * the first-launch call apart.
     */
    var maxTimeIsEmpty = 3000L
    var maxTimeCheckOpenApp = 10000L

    private var introListener: IntroListener? = null


    var llViewRateSplash: LinearLayout? = null
    var squareProgressBar1: ProgressBar? = null
    var rlNextRate: TextView? = null
    var mpOpenAppTextEmailSupport: TextView? = null
    var txtRateOpen: TextView? = null
    var mpOpenAppLayoutViewPage: ViewPager2? = null
    var mpOpenAppLayoutNextOne: RelativeLayout? = null
    var mpOpenAppLayoutBottom: RelativeLayout? = null
    var mpOpenAppLayoutPolicy: LinearLayout? = null
    var mpOpenAppImgSelectOne: ImageView? = null
    var mpOpenAppLayoutEmailSupport: LinearLayout? = null
    var llAdsRate: LinearLayout? = null


    init {
        // Views are looked up right after inflating, and listener() must follow because it
        // dereferences them with !!; initFragment must precede initViewPager so the adapter gets
        // the filled list.
        LayoutInflater.from(context).inflate(R.layout.layout_manager_intro, this, true)
        llViewRateSplash = findViewById(R.id.llViewRateSplash)
        squareProgressBar1 = findViewById(R.id.squareProgressBar1)
        rlNextRate = findViewById(R.id.rlNextRate)
        mpOpenAppTextEmailSupport = findViewById(R.id.mpOpenAppTextEmailSupport)
        txtRateOpen = findViewById(R.id.txtRateOpen)
        mpOpenAppLayoutViewPage = findViewById(R.id.mpOpenAppLayoutViewPage)
        mpOpenAppLayoutNextOne = findViewById(R.id.mpOpenAppLayoutNextOne)
        mpOpenAppLayoutBottom = findViewById(R.id.mpOpenAppLayoutBottom)
        mpOpenAppLayoutPolicy = findViewById(R.id.mpOpenAppLayoutPolicy)
        mpOpenAppImgSelectOne = findViewById(R.id.mpOpenAppImgSelectOne)
        mpOpenAppLayoutEmailSupport = findViewById(R.id.mpOpenAppLayoutEmailSupport)
        llAdsRate = findViewById(R.id.llAdsRate)
        listener()
        initFragment()
        initViewPager()
        checkViewTutorial()
        loadAds()

    }


    fun updateTitle(email: String) {
        mpOpenAppTextEmailSupport?.text = email
    }

    fun isShowView(): Boolean {
        return findViewById<RelativeLayout>(R.id.rootViewTutorial).visibility == View.VISIBLE
    }

    /**
     * Chooses the start screen from the cache count. For example, a count of 0 hides the intro,
     * slide, loading and rate views and calls showSplash(3000, true), which passes the
     * first-launch guard in showSplash and starts the 3 second loading timer.
     */
    private fun checkViewTutorial() {
        if (hawkUtils.getListAllDataCache().isEmpty()) {
            findViewById<RelativeLayout>(R.id.llViewIntro).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llViewSlide).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.llViewLoading).visibility = View.GONE
            llViewRateSplash!!.visibility = View.GONE
            // nguoi dung moi 3s
            showSplash(maxTimeIsEmpty, true)
        } else if (hawkUtils.getListAllDataCache().size == 1) {
            findViewById<LinearLayout>(R.id.llViewSlide).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.llViewLoading).visibility = View.GONE
            llViewRateSplash!!.visibility = View.VISIBLE
            // lan 2 thoi gian mac dinh 10s
            loadAdsSplash()
            // isShowRate true keeps showSplash from hiding the overlay for this count of one, so
            // the rate view stays up during a 10 second timer.
            showSplash(maxTimeCheckOpenApp, true, true)
        } else {
            // nguoi dung cu
            showSplash()
        }
    }

    /**
     * Loads a native ad into llAdsRate, the ad slot of the rate view shown for a cache count of
     * one.
     */
    private fun loadAdsSplash() {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        InstanceConnectLibWithAds.loadAdsNative(
            llAdsRate!!, InstanceConnectLibWithAds.native180
        )
    }

    /**
     * Switches from loading to intro and slide; for a cache count of one the later block undoes
     * this, so the rate view stays in front instead.
     */
    private fun showViewIntro() {
        Log.d("LOC_VP_ADSS", "showViewIntro")
        findViewById<RelativeLayout>(R.id.llViewLoading).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.llViewIntro).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llViewSlide).visibility = View.VISIBLE

        if (hawkUtils.getListAllDataCache().size == 1) {
            findViewById<RelativeLayout>(R.id.llViewLoading).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llViewSlide).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.llViewIntro).visibility = View.GONE
            llViewRateSplash!!.visibility = View.VISIBLE
        }
    }

    /**
     * Records the ad mode used by countTime and the buttons; with open ads the switch waits 500 ms
     * on the calling thread's looper.
     */
    fun showIntro(isInter: Boolean, isOpenAds: Boolean) {
        this.isInter = isInter
        this.isOpenAds = isOpenAds
        if (isOpenAds) {
            Handler().postDelayed({
                showViewIntro()
            }, 500)
        } else {
            showViewIntro()
        }
    }

    /**
     * Three outcomes. An empty cache with any time other than maxTimeIsEmpty hides the overlay and
     * asks the activity for permissions; a count of one without isShowRate just hides it;
     * otherwise the loading view is shown and the timer restarts. With the defaults and a count of
     * two or more, this gives a 10 second timer with isFirstTime false.
     */
    fun showSplash(time: Long = maxTimeCheckOpenApp, isFirstTime: Boolean = false, isShowRate: Boolean = false) {
        if (hawkUtils.getListAllDataCache().isEmpty() && time != maxTimeIsEmpty) {
            hideSlide()
            (context as HomePhotoTravelReskinV1).requestPermission()
        } else if (hawkUtils.getListAllDataCache().size == 1 && !isShowRate) {
            hideSlide()
        } else {
            findViewById<LinearLayout>(R.id.llViewSlide).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.llViewLoading).visibility = View.VISIBLE
            startAnimation()
            countTimeOpenAds?.cancel()
            reloadTimeOpenAds(time, isFirstTime)
        }
    }

    private fun loadAds() {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById<LinearLayout>(R.id.llViewAdsIntro), InstanceConnectLibWithAds.native180
        )
    }

    private fun checkAdsTutorial() {
        HomePhotoTravelReskinV1.onHomeHdPhotoListener?.onCheckInterstitialAds()
    }


    /**
     * Step math uses Long division: for 3000 ms, 3000/100 = 30 and 100/30 = 3, so each 100 ms tick
     * adds 3; for 10000 ms it is 100/100 = 1 per tick. Each tick calls the listener with false and
     * the finish calls it with true, passing isFirstTime along.
     */
    private fun reloadTimeOpenAds(maxTime: Long, isFirstTime: Boolean) {
        progressOpenAds = 0
        val progress = 100L
        var progressStep = progress / (maxTime / progress)
        countTimeOpenAds = object : CountDownTimer(maxTime, 100) {
            override fun onTick(millisUntilFinished: Long) {
                progressOpenAds = (progressOpenAds + progressStep).toInt()
                HomePhotoTravelReskinV1.onHomeHdPhotoListener?.checkLoadOpenAdsAndInter(
                    false, isFirstTime
                )
            }

            override fun onFinish() {
                HomePhotoTravelReskinV1.onHomeHdPhotoListener?.checkLoadOpenAdsAndInter(
                    true, isFirstTime
                )
            }
        }
        countTimeOpenAds?.start()
    }

    /**
     * The fade runs 300 ms later on the main looper, only if the root is still visible, and ends
     * with the root gone so isShowView turns false. The timer cancel and cache append happen at
     * once, so every call, even when already hidden, adds one to the cache count.
     */
    fun hideSlide() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (findViewById<RelativeLayout>(R.id.rootViewTutorial).visibility == View.VISIBLE) {
                ViewAnimator.animate(findViewById<RelativeLayout>(R.id.rootViewTutorial))
                    .alpha(1f, 0f).duration(400).start().onStop {
                        findViewById<RelativeLayout>(R.id.rootViewTutorial).visibility = View.GONE
                    }
            }
        }, 300)
        countTimeOpenAds?.cancel()
        hawkUtils.addCacheItem(true)
    }

    /**
     * Four pages; positions 2 and 3 are the ones that show the intro ad slot.
     */
    private fun initFragment() {
        listFragment.add(SupportFragment())
        listFragment.add(PolicyFragment())
        listFragment.add(ConfirmFragment())
        listFragment.add(SettingFragment())
    }

    private fun initViewPager() {
        pagerAdapter = FrameViewPagerAdapter((context as FragmentActivity).supportFragmentManager, listFragment)
        mpOpenAppLayoutViewPage!!.adapter = pagerAdapter
        // On each page: clear the next gate, update the icon and links, and restart the page
        // timer; from position 2 on, swap the bottom bar for the ad slot.
        mpOpenAppLayoutViewPage!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                isClickStart = false
                changeTitlePage(position)
                countTime()
                if (position >= 2) {
                    findViewById<LinearLayout>(R.id.llViewAdsIntro).visibility = View.VISIBLE
                    mpOpenAppLayoutBottom!!.visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.llViewAdsIntro).visibility = View.GONE
                    mpOpenAppLayoutBottom!!.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Base page timer length in ms; countTime reads it before resetting it to 500 and may raise it
     * to 1000.
     */
    private var totalMax = 500
    private var timerTutorial: CountDownTimer? = null

    /**
     * Fills squareProgressBar1 for the current page. With four pages and totalMax 500, maxTimeAnim
     * is 2000 and the tick is 20 ms, about 25 ticks of +1 over 500 ms; with neither ad mode it
     * becomes 1000 ms with 40 ms ticks. Because maxTimeAnim is computed before the reset, a 1000
     * left by the previous call yields a 40 ms tick for a later 500 ms run.
     */
    private fun countTime() {
        timerTutorial?.cancel()
        val maxTimeAnim = totalMax * (listFragment.size)
        totalMax = 500
        val progress = 100f
        var max = maxTimeAnim / progress
        var progressNow = 1

        Log.d("LOC_VP_TIME", "isInter=$isInter")
        Log.d("LOC_VP_TIME", "isOpenAds=$isOpenAds")
        // Interstitial mode sets the bar directly and unlocks the button with no timer; for
        // example, page 2 gives 25 * 2 + 1 = 51.
        if (isInter) {
            progressNow = (100 / (listFragment.size))
            progressTutorial = progressNow * mpOpenAppLayoutViewPage!!.currentItem + 1
            squareProgressBar1!!.progress = progressTutorial
            mpOpenAppImgSelectOne!!.setImageResource(R.drawable.ic_nextselect)
            isClickStart = true
            return
        } else if (!isInter && !isOpenAds) {
            totalMax = 1000
            max = ((1000 * (listFragment.size)).toFloat()) / progress
        }

        timerTutorial = object : CountDownTimer(totalMax.toLong(), max.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                progressTutorial += progressNow
                squareProgressBar1!!.progress = progressTutorial
            }

            // Unlocks next; indexFrame is never reset here, so the bar is pinned to 100 only on
            // the fourth finished timer overall.
            override fun onFinish() {
                indexFrame++
                isClickStart = true
                mpOpenAppImgSelectOne!!.setImageResource(R.drawable.ic_nextselect)
                if (indexFrame == listFragment.size) {
                    progressTutorial = 100
                    squareProgressBar1!!.progress = progressTutorial
                }
            }
        }.start()
    }

    /**
     * Dims the next icon until the page timer finishes; past page 0 the policy link replaces the
     * email support link, and nothing here switches them back.
     */
    private fun changeTitlePage(position: Int) {

        mpOpenAppImgSelectOne!!.setImageResource(R.drawable.ic_next__unselect)

        if (position > 0) {
            mpOpenAppLayoutPolicy!!.visibility = View.VISIBLE
            mpOpenAppLayoutEmailSupport!!.visibility = View.GONE
        }
    }


    private fun listener() {
        // Giving these layers click listeners makes them clickable, so taps on them are consumed
        // instead of reaching views underneath.
        findViewById<LinearLayout>(R.id.llViewSlide).setOnClickListener {
            System.out.print(false)
        }
        findViewById<RelativeLayout>(R.id.llViewLoading).setOnClickListener {
            System.out.print(false)
        }
        llViewRateSplash!!.setOnClickListener {
            System.out.print(false)
        }
        // Rate view button: hides the overlay in open-ads mode, otherwise asks the activity to
        // check its interstitial.
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(rlNextRate!!, object : OnCustomClickListener {
            override fun OnCustomClick(v: View?, event: MotionEvent?) {
                if (isOpenAds) {
                    hideSlide()
                } else {
                    checkAdsTutorial()
                }
            }
        })
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(mpOpenAppLayoutPolicy!!, object : OnCustomClickListener {
            override fun OnCustomClick(v: View?, event: MotionEvent?) {
                HomePhotoTravelReskinV1.onHomeHdPhotoListener?.onPrivacy()
            }
        })
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(mpOpenAppLayoutEmailSupport!!, object : OnCustomClickListener {
            override fun OnCustomClick(v: View?, event: MotionEvent?) {
                HomePhotoTravelReskinV1.onHomeHdPhotoListener?.onFeedback()
            }
        })
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(txtRateOpen!!, object : OnCustomClickListener {
            override fun OnCustomClick(v: View?, event: MotionEvent?) {
                HomePhotoTravelReskinV1.onHomeHdPhotoListener?.onRate()
            }
        })
        // Ignored until isClickStart is set. Advances one page while one remains; on the last page
        // (item 4 with four pages) it instead ends the tutorial, hiding the overlay in open-ads
        // mode or asking for the interstitial check.
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(mpOpenAppLayoutNextOne!!, object : OnCustomClickListener {
            override fun OnCustomClick(v: View?, event: MotionEvent?) {
                if (isClickStart) {
                    val item = mpOpenAppLayoutViewPage!!.currentItem + 1
                    if (item <= (listFragment.size - 1)) {
                        mpOpenAppLayoutViewPage!!.setCurrentItem(mpOpenAppLayoutViewPage!!.currentItem + 1, true)
                    }
                    if (mpOpenAppLayoutViewPage!!.currentItem >= 2) {
                        findViewById<LinearLayout>(R.id.llViewAdsIntro).visibility = View.VISIBLE

                        if (item > (listFragment.size - 1)) {
                            if (isOpenAds) {
                                hideSlide()
                            } else {
                                checkAdsTutorial()
                            }
                        }
                    }
                }
            }
        })
    }

    fun setIntroListener(callBack: IntroListener) {
        introListener = callBack
    }

    interface IntroListener {
        fun onNext()
    }

    /**
     * Runs data after time ms on the looper of the calling thread.
     */
    fun delayTime(data: () -> Unit, time: Long) {
        Handler().postDelayed({
            data()
        }, time)
    }

    /**
     * Serves the fixed fragment instances in order, bound to the host activity's lifecycle.
     */
    inner class FrameViewPagerAdapter(fragmentManager: FragmentManager, fragments: List<Fragment>) :
        FragmentStateAdapter(fragmentManager, (context as HomePhotoTravelReskinV1).lifecycle) {
        var fragments: List<Fragment>

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Item ids are the fragments' hash codes, and containsItem checks the list for the same
         * value, so the adapter can match saved fragments to list entries.
         */
        override fun getItemId(position: Int): Long {
            return fragments[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return fragments.find { it.hashCode().toLong() == itemId } != null
        }

        init {
            this.fragments = fragments
        }
    }

    /**
     * Fades and scales the splash icon in over 500 ms each time the loading view is shown.
     */
    private fun startAnimation() {
        ViewAnimator.animate(findViewById<LinearLayout>(R.id.llViewIconSplash)).alpha(0f, 1f).scale(0f, 1f)
            .duration(500).start()
    }


}
