/*
 * Lets the user set a new password. The activity collects an email and the new password twice,
 * checks them locally, and then asks MChangePasswordViewModel to update the password. Its steps
 * must run in order: onCreate inflates the binding before setUpUI and setUpEvents, because both of
 * them and every field getter read binding. On success, the returned text is shown and the user
 * goes to plan selection if no health plan is saved, otherwise to the dashboard. Errors and the
 * loading state arrive through the view model's LiveData.
 */
package com.renrotix.v4.mmodules.authentication

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.ui.RenrotixActivity
import com.renrotix.v4.mcore.ui.extensions.mIsValidEmail
import com.renrotix.v4.mmodules.authentication.data.MChangePasswordRepository
import com.renrotix.v4.mmodules.authentication.databinding.ActivityMChangePasswordBinding

class MChangePasswordActivity: RenrotixActivity() {

    private val viewModel: MChangePasswordViewModel by viewModels {
        MChangePasswordViewModel(MChangePasswordRepository()).createFactory()
    }
    /**
     * These getters re-read the field on every access. Null text becomes an empty string, and the
     * value is trimmed, so the length and match checks below work on the trimmed text.
     */
    private val email: String
        get() = binding.etEmail.text?.toString()?.trim() ?: ""
    private val newPassword: String
        get() = binding.etNewPassword.text?.toString()?.trim() ?: ""
    private val repeatNewPassword: String
        get() = binding.etRepeatNewPassword.text?.toString()?.trim() ?: ""

    /**
     * If navigation throws, the exception is only logged and the user stays on this screen.
     */
    private fun goToDashboard() {
        try {
            navigation.goToClearActivity(this, null, "renrotix.dashboard")
        } catch (e: Exception) {
            mLog.e(e)
        }
    }

    private fun goToUserPlans() {
        try {
            navigation.goToClearActivity(this, null, "renrotix.userplans")
        } catch (e: Exception) {
            mLog.e(e)
        }
    }

    private fun isSelectedPlan(){
        if (!viewModel.isHealthPlanSaved()) {
            goToUserPlans()
        } else {
            goToDashboard()
        }
    }

    /**
     * This is set in onCreate. Reading it earlier, through any getter above, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMChangePasswordBinding


    private fun setUpEvents(){
        binding.btUpdate.setOnClickListener {
            if (validateFields()) {
                // The argument order is password first, then email, matching
                // MChangePasswordViewModel.updatePassword.
                viewModel.updatePassword(newPassword, email)
            }
        }
    }

    private fun setUpUI(){
        setActionBarTitle("Cambia tu contraseña")
        enableBackButton()
        hideToolbar()
        // Null values are skipped, so only a real success message triggers navigation.
        viewModel.operationCompleted.observe(this) { response ->
            response?.let {
                this.mShowBaseError(response, binding.nsContainer)
                isSelectedPlan()
            }
        }
        viewModel.mIsViewLoading.observe(this) {
            it?.let {
                binding.pb.visibility = if(it) View.VISIBLE else View.GONE
            }
        }
        viewModel.mOnMessageError.observe(this) {
            it?.let {
                this.mShowBaseError(it, binding.nsContainer)
            }
        }
    }

    private fun validateFields(): Boolean {
        return when {
            email.isEmpty() -> {
                showMessageBar("Ingrese Email")
                false
            }
            !email.mIsValidEmail() -> {
                showMessageBar("Email incorrecto")
                false
            }
            newPassword.isEmpty() -> {
                showMessageBar("Ingrese nueva contraseña")
                false
            }
            newPassword.length < 8 -> {
                showMessageBar("Contraseña debe tener como mínimo 8 caracteres")
                false
            }
            repeatNewPassword.isEmpty() -> {
                showMessageBar("Repetir nueva contraseña")
                false
            }
            newPassword != repeatNewPassword -> {
                showMessageBar("Contraseñas no coinciden ")
                false
            }
            else -> true
        }
    }

    private fun showMessageBar(message: String){
        mShowBaseError(message, binding.nsContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpUI()
        setUpEvents()
    }
}
