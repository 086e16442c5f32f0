/*
 * Opens the terms-and-conditions dialog on every emission of the observed Boolean, whatever its
 * value, including false or null.
 */
package app.login.ui

import androidx.lifecycle.Observer

import app.terms.dialog.TermsConditionsDialog
import com.renrotix.cajacusco.modules.authentication.CCLoginActivity

class DialogShowObserver(private val activity: CCLoginActivity) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        val DEFAULT_VALUE = CCLoginActivity.DEFAULT_VALUE
        // A new dialog instance is shown under TermsConditionsDialog.TAG each time.
        TermsConditionsDialog().show(activity.supportFragmentManager, TermsConditionsDialog.TAG)
    }
}
