package app.login.ui

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError

/**
 * Receives a failed Microsoft Graph profile request; the login only logs it.
 */
object GraphErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        Log.d(LogTags.TAG, "Graph profile request failed: $error")
    }
}
