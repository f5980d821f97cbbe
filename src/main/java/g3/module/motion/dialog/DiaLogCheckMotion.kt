/*
 * A title-less dialog with a transparent window background that shows a fixed popup layout.
 * createCheck makes the OK button dismiss the dialog and returns the same instance, so a call to
 * show() can be chained onto it.
 */
package g3.module.motion.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import g3.module.motion.R

class DiaLogCheckMotion(context: Context) : Dialog(context, R.style.ThemeDialog) {
    init {
        val window = window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window features have to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.popup_no_face_layout_motion)
    }
    fun createCheck(): DiaLogCheckMotion {
        findViewById<Button>(R.id.btnOk).setOnClickListener { v: View? -> dismiss() }
        return this
    }

}
