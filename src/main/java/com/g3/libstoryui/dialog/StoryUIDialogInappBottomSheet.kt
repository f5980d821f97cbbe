/*
 * Shows a bottom-sheet purchase prompt for a photo category and reports the user's choice through
 * the two callbacks passed to the constructor. setupDialog inflates the layout, fills the
 * horizontal item list, price and folder name from photoObject, and wires three buttons that each
 * dismiss the sheet. onCreateDialog and onViewCreated both push the sheet into the expanded state,
 * one when the dialog is shown and one on layout passes. autoScroll is a separate helper that
 * moves a given list forward one item per second until its Handler is dropped.
 */
package com.g3.libstoryui.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.libstoryui.R
import com.g3.libstoryui.dialog.adapter.StoryUiVipDialogAdapter
import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class StoryUIDialogInappBottomSheet(private val dataPhotoObject : DataPhotoObject?,private val photoObject: PhotoObject,private val position: Int ,private val clickNotNow : () -> Unit, private val clickBuy : () -> Unit) : BaseBottomSheetDialog() {
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, R.layout.storyui_layout_dialog_inapp_qa, null)

        val closeButton = contentView.findViewById<View>(R.id.storyUiVipDialogBtnClose)
        val tvPrice = contentView.findViewById<TextView>(R.id.storyUiVipDialogTvPrice)
        val tvDescription = contentView.findViewById<TextView>(R.id.storyUiVipDialogTvDescription)
        val tvCateName = contentView.findViewById<TextView>(R.id.storyUiVipDialogTvCateName)
        val recyclerViewCate = contentView.findViewById<RecyclerView>(R.id.storyUiVipDialogRecyclerViewCate)
        val btnNotNow = contentView.findViewById<View>(R.id.storyUiVipDialogBtnNotNow)
        val btnBuy = contentView.findViewById<View>(R.id.storyUiVipDialogBtnBuy)


        // The list, price and name are bound only when listDataPhoto is non-null; otherwise these
        // views keep whatever the layout gives them.
        photoObject?.let { objPhoto ->
            if (objPhoto.listDataPhoto != null) {
                val adapter = StoryUiVipDialogAdapter(photoObject.listDataPhoto!!)
                // A horizontal, non-reversed layout, so position 0 sits at the left edge.
                recyclerViewCate.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                recyclerViewCate.adapter = adapter

                // The price is shown only when SKU details are present and the layout has a price
                // view.
                if (photoObject.skuDetail != null && tvPrice!=null){
                    tvPrice.text=photoObject.skuDetail!!.price.toString()
                }

                tvCateName?.text = photoObject.folderName

            }
        }

        closeButton?.setOnClickListener {
            dismiss()
        }
        // Both action buttons dismiss first and then run their callback, so the callback runs
        // after the sheet has begun closing.
        btnNotNow?.setOnClickListener {
            dismiss()
            clickNotNow.invoke()
        }
        btnBuy?.setOnClickListener {
            dismiss()
            clickBuy.invoke()
        }

        dialog.setContentView(contentView)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener stays registered, so every later layout pass forces the sheet expanded with
        // a zero peek height again.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val bottomSheet =
                dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).state =
                BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(0)
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Uses the full display height from system resources rather than the window
                // height, so the peek height covers the whole screen and the sheet opens fully.
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                behavior.peekHeight = screenHeight
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Each run re-posts itself, so scrolling continues every interval and has no stop path here.
     * Handler() takes the calling thread's Looper, so this must be called on a thread that has
     * one, such as the main thread.
     */
    fun autoScroll(adapter: StoryUiVipDialogAdapter, recyclerView: RecyclerView) {
        val handler = Handler()
        val scrollInterval = 1000L
        // Advances the list by one item per interval, wrapping back to the start
        val runnable = object : Runnable {
            override fun run() {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                val itemCount = adapter.itemCount
                if (layoutManager != null && itemCount > 0) {
                    // With 5 items and the first visible item at 4, (4 + 1) % 5 gives 0, so the
                    // list scrolls back to the start.
                    val nextPosition = (layoutManager.findFirstVisibleItemPosition() + 1) % itemCount
                    recyclerView.smoothScrollToPosition(nextPosition)
                }
                // The next run is scheduled even when there are no items, so a list that fills in
                // later starts scrolling without another call.
                handler.postDelayed(this, scrollInterval)
            }
        }
        handler.postDelayed(runnable, scrollInterval)
    }
}
