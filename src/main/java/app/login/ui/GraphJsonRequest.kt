/*
 * Volley JSON request that always uses GET, whatever body is given, and sends the access token as
 * a Bearer Authorization header.
 */
package app.login.ui

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import java.util.HashMap

import org.json.JSONObject

class GraphJsonRequest(private val accessToken: String, url: String, body: JSONObject?, private val responseListener: Response.Listener<JSONObject>, private val errorListener: Response.ErrorListener) : JsonObjectRequest(Request.Method.GET, url, body, responseListener, errorListener) {

    /**
     * Builds a new map on each call that holds only the Authorization header; nothing from the
     * superclass's headers is kept.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $accessToken"
        return headers
    }
}
