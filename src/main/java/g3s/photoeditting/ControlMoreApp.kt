package g3s.photoeditting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import g3s.photoeditting.adapter.MoreAppAdapter
import g3s.photoeditting.obj.ListMoreApp
import g3s.photoeditting.obj.MoreApp
import lib.managerstorage.ManagerStorage
import lib.managerstorage.OnGetStringFromUrlListener
import mylibsutil.util.SharePrefUtils

/**
 * The maker's other apps: the list is fetched from the content storage and kept in the
 * preferences; a native ad slot that no ad network fills shows one of them (the house ad).
 */
object ControlMoreApp {
    const val API_MORE_APP = "/API/" + AppConst.FOLDER_API + "/more_app.json"
    const val KEY_CACHE_LIST_MORE_APP = "KEY_CACHE_LIST_MORE_APP"

    @JvmStatic
    fun requestUpdateListMoreApp(activity: Activity) {
        ManagerStorage.getStringFromUrl(activity, API_MORE_APP, object : OnGetStringFromUrlListener {
            override fun OnSuccessListener(result: String) {
                SharePrefUtils.putString(KEY_CACHE_LIST_MORE_APP, result)
            }

            override fun OnFailListener() {}
        })
    }

    @JvmStatic
    fun getListMoreApp(): ArrayList<MoreApp> {
        val json = SharePrefUtils.getString(KEY_CACHE_LIST_MORE_APP, "")
        if (json.isEmpty()) return arrayListOf()
        return Gson().fromJson(json, ListMoreApp::class.java)?.list_app ?: arrayListOf()
    }

    /** Fills the ad slot with the first app of the list; with no list the slot stays empty. */
    @JvmStatic
    fun loadNative(activity: Activity?, layoutAds: LinearLayout?, adsSize: Int) {
        if (activity == null || activity.isDestroyed || layoutAds == null) return
        val moreApp = getListMoreApp().firstOrNull() ?: return
        val view = View.inflate(activity, R.layout.item_more_app, null)
        view.findViewById<TextView>(R.id.txtNameApp).text =
            if (AppUtils.isLocaleVn()) moreApp.name_vi else moreApp.name_en
        Glide.with(activity).load(moreApp.url_icon).into(view.findViewById<ImageView>(R.id.image))
        view.setOnClickListener {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + moreApp.package_name))
            )
        }
        layoutAds.removeAllViews()
        layoutAds.addView(view)
    }

    /**
     * Lists the maker's other apps in [recyclerView] (from the cached list, fetched first when
     * there is none), with [loading] shown meanwhile; [onLoaded] runs once the list is shown.
     */
    @JvmStatic
    fun loadMoreApp(activity: Activity, recyclerView: RecyclerView, onLoaded: () -> Unit, loading: SpinKitView?) {
        loading?.visibility = View.VISIBLE
        val show = {
            if (!activity.isDestroyed) {
                loading?.visibility = View.GONE
                val list = getListMoreApp()
                if (list.isNotEmpty()) {
                    val heightItem = (72 * activity.resources.displayMetrics.density).toInt()
                    recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    recyclerView.adapter = MoreAppAdapter(activity, list, heightItem, "")
                    onLoaded()
                }
            }
        }
        if (getListMoreApp().isNotEmpty()) {
            show()
            return
        }
        ManagerStorage.getStringFromUrl(activity, API_MORE_APP, object : OnGetStringFromUrlListener {
            override fun OnSuccessListener(result: String) {
                SharePrefUtils.putString(KEY_CACHE_LIST_MORE_APP, result)
                show()
            }

            override fun OnFailListener() {
                loading?.visibility = View.GONE
            }
        })
    }
}
