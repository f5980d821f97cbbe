/*
 * Shows a full-screen exit prompt with save, no and cancel choices and an optional hosted ad view.
 * A caller builds the dialog, calls containerNotify to fill the texts and wire the buttons,
 * registers a NotifyListener with notifyClickListener, and may pass a view to showAds. Whichever
 * button is pressed, the dialog closes, and any hosted ad view is removed from llAdsView and
 * handed back through onViewAds.
 */
package g3.module.dripphoto.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import g3.module.dripphoto.R

class NotifyDialog(context: Context) : Dialog(context, R.style.ThemeDialog) {

    private var notifyListener: NotifyListener? = null
    private var viewAds: View? = null


    interface NotifyListener {
        fun dialogClick(save: Boolean)
        fun onViewAds(view: View)
    }

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestWindowFeature must come before setContentView, because Android throws if a
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_notify)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Until this is called the texts are unset and the buttons have no click handlers. It returns
     * the dialog so the call can be chained.
     */
    fun containerNotify(): NotifyDialog{
        checkState()
        return this
    }

    private fun checkState() {
       setTitle(R.string.dialog_exit,R.string.dialog_title_save,R.string.dialog_no,R.string.dialog_yes,R.string.cancel)
        listener()
    }


    private fun setTitle(title: Int, message: Int, no: Int, yes: Int,cancel: Int) {
        findViewById<TextView>(R.id.txtTitle).text = context.getString(title)
        findViewById<TextView>(R.id.txtMessage).text = context.getString(message)
        findViewById<TextView>(R.id.txtNo).text = context.getString(no)
        findViewById<TextView>(R.id.txtSaveDialog).text = context.getString(yes)
        findViewById<TextView>(R.id.txtCancel).text = context.getString(cancel)
    }


    private fun listener() {
        findViewById<TextView>(R.id.txtSaveDialog).apply {
            setOnClickListener {
                notifyListener?.dialogClick(true)
                this@NotifyDialog.dismiss()
            }
        }

        findViewById<TextView>(R.id.txtNo).apply {
            setOnClickListener {
                notifyListener?.dialogClick(false)
                this@NotifyDialog.dismiss()
            }
        }

        findViewById<TextView>(R.id.txtCancel).apply {
            setOnClickListener {
                // Detach the ad view and hand it back to the listener
                viewAds?.let {
                    this@NotifyDialog.findViewById<LinearLayout>(R.id.llAdsView)?.removeAllViews()
                    notifyListener?.onViewAds(it)
                    viewAds = null
                }
                this@NotifyDialog.dismiss()
            }
        }
    }

    fun showAds(viewAds: View){
        this.viewAds = viewAds
        findViewById<LinearLayout>(R.id.llAdsView)?.addView(viewAds)
    }

    /**
     * The Save and No buttons reach this point with viewAds still set, so this override is what
     * returns the ad view to the listener.
     */
    override fun dismiss() {
        super.dismiss()
        viewAds?.let {
            findViewById<LinearLayout>(R.id.llAdsView)?.removeAllViews()
            notifyListener?.onViewAds(it)
        }
    }

    fun notifyClickListener(m : NotifyListener){
        notifyListener = m
    }


}
