package g3s.photoeditting.utils

/**
 * The collage background catalog: a picture's address is startLink + root_folder [+ folder_thumb]
 * + prefix + number + "." + format, numbers 1 to total.
 */
class DataListBackgroundClassic(
    val startLink: String,
    val root_folder: String,
    val folder_thumb: String,
    val prefix: String,
    val format: String,
    val total: Int
)
