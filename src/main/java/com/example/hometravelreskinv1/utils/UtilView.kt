package com.example.hometravelreskinv1.utils

import android.Manifest

object UtilView {
    /** What the home screen asks for: the pictures (read and write) and the camera. */
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
}
