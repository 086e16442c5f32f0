/*
 * Handles the result of an interactive sign-in. It first passes the signed-in account to the
 * activity, then, when the access token is non-empty, sends a GET for the Microsoft Graph /me
 * profile. The request goes through one Volley queue shared by all instances, and its reply or
 * failure goes to GraphResponseListener or GraphErrorListener. Client and service errors print a
 * stack trace, and cancellation does nothing.
 */
package app.login.ui

import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.renrotix.cajacusco.modules.authentication.CCLoginActivity
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException

import org.json.JSONObject

class GraphProfileCallback(private val activity: CCLoginActivity) : AuthenticationCallback {

    override fun onSuccess(authenticationResult: IAuthenticationResult) {
        CCLoginActivity.onAccountReady(activity, authenticationResult.account)
        val token = authenticationResult.accessToken
        val listener = GraphResponseListener
        val errorListener = GraphErrorListener
        if (token.isNotEmpty()) {
            // The queue is created from the application context on first use and kept in the
            // companion object, so later sign-ins reuse it.
            val queue = sharedQueue ?: Volley.newRequestQueue(activity.applicationContext).also { sharedQueue = it }
            val parameters = JSONObject()
            try {
                parameters.put("key", "value")
            } catch (e: Exception) {
                Log.d(LogTags.TAG, "Failed to put parameters: $e")
            }

            val request = GraphJsonRequest(token, "https://graph.microsoft.com/v1.0/me", parameters, listener, errorListener)
            // 3000 ms initial timeout, one retry, multiplier 1.0: Volley adds timeout times
            // multiplier on each retry, so the first attempt times out at 3000 ms and the retry at
            // 6000 ms.
            request.setRetryPolicy(DefaultRetryPolicy(3000, 1, 1.0f))
            queue.add(request)
        }
    }

    override fun onError(exception: MsalException) {
        // Any other MsalException subtype is dropped without output.
        if (exception is MsalClientException || exception is MsalServiceException) {
            exception.printStackTrace()
        }
    }

    override fun onCancel() {
    }

    companion object {
        private var sharedQueue: RequestQueue? = null
    }
}
