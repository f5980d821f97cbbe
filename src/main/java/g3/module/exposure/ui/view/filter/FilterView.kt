/*
 * Builds a horizontal filter picker. The local config list is loaded first, then the adapter is
 * bound to listFilter, then image entries from a remote loader fill listFilter in place. Clicks
 * are matched to config entries by name and passed to filterClick with their list position. The
 * adapter and the loader share one listFilter instance, so the list is cleared and refilled rather
 * than reassigned.
 */
package g3.module.exposure.ui.view.filter

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import g3.lib.doubleexposure.data.entities.BgImage
import g3.module.exposure.adapter.FilterOverAdapter
import g3.module.exposure.data.filter.ConfigFilter
import g3.module.exposure.data.filter.FilterData
import g3.module.exposure.data.filter.FilterOverData

import io.reactivex.disposables.CompositeDisposable

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class FilterView(private val context: Context, private val filterClick: (GPUImageFilter, Int) -> Unit) {
    private var adapterFilter: FilterOverAdapter? = null
    private val compositeDisposable = CompositeDisposable()
    private var listFilter: ArrayList<BgImage> = ArrayList()
    private val listFilterConfig = ArrayList<FilterData>()


    /**
     * The order matters. Config entries must exist before clicks arrive. The adapter must be set
     * before loaded data calls notifyDataSetChanged and checkBgPosition through adapterFilter?.,
     * which would otherwise do nothing.
     */
    fun createFilterView(rcFilter: RecyclerView) {
        addFilter()
        createAdapter(rcFilter)
        loadDataJSon()
    }

    private fun addFilter() {
        listFilterConfig.clear()
        listFilterConfig.addAll(ConfigFilter(context).dataFilter)
    }

    /**
     * The loader callback posts its work with runOnUiThread, which needs context to be an
     * Activity. When the last group has been appended, every entry named "Grayscale" is marked
     * with checkBgPosition.
     */
    private fun loadDataJSon() {
        FilterOverData(
            "https://firebasestorage.googleapis.com/v0/b/PROJECT_ID.appspot.com/", context,
            compositeDisposable
        ) { listDataBg ->
            (context as Activity).runOnUiThread {
                listFilter.clear()
                for (index in listDataBg.indices) {
                    listFilter.addAll(listDataBg[index].listImage)
                    adapterFilter?.notifyDataSetChanged()
                    if (index == listDataBg.size - 1) {
                        for (position in listFilter.indices) {
                            if ("Grayscale" == listFilter[position].name) {
                                adapterFilter?.checkBgPosition(position)
                            }
                        }

                    }
                }
            }
        }.checkCache()

    }

    private fun createAdapter(rcFilter: RecyclerView) {
        adapterFilter = FilterOverAdapter(
            listFilter,
        ) { position, data ->
            Log.d("setUpViewFilter", "p=" + data.name + ",,,po=" + position)
            adapterFilter?.checkBgPosition(position)

            // Position 0 goes straight to the first config filter without a name lookup. Any other
            // position scans every config entry with the same name. A duplicate name calls
            // filterClick more than once, and a missing name calls nothing.
            if (position != 0) {
                adapterFilter?.checkBgPosition(position)
                for (item in listFilterConfig.indices) {
                    if (data.name == listFilterConfig[item].name) {
                        filterClick(listFilterConfig[item].filter, position)
                    }
                }
            } else {
                filterClick(listFilterConfig[0].filter, position)
            }
        }

        rcFilter.layoutManager = LinearLayoutManager(context).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
        }
        rcFilter.adapter = adapterFilter
    }
}
