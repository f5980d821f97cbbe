/*
 * Reports a buy click for a photo item at its list position, or a not-now click.
 */
package g3.modulestory.callback

import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject

interface IStoryVipCallBack {
    fun onBtnBuyClick(dataObject: DataPhotoObject, photoObject: PhotoObject, position: Int)
    fun onBtnNotNowClick()
}
