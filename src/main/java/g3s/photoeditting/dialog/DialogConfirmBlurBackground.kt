/*
 * A plain Dialog bound to the activity it may close. onCreate builds the window and wires the two
 * buttons.
 */
package g3s.photoeditting.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import g3s.photoeditting.R

/**
 * Asked when the user leaves the blur-background screen: "Leave" closes the screen and its unsaved
 * blur, "Cancel" stays.
 */
class DialogConfirmBlurBackground(private val activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_confirm_blur_background)
        // Transparent so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<View>(R.id.txtCancelBlurBackground).setOnClickListener { dismiss() }
        findViewById<View>(R.id.txtExitBlurBackground).setOnClickListener {
            // Dismissing first closes the window while the activity is still alive, so it does not
            // leak when the activity finishes.
            dismiss()
            activity.finish()
        }
    }
}
