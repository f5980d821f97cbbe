/*
 * Shows a bottom-sheet dialog with an original image next to its background-removed version and
 * asks whether to keep the result, with space for an ad view supplied by the host. The host sets a
 * RemoveBgListener through setCallbackRemoveBg. onActivityCreated calls onDiaLogInit once the view
 * exists, the earliest point where setBitmapDefault and showAds can reach their views through
 * requireView. Save and no report true or false through onBackRemoveImage, and every close hands
 * the ad view back.
 */
package g3s.photoeditting.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.makeramen.roundedimageview.RoundedImageView

import g3s.photoeditting.R

class RemoveBackgroundSheetFragment: BottomSheetDialogFragment() {

    private var callback: RemoveBgListener? = null
    /**
     * Holds the ad passed to showAds so that it can be removed from the container and returned
     * through onViewAds when the sheet closes.
     */
    private var viewAds: View? = null

    fun setCallbackRemoveBg(callback: RemoveBgListener) {
        this.callback = callback
    }

    interface RemoveBgListener {
        fun onBackRemoveImage(isBack: Boolean)
        fun onDiaLogInit()
        fun onViewAds(ads: View)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_back_remo_bg, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        callback?.onDiaLogInit()
        listener()
    }

    /**
     * requireView throws if this is called before the view is created or after it is destroyed.
     */
    fun setBitmapDefault(bitmapOrigin: Bitmap, bitmapRemoveBg: Bitmap) {
        requireView().findViewById<RoundedImageView>(R.id.imgBackgroundOrigin).setImageBitmap(bitmapOrigin)
        requireView().findViewById<RoundedImageView>(R.id.imgBackgroundRemove).setImageBitmap(bitmapRemoveBg)
    }

    fun showAds(viewAds: View) {
        this.viewAds = viewAds
        requireView().findViewById<LinearLayout>(R.id.llAdsBackRemove).addView(viewAds)
    }

    private fun listener() {
        requireView().findViewById<TextView>(R.id.txtCancel).setOnClickListener {
           dismiss()
        }
        requireView().findViewById<TextView>(R.id.txtSaveDialog).setOnClickListener {
            callback?.onBackRemoveImage(true)
            viewAds?.run {
                requireView().findViewById<LinearLayout>(R.id.llAdsBackRemove)?.removeAllViews()
                callback?.onViewAds(this)
            }
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.txtNo).setOnClickListener {
            callback?.onBackRemoveImage(false)
            viewAds?.run {
                requireView().findViewById<LinearLayout>(R.id.llAdsBackRemove)?.removeAllViews()
                callback?.onViewAds(this)
            }
            dismiss()
        }
    }

    /**
     * Removes the ad from llAdsBackRemove before giving it back, because a View can have only one
     * parent and the host can attach it elsewhere only once it is detached. The cancel button
     * reaches this path too.
     */
    override fun dismiss() {
        viewAds?.run {
            requireView().findViewById<LinearLayout>(R.id.llAdsBackRemove)?.removeAllViews()
            callback?.onViewAds(this)
        }
        super.dismiss()
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
