package g3.module.module_camera.data.entities

import g3.module.mlkit_vision.demo.java.facedetector.DataIcon
import java.io.Serializable

/** A face sticker of the camera's list: its icon and the pictures it puts on the face. */
data class DataItem(
    val linkIconItem: String = "",
    val listDataItem: ArrayList<DataIcon> = arrayListOf()
) : Serializable
