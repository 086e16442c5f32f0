package com.renrotix.cajacusco.modules.authentication

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.core.navigation.MAppNavigationEngine
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mmodules.authentication.MUserRecoverPasswordActivity
import com.renrotix.v4.mmodules.authentication.dialogs.MRecoverPasswordUserInterface
import com.renrotix.v4.mmodules.authentication.dialogs.MUserRecoverPasswordDialog
import com.renrotix.v4.mmodules.authentication.dialogs.MUserSendCodeDialog

/**
 * Shows the change-password layout and attaches no listeners to it.
 * The change itself runs in the dialogs it hosts: the member's document, then the code sent to the
 * member, then the new password on MUserRecoverPasswordActivity.
 */
class CCChangePasswordActivity : AppCompatActivity(), MRecoverPasswordUserInterface {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_change_password)
        if (savedInstanceState == null) {
            val dni = MDataInjector.providePreferences().session()?.docNum ?: ""
            show(MUserRecoverPasswordDialog().newInstance(dni), MUserRecoverPasswordDialog.TAG)
        }
    }

    private fun show(dialog: DialogFragment, tag: String) {
        // Only its own close and cancel end the flow, and this screen with it.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, tag)
    }

    override fun onSendRecoverPassword(dni: String) {
        show(MUserSendCodeDialog().newInstance(dni), MUserSendCodeDialog.TAG)
    }

    override fun onValidateCode(dni: String, code: String) {
        val bundle = Bundle().apply {
            putString(MUserRecoverPasswordActivity.ARG_DNI_RECOVER_PASSWORD, dni)
            putString(MUserRecoverPasswordActivity.ARG_CODE_RECOVER_PASSWORD, code)
        }
        MAppNavigationEngine.getInstance().goToActivity(this, bundle, "renrotix.user.recoverpassword", true)
    }

    override fun onCanceled() {
        finish()
    }
}
