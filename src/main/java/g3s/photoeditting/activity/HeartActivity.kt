/*
 * Shows a three-column grid of the image files saved in the "FOLDER_HEART" cache, with a count
 * label and either a native ad or an empty view. onCreate builds the list and the adapter first,
 * then creates the cache helper, loads the list, wires the back button and chooses between the ad
 * and the empty view. The adapter holds the same list object, so getListHeart refills that list in
 * place and then notifies the adapter. Tapping an image opens PhotoDetailActivity.
 */
package g3s.photoeditting.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3s.photoeditting.R
import g3s.photoeditting.adapter.HeartAdapter
import com.example.hometravelreskinv1.utils.HawkUtils
import java.io.File

class HeartActivity : AppCompatActivity() {
    /**
     * Built around listItemFeature itself, so refilling that list and notifying the adapter is how
     * the grid is refreshed.
     */
    private var heartAdapter: HeartAdapter? = null
    private var listItemFeature: ArrayList<File>? = null
    private var hawkUtils: HawkUtils<File>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heart)

        initHeartAdapter()
        // Created after initHeartAdapter, but the adapter's tap callbacks read hawkUtils only when
        // tapped, so they see this instance.
        hawkUtils = HawkUtils<File>("FOLDER_HEART")
        getListHeart()
        listener()
        loadAds()
    }

    private fun loadAds() {
        //ads
        if (listItemFeature != null && listItemFeature!!.isNotEmpty()) {
            InstanceConnectLibWithAds.loadAdsNative(
                findViewById<LinearLayout>(R.id.llAdsHeart),
                InstanceConnectLibWithAds.native180
            )

        } else {
            // Chosen once, in onCreate: with no cached files the empty view is shown instead of
            // the ad.
            findViewById<RelativeLayout>(R.id.rlEmptyHeart).visibility = View.VISIBLE
        }

    }

    private fun listener() {
        findViewById<LinearLayout>(R.id.btnBack).setOnClickListener {
            // Back goes through the timed interstitial, and finish runs from its callback.
            InstanceConnectLibWithAds.showInterstitialWithTime({
                finish()
            }, InstanceConnectLibWithAds.time30s)
        }
        findViewById<RelativeLayout>(R.id.rlEmptyHeart).setOnClickListener {
            print(true)
        }
    }

    private fun getListHeart() {
        // Must run after initHeartAdapter, which creates the list; before that the !! would throw.
        listItemFeature!!.clear()
        val arrayList = hawkUtils?.getListAllDataCache()
        if (arrayList != null) {
            listItemFeature!!.addAll(arrayList)
        }
        // For example, three cached files give "3 Image".
        findViewById<TextView>(R.id.imgSizeHeart).text = "${listItemFeature?.size} Image"
        heartAdapter?.notifyDataSetChanged()
    }

    private fun initHeartAdapter() {
        listItemFeature = ArrayList()
        findViewById<RecyclerView>(R.id.rcViewHeart).layoutManager = GridLayoutManager(this, 3)
        // A tap on the heart icon removes the file from the "FOLDER_HEART" cache, then reloads the list and
        // the count from the cache.
        heartAdapter = HeartAdapter(
            listItemFeature!!,
            onClick = { fileItem, _ ->
                hawkUtils?.removeItem(fileItem)
                getListHeart()

            },
            onClickItem = { item, _ -> gotoPhotoDetail(item.absolutePath) })
        findViewById<RecyclerView>(R.id.rcViewHeart).adapter = heartAdapter

    }

    private fun gotoPhotoDetail(imagePathSelected: String) {
        val bundle = Bundle()
        bundle.putString("IMAGE_SELECTED", imagePathSelected)
        // The whole list goes along as a Serializable ArrayList of File, so the detail screen gets
        // every saved image, not just the tapped one.
        bundle.putSerializable("LIST_PHOTO", listItemFeature)
        val intent = Intent(this@HeartActivity, PhotoDetailActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }


}
