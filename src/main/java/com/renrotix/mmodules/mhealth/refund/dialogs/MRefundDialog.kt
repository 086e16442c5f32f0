/*
 * Shows a message taken from its arguments with a single OK button, and tells a listener about
 * acceptance before dismissing itself. The listener is either the hosting context, picked up in
 * onAttach when it implements MRefundDialogListener, or one set through setListener. onDetach
 * clears it.
 */
package com.renrotix.mmodules.mhealth.refund.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrotix.mmodules.mhealth.refund.databinding.DialogMRefundBinding
import com.renrotix.v4.mcore.ui.dialog.RenrotixDialogFragment

class MRefundDialog : RenrotixDialogFragment() {

    companion object {
        private const val ARG_MESSAGE = "message_arg"
        var TAG: String = MRefundDialog::class.java.simpleName
    }

    private var _binding: DialogMRefundBinding? = null
    /**
     * Valid only after onCreateView has set _binding; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!

    private var onSelectedListener: MRefundDialogListener? = null

    /**
     * Creates a new dialog and stores the message in its arguments bundle, which onViewCreated
     * reads back, with an empty string when it is missing.
     */
    fun newInstance(message: String) = MRefundDialog().apply {
        val bundle = Bundle()
        bundle.putString(ARG_MESSAGE, message)
        arguments = bundle
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MRefundDialogListener)
            onSelectedListener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMRefundBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        onSelectedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvMessage.text = arguments?.getString(ARG_MESSAGE) ?: ""

        // Notifies the listener first, then dismisses without checking saved state, so the tap
        // still closes the dialog after state has been saved.
        binding.btOk.setOnClickListener {
            onSelectedListener?.onAcceptMessage()
            dismissAllowingStateLoss()
        }
    }

    fun setListener(listener: MRefundDialogListener) {
        onSelectedListener = listener
    }

}
