/*
 * Builds the blur tab's grid from the shared presenter. The adapter gets the scaled photo and
 * person, plus one BgImage per level holding the photo blurred at that level, with its heart set
 * from the cached favorites. A tap opens the blur detail screen for a result; a heart tap flips
 * the flag, writes or removes the favorite through the presenter's view model, and redraws that
 * row. Unlikes made elsewhere arrive as EventBus events and clear the matching level. The
 * presenter's scaled bitmaps must be set before this view is created, or every preview comes out
 * null.
 */
package g3.module.backgroundchanger.reskin.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.AlarmClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.blur.BlurBitmap
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.dialog.BGChangeBlurDetailActivity
import g3.module.backgroundchanger.reskin.event.BlurEventUpdate
import g3.module.backgroundchanger.ui.adapter.DetailListBlurAdapter
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The Blur tab: the photo blurred at the levels the blur screen offers (3, then 5 to 23), each
 * behind the person. A level opens the blur screen on it; its heart likes or unlikes it.
 */
class BgChangeBlurTabFragment : BgChangeTabFragment() {
    private var adapter: DetailListBlurAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_bg_blur, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the shared instance, so the bitmaps and favorites come from whatever other
        // screens set on it.
        val presenter = BackgroundChangerPresenterV2.getInstance(requireContext())
        // The adapter starts empty; the levels arrive through updateData below.
        adapter = DetailListBlurAdapter(ArrayList(), { position, _ ->
            val intent = Intent(context, BGChangeBlurDetailActivity::class.java)
            // Only the kind and the tapped index are sent, not the blur level itself.
            intent.putExtra("TYPE", BGChangeType.TYPE_BLUR.ordinal)
            intent.putExtra("POSITION", position)
            // The result comes back to onActivityResult under REQUEST_CODE.
            startActivityForResult(intent, REQUEST_CODE)
        }, { position, item ->
            item.isLiked = !item.isLiked
            if (item.isLiked) BgBlurUtils.insertItemToDb(item, presenter.viewModel)
            else BgBlurUtils.deleteItemInDb(item, presenter.viewModel)
            // The new flag goes as the payload, which lets RecyclerView rebind part of the row
            // instead of all of it.
            adapter?.notifyItemChanged(position, item.isLiked)
        })
        view.findViewById<RecyclerView>(R.id.rvBlur).apply {
            // Two columns.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@BgChangeBlurTabFragment.adapter
        }
        adapter?.setBitmapOrigin(presenter.bitmapOriginScale)
        adapter?.setBitmapObject(presenter.bitmapObjectScale)
        // listOf(3) + (5 until 25 step 2) gives 3, 5, 7, …, 23, eleven levels. Each is blurred on
        // the main thread while the view is being created.
        val levels = (listOf(3) + (5 until 25 step 2)).map { value ->
            BgImage("", "", "blur $value", BlurBitmap.blurBitmap(context, presenter.bitmapOriginScale, value), blurValue = value).also {
                // Flags are set before updateData, so the first bind already shows the right
                // hearts.
                presenter.checkItemIsLiked(BGChangeType.TYPE_BLUR.ordinal, it)
            }
        }
        adapter?.updateData(levels, BGChangeType.TYPE_BLUR.ordinal)
    }

    /** A level unliked on the favorites screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlurUnliked(event: BlurEventUpdate) {
        // Rows match on blurValue rather than identity, because the event carries the favorites
        // screen's own item. Only rows still liked are cleared and redrawn.
        adapter?.data?.forEachIndexed { i, level ->
            if (level.blurValue == event.item.blurValue && level.isLiked) {
                level.isLiked = false
                adapter?.notifyItemChanged(i)
            }
        }
    }

    companion object {
        fun newInstance(message: String): BgChangeBlurTabFragment {
            val f = BgChangeBlurTabFragment()
            // The message is stored under AlarmClock.EXTRA_MESSAGE; nothing in this class reads it
            // back.
            f.arguments = Bundle(1).apply { putString(AlarmClock.EXTRA_MESSAGE, message) }
            return f
        }
    }
}
