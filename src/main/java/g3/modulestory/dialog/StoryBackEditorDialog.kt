/*
 * Shows a full-screen, title-less dialog that asks whether to save before leaving the editor, with
 * a badge for the save type of the given DataPhotoObject. The constructor prepares the window,
 * inflates the layout, wires the three buttons and then sets the badge, so every view lookup finds
 * the inflated layout. A caller attaches a NotifyListener to hear the save or no choice. It may
 * also place an ad view in the llAdsView container with showAds, and each dismiss detaches that
 * view and hands it back through onViewAds.
 */
package g3.modulestory.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.g3.libstoryui.network.DataPhotoObject

import g3.modulestory.R

class StoryBackEditorDialog(context: Context, mDataPhotoObject: DataPhotoObject?)  : Dialog(context){
    private var viewAds: View? = null
    private var notifyListener: NotifyListener? = null
    init {
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Android requires requestWindowFeature to come before setContentView and throws
        // otherwise, so this order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.story_dialog_back_editor)
        if (window != null) {
            // This is applied after setContentView so the inflated layout fills the whole screen
            // instead of the default dialog size.
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        listener()

        checkTypeViewSave(mDataPhotoObject)
    }
    /**
     * A null object leaves the badge as the layout defines it. Type 0 hides it, while 1 and 2 show
     * it with the watch-video or VIP icon. Any other nonzero type shows the badge with whatever
     * image the layout already has.
     */
    private fun checkTypeViewSave(mDataPhotoObject: DataPhotoObject?){
        if(mDataPhotoObject != null){
            val type = mDataPhotoObject.getType()
            if (type == 0) {
                findViewById<ImageView>(R.id.story_main_dialog_ic_save_type)?.visibility =
                    View.GONE
            } else {
                findViewById<ImageView>(R.id.story_main_dialog_ic_save_type)?.visibility =
                    View.VISIBLE
                // 2: VIP item
                if (2 == type) {
                    findViewById<ImageView>(R.id.story_main_dialog_ic_save_type)?.setImageResource(
                        R.drawable.story_ic_vip_tiny
                    )
                }
                // 1: unlocked by watching a video ad
                if (1 == type) {
                    findViewById<ImageView>(R.id.story_main_dialog_ic_save_type)?.setImageResource(
                        R.drawable.story_ic_watchvideo_type
                    )
                }
            }
        }
    }
    fun showAds(viewAds: View) {
        this.viewAds = viewAds
        (findViewById<View>(R.id.llAdsView) as LinearLayout).addView(viewAds)
    }

    override fun dismiss() {
        super.dismiss()
        // The viewAds reference is kept after it is removed from the container, so the listener
        // still receives the same view.
        if (viewAds != null) {
            val linearLayout =
                findViewById<LinearLayout>(R.id.llAdsView)
            linearLayout?.removeAllViews()
            if (notifyListener != null) {
                notifyListener!!.onViewAds(viewAds!!)
            }
            Log.d("LOCVP", "vonDismiss")
        }

    }

    private fun listener() {
        // Save notifies first and then dismisses, so dialogClick(true) comes before onViewAds. No
        // dismisses first, so onViewAds comes before dialogClick(false). Cancel never calls
        // dialogClick, but onViewAds still fires if an ad was shown.
        findViewById<TextView>(R.id.story_dialog_back_editor_btn_save).setOnClickListener {
            notifyListener?.dialogClick(true)
            dismiss()
        }
        findViewById<TextView>(R.id.story_dialog_back_editor_btn_no).setOnClickListener {
            dismiss()
            notifyListener?.dialogClick(false)
        }
        findViewById<TextView>(R.id.story_dialog_back_editor_btn_cancel).setOnClickListener {
            dismiss()
        }
    }

    fun notifyClickListener (m: NotifyListener){
        notifyListener = m
    }

    interface NotifyListener{
        fun dialogClick(isSave: Boolean)
        fun onViewAds(view: View)
    }

}
