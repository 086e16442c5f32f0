/*
 * Runs the login screen. Two buttons read the document and password fields, fetch the device's
 * Firebase Cloud Messaging token, and pass all three to MLogInViewModel for either a normal or a
 * guest login. The view model's LiveData streams drive the progress bar and the messages shown to
 * the user. A finished login picks the next route from the saved session and preferences. A text
 * view opens the password recovery dialog instead.
 */
package com.renrotix.v4.mmodules.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.google.firebase.messaging.FirebaseMessaging
import com.renrotix.mmodules.maffiliate.data.MAffiliateExternalRepository
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mmodules.authentication.data.MAuthenticationRepository
import com.renrotix.v4.mmodules.authentication.dialogs.MRecoverPasswordDialog

class LogInFragment : RenrotixFragment() {

    /**
     * The lazy delegate builds this view model together with its two repositories through
     * createFactory, the first time viewModel is read.
     */
    private val viewModel: MLogInViewModel by viewModels {
        MLogInViewModel(
            MAuthenticationRepository(),
            MAffiliateExternalRepository("")
        ).createFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mlog_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val buttonLogIn : Button = view.findViewById(R.id.buttonLogIn)

        val document: EditText = view.findViewById(R.id.editTextTextDoc)
        val password: EditText = view.findViewById(R.id.editTextTextPassword)

        // The document and password typed, with the device's push token; three refusals of one
        // document block it.
        buttonLogIn.setOnClickListener{
            // Only the document is trimmed. The password is sent exactly as typed, so any leading
            // or trailing spaces become part of it.
            withDeviceToken { viewModel.loginInfoBlockUser(document.text.toString().trim(), password.text.toString(), it) }
        }
        view.findViewById<View>(R.id.buttonLogInGuess).setOnClickListener {
            withDeviceToken { viewModel.loginInvited(document.text.toString().trim(), password.text.toString(), it) }
        }
        view.findViewById<View>(R.id.textView2).setOnClickListener {
            MRecoverPasswordDialog().show(parentFragmentManager, MRecoverPasswordDialog.TAG)
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            // A null value counts as not loading and hides the bar.
            view.findViewById<View>(R.id.pbLogIn).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.onError.observe(viewLifecycleOwner) { it?.let { message -> mShowBaseError(message) } }
        viewModel.blockUserComplete.observe(viewLifecycleOwner) { it?.let { message -> mShowBaseError(message) } }
        // The value the event carries is ignored; the same fixed string resource is shown every
        // time.
        viewModel.loginInvitedCompleted.observe(viewLifecycleOwner) {
            mShowBaseError(getString(R.string.m_auth_login_guest_done))
        }
        // A password still to be changed comes first, then the plan choice when none is saved.
        viewModel.operationCompleted.observe(viewLifecycleOwner) {
            val next = when {
                MDataInjector.providePreferences().session()?.isChangePassword() == true -> "renrotix.changepassword"
                !viewModel.isHealthPlanSaved() -> "renrotix.userplans"
                else -> "renrotix.dashboard"
            }
            // The route key passed here is one of the three strings chosen above, and no bundle is
            // sent.
            navigation.goToClearActivity(requireContext(), null, next)
        }
    }

    /**
     * The token is fetched asynchronously, and the login lambda runs only in the success listener,
     * on the main thread. A failed token task starts no login.
     */
    private fun withDeviceToken(login: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { login(it) }
    }

}
