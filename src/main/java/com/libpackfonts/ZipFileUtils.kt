package com.libpackfonts

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

/** Unpacks the downloaded frame and font packs. */
object ZipFileUtils {
    /**
     * Unpacks the zip file at zipPath into the folder outDir (made if missing). Entries that would
     * land outside outDir are skipped. Returns false when the file can't be read.
     */
    @JvmStatic
    fun zipFile(zipPath: String, outDir: String): Boolean {
        val root = File(outDir)
        root.mkdirs()
        return try {
            ZipInputStream(FileInputStream(zipPath)).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val out = File(root, entry.name)
                    if (out.canonicalPath.startsWith(root.canonicalPath + File.separator)) {
                        if (entry.isDirectory) {
                            out.mkdirs()
                        } else {
                            out.parentFile?.mkdirs()
                            FileOutputStream(out).use { zip.copyTo(it) }
                        }
                    }
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: IOException) {
            false
        }
    }
}
