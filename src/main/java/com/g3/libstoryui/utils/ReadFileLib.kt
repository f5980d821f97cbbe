package com.g3.libstoryui.utils

import com.g3.libstoryui.data.ImageLib

import java.io.File

class ReadFileLib(private val onSuccess:(ArrayList<ImageLib>) -> Unit) {

    private val listImage = ArrayList<ImageLib>()
    fun readFile(path: String){

    }

    /**
     * Returns null when the directory is missing. Files match by extension, ignoring case, so
     * "PHOTO.JPG" is listed.
     */
    private fun getListImageFromSDCard(path: String): Array<File>?{
        val extensions = arrayOf("jpg", "png", "gif","jpeg")
        val directory= File( path)
        if (directory.exists()) {
            val files = directory.listFiles { _, filename -> extensions.any {
                filename!!.endsWith(".$it", ignoreCase = true)
            } }

            files?.reverse()
            return files
        }
        return null
    }
}
