/*
 * Finishes setup of the single-account client by storing it on the activity as accountApp, then
 * starts an asynchronous current-account lookup whose result AccountLoadedCallback forwards to the
 * activity.
 */
package app.login.ui

import com.renrotix.cajacusco.modules.authentication.CCLoginActivity
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class AppCreatedListener(private val activity: CCLoginActivity) : IPublicClientApplication.ISingleAccountApplicationCreatedListener {

    override fun onCreated(application: ISingleAccountPublicClientApplication) {
        // Stored before the lookup starts, so the activity already holds the client when
        // onAccountReady runs; MicrosoftSignInClickListener does nothing while accountApp is still
        // null.
        activity.accountApp = application
        application.getCurrentAccountAsync(AccountLoadedCallback(activity))
    }

    override fun onError(exception: MsalException) {
        exception.printStackTrace()
    }
}
