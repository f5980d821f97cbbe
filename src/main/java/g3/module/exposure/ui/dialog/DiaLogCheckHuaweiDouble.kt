/*
 * Shows a transparent, title-less dialog from the no-face layout whose OK button closes it;
 * callers chain createCheck() before show().
 */
package g3.module.exposure.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button

import g3.module.exposure.R

class DiaLogCheckHuaweiDouble(context: Context) : Dialog(context, R.style.ThemeDialog) {
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The feature request has to come before setContentView, because Android rejects window
        // features once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.popup_no_face_layout_double)
    }

    fun createCheck(): DiaLogCheckHuaweiDouble {
        val btnOK = findViewById<Button>(R.id.btnOk)
        btnOK.setOnClickListener {
          this.dismiss()
        }
        return this
    }
}
