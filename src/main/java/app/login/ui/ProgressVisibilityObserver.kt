/*
 * Makes the loading view visible only when the emitted value is true; false and null both hide it.
 */
package app.login.ui

import androidx.lifecycle.Observer

import com.renrotix.cajacusco.modules.authentication.CCLoginActivity

class ProgressVisibilityObserver(private val activity: CCLoginActivity) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        val DEFAULT_VALUE = CCLoginActivity.DEFAULT_VALUE
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        activity.binding.loadingView.visibility = if (value == true) 0 else 8
    }
}
