/*
 * When the terms checkbox is found checked on click, unchecks it and opens the terms dialog, so
 * this handler never leaves the box checked; an unchecked box is left unchanged.
 */
package app.login.ui

import android.view.View

import app.terms.dialog.TermsConditionsDialog
import com.renrotix.cajacusco.modules.authentication.CCLoginActivity

class RememberCheckClickListener(private val activity: CCLoginActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val DEFAULT_VALUE = CCLoginActivity.DEFAULT_VALUE
        if (activity.binding.termsCheckBox.isChecked) {
            activity.binding.termsCheckBox.isChecked = false
            TermsConditionsDialog().show(activity.supportFragmentManager, TermsConditionsDialog.TAG)
        }
    }
}
