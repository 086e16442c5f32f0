package com.renrotix.v4.mmodules.authentication

import android.os.Bundle
import com.renrotix.v4.mcore.ui.RenrotixActivity
import com.renrotix.v4.mmodules.authentication.databinding.ActivityMlogInBinding
import com.renrotix.v4.mmodules.authentication.dialogs.MRecoverPasswordInterface
import com.renrotix.v4.mmodules.authentication.dialogs.MSendCodeDialog

class MLogInActivity : RenrotixActivity(), MRecoverPasswordInterface {

    private lateinit var binding: ActivityMlogInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content here, before any other member can read it.
        binding = ActivityMlogInBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The recovery code went to the document's owner (MRecoverPasswordDialog): ask for it.
     */
    override fun onSendRecoverPassword(dni: String) {
        MSendCodeDialog().newInstance(dni).show(supportFragmentManager, MSendCodeDialog.TAG)
    }

    /**
     * The code was confirmed (MSendCodeDialog): the new password is set on its own screen.
     */
    override fun onValidateCode(dni: String, code: String) {
        val bundle = Bundle().apply { putString(MRecoverPasswordActivity.ARG_DNI_RECOVER_PASSWORD, dni) }
        navigation.goToActivity(this, bundle, "renrotix.recoverpassword", false)
    }
}
