package com.libpackfonts

/** Folder names of the font and frame packs: downloads are kept under Download/<FOLDER_SAVE_PHOTO>. */
object FontManagerUtils {
    const val FOLDER_SAVE_PHOTO = "/PhotoEditor/"
}
