package g3s.photoeditting.utils.photoeditor

import java.io.File

/** File changes of the editor's photos. */
object FileUpdate {
    /** Deletes the file at path; true when it is gone afterwards. */
    @JvmStatic
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return !file.exists() || file.delete()
    }
}
