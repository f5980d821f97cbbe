/*
 * Shows the shared sorted list full-screen in a horizontal RecyclerView that snaps one photo per
 * swipe, and keeps the counter in step with whichever photo is fully on screen.
 */
package g3s.photoeditting.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import g3s.photoeditting.R

/**
 * One photo at a time out of ListFolderManagePhotoLibActivity's sorted list, paged sideways,
 * starting at POSITION_IMAGE_VIEWPAGER (a position below 0 starts at the first photo), with
 * "n / total" above it.
 */
class DetailPhotoManagerLibActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_photo_manager_lib)
        findViewById<View>(R.id.btnBackDetailPhoto).setOnClickListener { finish() }
        // This reads the list the grid screen stored in its companion. If this screen opens
        // without that screen having run in this process, the list is the empty default.
        val paths = ListFolderManagePhotoLibActivity.getListSortedPaths()
        val count = findViewById<TextView>(R.id.txtCountDetailPhoto)
        val recyclerView = findViewById<RecyclerView>(R.id.rcDetailPhoto)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = ListFolderManagePhotoLibActivity.PhotoAdapter(paths, true) { }
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        // The early return matters: with no paths, coerceIn(0, -1) below would throw
        // IllegalArgumentException.
        if (paths.isEmpty()) {
            count.setText(R.string.txt_no_photo)
            return
        }
        // For example, an extra of 7 with 5 photos gives start 4 and the label "5 / 5".
        val start = intent.getIntExtra(POSITION_IMAGE_VIEWPAGER, 0).coerceIn(0, paths.size - 1)
        recyclerView.scrollToPosition(start)
        count.text = "${start + 1} / ${paths.size}"
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Mid-swipe no item may be fully visible (NO_POSITION), so the label keeps its
                // last value until the snap settles.
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) count.text = "${position + 1} / ${paths.size}"
            }
        })
    }

    companion object {
        const val POSITION_IMAGE_VIEWPAGER = "POSITION_IMAGE_VIEWPAGER"
        const val ROOT_FOLDER_DETAIL_PHOTO = "ROOT_FOLDER_DETAIL_PHOTO"
        const val KEY_FOLDER_SHARE = "KEY_FOLDER_SHARE"
    }
}
