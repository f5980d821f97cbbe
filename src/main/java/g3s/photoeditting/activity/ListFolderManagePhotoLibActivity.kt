/*
 * Reads the saved-photo folder newest first into a list held in the companion, shows it as a
 * three-column grid of square thumbnails, and on a tap starts the detail screen with the tapped
 * index. The detail screen reuses the same adapter in full-size mode and reads the same companion
 * list. The index it receives therefore lines up with the right photo only while that list is
 * unchanged.
 */
package g3s.photoeditting.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import g3s.photoeditting.AppConst
import g3s.photoeditting.AppUtils
import g3s.photoeditting.R

/**
 * "View all": the saved photos, newest first, in a grid. A tap opens DetailPhotoManagerLibActivity
 * on that photo; both screens page through the sorted list kept here (setListSortedPaths).
 */
class ListFolderManagePhotoLibActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_folder_manage_photo_lib)
        findViewById<View>(R.id.btnBackListFolder).setOnClickListener { finish() }
        // The list is stored before the next line reads it back. A null from AppUtils.getList
        // becomes an empty list, and the extensions array is spread into the vararg.
        setListSortedPaths(
            AppUtils.getList(false, AppConst.SORT_TYPE_DECREASING, AppConst.PATH_FILE_SAVE_PHOTO, *AppConst.IMAGE_ACCEPT_EXTENSIONS)
        )
        val paths = listSortedPaths
        findViewById<TextView>(R.id.txtEmptyListFolder).visibility = if (paths.isEmpty()) View.VISIBLE else View.GONE
        val recyclerView = findViewById<RecyclerView>(R.id.rcListFolderPhoto)
        // Three columns match the width / 3 thumbnails made in onCreateViewHolder, so a row fills
        // the screen width.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = PhotoAdapter(paths) { position ->
            val intent = Intent(this, DetailPhotoManagerLibActivity::class.java)
            intent.putExtra(DetailPhotoManagerLibActivity.POSITION_IMAGE_VIEWPAGER, position)
            intent.putExtra(DetailPhotoManagerLibActivity.ROOT_FOLDER_DETAIL_PHOTO, false)
            intent.putExtra(DetailPhotoManagerLibActivity.KEY_FOLDER_SHARE, AppConst.PATH_FILE_SAVE_SHARE_PHOTO)
            startActivity(intent)
        }
    }

    /** Square thumbnails (a third of the width, or the full size when [fullSize]). */
    internal class PhotoAdapter(
        private val paths: List<String>,
        private val fullSize: Boolean = false,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.Adapter<PhotoAdapter.Holder>() {
        /**
         * Lets callers give only the paths and the click handler; it delegates with fullSize
         * false.
         */
        constructor(paths: List<String>, onClick: (Int) -> Unit) : this(paths, false, onClick)

        class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val imageView = ImageView(parent.context)
            // On a 1080-pixel-wide screen a thumbnail is 360 × 360; in full size both sides match
            // the parent instead.
            val size = if (fullSize) ViewGroup.LayoutParams.MATCH_PARENT else parent.resources.displayMetrics.widthPixels / 3
            imageView.layoutParams = ViewGroup.LayoutParams(
                if (fullSize) ViewGroup.LayoutParams.MATCH_PARENT else size, size
            )
            imageView.scaleType = if (fullSize) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
            return Holder(imageView)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.imageView.tag = paths[position]
            Glide.with(holder.imageView).load(paths[position]).into(holder.imageView)
            // adapterPosition is read at tap time rather than captured at bind time, so a recycled
            // holder reports the row it shows now.
            holder.imageView.setOnClickListener { onClick(holder.adapterPosition) }
        }

        override fun getItemCount() = paths.size
    }

    companion object {
        /**
         * Lives as long as the process and is shared by both screens. Each grid onCreate replaces
         * it rather than merging into it.
         */
        private var listSortedPaths: ArrayList<String> = ArrayList()

        @JvmStatic
        fun setListSortedPaths(list: ArrayList<String>?) {
            // Keeps the given list itself, so later changes made through the caller's reference
            // show through on both screens.
            listSortedPaths = list ?: ArrayList()
        }

        @JvmStatic
        fun getListSortedPaths(): ArrayList<String> = listSortedPaths
    }
}
