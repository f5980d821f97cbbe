package g3.module.backgroundchanger.reskin.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.AlarmClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.event.EmojiEventUpdate
import g3.module.backgroundchanger.reskin.module.BgChangeEmojiBGModule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The Emoji tab: the emoji backgrounds list (BgChangeEmojiBGModule); passes the emoji screen's result on. */
class BgChangeEmojiTabFragment : Fragment() {
    private var emojiModule: BgChangeEmojiBGModule? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_bg_emoji, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emojiModule = BgChangeEmojiBGModule(this).apply { viewConfig(view.findViewById<RecyclerView>(R.id.rvEmoji)) }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** An emoji unliked on the favorites screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmojiUnliked(event: EmojiEventUpdate) {
        emojiModule?.tryRemoveItemEmoji(event.item)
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
        /** The request BgChangeEmojiBGModule opens the emoji screen with. */
        private const val REQUEST_CODE = 1000

        fun newInstance(message: String): BgChangeEmojiTabFragment {
            val f = BgChangeEmojiTabFragment()
            f.arguments = Bundle(1).apply { putString(AlarmClock.EXTRA_MESSAGE, message) }
            return f
        }
    }
}
