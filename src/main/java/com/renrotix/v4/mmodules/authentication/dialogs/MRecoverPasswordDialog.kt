/*
 * Asks the user for a DNI, requests a code for it through MLogInViewModel, and hands the DNI to
 * the host once the view model signals completion. Tapping tvSend validates the field and calls
 * generateCode. From then on the dialog reacts only to LiveData: mIsViewLoading toggles the
 * progress bar, mOnMessageError passes messages to mShowBaseError, and operationCompleted calls
 * onSendRecoverPassword and dismisses. The host listener is held only between onAttach and
 * onDetach.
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
import com.renrotix.v4.mmodules.authentication.databinding.DialogMRecoverPasswordBinding

class MRecoverPasswordDialog : RenrotixDialogFragment() {

    private var _binding: DialogMRecoverPasswordBinding? = null
    private val binding get() = _binding!!

    companion object {
        val TAG: String = MRecoverPasswordDialog::class.java.simpleName
    }

    private var onSelectedListener: MRecoverPasswordInterface? = null
    /**
     * Created lazily on first access and scoped to this fragment, so the click handler and the
     * observers in onViewCreated share one instance.
     */
    private val viewModel: MLogInViewModel by viewModels { MLogInViewModel(MAuthenticationRepository()).createFactory() }

    /**
     * Returns the trimmed text, or an empty string when the field is null or empty;
     * whitespace-only input such as "  " also becomes empty after trim.
     */
    private fun getDNI(): String {
        return if (binding.etDni.text.isNullOrEmpty())
            ""
        else
            binding.etDni.text.toString().trim()
    }

    /**
     * Hides the keyboard before checking, so it closes even when validation fails; an empty DNI
     * sends an error to rlContainer and blocks the request.
     */
    private fun validateFields(): Boolean {
        binding.etDni.mHideKeyboard()
        if (getDNI().isEmpty()) {
            mShowBaseError("Ingresa tu DNI o CE", binding.rlContainer)
            return false
        }
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement MRecoverPasswordInterface still gets the request sent but
        // receives no callback.
        if (context is MRecoverPasswordInterface)
            onSelectedListener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMRecoverPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        onSelectedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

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

        // Any non-null value counts as completion; the DNI is read from the field again at that
        // moment, not captured when Send was tapped.
        viewModel.operationCompleted.observe(this) {
            it?.let {
                onSelectedListener?.onSendRecoverPassword(getDNI())
                dismissAllowingStateLoss()
            }
        }

        binding.tvSend.setOnClickListener {
            if (validateFields())
                viewModel.generateCode(getDNI())
        }

        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
