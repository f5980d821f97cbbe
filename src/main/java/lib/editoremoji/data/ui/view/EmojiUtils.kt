package lib.editoremoji.data.ui.view

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import lib.editoremoji.adapter.EmojiIconAdapter
import lib.editoremoji.data.entities.DataDetailEmojiOfSpiral
import lib.managerstorage.ManagerStorage
import lib.managerstorage.OnGetStringFromUrlListener

/**
 * The emoji list of the spiral editor's emoji tab. The list comes from the storage catalog
 * [CATALOG_PATH] (pictures 1..total_file of root_folder, thumbnails in root_folder/icon) and is
 * framed by the "default" entry first and the "more" entry last. A tapped emoji's picture goes to
 * onEmojiClick, the default entry to onDefaultClick, the more entry to onMoreClick; tapping the
 * chosen emoji again shows or hides the size and rotation panel.
 */
class EmojiUtils(
    private val activity: Activity,
    private val onEmojiClick: (Bitmap) -> Unit,
    private val onDefaultClick: () -> Unit,
    private val onMoreClick: () -> Unit
) {
    companion object {
        const val CATALOG_PATH = "/API/emoji_spiral.json"
    }

    /** The catalog file: the link parts and the number of emoji. */
    private class Catalog {
        var start_link: String = ""
        var end_link: String = ""
        var root_folder: String = ""
        var total_file: Int = 0
    }

    private val listEmoji = ArrayList<DataDetailEmojiOfSpiral>()
    private var adapter: EmojiIconAdapter? = null

    fun createEmojiView(rcView: RecyclerView, llViewProgressEmojiC: LinearLayout) {
        listEmoji.clear()
        listEmoji.add(DataDetailEmojiOfSpiral("", ""))
        listEmoji.add(DataDetailEmojiOfSpiral("", ""))
        adapter = EmojiIconAdapter(listEmoji,
            { bitmap, _ -> onEmojiClick(bitmap) },
            { onDefaultClick() },
            { onMoreClick() },
            { show -> llViewProgressEmojiC.visibility = if (show) View.VISIBLE else View.GONE })
        rcView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rcView.adapter = adapter
        ManagerStorage.getStringFromUrl(activity, CATALOG_PATH, object : OnGetStringFromUrlListener {
            override fun OnSuccessListener(result: String) {
                val catalog = try {
                    Gson().fromJson(result, Catalog::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                } ?: return
                val items = (1..catalog.total_file).map {
                    DataDetailEmojiOfSpiral(
                        catalog.start_link + catalog.root_folder + "%2Ficon%2F" + it + ".png" + catalog.end_link,
                        catalog.start_link + catalog.root_folder + "%2F" + it + ".png" + catalog.end_link
                    )
                }
                listEmoji.addAll(1, items)
                adapter?.notifyDataSetChanged()
            }

            override fun OnFailListener() {}
        })
    }

    fun setSizeItem(width: Int, height: Int) {
        adapter?.setSizeItemAdapter(width, height)
    }
}
