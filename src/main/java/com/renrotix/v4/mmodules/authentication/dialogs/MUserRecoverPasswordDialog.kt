/*
 * Shows a dialog that asks for a DNI, which may be prefilled from its arguments, and asks the view
 * model to generate a recovery code for it. onViewCreated does its setup in order: it reads the
 * argument into mDNI, subscribes to the view model's loading, error and completion data, fills the
 * field, then wires the buttons. Send checks the trimmed field before calling generateCodeNew.
 * When generation completes, the host listener gets the DNI and the dialog closes, while cancel
 * and close both report onCanceled and dismiss.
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
import com.renrotix.v4.mmodules.authentication.databinding.DialogMUserRecoverPasswordBinding

class MUserRecoverPasswordDialog : RenrotixDialogFragment() {

    private var _binding: DialogMUserRecoverPasswordBinding? = null
    /**
     * Non-null view of _binding; throws if read before onCreateView has set it.
     */
    private val binding get() = _binding!!

    /**
     * Each dialog gets its own MLogInViewModel, built by the factory around a new
     * MAuthenticationRepository.
     */
    private val viewModel by viewModels<MLogInViewModel>(factoryProducer = {
        createFactory(
            MLogInViewModel(
                MAuthenticationRepository()
            )
        )
    })
    /**
     * Read again from the field on each access and trimmed, so "  123 " gives "123" and a field
     * holding only spaces gives "", which validateFields rejects.
     */
    private val dni: String
        get() {
            return if (binding.etDni.text.isNullOrEmpty()) "" else binding.etDni.text.toString()
                .trim()
        }

    /**
     * Set only when the host context implements MRecoverPasswordUserInterface; otherwise every
     * callback is skipped by the safe calls.
     */
    private var onSelectedListener: MRecoverPasswordUserInterface? = null

    private var mDNI = ""

    private fun seUpUi() {
        binding.etDni.setText(mDNI)
    }

    private fun setUpEvents() {
        binding.tvSend.setOnClickListener {
            if (validateFields()) viewModel.generateCodeNew(dni)
        }

        binding.tvCancel.setOnClickListener {
            onSelectedListener?.onCanceled()
            dismissAllowingStateLoss()
        }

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

        viewModel.generateCodeCompleted.observe(this) { result ->
            result?.let {
                // Reads the DNI from the field again at completion time rather than using the
                // value that was sent.
                onSelectedListener?.onSendRecoverPassword(dni)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun validateFields(): Boolean {
        binding.etDni.mHideKeyboard()

        if (dni.isEmpty()) {
            mShowBaseError(message = "Ingresa tu DNI o CE", container = binding.clContainer)
            return false
        }
        return true
    }

    /**
     * A missing argument leaves mDNI empty, so the field starts blank.
     */
    private fun verifyExtras() {
        arguments?.getString(ARG_DNI_DIALOG)?.let {
            mDNI = it
        } ?: run { mDNI = "" }
    }

    /**
     * Stores the DNI under ARG_DNI_DIALOG, where verifyExtras reads it back once the view exists.
     */
    fun newInstance(dni: String): MUserRecoverPasswordDialog {
        val dialogFragment = MUserRecoverPasswordDialog()
        val args = Bundle().apply {
            putString(ARG_DNI_DIALOG, dni)
        }
        dialogFragment.arguments = args
        return dialogFragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MRecoverPasswordUserInterface) {
            onSelectedListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogMUserRecoverPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        onSelectedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // verifyExtras must run before seUpUi, or the field would be filled before mDNI holds the
        // argument.
        verifyExtras()
        setUpObservers()
        seUpUi()
        setUpEvents()
    }

    companion object {
        val TAG: String = MUserRecoverPasswordDialog::class.java.simpleName
        private const val ARG_DNI_DIALOG = "dni_dialog_arg"
    }


}
