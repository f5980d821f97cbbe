/*
 * Adapts a no-argument callback to the download library's listener and runs it when a download
 * completes.
 */
package g3s.photoeditting.utils.photoeditor

import com.downloader.Error
import com.downloader.OnDownloadListener

class DownloadListener(val onSuccess: () -> Unit) : OnDownloadListener {

    override fun onDownloadComplete() {
        onSuccess.invoke()
    }

    override fun onError(error: Error?) {
    }
}
