/*
 * A full-screen confirmation dialog with a transparent window, three text buttons and a container
 * for an ad view. Callers register a listener with notifyClickListener, call containerNotify to
 * fill the texts and wire the clicks, and can call showAds to insert a view. The yes and no
 * buttons report a boolean through dialogClick and then close the dialog. Whenever an ad view is
 * held at dismissal, it is detached from the container and handed back through onViewAds.
 */
package g3.module.libpotrait.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import g3.module.libpotrait.R

class NotifyDialogPortrait(context: Context) : Dialog(context, R.style.ThemeDialog) {

    private var notifyListener: NotifyListener? = null
    /**
     * Ad view currently placed in llAdsView; while it is non-null, dismiss detaches it and returns
     * it to the listener.
     */
    private var viewAds: View? = null

    interface NotifyListener {
        fun dialogClick(isCheck: Boolean)
        fun onViewAds(v: View)
    }

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Android requires requestWindowFeature before setContentView and throws if content has
        // already been added, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_confirm_save_portrait)
        // Runs after setContentView so the window fills the screen; with the transparent
        // background only the layout's own drawing is visible.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Must be called before the dialog is shown; without it the text views keep their layout
     * defaults and no button reacts. It returns this for chaining.
     */
    fun containerNotify(): NotifyDialogPortrait {
        checkState()
        return this
    }

    private fun checkState() {
            setTitle(
                R.string.dialog_exit,
                R.string.dialog_title_save,
                R.string.dialog_no,
                R.string.dialog_yes,
                R.string.cancel
            )
        listener()
    }

    private fun setTitle(
        title: Int,
        message: Int,
        no: Int,
        yes: Int,
        cancel: Int
    ) {
        findViewById<TextView>(R.id.txtTitlePortrairRatio).text = context.getString(title)
        findViewById<TextView>(R.id.txtMessage).text = context.getString(message)
        findViewById<TextView>(R.id.txtNo).text = context.getString(no)
        findViewById<TextView>(R.id.txtSaveDialog).text = context.getString(yes)
        findViewById<TextView>(R.id.txtCancel).text = context.getString(cancel)

    }

    private fun listener() {
        findViewById<TextView>(R.id.txtSaveDialog).setOnClickListener {

            // With no listener registered the click only dismisses.
            notifyListener?.dialogClick(true)
            dismiss()
        }
        findViewById<TextView>(R.id.txtNo).setOnClickListener {
            notifyListener?.dialogClick(false)
            dismiss()
        }

        findViewById<TextView>(R.id.txtCancel).setOnClickListener {

            // Clearing viewAds before dismiss keeps the overridden dismiss from reporting the same
            // view a second time.
            viewAds?.let { item ->
                findViewById<LinearLayout>(R.id.llAdsView)?.removeAllViews()
                notifyListener?.onViewAds(item)
                viewAds = null
            }
            dismiss()
        }
    }

    fun showAds(v: View) {
        viewAds = v
        // The !! throws if the layout lacks llAdsView, and addView throws if v already has a
        // parent.
        findViewById<LinearLayout>(R.id.llAdsView)!!.addView(v)
    }

    override fun dismiss() {
        super.dismiss()
        // On the yes, no and back paths viewAds is still set, so the ad is detached and returned
        // here. viewAds is not reset in this method.
        viewAds?.let {
            findViewById<LinearLayout>(R.id.llAdsView)?.removeAllViews()
            notifyListener?.onViewAds(it)
        }
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    fun notifyClickListener(m: NotifyListener) {
        notifyListener = m
    }

}
