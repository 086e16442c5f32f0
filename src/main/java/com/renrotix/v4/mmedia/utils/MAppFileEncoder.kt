/*
 * Android implementation of MFileEncoder that reads a content URI through a ContentResolver and
 * returns its bytes as Base64 text. processDocument picks a path from the MIME type the resolver
 * reports: PDFs are Base64-encoded as they are, while images are decoded to a Bitmap, recompressed
 * and then encoded. The URI methods wrap every failure in MEncoderResult.Error, so callers only
 * need to branch on the result type.
 */
package com.renrotix.v4.mmedia.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class MAppFileEncoder: MFileEncoder {

    @Throws(IOException::class)
    override fun compressAndEncodeImage(
        inputStream: InputStream,
        format: Bitmap.CompressFormat,
        quality: Int
    ): String {
        val outputStream = ByteArrayOutputStream()
        val bitmap = BitmapFactory.decodeStream(inputStream)
        bitmap.compress(format, quality, outputStream)
        val data = outputStream.toByteArray()
        outputStream.close()
        // DEFAULT inserts line breaks into the Base64 output, unlike the NO_WRAP flag used by
        // encodeStream.
        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    @Throws(IOException::class)
    override fun compressImage(
        inputStream: InputStream,
        format: Bitmap.CompressFormat,
        quality: Int
    ): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val bitmap = BitmapFactory.decodeStream(inputStream)
        bitmap.compress(format, quality, outputStream)
        val data = outputStream.toByteArray()
        outputStream.close()
        return data
    }

    override fun encodeStream(inputStream: InputStream): String {
        // Reads the whole stream into memory before encoding, so memory use grows with file size.
        val bytes = inputStream.readBytes()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
    
    override suspend fun processDocument(
        uri: Uri,
        contentResolver: ContentResolver
    ): MEncoderResult {
        return when(contentResolver.getType(uri)){
            MMimeTypes.PDF -> processPdf(uri, contentResolver)
            MMimeTypes.IMAGE -> processImage(uri, contentResolver)
            MMimeTypes.IMAGE_PNG -> processImage(uri, contentResolver)
            MMimeTypes.IMAGE_JPEG -> processImage(uri, contentResolver, Bitmap.CompressFormat.JPEG)
            else -> MEncoderResult.Error("file type not found")
        }
    }
    
    override suspend fun processImage(
        uri: Uri,
        contentResolver: ContentResolver,
        format: Bitmap.CompressFormat
    ): MEncoderResult {
        return try {
            // openInputStream can yield null, which leaves image null and produces the "not
            // encoded" error; use closes the stream even if compression throws.
            val image = contentResolver.openInputStream(uri)?.use {
                val result = compressAndEncodeImage(it, format)
                MEncoderResult.FileEncoder(result)
            }

            image?:MEncoderResult.Error("Image not encoded")
        }catch (e: FileNotFoundException){
            MEncoderResult.Error("process image error : file not found ${e.message}")
        }catch (t:Throwable){
            MEncoderResult.Error("process image error:  ${t.message}")
        }
    }
    
    override suspend fun processPdf(uri: Uri, contentResolver: ContentResolver): MEncoderResult {
        return try {
            val image = contentResolver.openInputStream(uri)?.use {
                val result = encodeStream(it)
                MEncoderResult.FileEncoder(result)
            }

            image?:MEncoderResult.Error("Pdf not encoded")
        }catch (e: FileNotFoundException){
            MEncoderResult.Error("process pdf error : file not found ${e.message}")
        }catch (t:Throwable){
            MEncoderResult.Error("process pdf error:  ${t.message}")
        }
    }
}
