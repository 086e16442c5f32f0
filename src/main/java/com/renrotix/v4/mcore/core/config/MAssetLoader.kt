/*
 * Reads a named file from the app's assets as UTF-8 text and parses it into a JSONObject, turning
 * any read or parse error into an MAppInfoException.
 */
package com.renrotix.v4.mcore.core.config

import android.content.Context
import org.json.JSONObject

class MAssetLoader(private val context: Context,private val fileName:String) {

    private fun loadJsonFromAsset(): String {

        val inputStream = context.assets.open(fileName)
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        return String(buffer, Charsets.UTF_8)
    }

    @Throws(MAppInfoException::class)
    fun loadJson(): JSONObject {
        return try {
            JSONObject(loadJsonFromAsset())
        } catch (e: Exception) {
            // The original exception is kept only as text in the message, not as the cause.
            throw MAppInfoException("Error loading appConfig.json file ! e: {$e}")
        }
    }
}
