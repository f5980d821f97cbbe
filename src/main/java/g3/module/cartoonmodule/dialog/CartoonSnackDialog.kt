/*
 * Shows a long Snackbar on the given view, with the message text in red for errors or green
 * otherwise, set in the module's regular font.
 */
package g3.module.cartoonmodule.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.snackbar.Snackbar

import g3.module.cartoonmodule.R

class CartoonSnackDialog {
    fun showSnack(
        activiy: Context,
        parent_layout: View,
        msg: String,
        isError: Boolean
    ) {
        // getFont can return null, and the text then keeps the default typeface.
        val font: Typeface? = ResourcesCompat.getFont(activiy, R.font.segoe_ui_regular)
        val snackbar = Snackbar.make(parent_layout, msg, Snackbar.LENGTH_LONG)
        val snackBarView = snackbar.view

        // snackbar_text is the Material id of the message TextView inside the Snackbar layout.
        val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
        if (isError)
            textView.setTextColor(ContextCompat.getColor(activiy, R.color.cartoon_red))
        else
            textView.setTextColor(ContextCompat.getColor(activiy, R.color.cartoon_green))
        textView.typeface = font
        snackbar.show()
    }

}
