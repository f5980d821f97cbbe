/*
 * Gathers image files from a directory on an IO thread and passes the accumulated list to the
 * constructor's onSuccess callback on the main thread. Each callback receives a copy made under a
 * lock, so it never holds the live list. An error also reports a copy of what has been gathered so
 * far.
 */
package com.example.hometravelreskinv1.data

import com.example.hometravelreskinv1.data.entity.ImageLib
import com.example.hometravelreskinv1.utils.BaseRx
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class ReadFileLib(private val onSuccess: (listImage: ArrayList<ImageLib>) -> Unit) {

    /**
     * Nothing clears this list, so entries accumulate across readFile calls, and reading the same
     * path twice adds each file again.
     */
    private val listImage = ArrayList<ImageLib>()

    fun readFile(path: String) {
        val rx = BaseRx()
        rx.composite.add(Observable.create<ArrayList<ImageLib>> { e ->
            val files = getListImageFromSDCard(path)
            files?.let { file ->
                val snapshot = synchronized(listImage) {
                // The listing arrives reversed and each insert at index 0 reverses it again. For
                // example, a listing of [a, b, c] arrives as [c, b, a], and the inserts leave [a,
                // b, c] in front of the older entries.
                file.forEach { mFile ->
                    if (mFile.isFile) {
                        listImage.add(
                            0, ImageLib(
                                path = mFile.path, name = mFile.name
                            )
                        )
                    }
                }
                ArrayList(listImage)
                }
                e.onNext(snapshot)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ v ->
                onSuccess(v)
            },
                {
                    onSuccess(synchronized(listImage) { ArrayList(listImage) })
                }
            ))
    }

    /**
     * Returns null when the path does not exist. If listFiles also gives null because the path is
     * not a readable directory, reverse is skipped and null is returned.
     */
    private fun getListImageFromSDCard(path: String): Array<File>? {
        val files: Array<File>?
        val extensions = arrayOf("jpg", "png", "gif", "jpeg")
        val file = File(path)
        if (file.exists()) {
            files = file.listFiles { _: File?, name: String ->
                return@listFiles isImageFile(extensions, name)
            }
            files?.reverse()
        } else {
            return null
        }
        return files
    }

    /**
     * Returns true on the first extension that matches.
     */
    private fun isImageFile(ext: Array<String>, filename: String?): Boolean {
        for (a in ext) {
            // The suffix match ignores case and needs the dot before the extension.
            if (filename!!.endsWith(".$a", ignoreCase = true)) return true
        }
        return false
    }
}
