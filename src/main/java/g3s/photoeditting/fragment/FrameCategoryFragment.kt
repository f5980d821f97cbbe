/*
 * Lists photo frame categories in a vertical RecyclerView and routes taps either to an app detail
 * page or back to the host activity. newInstance stores the list, the ICommunicateActivity
 * listener and the PhotoFrameActivity in fields, and onActivityCreated reads them later. The list
 * is built only when that data is non-null and non-empty. Otherwise the RecyclerView keeps
 * whatever visibility the layout gives it.
 */
package g3s.photoeditting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import g3s.photoeditting.R
import g3s.photoeditting.activity.PhotoFrameActivity
import g3s.photoeditting.adapter.FrameCategoryReskinAdapter
import g3s.photoeditting.enums.Redirect
import g3s.photoeditting.interfaces.ICommunicateActivity

import lib.mylibutils.model.PhotoFrames

import mylibsutil.util.UtilLib

class FrameCategoryFragment : BaseFragment() {

    /**
     * These three fields are set only in newInstance and are not put into fragment arguments, so a
     * fragment that the system recreates through the empty constructor starts with them null and
     * builds no list.
     */
    private var arrData: List<PhotoFrames>? = null
    private var mListener: ICommunicateActivity? = null
    private var photoFrameActivity: PhotoFrameActivity? = null

    var adapter: FrameCategoryReskinAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_frame_category, container,
                false)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (null != arrData) {
            if (arrData!!.isNotEmpty()) {
                fillListCategory()
            }
        }
    }

    private fun fillListCategory() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // A fresh LinearLayoutManager defaults to vertical orientation, so the list scrolls top to
        // bottom.
        requireView().findViewById<RecyclerView>(R.id.list_frame_category).layoutManager = LinearLayoutManager(context)
        // photoFrameActivity must be non-null here or the !! throws. Taps do nothing at all while
        // mListener is null.
        this.adapter = FrameCategoryReskinAdapter(photoFrameActivity!!, arrData!!, { pos, photoFrames ->
            if (null != mListener) {
                // A locked frame opens the detail page for its openPackageName instead of being
                // passed on. An unlocked one goes to the activity with its adapter position under
                // Redirect.FRAME_CATEGORY_CLICK.
                if (photoFrames.isLock) {
                    UtilLib.getInstance().showDetailApp(photoFrameActivity, photoFrames.openPackageName)
                } else {
                    mListener!!.onPassDataToActivity(Redirect.FRAME_CATEGORY_CLICK,
                        photoFrames!!,
                        pos
                    )
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.list_frame_category).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.list_frame_category).visibility = View.VISIBLE
    }

    companion object {

        @JvmStatic
        fun newInstance(photoFrameActivity: PhotoFrameActivity?,
                        arr: List<PhotoFrames>, listener: ICommunicateActivity?
        ) = FrameCategoryFragment().apply {
            arrData = arr
            this.mListener = listener
            this.photoFrameActivity = photoFrameActivity
        }
    }
}
