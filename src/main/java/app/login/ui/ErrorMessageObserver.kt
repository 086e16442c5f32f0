/*
 * Shows each posted error message in the activity's base error view on contentLayout, then logs
 * it.
 */
package app.login.ui

import androidx.lifecycle.Observer

import com.renrotix.cajacusco.modules.authentication.CCLoginActivity

class ErrorMessageObserver(private val activity: CCLoginActivity) : Observer<String?> {

    override fun onChanged(message: String?) {
        val DEFAULT_VALUE = CCLoginActivity.DEFAULT_VALUE
        // A null message is shown as empty text, while the original null is still passed to the
        // log.
        val text = message ?: ""
        activity.mShowBaseError(text, activity.binding.contentLayout)
        activity.mLog.e(message)
    }
}
