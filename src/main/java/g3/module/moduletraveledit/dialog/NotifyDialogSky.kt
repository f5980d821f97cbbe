/*
 * Shows a full-screen, save-before-exit dialog with yes, no and cancel buttons and a slot for an
 * ad view. The caller constructs it, calls containerNotify to fill in the texts and wire the
 * clicks, may pass an ad to showAds, and registers a NotifyListener. Yes and no report dialogClick
 * and then dismiss. Every closing path detaches the ad view and hands it back through onViewAds.
 */
package g3.module.moduletraveledit.dialog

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
import g3.module.moduletraveledit.R

class NotifyDialogSky(context: Context) : Dialog(context) {
    private var notifyListener: NotifyListener? = null
    /**
     * Kept so the ad can be detached and returned to the listener when the dialog closes.
     */
    private var viewAds: View? = null

    init {
        // A transparent window background lets only the layout's own shapes show around the
        // content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_confirm_save_sky)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Must be called once before the buttons show text or respond to clicks; it returns this so
     * the call can be chained.
     */
    fun containerNotify(): g3.module.moduletraveledit.dialog.NotifyDialogSky {
        checkState()
        return this
    }

    private fun checkState() {
        setTitle(
            R.string.dialog_exit,
            R.string.dialog_title_save,
            R.string.dialog_no, R.string.dialog_yes,
            R.string.cancel
        )
        listener()
    }

    fun showAds(viewAds: View) {
        this.viewAds = viewAds
        // An ad view that still has another parent makes addView throw, so callers must detach it
        // first.
        val layoutAds = findViewById<LinearLayout>(R.id.llAdsView)!!
        layoutAds.addView(viewAds)
    }

    /**
     * Runs on every close. The ad leaves llAdsView before the listener gets it back, so the
     * listener receives a view without a parent.
     */
    override fun dismiss() {
        super.dismiss()
        viewAds?.let {
            val layoutAds = findViewById<LinearLayout>(R.id.llAdsView)
            layoutAds?.removeAllViews()
            notifyListener?.onViewAds(it)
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

        // Cancel clears viewAds before calling dismiss, so the overridden dismiss skips its block
        // and the ad is reported once rather than twice.
        findViewById<TextView>(R.id.txtCancel).setOnClickListener {
            viewAds?.let {
                val layoutAds = findViewById<LinearLayout>(R.id.llAdsView)
                layoutAds?.removeAllViews()
                notifyListener?.onViewAds(it)
                viewAds = null
                Log.d("LOCVP","vonDismiss")
            }
            dismiss()
        }
    }

    interface NotifyListener {
        fun dialogClick(yes: Boolean)
        fun onViewAds(view: View)
    }

    /**
     * Until this is set, clicks still dismiss the dialog but nothing is reported.
     */
    fun notifyClickListener(listener: NotifyListener) {
        notifyListener = listener
    }
}
