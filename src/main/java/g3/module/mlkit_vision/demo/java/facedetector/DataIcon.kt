package g3.module.mlkit_vision.demo.java.facedetector

import java.io.Serializable

/** One picture of a face sticker (the address of its image). */
data class DataIcon(val linkImage: String = "") : Serializable
