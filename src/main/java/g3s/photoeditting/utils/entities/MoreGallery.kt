package g3s.photoeditting.utils.entities

import java.io.File

/**
 * A picture selected in the my-photos grid: its adapter position and its file.
 */
data class MoreGallery(val position: Int, val file: File)
