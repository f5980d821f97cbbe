/*
 * Inflates the emoji tab's layout, then builds a BgChangeEmojiBGModule tied to this fragment and
 * gives it the rvEmoji list. The base class registers the fragment on the EventBus while it is
 * started, so EmojiEventUpdate events reach onEmojiUnliked on the main thread and go to the
 * module, which drops the unliked emoji from its list. Results of screens opened with REQUEST_CODE
 * are passed to the activity by the base class.
 */
package g3.module.backgroundchanger.reskin.fragment

import android.os.Bundle
import android.provider.AlarmClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.event.EmojiEventUpdate
import g3.module.backgroundchanger.reskin.module.BgChangeEmojiBGModule
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The Emoji tab: the emoji backgrounds list (BgChangeEmojiBGModule); passes the emoji screen's result on. */
class BgChangeEmojiTabFragment : BgChangeTabFragment() {
    /**
     * Null until onViewCreated runs; onEmojiUnliked uses a safe call, so it does nothing while
     * this is null.
     */
    private var emojiModule: BgChangeEmojiBGModule? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_bg_emoji, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new module is built each time the view is created, always bound to the freshly
        // inflated rvEmoji.
        emojiModule = BgChangeEmojiBGModule(this).apply { viewConfig(view.findViewById<RecyclerView>(R.id.rvEmoji)) }
    }

    /** An emoji unliked on the favorites screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmojiUnliked(event: EmojiEventUpdate) {
        emojiModule?.tryRemoveItemEmoji(event.item)
    }

    companion object {
        /**
         * The message goes into a one-entry arguments Bundle, keyed by the platform's
         * AlarmClock.EXTRA_MESSAGE constant.
         */
        fun newInstance(message: String): BgChangeEmojiTabFragment {
            val f = BgChangeEmojiTabFragment()
            f.arguments = Bundle(1).apply { putString(AlarmClock.EXTRA_MESSAGE, message) }
            return f
        }
    }
}
