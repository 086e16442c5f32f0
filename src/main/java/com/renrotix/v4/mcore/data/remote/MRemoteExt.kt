/*
 * Helpers for the remote data layer: they split file paths, scale and Base64-encode bitmaps and
 * files, merge and send JSON objects, and turn Retrofit responses into results.
 * processDataResponse and processResponse read the HTTP code and the body status to pick an
 * MResponseResult, and map or map_2 then turns it into MDataListResult or MDataResult.
 */
package com.renrotix.v4.mcore.data.remote

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MUnAuthorizedRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MUnKnownRemoteException
import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import com.renrotix.v4.mcore.data.remote.model.MResponseResult

import java.io.ByteArrayOutputStream
import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Response

/**
 * Splits the text after the last slash at its last dot, so "docs/report.v2.pdf" gives "report.v2"
 * and "pdf". With no dot, both substring calls return the whole segment, so "readme" gives
 * "readme" for both name and extension.
 */
fun String.getNameExtDoc( data: (n: String, ext: String) -> Unit) {
    val path = this.substringAfterLast("/")
    val name       = path.substringBeforeLast(".")
    val extension  = path.substringAfterLast(".")
    data(name,extension)
}

fun Bitmap.mEncodeBase64(size: Int = 1024, quality: Int = 80, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // A bitmap narrower than size is compressed as is. A wider one is scaled to width size, keeping its aspect ratio.
    // Quality has no effect on lossless PNG.
    mScaleByWidth(size).compress(compressFormat, quality, byteArrayOutputStream)
    // DEFAULT breaks the Base64 output into lines, unlike the NO_WRAP used for raw files below.
    return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
}
/**
 * Decodes the image at path, then scales and compresses it as the overload above does.
 */
fun Bitmap.mEncodeBase64(path: String, size: Int = 1024, quality: Int = 80, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): String {
    val bitmap = BitmapFactory.decodeFile(path)
    return bitmap.mEncodeBase64(size, quality, compressFormat)
}

fun File.mEncodeBase64(path: String, size: Int = 1024, quality: Int = 80, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): String {
    val bitmap = BitmapFactory.decodeFile(absolutePath)
    return bitmap.mEncodeBase64(size, quality, compressFormat)
}
/**
 * Encodes the raw file bytes without decoding or scaling, and NO_WRAP keeps the result on one
 * line.
 */
fun File.mEncodeBase64(): String = Base64.encodeToString(this.readBytes(), Base64.NO_WRAP)

/**
 * Scales when width is at least size and keeps the aspect ratio: 3000x2000 with size 1240 gives
 * 1240x826, because 2000*1240/3000 = 826.67 truncates. The Long product avoids Int overflow, and
 * maxOf keeps very wide images at least 1 pixel high. A narrower bitmap comes back as the same
 * instance.
 */
fun Bitmap.mScaleByWidth(size: Int = 1240, filter: Boolean = false) =  if (this.width >= size) Bitmap.createScaledBitmap(this, size, maxOf(1, (this.height.toLong() * size / this.width).toInt()), filter) else this



/**
 * Failures keep their exception, and a Success with a null body or null data becomes an empty
 * list.
 */
fun <R, T : MDataResponse<R>> MResponseResult<T?>.map(): MDataListResult<R> {
    return when (this) {
        is MResponseResult.Success -> {
            MDataListResult.Success(this.body?.data ?: emptyList())
        }
        is MResponseResult.TokenError -> MDataListResult.Failure(this.exception)
        is MResponseResult.UnAuthorizedError -> MDataListResult.Failure(this.exception)
        is MResponseResult.UnKnowError -> MDataListResult.Failure(this.exception)
    }
}

/**
 * The cast to R is not checked at runtime, so a null body or null data reaches Success as null.
 */
fun <R, T : MObjectResponse<R>> MResponseResult<T?>.map_2(): MDataResult<R> {
    return when (this) {
        is MResponseResult.Success -> {
            @Suppress("UNCHECKED_CAST") MDataResult.Success(this.body?.data as R)
        }
        is MResponseResult.TokenError -> MDataResult.Failure(this.exception)
        is MResponseResult.UnAuthorizedError -> MDataResult.Failure(this.exception)
        is MResponseResult.UnKnowError -> MDataResult.Failure(this.exception)
    }
}

/**
 * Copies each key of the argument into this object in place, so a shared key takes the argument's
 * value: {a:1,b:2} merged with {b:3,c:4} gives {a:1,b:3,c:4}.
 */
fun JSONObject.merge( jsonObject: JSONObject  ) : JSONObject {
    jsonObject.keys().forEach { this.put(it.toString(), jsonObject.opt(it.toString())) }
    return this
}

 /**
  * isSuccessful covers codes 200 to 299. For an HTTP 200, body status 401 gives TokenError, 101
  * gives UnAuthorizedError and 100 gives UnKnowError, while any other status or a null body gives
  * Success. map then turns the result into the list result.
  */
 fun <R, T : MDataResponse<R>> Response<T>.processDataResponse(response: Response<T> = this): MDataListResult<R> {

    val result = if (response.isSuccessful) {
        if (response.code() == 200) {
            // The status in the body decides the result of an HTTP 200
            val status = response.body()?.status
            when{
                status == 401-> MResponseResult.TokenError(
                    MTokenRemoteException(response.body()?.message))

                status == 101 -> MResponseResult.UnAuthorizedError(
                    MUnAuthorizedRemoteException(response.body()?.message))

                status == 100-> MResponseResult.UnKnowError(
                    MUnKnownRemoteException(response.body()?.message))

                else -> MResponseResult.Success(response.body())

            }

        } else {
            // Other 2xx codes, such as 204, become unknown errors that carry the body message, if
            // there is one.
            MResponseResult.UnKnowError(
                MUnKnownRemoteException(
                    response.body()?.message
                )
            )
        }
    } else {
        // Outside 2xx the error body is not read, so the exception gets no message.
        MResponseResult.UnKnowError(MUnKnownRemoteException())
    }
    return result.map()
}

 /**
  * Uses the same status rules as processDataResponse for single-object bodies and finishes with
  * map_2.
  */
 fun <R, T : MObjectResponse<R>> Response<T>.processResponse(response: Response<T> = this): MDataResult<R> {

    val result = if (response.isSuccessful) {
        if (response.code() == 200) {
            // The status in the body decides the result of an HTTP 200
            val
                    status = response.body()?.status
            when{
                status == 401-> MResponseResult.TokenError(
                    MTokenRemoteException(response.body()?.message))

                status == 101 -> MResponseResult.UnAuthorizedError(
                    MUnAuthorizedRemoteException(response.body()?.message))

                status == 100-> MResponseResult.UnKnowError(
                    MUnKnownRemoteException(response.body()?.message))

                else -> MResponseResult.Success(response.body())

            }

        } else {
            MResponseResult.UnKnowError(
                MUnKnownRemoteException(
                    response.body()?.message
                )
            )
        }
    } else {
        MResponseResult.UnKnowError(MUnKnownRemoteException())
    }
    return result.map_2()
}

/** The plain form of [processDataResponse], as repositories call it with the response. */
fun <R, T : MDataResponse<R>> processDataResponse(response: Response<T>): MDataListResult<R> = response.processDataResponse()

/**
 * Sends the object's JSON text with the media type below.
 */
fun JSONObject.toRequestBody() = this.toString().toRequestBody(FMEDIATYPE_JSON)



/**
 * Parsed once when the file initializes, and the string is a valid media type, so the value is not
 * null.
 */
private val FMEDIATYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
