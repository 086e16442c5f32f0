/*
 * Collects a code from the user, submits it with the DNI given to newInstance through
 * MLogInViewModel.sendCode, and passes both to the host once the view model signals completion.
 * onViewCreated copies the DNI from the arguments into mDNI before any click can use it. Tapping
 * tvSend validates the trimmed code and calls sendCode. Progress, errors and completion then
 * arrive as LiveData. On completion, the host's onValidateCode receives the DNI and code, and the
 * dialog dismisses itself. The host listener is held only between onAttach and onDetach.
 */
package com.renrotix.v4.mmodules.authentication.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.ui.dialog.RenrotixDialogFragment
import com.renrotix.v4.mcore.ui.extensions.mHideKeyboard
import com.renrotix.v4.mmodules.authentication.MLogInViewModel
import com.renrotix.v4.mmodules.authentication.data.MAuthenticationRepository
import com.renrotix.v4.mmodules.authentication.databinding.DialogMSendCodeBinding

class MSendCodeDialog : RenrotixDialogFragment() {

    companion object {
        val TAG: String = MSendCodeDialog::class.java.simpleName
        private const val ARG_DNI_CODE_DIALOG = "dni_send_code_arg"
    }

    private var _binding: DialogMSendCodeBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private var onSelectedListener: MRecoverPasswordInterface? = null
    /**
     * Lazily created and scoped to this fragment, so the observers and the Send handler work on
     * the same instance.
     */
    private val viewModel: MLogInViewModel by viewModels { MLogInViewModel(MAuthenticationRepository()).createFactory() }

    /**
     * Stays empty until onViewCreated fills it; if the argument is missing, it remains empty and
     * is still passed to sendCode and onValidateCode.
     */
    private var mDNI: String = ""

    /**
     * Trims the input, so "  1234 " becomes "1234" and whitespace-only input becomes empty.
     */
    private fun getCode(): String {
        return if (binding.etCode.text.isNullOrEmpty())
            ""
        else
            binding.etCode.text.toString().trim()
    }

    /**
     * The keyboard is hidden first, whatever the result; an empty code passes an error to
     * mShowBaseError and stops the request.
     */
    private fun validateFields(): Boolean {
        binding.etCode.mHideKeyboard()
        if (getCode().isEmpty()) {
            mShowBaseError("Ingrese código", binding.rlContainer)
            return false
        }
        return true
    }

    /**
     * The DNI travels in the argument bundle, so it comes back when the system recreates the
     * fragment.
     */
    fun newInstance(dni: String): MSendCodeDialog {
        val validateCodePasswordDialogFragment = MSendCodeDialog()
        val bundle = Bundle()
        bundle.putString(ARG_DNI_CODE_DIALOG, dni)
        validateCodePasswordDialogFragment.arguments = bundle
        return validateCodePasswordDialogFragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the same host interface as MRecoverPasswordDialog, so one host can receive both the
        // DNI step and the code step.
        if (context is MRecoverPasswordInterface)
            onSelectedListener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMSendCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        onSelectedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDNI = arguments?.getString(ARG_DNI_CODE_DIALOG) ?: ""

        viewModel.mIsViewLoading.observe(this) {
            it?.let {
                binding.pb.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        viewModel.mOnMessageError.observe(this) { error ->
            error?.let {
                mShowBaseError(it, binding.rlContainer)
            }
        }

        // The code is read from the field again here, so the host gets whatever the field holds at
        // completion time.
        viewModel.operationCompleted.observe(this) {
            it?.let {
                onSelectedListener?.onValidateCode(mDNI, getCode())
                dismissAllowingStateLoss()
            }
        }

        binding.tvSend.setOnClickListener {
            if (validateFields())
                // Argument order is code first, then DNI.
                viewModel.sendCode(getCode(), mDNI)
        }

        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
