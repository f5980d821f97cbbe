/*
 * Shows creative frame categories as a two-column grid and routes taps either to an app detail
 * page or back to the host PhotoCreativeActivity. newInstance stores the category list, the
 * ICommunicateActivity listener and the activity in fields. onActivityCreated builds the grid from
 * them only if the list is non-null and non-empty. It reuses the fragment_frame_category layout of
 * the plain frame list, and the click rules match that list except that the lock flag is read from
 * lock and each branch writes a debug log line.
 */
package g3s.photoeditting.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import g3s.photoeditting.R
import g3s.photoeditting.activity.PhotoCreativeActivity
import g3s.photoeditting.adapter.FrameCreativeCategoryReskinAdapter
import g3s.photoeditting.creativeframe.data.entities.ListPhotoFrame
import g3s.photoeditting.enums.Redirect
import g3s.photoeditting.interfaces.ICommunicateActivity

import mylibsutil.util.UtilLib

class FrameCreativeCategoryFragment : BaseFragment() {

    /**
     * Set only in newInstance and not kept in fragment arguments, so a fragment that the system
     * recreates starts with these fields null and shows no grid.
     */
    private var arrData: List<ListPhotoFrame>? = null
    private var mListener: ICommunicateActivity? = null
    private var photoFrameActivity: PhotoCreativeActivity? = null

    var adapter: FrameCreativeCategoryReskinAdapter? =
        null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_frame_category, container,
                false)
        ButterKnife.bind(this, view)

        return view
    }

    /**
     * Runs after onCreateView, so requireView inside fillListCategory finds the inflated
     * RecyclerView.
     */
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
        // Two columns: for example, five categories fill three rows, and the last row holds a
        // single cell.
        requireView().findViewById<RecyclerView>(R.id.list_frame_category).layoutManager = GridLayoutManager(context, 2)
        // photoFrameActivity and arrData must both be non-null here, as the !! operators throw
        // otherwise.
        this.adapter =
            FrameCreativeCategoryReskinAdapter(
                photoFrameActivity!!,
                arrData!!,
                { pos, photoFrames ->
                    if (null != mListener) {
                        // Locked frames open the detail page for openPackageName. Unlocked ones
                        // send the item and its position with Redirect.FRAME_CATEGORY_CLICK, and
                        // nothing happens while mListener is null.
                        if (photoFrames.lock) {
                            Log.d("fillListCategory","showDetailApp")
                            UtilLib.getInstance().showDetailApp(photoFrameActivity, photoFrames.openPackageName)
                        } else {
                            Log.d("fillListCategory","onPassDataToActivity")
                            mListener!!.onPassDataToActivity(Redirect.FRAME_CATEGORY_CLICK,
                                photoFrames!!,
                                pos
                            )
                        }
                    }
                })
        requireView().findViewById<RecyclerView>(R.id.list_frame_category).adapter = adapter
        // Made visible only after the adapter is attached.
        requireView().findViewById<RecyclerView>(R.id.list_frame_category).visibility = View.VISIBLE
    }

    companion object {

        @JvmStatic
        fun newInstance(photoFrameActivity: PhotoCreativeActivity?,
                        arr: List<ListPhotoFrame>, listener: ICommunicateActivity?
        ) = FrameCreativeCategoryFragment().apply {
            arrData = arr
            this.mListener = listener
            this.photoFrameActivity = photoFrameActivity
        }
    }
}
