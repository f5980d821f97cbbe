/*
 * Shows a title-less dialog on a transparent window background with two text buttons:
 * txtSaveDialog opens the given link through an ACTION_VIEW intent and then closes the dialog, and
 * txtNo only closes it. Call containerNotify before show, because that call binds both click
 * handlers, and it returns the dialog so the two calls can be chained.
 */
package g3.crophoto.libintroduction.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Window
import android.widget.TextView
import g3.crophoto.libintroduction.R

class DetailDialog(context: Context) : Dialog(context) {

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        context.setTheme(R.style.ThemeDialog)
        setContentView(R.layout.dialog_detail_intro)
    }

    fun containerNotify(linkVideo: String): DetailDialog {
        listenerDetail(linkVideo)
        return this
    }

    private fun listenerDetail(linkVideo: String) {
        findViewById<TextView>(R.id.txtSaveDialog).setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(linkVideo))
            context.startActivity(i)
            dismiss()
        }
        findViewById<TextView>(R.id.txtNo).setOnClickListener {
            dismiss()
        }
    }
}
