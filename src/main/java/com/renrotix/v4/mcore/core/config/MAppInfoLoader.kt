/*
 * Loads a JSON config asset through MAssetLoader, reads its "ui" array and turns each object into
 * an MFeatureView, wrapping the outcome in MAppInfoResult. load() runs on the IO dispatcher. Each
 * call clears and refills the same features list. An empty array, or any exception while reading
 * or parsing, becomes a Failure instead of being thrown.
 */
package com.renrotix.v4.mcore.core.config

import android.content.Context
import com.renrotix.v4.mcore.core.model.MFeatureView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class MAppInfoLoader(context: Context,appConfigFile:String) : MInfoLoader {
    private val assetLoader = MAssetLoader(context,appConfigFile)
    private val features = mutableListOf<MFeatureView>()
    private var jsonArray = JSONArray()
    private var configJSONObject = JSONObject()

    companion object {
        const val CONFIG_UI = "ui"
    }

    /**
     * Each element needs string name, id and path and an int functionality; a missing key throws
     * JSONException, which fails the whole load.
     */
    private fun featureViewByJSONObject(element: JSONObject): MFeatureView {
        val name = element.getString("name")
        val id = element.getString("id")
        val functionality = element.getInt("functionality")
        val path = element.getString("path")

        return MFeatureView(name = name, id = id, functionality = functionality, path = path)
    }

    override suspend fun load(): MAppInfoResult {
        return withContext(Dispatchers.IO) {
            try {
                features.clear()
                configJSONObject = assetLoader.loadJson()
                // If the key is missing, getJSONArray throws, and the catch below turns that into
                // a Failure.
                jsonArray = configJSONObject.getJSONArray("ui")
                val length = jsonArray.length()
                if (length > 0) {
                    for(pos in 0 until length){
                        val element: JSONObject = jsonArray.getJSONObject(pos)
                        features.add( featureViewByJSONObject(element))
                    }
                }else return@withContext MAppInfoResult.Failure(MAppInfoException("Feature list is empty !"))
            } catch (e: Exception) {
               return@withContext MAppInfoResult.Failure(MAppInfoException(e))
            }
            // toList copies the list, so a later load clearing features does not alter a result
            // already returned.
            MAppInfoResult.Success(data = features.toList())
        }
    }

}
