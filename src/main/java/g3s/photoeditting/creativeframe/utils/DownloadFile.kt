/*
 * Downloads a file with PRDownloader into a new folder under app-private storage and reports the
 * saved path or an error through the constructor callbacks. getPathFolder separately builds an
 * external Pictures path for a named zip.
 */
package g3s.photoeditting.creativeframe.utils

import android.content.Context
import android.os.Environment
import android.util.Log

import com.downloader.OnDownloadListener
import com.downloader.PRDownloader

import java.io.File

class DownloadFile(
  private val context: Context,
  private val downloadSuccess: (path: String) -> Unit,
  private val progressDown: (progress: Int) -> Unit,
  private val downloadFaile: () -> Unit
) {
  
  fun download(downloadUri: String, vidName: String, type: String) {
    // The millisecond timestamp suffix gives each download its own folder, so repeated file names
    // do not collide.
    val pathFolderTMP =
      context.filesDir.path + "/SAVE_VIDEO_TMP" + System.currentTimeMillis()
    Log.d("pathFolderTMP", "pathFolderTMP=$pathFolderTMP")
    val file = File(pathFolderTMP)
    if (!file.exists()) {
      file.mkdir()
    }
    // type is appended as given: vidName "a" with type ".zip" saves "a.zip".
    val fileName = vidName + type
    PRDownloader.download(downloadUri, file.absolutePath, fileName).build()
      .start(object : OnDownloadListener {
        override fun onDownloadComplete() {
          downloadSuccess("$pathFolderTMP/$fileName")
        }
        
        override fun onError(error: com.downloader.Error?) {
          Log.d("DOWNLOAD_FILE", "error=${error?.headerFields}")
          downloadFaile()
        }
      })
  }
  
  fun getPathFolder(nameZip: String): String {
    // For nameZip "x" this yields the external storage root followed by
    // "/Pictures/RPSquareGridZip/x.zip".
    return Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + ConstantCreativeFrame.FOLDER_CACHE_THEME_ZIP + File.separator + nameZip + ConstantCreativeFrame.TYPE_ZIP
  }
}
