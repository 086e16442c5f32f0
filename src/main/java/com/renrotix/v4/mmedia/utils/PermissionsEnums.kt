package com.renrotix.v4.mmedia.utils

import android.Manifest

/**
 * Permission sets asked before picking a document or taking a photo.
 */
enum class PermissionsEnums(val permission: Array<String>) {
    READ_WRITE(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)),
    CAMERA_READ_WRITE(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
}
