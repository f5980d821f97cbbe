/*
 * Shows a full-screen save confirmation with yes, no and cancel buttons and reports the choice
 * through NotifyListener. Callers must call containerNotify before show, so that the texts are
 * filled from string resources and the buttons are wired. showAds can place a caller-owned view
 * into llAdsView. When the dialog closes, that view is removed and handed back through onViewAds
 * so the caller can attach it elsewhere.
 */
package g3.module.modulesky.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import g3.module.modulesky.R

class NotifyDialogSky(context: Context) : Dialog(context) {
    private var notifyListener: NotifyListener? = null
    private var viewAds: View? = null

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This must run before setContentView, because requesting a window feature after content
        // has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_confirm_save_sky)
        // This runs after the content view is set so the window fills the screen, and the
        // transparent background above means only the layout's own drawing shows.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun containerNotify(): NotifyDialogSky {
        checkState()
        return this
    }

    private fun checkState() {
        setTitle(R.string.dialog_exit, R.string.dialog_title_save, R.string.dialog_no, R.string.dialog_yes,R.string.cancel)
        listener()
    }

    /**
     * The view must not already have a parent, or addView throws; the !! fails at once if the
     * layout lacks llAdsView.
     */
    fun showAds(viewAds: View) {
        this.viewAds = viewAds
        val llAdsView = findViewById<LinearLayout>(R.id.llAdsView)
        llAdsView!!.addView(viewAds)
    }

    override fun dismiss() {
        super.dismiss()
        // The view is detached before onViewAds is called, so the listener can re-add it to
        // another parent.
        if (viewAds != null) {
            val llAdsView = findViewById<LinearLayout>(R.id.llAdsView)
            llAdsView?.removeAllViews()
            notifyListener?.onViewAds(viewAds!!)
        }
    }

    private fun setTitle(title: Int, message: Int, no: Int, yes: Int, cancel: Int) {
        findViewById<TextView>(R.id.txtTitlePortrairRatio).text = context.getString(title)
        findViewById<TextView>(R.id.txtMessage).text = context.getString(message)
        findViewById<TextView>(R.id.txtNo).text = context.getString(no)
        findViewById<TextView>(R.id.txtSaveDialog).text = context.getString(yes)
        findViewById<TextView>(R.id.txtCancel).text = context.getString(cancel)
    }

    private fun listener() {
        findViewById<TextView>(R.id.txtSaveDialog).setOnClickListener {
            notifyListener?.dialogClick(true)
            dismiss()
        }
        findViewById<TextView>(R.id.txtNo).setOnClickListener {
            notifyListener?.dialogClick(false)
            dismiss()
        }
        findViewById<TextView>(R.id.txtCancel).setOnClickListener {
            // Cancel hands the view back itself and clears viewAds, so the dismiss below skips a
            // second hand-back; Cancel never calls dialogClick.
            if (viewAds != null) {
                val llAdsView = findViewById<LinearLayout>(R.id.llAdsView)
                llAdsView?.removeAllViews()
                notifyListener?.onViewAds(viewAds!!)
                viewAds = null
                Log.d("LOCVP", "vonDismiss")
            }
            dismiss()
        }
    }

    fun notifyClickListener(m: NotifyListener) {
        this.notifyListener = m
    }
    interface NotifyListener {
        fun dialogClick(isSave: Boolean)
        fun onViewAds(view: View)
    }
}
