/*
 * Shows a dialog that takes a verification code for a DNI passed in its arguments and asks the
 * view model to validate the pair. onViewCreated reads the DNI, subscribes to loading, error and
 * result data, then wires the buttons. Send checks that the trimmed code is non-empty before
 * calling validateCodeNew. On operationCompleted the listener receives the DNI and code and the
 * dialog closes. Resend calls generateCodeNew for the same DNI, and its result is shown as a
 * message while the dialog stays open.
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
import com.renrotix.v4.mmodules.authentication.databinding.DialogMUserSendCodeBinding

class MUserSendCodeDialog : RenrotixDialogFragment() {
    private var _binding: DialogMUserSendCodeBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<MLogInViewModel>(factoryProducer = {
        createFactory(
            MLogInViewModel(
                MAuthenticationRepository()
            )
        )
    })
    /**
     * Re-read and trimmed on each access, so a field holding only spaces gives "", which
     * validateFields rejects.
     */
    private val code: String
        get() {
            return if (binding.etCode.text.isNullOrEmpty()) "" else binding.etCode.text.toString()
                .trim()
        }
    /**
     * Filled from the arguments by verifyExtras and used unchanged for both validation and resend;
     * this dialog never writes it into a view.
     */
    private var mDNI = ""
    private var onSelectedListener: MRecoverPasswordUserInterface? = null

    private fun setUpEvents() {
        binding.tvSend.setOnClickListener {
            if (validateFields()) {
                viewModel.validateCodeNew(mDNI, code)
            }
        }

        binding.tvResendCode.setOnClickListener {
            // Resend skips validateFields, so it runs even while the code field is empty.
            viewModel.generateCodeNew(mDNI)
        }

        //Cerramos el dialog
        binding.ivClose.setOnClickListener {
            onSelectedListener?.onCanceled()
            dismissAllowingStateLoss()
        }
    }

    private fun setUpObservers() {
        viewModel.mIsViewLoading.observe(this) { status ->
            status?.let { binding.pb.visibility = if (it) View.VISIBLE else View.GONE }
        }

        viewModel.mOnMessageError.observe(this) { msg ->
            msg?.let { mShowBaseError(it, binding.clContainer) }
        }

        viewModel.operationCompleted.observe(this) { result ->
            result?.let {
                // The code is read from the field again here, so it reflects the text at
                // completion time.
                onSelectedListener?.onValidateCode(mDNI, code)
                dismissAllowingStateLoss()
            }
        }

        viewModel.generateCodeCompleted.observe(this) { result ->
            result?.let {
                // The completion value itself is shown through the same path as errors, and the
                // dialog stays open for the new code.
                mShowBaseError(it, binding.clContainer)
            }
        }
    }

    private fun validateFields(): Boolean {
        binding.etCode.mHideKeyboard()

        if (code.isEmpty()) {
            mShowBaseError(message = "Ingrese código", container = binding.clContainer)
            return false
        }
        return true
    }

    private fun verifyExtras() {
        arguments?.getString(ARG_DNI_CODE_DIALOG)?.let { mDNI = it } ?: run { mDNI = "" }
    }

    /**
     * Builds a separate dialog with the DNI stored under ARG_DNI_CODE_DIALOG, which verifyExtras
     * reads back.
     */
    fun newInstance(dni: String): MUserSendCodeDialog {
        val dialogFragment = MUserSendCodeDialog()
        val args = Bundle().apply {
            putString(ARG_DNI_CODE_DIALOG, dni)
        }
        dialogFragment.arguments = args
        return dialogFragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement this interface, onValidateCode and onCanceled are never
        // delivered.
        if (context is MRecoverPasswordUserInterface) {
            // Attach the listener
            onSelectedListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogMUserSendCodeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the dialog does not keep it after detaching.
        onSelectedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verifyExtras()
        setUpObservers()
        setUpEvents()
    }

    companion object {
        val TAG: String = MUserSendCodeDialog::class.java.simpleName
        private const val ARG_DNI_CODE_DIALOG = "dni_send_code_arg"
    }

}
