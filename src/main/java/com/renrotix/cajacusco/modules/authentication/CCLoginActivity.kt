/*
 * Builds the login screen: it starts a Microsoft single-account client from a raw config, colors
 * part of the terms checkbox label, and hands the activity itself to every click listener and
 * LiveData observer, which then call back into its public members. The view model's factory puts a
 * fresh affiliate repository in AffiliateRepositoryHolder, and onDestroy clears it. onAccountReady
 * takes the activity and a signed-in account, asks for the device token and signs out of the
 * Microsoft client kept in accountApp.
 */
package com.renrotix.cajacusco.modules.authentication

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import com.google.firebase.messaging.FirebaseMessaging
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.local.MLocalPreferences
import com.renrotix.v4.mcore.ui.RenrotixActivity
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mmodules.authentication.data.MAuthenticationRepository
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import app.data.repositories.AffiliateRepositoryHolder
import h.d.a.b.a.c.affiliate.AffiliateRepository
import app.login.ui.AppCreatedListener
import app.login.ui.DeviceRegistrationListener
import app.login.ui.DialogShowObserver
import app.login.ui.EmailLoginClickListener
import app.login.ui.ErrorMessageObserver
import app.login.ui.MicrosoftSignInClickListener
import app.login.ui.PlanNavigationObserver
import app.login.ui.ProgressVisibilityObserver
import app.login.ui.RememberCheckClickListener
import app.login.ui.SignOutHandler
import app.client.main.modules.login.databinding.LoginBinding
import app.client.main.modules.login.terms.TermsDialogListener
import terms.viewmodel.TermsViewModel

class CCLoginActivity : RenrotixActivity(), TermsDialogListener {
    /**
     * Set in onCreate; document and showError read it, so calling either before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginBinding
    /**
     * Creates a new affiliate repository, so none from an ended session is reused, and stores it
     * in the holder so later lookups get the same instance.
     */
    val viewModel: TermsViewModel by viewModels {
        val repository = MAuthenticationRepository()
        val affiliateRepository =
            AffiliateRepository().also { affiliateRepositoryInHolder ->
                AffiliateRepositoryHolder.affiliateRepository = affiliateRepositoryInHolder
            }
        TermsViewModel(repository, affiliateRepository).createFactory()
    }
    /**
     * Stays null until the created client is assigned; while it is null, onAccountReady skips the
     * sign-out.
     */
    var accountApp: ISingleAccountPublicClientApplication? = null
    /**
     * Read when the activity is constructed; the cast throws ClassCastException if the injector
     * provides another preferences type.
     */
    val preferences: MLocalPreferences = MDataInjector.providePreferences() as MLocalPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideToolbar()

        val configFile: Int = R.raw.prod_auth_config_single_account
        // Creation is asynchronous, so the client reaches AppCreatedListener and not the code that
        // follows here.
        PublicClientApplication.createSingleAccountPublicClientApplication(
            this, configFile,
            AppCreatedListener(this)
        )

        val s = "Aceptar Términos y Condiciones"
        val ss = SpannableString(s)
        val foregroundColorSpan = ForegroundColorSpan(mValidColor("#ff0000", this))
        // The indices must match the text above: it has 30 characters and "Aceptar" fills 0 to 6,
        // so 7 to 30 colors " Términos y Condiciones", leading space included; an end past the
        // length makes setSpan throw.
        ss.setSpan(foregroundColorSpan, 7, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.cbTermsConditions.text = ss

        binding.btLogIn.setOnClickListener(EmailLoginClickListener(this))
        binding.cbTermsConditions.setOnClickListener(RememberCheckClickListener(this))
        binding.btLogByMicrosoft.setOnClickListener(MicrosoftSignInClickListener(this))

        viewModel.mIsViewLoading.observe(this, ProgressVisibilityObserver(this))
        viewModel.termsAccepted.observe(this, PlanNavigationObserver(this))
        viewModel.requiresTerms.observe(this, DialogShowObserver(this))
        viewModel.errorMessage.observe(this, ErrorMessageObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the repository that the view model factory stored, so the holder does not keep
        // it after this activity is gone.
        AffiliateRepositoryHolder.affiliateRepository = null
    }

    /**
     * Trimmed text of the document field; null or empty text gives "", and so does text of only
     * spaces, while "  4501 " gives "4501".
     */
    val document: String get() {
        val documentNumber = binding.etDoc.text
        return when {
            documentNumber.isNullOrEmpty() -> ""
            else -> documentNumber.toString().trim()
        }
    }

    override fun onTermsDismissed() {
        // Closing the terms dialog hands control back to the view model to finish setting up the
        // session.
        viewModel.completeSessionSetup()
    }

    companion object {

        const val DEFAULT_VALUE = 0

        // Registers the device token for the signed-in account, then ends the Microsoft session
        fun onAccountReady(context: CCLoginActivity, account: IAccount?) {
            // A null account does nothing: no token request and no sign-out.
            account?.run {
                val user: String = username
                // The token arrives asynchronously, so the sign-out below is issued without
                // waiting for DeviceRegistrationListener, which keeps the username read here.
                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                    DeviceRegistrationListener(context, user)
                )
                context.accountApp?.signOut(SignOutHandler(context))
            }
        }
    }

    /**
     * Uses the base activity's error display, which needs binding and so works only after
     * onCreate.
     */
    fun showError(message: String){
        mShowBaseError(message, binding.pb)
    }
}
