package app.login.ui

import android.util.Log
import com.android.volley.Response
import org.json.JSONObject

/**
 * Receives the Microsoft Graph profile of the signed-in account; the login only logs it.
 */
object GraphResponseListener : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        Log.d(LogTags.TAG, "Graph profile: $response")
    }
}
