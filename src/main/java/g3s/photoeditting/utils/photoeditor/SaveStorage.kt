/*
 * Writes image data into shared storage, either as a bitmap compressed to JPEG or PNG or as a
 * downloaded HTTP response body copied byte for byte. On API 29 and above, both paths insert a
 * MediaStore row with a display name and relative path, then write to the output stream the
 * content resolver opens for that row. Below API 29, only the bitmap path writes, and it writes
 * directly to a file in a public directory. Success is reported through a callback that receives
 * the new Uri or a resolved path.
 */
package g3s.photoeditting.utils.photoeditor

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.libpackfonts.FontManagerUtils

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import mylibsutil.util.FileUtils

import okhttp3.ResponseBody

class SaveStorage(private val context: Context) {

    /**
     * The directory argument is used only before Q, and folderName only on Q and later.
     * pathSuccsee runs only when a MediaStore Uri was obtained, which happens on Q and later.
     */
    private fun saveImageToStorage(
        bitmap: Bitmap,
        filename: String = "screenshot.png",
        mimeType: String = FORMAT_TYPE_JPG,
        directory: String = Environment.DIRECTORY_PICTURES,
        folderName: String = Environment.DIRECTORY_PICTURES,
        mediaContentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        pathSuccsee: (uri: Uri?) -> Unit
    ) {
        val imageOutStream: OutputStream
        var savedUri: Uri? = null
        // On Q and later, the write goes through MediaStore. With the default arguments,
        // RELATIVE_PATH becomes Pictures/Pictures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + folderName
                )
            }
            val resolver = context.contentResolver
            // If either the insert or openOutputStream returns null, the method returns without
            // writing anything and without calling back.
            val uri = context.contentResolver.insert(mediaContentUri, values)
                ?: return
            imageOutStream = resolver.openOutputStream(uri) ?: return
            savedUri = uri
        } else {
            // Before Q, the file is created directly in the public directory, and FileOutputStream
            // truncates any existing file that has the same name.
            val imagesDir = Environment.getExternalStoragePublicDirectory(directory).absolutePath
            val image = File(imagesDir, filename)
            imageOutStream = FileOutputStream(image)
        }

        // Only the two known MIME types are compressed, both at quality 100, which PNG ignores,
        // and use closes the stream afterwards. Any other mimeType writes nothing.
        when (mimeType) {
            FORMAT_TYPE_JPG -> {
                imageOutStream.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            }
            FORMAT_TYPE_PNG -> {
                imageOutStream.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
        }
        if (savedUri != null) pathSuccsee.invoke(savedUri)
    }

    /**
     * Copies the response body into a new Downloads entry and passes the resolved path to
     * downloadSuccess. The context parameter, not the constructor's, supplies the resolver. Below
     * API 29 nothing happens, and if insertUri is null the copy and the callback are both skipped.
     */
    fun savingFunction(
        body: ResponseBody,
        filename: String,
        context: Context,
        downloadSuccess: (String) -> Unit
    ) {
        val inputStream = body.byteStream()
        val contentResolver = context.contentResolver
        val contentValues = ContentValues()
        var contentUri: Uri? = null
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.apply {
                // The generic external files collection is used here. The Images.Media column
                // names are the inherited MediaColumns keys, so they apply to this collection too.
                contentUri = MediaStore.Files.getContentUri("external")
                put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                // The path segments are joined with no separator, so any slashes between Download,
                // FOLDER_SAVE_PHOTO and SaveZip/ must come from FOLDER_SAVE_PHOTO itself.
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + FontManagerUtils.FOLDER_SAVE_PHOTO + "SaveZip/"
                )
            }
            val insertUri = contentResolver.insert(contentUri!!, contentValues)
            // fileOutputStream is a 4096-byte buffer that is reused for every read.
            val fileOutputStream: ByteArray = ByteArray(4096)
            if(insertUri != null){
                val outputStream = contentResolver.openOutputStream(insertUri)
                outputStream.use {
                    // Each read returns up to 4096 bytes, or -1 at the end of the stream. For
                    // example, a 9192-byte body is copied as chunks of 4096, 4096 and 1000 bytes,
                    // because only readLength bytes are written each time.
                    while (true) {
                        val readLength = inputStream.read(fileOutputStream)
                        if (readLength == -1) {
                            break
                        }
                        // it is nullable because openOutputStream can return null. In that case
                        // the input is still read to the end, but nothing is written.
                        it?.write(fileOutputStream, 0, readLength)
                    }
                    it?.flush()
                }
                // FileUtils.getPath turns the content Uri into the string that downloadSuccess
                // receives.
                val path = FileUtils.getPath(context, insertUri)
                downloadSuccess.invoke(path)
            }
        }
    }

    /**
     * saveImageToStorage matches on the two MIME strings. FORMAT_FILTER and FORMAT_FILE_SAVE hold
     * file extensions.
     */
    companion object {
        const val FORMAT_TYPE_JPG = "image/jpeg"
        const val FORMAT_TYPE_PNG = "image/png"
        const val FORMAT_FILTER = ".png"
        const val FORMAT_FILE_SAVE = ".jpg"
    }
}
