/*
 * Contract for encoding images and documents: the stream methods return raw or Base64 data and may
 * throw IOException, while the URI methods report failure as an MEncoderResult.
 */
package com.renrotix.v4.mmedia.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import java.io.IOException
import java.io.InputStream

interface MFileEncoder {
    @Throws(IOException::class)
    fun compressAndEncodeImage(
        inputStream: InputStream,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 80
    ): String
    
    @Throws(IOException::class)
    fun compressImage(
        inputStream: InputStream,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 80
    ): ByteArray
    
    fun encodeStream(inputStream: InputStream): String
    
    suspend fun processDocument(uri: Uri, contentResolver: ContentResolver): MEncoderResult
    
    suspend fun processPdf(uri: Uri, contentResolver: ContentResolver): MEncoderResult
    
    suspend fun processImage(
        uri: Uri,
        contentResolver: ContentResolver,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
    ): MEncoderResult
}
