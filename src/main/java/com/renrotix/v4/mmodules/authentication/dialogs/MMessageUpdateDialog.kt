/*
 * Displays one message in a dialog and, when OK is tapped, tells the host through
 * MMessageUpdateInterface and closes. newInstance puts the message in the fragment arguments, and
 * onViewCreated copies it into tvMessage. onAttach and onDetach bound the time during which the
 * host listener can be called.
 */
package com.renrotix.v4.mmodules.authentication.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrotix.v4.mcore.ui.dialog.RenrotixDialogFragment
import com.renrotix.v4.mmodules.authentication.databinding.DialogMMessageUpdateBinding

class MMessageUpdateDialog : RenrotixDialogFragment() {

    private var _binding: DialogMMessageUpdateBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so view access belongs in onViewCreated
     * or later.
     */
    private val binding get() = _binding!!

    companion object {
        val TAG: String = MMessageUpdateDialog::class.java.simpleName
        private const val ARG_MESSAGE = "message_arg"
    }

    private var onSelectedListener: MMessageUpdateInterface? = null

    /**
     * Builds a new dialog rather than changing this one; keeping the message in the argument
     * bundle lets it come back when the system recreates the fragment.
     */
    fun newInstance(message: String): MMessageUpdateDialog {
        val recoverPasswordDialogFragment = MMessageUpdateDialog()
        val bundle = Bundle()
        bundle.putString(ARG_MESSAGE, message)
        recoverPasswordDialogFragment.arguments = bundle
        return recoverPasswordDialogFragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host Context that implements the interface becomes the listener; otherwise
        // tapping OK just dismisses.
        if (context is MMessageUpdateInterface)
            onSelectedListener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMMessageUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        onSelectedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument shows an empty message instead of failing.
        binding.tvMessage.text = arguments?.getString(ARG_MESSAGE) ?: ""

        binding.btOk.setOnClickListener {
            onSelectedListener?.onFinishRecoverPassword()
            dismissAllowingStateLoss()
        }
    }

}
