/*
 * Creates uniquely named JPEG files in the app's external Pictures directory and turns file paths
 * into FileProvider content URIs.
 */
package com.renrotix.v4.mmedia.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object MMediaHelper {
    @SuppressLint("SimpleDateFormat")
    private fun createImageFile(fileName: String, context: Context): File? {
        var file: File? = null
        try {
            val timestamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            file = storageDir?.let {
                // createTempFile appends random characters after the prefix, so two calls in the
                // same second still get distinct files, e.g.
                // app_profile_picture_JPEG_<timestamp>_<random>.jpg; a null storage directory or
                // an exception yields null.
                File.createTempFile(
                    "${fileName}_JPEG_${timestamp}_", /* prefix */
                    ".jpg", /* suffix */
                    it /* directory */
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    private fun getLocalProfileFileName(): String{
        return "app_profile_picture"
    }

    fun createLocalProfilePicture(context: Context): File?{
        return try {
            createImageFile(getLocalProfileFileName(), context)
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * The authority is joined with the suffix, so "com.example" becomes "com.example.provider";
     * getUriForFile throws if the file from uri.path lies outside the provider's configured paths.
     */
    fun getPath(context: Context, authority: String, uri: Uri, authoritySuffix: String = "provider"): Uri{
        return FileProvider.getUriForFile(context,
                "${authority}.${authoritySuffix}", File(uri.path.orEmpty()))
    }
}
