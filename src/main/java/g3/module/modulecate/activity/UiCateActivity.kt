/*
 * Shows a category browser: category tabs in a RecyclerView above a ViewPager holding one
 * FragmentImage per category, filled from a category response. onCreate bumps a launch counter in
 * Hawk, and getData uses it to choose between the cached response and a network fetch.
 * saveCateResponse fills the category and keyword lists, builds the pages and hooks up page
 * changes. Tab taps, page swipes and search matches all update mCate, the current fragmentImage
 * and the adapter's selected position. An ad view passed to setView is attached to whichever
 * fragment is current, and subclasses supply intentPickImage and intentDataEdit.
 */
package g3.module.modulecate.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.orhanobut.hawk.Hawk
import g3.module.modulecate.R
import g3.module.modulecate.adapter.CateAdapter
import g3.module.modulecate.adapter.ViewPageAdapter
import g3.module.modulecate.fragment.FragmentImage
import g3.module.modulecate.model.ImageModel
import g3.module.modulecate.model.SearchModel
import g3.module.modulecate.retrofit.api.DataClient
import g3.module.modulecate.retrofit.remote.DataFactory
import g3.module.modulecate.retrofit.response.CateResponse
import g3.module.modulecate.utils.CateUtils
import g3.module.modulecate.utils.CateUtilsLibAnimKotlin
import g3.module.moduletraveledit.appinterface.OnCustomClickListener
import io.reactivex.disposables.CompositeDisposable
import java.text.Normalizer
import java.util.regex.Pattern

/**
 * Subclasses must implement intentPickImage, run when the pick-image row is tapped, and
 * intentDataEdit.
 */
abstract class UiCateActivity : AppCompatActivity() {
    private var mCateAdapter: CateAdapter? = null
    /**
     * Category list in response order; positions here match ViewPager pages and entries in
     * mListSearch.
     */
    private val mListCate = ArrayList<ImageModel>()
    private var cateResponse: CateResponse? = null
    private var fragmentImage: FragmentImage? = null
    private var viewAdsMain: LinearLayout? = null

    private var mViewPageAdapter: ViewPageAdapter? = null
    /**
     * Last selected page, kept so onPageSelected can tell whether the user moved forward or back.
     */
    private var positionState: Int = 0
    private var start_link: String = ""
    private var end_link: String = ""
    private var root_folder: String = ""

    private var mCate: String = ""
    /**
     * Launch counter mirrored in Hawk under "count"; its value decides whether getData fetches
     * from the network.
     */
    private var count = 0
    /**
     * Per-category keyword lists built in the same order as mListCate, so a match at index i
     * selects page i.
     */
    private var mListSearch: ArrayList<SearchModel> = ArrayList();
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Hawk must be initialised before the counter and the cached response are read below.
        Hawk.init(this).build()
        setContentView(R.layout.layout_cate_activity)
        if (Hawk.contains("count")) {
            // The stored counter is read as a Number and converted to Int.
            count = (Hawk.get<Any>("count") as Number).toInt()
            // Stored values run 0,1,…,10 and then back to 0. Launch 1 stores 0, launches 2 to 11
            // store 1 to 10, and launch 12 resets to 0, so getData loads from the network once
            // every 11 launches.
            if (count < 10) {
                count++
                Hawk.put("count", count)
            } else {
                Hawk.put("count", 0)
            }
        } else {
            Hawk.put("count", 0)
        }
        initView()
    }

    override fun onDestroy() {
        // Clearing the disposable cancels a pending category request, so its callback does not run
        // against a destroyed activity.
        disposable.clear()
        super.onDestroy()
    }

    /**
     * Order matters: the adapter must exist before getData, because saveCateResponse calls
     * notifyDataSetChanged on it without a null check.
     */
    private fun initView() {
        intViewCate()
        getData()
        searchCate()
        onClick()
    }

    private fun onClick() {
        CateUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
            findViewById<ImageView>(R.id.uiCateImgBack),
            object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    this@UiCateActivity.finish()
                }
            })
        CateUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
            findViewById<LinearLayout>(R.id.llViewPickImage),
            object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    intentPickImage()
                }
            })
        CateUtilsLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
            findViewById<ImageView>(R.id.uiCateImgXSearch),
            object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    findViewById<EditText>(R.id.uiCateEditTextSearch).text.clear()
                }
            })
    }

    private fun intViewCate() {
        // Tapping a tab marks it selected and moves the ViewPager to the same index. When that
        // index differs from the current page, onPageSelected also fires and repeats the fragment
        // update.
        mCateAdapter = CateAdapter(mListCate) { item, position ->
            mCateAdapter!!.setPositionNew(position)
            mCateAdapter?.notifyItemChanged(position)
            mCate = item.name_folder
            if (fragmentImage != null) {
                fragmentImage?.setListFragment(mCate, mListCate[position])
            }
            val viewPage = findViewById<ViewPager>(R.id.uiCateViewPage)
            viewPage.currentItem = position
            if (viewAdsMain != null && fragmentImage != null) {
                fragmentImage?.addView(viewAdsMain!!)
            }
        }
        findViewById<RecyclerView>(R.id.uiCateRcvCate).adapter = mCateAdapter
        mCateAdapter?.notifyDataSetChanged()

    }

    fun setView(viewAds: ViewGroup) {
        // The cast throws ClassCastException for any ViewGroup that is not a LinearLayout.
        viewAdsMain = viewAds as LinearLayout
        // If no page exists yet, the view is only stored; setupViewPager and the page listeners
        // attach it later.
        if (viewAdsMain != null) {
            if (fragmentImage != null) {
                fragmentImage?.addView(viewAdsMain!!)
            }
            Log.d("LOC_VP_ADS", "viewAdsMain=$viewAdsMain")
            Log.d("LOC_VP_ADS", "fragmentImage=$fragmentImage")
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        mViewPageAdapter = ViewPageAdapter(supportFragmentManager)
        // Each page is created with the first category's name and the shared links. The
        // category-specific list is pushed later through setListFragment when the page becomes
        // current.
        for (i in mListCate.indices) {
            fragmentImage = FragmentImage.newInstance(
                mCate,
                cateResponse!!.start_link, cateResponse!!.end_link,
                cateResponse!!.root_folder, cateResponse!!.type_photo
            )
            mViewPageAdapter?.addFragment(fragmentImage!!, "fragmentImage")
            if (viewAdsMain != null) {
                if (fragmentImage != null) {
                    fragmentImage?.addView(viewAdsMain!!)
                }
                Log.d("LOC_VP_ADS", "for viewAdsMain=$viewAdsMain")
                Log.d("LOC_VP_ADS", " for fragmentImage=$fragmentImage")
            }
        }
        // Retaining as many offscreen pages as there are categories keeps every page alive while
        // swiping.
        viewPager.offscreenPageLimit = mListCate.size
        viewPager.adapter = mViewPageAdapter
    }

    private fun loadDataCate() {
        // Without a connection nothing is requested. The loading view is hidden only in
        // saveCateResponse, so it stays visible.
        if (CateUtils().isNetworkAvailable(this)) {
            DataFactory().getDataCate(disposable,
                DataClient.BASE_URL,
                DataClient.PARAM_CATE,
                fun(cateResponse: CateResponse) {
                    saveCateResponse(cateResponse)
                },
                fun(t: Throwable) {
                })
        }
    }


    private fun getData() {
        // A counter of 0 forces a network load; any other value uses the cached response and falls
        // back to the network if none is stored.
        val count_check = (Hawk.get<Any>("count") as Number).toInt()
        if (count_check == 0) {
            loadDataCate()
        } else {
            val cate_response = Hawk.get<CateResponse>("cate_response")
            if (cate_response == null) {
                loadDataCate()
            } else {
                saveCateResponse(cate_response)
            }
        }
    }

    private fun saveCateResponse(cateResponse: CateResponse?) {
        if (cateResponse == null) {
            loadDataCate()
        }
        try {
            // The response is cached before parsing, so the next launches with a non-zero counter
            // can skip the network.
            Hawk.put("cate_response", cateResponse)
            val viewPage = findViewById<ViewPager>(R.id.uiCateViewPage)
            start_link = cateResponse!!.start_link
            end_link = cateResponse!!.end_link
            root_folder = cateResponse!!.root_folder
            mListCate.addAll(cateResponse!!.list_folder)
            // The first category starts selected. An empty folder list makes this index throw, the
            // catch below ends the method, and the loading view stays visible.
            mCate = mListCate[0].name_folder
            mListCate[0].setSelect(true)
            for (i in mListCate.indices) {
                // Each category's comma-separated key_search becomes its keyword list for the
                // search box.
                mListSearch.add(SearchModel(mListCate[i].name_folder, getMode(mListCate[i].key_search)))
            }
            this.cateResponse = cateResponse
            setupViewPager(viewPage)
            // setupViewPager leaves fragmentImage pointing at the last page it created, so it is
            // reset to page 0 here.
            fragmentImage = mViewPageAdapter?.getItem(0) as FragmentImage?
            if (fragmentImage != null) {
                fragmentImage?.setListFragment(mCate, mListCate[0])
            }
            mCateAdapter!!.notifyDataSetChanged()
            // Hidden only after the pages and tabs are populated.
            findViewById<LinearLayout>(R.id.rlProgressLoadingSkyReskin).visibility = View.GONE

            viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    Log.d("LOC_VP", "position=$position")
                    mCate = mListCate[position].name_folder
                    fragmentImage = mViewPageAdapter?.getItem(position) as FragmentImage?
                    if (fragmentImage != null) {
                        fragmentImage?.setListFragment(mCate, mListCate[position])
                    }
                    if (viewAdsMain != null && fragmentImage != null) {
                        fragmentImage?.addView(viewAdsMain!!)
                    }
                    mCateAdapter!!.setPositionNew(position)

                    // The returned keyword list is not stored.
                    getMode(mListCate[position].key_search)

                    // keep the selected category visible, with one neighbour in the scroll direction
                    if (position > positionState) {
                        // Example with 8 categories: moving forward to 3 scrolls the tabs to 4,
                        // while moving forward to 6 or 7 scrolls to that position. Moving back to
                        // 4 scrolls to 3, and moving back to 1 scrolls to 0.
                        if (position < mListCate.size - 2) {
                            findViewById<RecyclerView>(R.id.uiCateRcvCate).scrollToPosition(position + 1)
                        } else {
                            findViewById<RecyclerView>(R.id.uiCateRcvCate).scrollToPosition(position)
                        }
                    } else {
                        if (position > 1) {
                            findViewById<RecyclerView>(R.id.uiCateRcvCate).scrollToPosition(position - 1)
                        } else {
                            findViewById<RecyclerView>(R.id.uiCateRcvCate).scrollToPosition(0)
                        }
                    }
                    positionState = position
                    if (fragmentImage != null) {
                        // Refreshes the thumbnails of the newly selected page with this activity
                        // as context.
                        if (fragmentImage?.mThumbAdapter != null) {
                            fragmentImage?.mThumbAdapter?.refresh(this@UiCateActivity)
                        }
                    }

                    // The ad view is attached again after the thumbnail refresh.
                    if (viewAdsMain != null && fragmentImage != null) {
                        fragmentImage?.addView(viewAdsMain!!)
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    private fun searchCate() {
        findViewById<EditText>(R.id.uiCateEditTextSearch).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Reads the field again rather than using s; both hold the current text.
                val text = findViewById<EditText>(R.id.uiCateEditTextSearch).text
                val searchText = deAccent(text.toString())!!
                // The scan stops at the first category with a matching keyword, so earlier
                // categories win ties. An empty search text is contained in every keyword, so
                // clearing the box jumps back to category 0.
                for (i in mListSearch.indices) {
                    for (item in mListSearch[i].listSearch) {
                        // Both the keywords and the typed text are stripped of accents and
                        // compared ignoring case.
                        if (deAccent(item)!!.contains(searchText, ignoreCase = true)) {
                            mCate = mListSearch[i].name
                            fragmentImage = mViewPageAdapter?.getItem(i) as FragmentImage?
                            if (fragmentImage != null) {
                                fragmentImage?.setListFragment(mCate, mListCate[i])
                            }
                            val viewPage = findViewById<ViewPager>(R.id.uiCateViewPage)
                            viewPage.currentItem = i
                            // Only the tab selection is updated here; the tab list is not scrolled
                            // by this path unless the page change triggers onPageSelected.
                            mCateAdapter!!.setPositionNew(i)
                            return
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Splits on commas without trimming: "sea, beach" gives "sea" and " beach". An empty string
     * yields one empty keyword.
     */
    private fun getMode(string: String): ArrayList<String> {
        val list_mode = ArrayList<String>()
        for (item in string.split(",")) {
            list_mode.add(item)
        }
        return list_mode
    }

    abstract fun intentDataEdit(linkImageData: String)
    abstract fun intentPickImage()

     /**
      * NFD splits accented letters into a base letter plus combining marks, and the regex removes
      * those marks, so "Café" becomes "Cafe".
      */
     fun deAccent(str: String): String? {
        val nfdNormalizedString: String = Normalizer.normalize(str, Normalizer.Form.NFD)
        val pattern: Pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
        return pattern.matcher(nfdNormalizedString).replaceAll("")
    }
}
