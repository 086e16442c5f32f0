/*
 * Receives the single-account client's current-account lookup result and passes the account, which
 * may be null, to CCLoginActivity.onAccountReady; account changes are ignored and errors only
 * print a stack trace.
 */
package app.login.ui

import com.renrotix.cajacusco.modules.authentication.CCLoginActivity
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class AccountLoadedCallback(private val activity: CCLoginActivity) : ISingleAccountPublicClientApplication.CurrentAccountCallback {

    override fun onAccountLoaded(account: IAccount?) {
        CCLoginActivity.onAccountReady(activity, account)
    }

    override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
    }

    override fun onError(exception: MsalException) {
        exception.printStackTrace()
    }
}
