/*
 * After a successful sign-out, reports a null account through CCLoginActivity.onAccountReady, the
 * same path taken when the lookup finds no account; sign-out errors are ignored.
 */
package app.login.ui

import com.renrotix.cajacusco.modules.authentication.CCLoginActivity
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class SignOutHandler(private val activity: CCLoginActivity) : ISingleAccountPublicClientApplication.SignOutCallback {

    override fun onSignOut() {
        CCLoginActivity.onAccountReady(activity, null)
    }

    override fun onError(exception: MsalException) {
    }
}
