/*
 * Starts an interactive single-account sign-in that asks for the Files.Read scope, with
 * GraphProfileCallback handling the result; nothing happens while accountApp is null.
 */
package app.login.ui

import android.view.View

import com.renrotix.cajacusco.modules.authentication.CCLoginActivity

class MicrosoftSignInClickListener(private val activity: CCLoginActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val DEFAULT_VALUE = CCLoginActivity.DEFAULT_VALUE
        activity.accountApp?.signIn(activity, "", arrayOf("Files.Read"), GraphProfileCallback(activity))
    }
}
