/*
 * Inline replace prompt built as a FrameLayout rather than a window: it inflates its layout into
 * itself and tells one NotifyListener which of two choices was tapped, true for foreground and
 * false for background.
 */
package g3.modulepip.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import g3.modulepip.R

class PIPReplaceDialog : FrameLayout {

    private var notifyListener: NotifyListener? = null

    interface NotifyListener {
        fun dialogClick(clicked: Boolean)
    }

    /**
     * Only AttributeSet constructors exist, so the view comes from layout inflation; clicks before
     * a listener is set are ignored.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.pip_dialog_replace, this, true)
        listener()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    fun notifyClickListener(listener: NotifyListener) {
        notifyListener = listener
    }

    private fun listener() {
        findViewById<LinearLayout?>(R.id.pip_dialog_replace_layout_foreground)!!.setOnClickListener { notifyListener?.dialogClick(true) }
        findViewById<LinearLayout?>(R.id.pip_dialog_replace_layout_background)!!.setOnClickListener { notifyListener?.dialogClick(false) }
    }

}
