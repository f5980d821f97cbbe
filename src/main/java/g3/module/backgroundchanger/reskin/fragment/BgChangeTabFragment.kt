package g3.module.backgroundchanger.reskin.fragment

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

/**
 * A tab of the background changer: hears the favorites screen's events while started, and passes
 * the result of the screen that its items open (request [REQUEST_CODE]) on to its activity's caller.
 */
abstract class BgChangeTabFragment : Fragment() {

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            activity?.setResult(Activity.RESULT_OK, Intent()
                .putExtra("BGCHANGE_PATH_SHARE", data.getStringExtra("BGCHANGE_PATH_SHARE"))
                .putExtra("BGCHANGE_TYPE_CLICK", data.getStringExtra("BGCHANGE_TYPE_CLICK")))
            activity?.finish()
        }
    }

    companion object {
        /** The request the tab's items open their screen with (BgChangeEmojiBGModule's too). */
        const val REQUEST_CODE = 1000
    }
}
