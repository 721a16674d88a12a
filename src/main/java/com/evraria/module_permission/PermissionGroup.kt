/*
 * Image access uses READ_MEDIA_IMAGES from API 33 (TIRAMISU) on, and the external storage
 * read/write pair below it; the set is chosen once when the object loads.
 */
package com.evraria.module_permission

import android.Manifest
import android.os.Build

object PermissionGroup {
    val STORAGE_IMAGE = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    val STORAGE_AUDIO = arrayOf(Manifest.permission.RECORD_AUDIO)
}
