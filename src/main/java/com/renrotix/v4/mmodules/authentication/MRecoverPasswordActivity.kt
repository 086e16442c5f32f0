/*
 * Lets the user set a new password: two fields are read, trimmed and checked locally, and only if
 * they pass is MLogInViewModel.updatePassword called with mDni from the launching intent. Results
 * come back through three LiveData streams of the view model. A completion message opens
 * MMessageUpdateDialog, a loading flag toggles the progress bar, and error text goes to a message
 * bar. The MMessageUpdateInterface callback then closes the screen.
 */
package com.renrotix.v4.mmodules.authentication

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.ui.RenrotixActivity
import com.renrotix.v4.mmodules.authentication.data.MAuthenticationRepository
import com.renrotix.v4.mmodules.authentication.databinding.ActivityMRecoverPasswordBinding
import com.renrotix.v4.mmodules.authentication.dialogs.MMessageUpdateDialog
import com.renrotix.v4.mmodules.authentication.dialogs.MMessageUpdateInterface

class MRecoverPasswordActivity: RenrotixActivity(), MMessageUpdateInterface {

    private lateinit var binding : ActivityMRecoverPasswordBinding
    /**
     * Created lazily on first access through the viewModels delegate, with the factory lambda
     * giving the view model its own MAuthenticationRepository.
     */
    private val viewModel: MLogInViewModel by viewModels {
        createFactory(MLogInViewModel(MAuthenticationRepository()))
    }

    private var mDni : String = ""

    /**
     * Read again on each access, so validation and the request both see the current text; trimming
     * makes "  abc  " count as 3 characters.
     */
    private val newPassword: String
        get() {
            return if (binding.etNewPassword .text.isNullOrEmpty()) ""
            else binding.etNewPassword.text.toString().trim()
        }

    private val repeatNewPassword: String
        get() {
            return if (binding.etRepeatNewPassword .text.isNullOrEmpty()) ""
            else binding.etRepeatNewPassword.text.toString().trim()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setUpUI and setUpEvents, because both reach the views
        // through it.
        binding = ActivityMRecoverPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        verifyExtras()
        setUpUI()
        setUpEvents()
    }

    private fun setUpEvents() {
        binding.btUpdate.setOnClickListener {
            if(validateFields()) {
                // The call returns at once; its outcome shows up only through the observers
                // registered in setUpUI.
                viewModel.updatePassword(mDni,newPassword)
            }
        }
    }

    private fun setUpUI() {
        setActionBarTitle("Cambia tu contraseña")
        enableBackButton()

        viewModel.updatePasswordComplete.observe(this){
            it?.let { message->
                val dialog = MMessageUpdateDialog().newInstance(message)
                dialog.show(supportFragmentManager, MMessageUpdateDialog.TAG)
            }
        }

        viewModel.mIsViewLoading.observe(this){
            it?.let { loading->
                binding.pb.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }

        viewModel.mOnMessageError.observe(this){
            it?.let { message->
                showMessageBar(message)
            }
        }
    }

    private fun showMessageBar(message : String) {
        mShowBaseError(message,binding.nsContainer)
    }

    private fun validateFields(): Boolean  {
        // The checks run in order and only the first failure is shown, so a 5-character password
        // gets the length message even if the repeat field is empty.
        val message = when {
            newPassword.isEmpty() -> "Ingrese nueva contraseña"
            newPassword.length < 8 -> "Contraseña debe tener como mínimo 8 caracteres"
            repeatNewPassword.isEmpty() -> "Repetir nueva contraseña"
            newPassword != repeatNewPassword -> "Contraseñas no coinciden "
            else -> return true
        }
        showMessageBar(message)
        return false
    }

    private fun verifyExtras() {
        // A missing bundle or key leaves mDni as an empty string.
        this.mDni = intent.extras?.getString(ARG_DNI_RECOVER_PASSWORD) ?: ""
    }

    companion object {
        const val ARG_DNI_RECOVER_PASSWORD = "dni_recover_password_arg"
    }

    /**
     * Invoked through MMessageUpdateInterface and finishes this activity.
     */
    override fun onFinishRecoverPassword() {
        finish()
    }
}
