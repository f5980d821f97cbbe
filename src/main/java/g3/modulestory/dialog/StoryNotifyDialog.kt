/*
 * Builds a themed, title-less dialog whose texts and button actions depend on a state string,
 * either "notify_permission" or "notify_exit". The caller must invoke containerNotify after
 * construction and before showing, because it fills the five text views and installs the click
 * handlers; it returns the dialog so the calls can be chained. In the permission state, the yes
 * and no buttons post a StoryPermissionSetting event on the default EventBus. In the exit state,
 * they report to the NotifyListener instead, and cancel only dismisses in either state.
 */
package g3.modulestory.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView

import g3.modulestory.R
import g3.modulestory.data.StoryPermissionSetting

import org.greenrobot.eventbus.EventBus

class StoryNotifyDialog(context: Context) : Dialog(context, R.style.StoryThemeDialog) {
    private var notifyListener: NotifyListener? = null
    interface NotifyListener {
        fun dialogClick(isOke: Boolean)
    }

    init {
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The theme is given to the Dialog constructor, not set on the passed context.
        setContentView(R.layout.story_dialog_notify)
    }
    fun containerNotify(notifyState: String) : StoryNotifyDialog {
        checkState(notifyState)
        return  this
    }
    /**
     * Any other state string leaves the layout texts unchanged but still installs handlers. In
     * that case yes and no match neither branch and do nothing, and only cancel closes the dialog.
     */
    private fun checkState(notifyState: String) {
        if ("notify_permission" == notifyState) {
            setTitle(
                R.string.story_dialog_exit,
                R.string.story_title_permission,
                R.string.story_not_now,
                R.string.story_try_again,
                R.string.story_empty
            )
        }
        else if ("notify_exit" == notifyState) {
            setTitle(
                R.string.story_dialog_exit,
                R.string.story_dialog_title_save,
                R.string.story_dialog_no,R.string.story_dialog_yes,
                R.string.story_cancel)
        }
        listener(notifyState)
    }
    /**
     * This private five-argument overload is separate from Dialog's own setTitle. Each argument is
     * a string resource id resolved through context.getString.
     */
    private fun setTitle (title : Int,  message : Int, no: Int, yes: Int, cancel: Int) {
        findViewById<TextView>(R.id.story_drip_txtTitle).setText(context.getString(title));
        findViewById<TextView>(R.id.story_drip_txtMessage).text = context.getString(message);
        findViewById<TextView>(R.id.story_drip_txtNo).text = context.getString(no);
        findViewById<TextView>(R.id.story_drip_txtSaveDialog).text = context.getString(yes);
        findViewById<TextView>(R.id.story_drip_txtCancel ).text = context.getString(cancel);
    }

    private fun listener(notifyState: String) {
        findViewById<TextView>(R.id.story_drip_txtSaveDialog).setOnClickListener {
            if ("notify_permission" == notifyState) {
                // The yes button posts true and the no button posts false, and every subscriber
                // registered on the default bus for StoryPermissionSetting receives the event.
                EventBus.getDefault().post(StoryPermissionSetting(true))
                dismiss()
            }
            else  if ("notify_exit" == notifyState) {
                // In the exit state, yes notifies before dismissing, while no dismisses before
                // notifying with false.
                notifyListener?.dialogClick(true);
                dismiss()
            }

        }
        findViewById<TextView>(R.id.story_drip_txtNo).setOnClickListener {
            if ("notify_permission" == notifyState) {
                EventBus.getDefault().post(StoryPermissionSetting(false))
                dismiss()
            }
            else  if ("notify_exit" == notifyState) {
                dismiss();
                notifyListener?.dialogClick(false);
            }
        }
        findViewById<TextView>(R.id.story_drip_txtCancel).setOnClickListener {
            dismiss()
        }

    }

    fun notifyClickListener (m: NotifyListener){
        notifyListener = m
    }
}
