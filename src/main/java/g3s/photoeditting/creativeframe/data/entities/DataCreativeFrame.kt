package g3s.photoeditting.creativeframe.data.entities

import java.io.Serializable

/**
 * The creative-frames catalog (new_framev1.json): the storage address that pack paths start with
 * and the frame categories.
 */
data class DataCreativeFrame(
    val startLink: String = "",
    val listPhotoFrames: ArrayList<ListPhotoFrame> = arrayListOf()
) : Serializable
