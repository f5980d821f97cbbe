/*
 * Builds a confirm dialog through chained setters that record resource ids, strings, colours,
 * flags and an IAction listener. build(context) reads all of these at once, inflates a new layout
 * and wires the buttons to the listener. It also loads a small native ad into the layout and
 * returns the Dialog without showing it. Setters called after build do not affect a dialog that
 * was already built.
 */
package g3.module.mirror.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import g3.module.mirror.R
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

class AppDialog {
    /**
     * title and content are string resource ids, where 0 means none. A non-empty textTitle or
     * textContent takes precedence over them.
     */
    private var title = 0
    private var textTitle: String? = null
    private var textContent: String? = null
    private var content = 0
    private var positiveButtonText = 0
    /**
     * Colour resource ids for the two buttons. They are resolved with getColor in build.
     */
    private var positiveButtonTextColor = R.color.c_positive
    private var negativeButtonText = 0
    private var cancelButtonText = 0
    private var negativeButtonTextColor = R.color.c_negative
    private var icon = -0x1
    private var action: IAction? = null
    private var isShowIconBottom = false
    /**
     * Passed to setCancelable, so false blocks back-press and outside-touch dismissal.
     */
    private var isCancel = true
    private var isShowDestroyButton = false

    fun setAction(action: IAction?): AppDialog {
        this.action = action
        return this
    }

    fun setCancel(isCancel: Boolean): AppDialog {
        this.isCancel = isCancel
        return this
    }

    fun setTitle(title: Int): AppDialog {
        this.title = title
        return this
    }

    fun setTitle(textTitle: String?): AppDialog {
        this.textTitle = textTitle
        return this
    }

    fun setShowIconBottom(showIconBottom: Boolean): AppDialog {
        this.isShowIconBottom = showIconBottom
        return this
    }

    fun setShowDestroyButton(showDestroyButton: Boolean): AppDialog {
        this.isShowDestroyButton = showDestroyButton
        return this
    }

    fun setIconError(drawable: Int): AppDialog {
        icon = drawable
        return this
    }

    fun setContent(content: Int): AppDialog {
        this.content = content
        return this
    }

    fun setContent(content: String?): AppDialog {
        textContent = content
        return this
    }

    fun setPositiveButtonText(text: Int): AppDialog {
        positiveButtonText = text
        return this
    }

    fun setPositiveButtonTextColor(positiveButtonTextColor: Int): AppDialog {
        this.positiveButtonTextColor = positiveButtonTextColor
        return this
    }

    fun setNegativeButtonText(text: Int): AppDialog {
        negativeButtonText = text
        return this
    }

    fun setCancelButtonText(text: Int): AppDialog {
        cancelButtonText = text
        return this
    }

    fun setNegativeButtonTextColor(negativeButtonTextColor: Int): AppDialog {
        this.negativeButtonTextColor = negativeButtonTextColor
        return this
    }

    /**
     * Each call creates a new Dialog. The caller must call show() on the result.
     */
    fun build(context: Context): Dialog {
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.mirror_view_dialog_comfirm, null, false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        dialog.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        dialog.setCancelable(isCancel)
        val btnOK = view.findViewById<TextView>(R.id.btnYes)
        val btnCancel = view.findViewById<TextView>(R.id.btnNo)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val ivIconBottom = view.findViewById<ImageView>(R.id.ivIconBottom)
        val btnCancelButton = view.findViewById<TextView>(R.id.btnCancel)

        // Fills llAdsView with a native ad of the nativeSmall type.
        InstanceConnectLibWithAds.loadAdsNative(
            view.findViewById<LinearLayout>(R.id.llAdsView),
            InstanceConnectLibWithAds.nativeSmall
        )

        if (isShowIconBottom) {
            ivIconBottom.visibility = View.VISIBLE
        } else {
            ivIconBottom.visibility = View.GONE
        }

        // The destroy flag wins over isShowIconBottom: the icon is hidden even if it was
        // requested, and btnCancel is shown instead.
        if (isShowDestroyButton) {
            ivIconBottom.visibility = View.GONE
            btnCancelButton.visibility = View.VISIBLE
        }

        // Tapping the icon reports onIconClick but leaves the dialog open. btnCancel, by contrast,
        // dismisses first and then calls onIconClick.
        ivIconBottom.setOnClickListener { action?.onIconClick() }

        // getColor throws for an invalid id. The catch leaves the button with its layout colour.
        try {
            btnOK.setTextColor(context.resources.getColor(positiveButtonTextColor))
        } catch (e: Exception) {
        }
        try {
            btnCancel.setTextColor(context.resources.getColor(negativeButtonTextColor))
        } catch (e: Exception) {
        }
        // A value of 0, or any non-positive value, keeps the text from the layout.
        if (positiveButtonText > 0) {
            btnOK.setText(positiveButtonText)
        }
        if (negativeButtonText > 0) {
            btnCancel.setText(negativeButtonText)
        }
        // A cancel text shows btnCancel even when isShowDestroyButton is false.
        if (cancelButtonText > 0) {
            btnCancelButton.visibility = View.VISIBLE
            btnCancelButton.setText(cancelButtonText)
        }
        btnCancelButton.setOnClickListener {
            dialog.dismiss()
            action?.onIconClick()
        }
        try {
            // With textContent empty and content 0, getString throws and the catch logs it,
            // leaving the layout's text. Html.fromHtml renders markup, so "<b>Save?</b>" appears
            // bold.
            if (TextUtils.isEmpty(textContent)) {
                tvContent.text = Html.fromHtml(context.getString(content))
            } else {
                tvContent.text = Html.fromHtml(textContent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // tvTitle is made visible only once a title string is found. If textTitle is empty and
            // title is 0, getString throws and tvTitle keeps its layout visibility.
            if (TextUtils.isEmpty(textTitle)) {
                if (!TextUtils.isEmpty(context.getString(title))) {
                    tvTitle.visibility = View.VISIBLE
                    tvTitle.text = Html.fromHtml(context.getString(title))
                }
            } else {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = Html.fromHtml(textTitle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The listener runs before dismiss for both the positive and negative buttons.
        btnOK.setOnClickListener {
            action?.onPositive()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener {
            action?.onNegative()
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * These callbacks are delivered by build's click handlers: onPositive from btnYes, onNegative
     * from btnNo, and onIconClick from both the icon and btnCancel.
     */
    interface IAction {
        fun onPositive()
        fun onNegative()
        fun onIconClick()
    }

    /**
     * Redeclares onIconClick without a body, so it adds no members beyond IAction.
     */
    interface IAction2 : IAction {
        override fun onIconClick()
    }
}
