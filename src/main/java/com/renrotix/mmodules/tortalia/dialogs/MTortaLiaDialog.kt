/*
 * Shows a message in a dialog and, when its button is tapped, notifies a listener and closes. The
 * listener comes from the host context in onAttach when it implements MTortaLiaDialogListener, or
 * from setListener, and onDetach clears it. The message is passed through the fragment arguments
 * under ARG_MESSAGE, so it is read back in onViewCreated.
 */
package com.renrotix.mmodules.tortalia.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renrotix.mmodules.tortalia.databinding.DialogMTortaLiaBinding
import com.renrotix.v4.mcore.ui.dialog.RenrotixDialogFragment

class MTortaLiaDialog : RenrotixDialogFragment() {

    private var _binding: DialogMTortaLiaBinding? = null
    private val binding get() = _binding!!

    private var onSelectedListener: MTortaLiaDialogListener? = null

    /**
     * Builds and returns a separate dialog that carries the message in its arguments; the instance
     * this is called on is left unchanged.
     */
    fun newInstance(message: String): MTortaLiaDialog {
        val dialog = MTortaLiaDialog().apply {
            arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
        }
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener given through setListener before attach is replaced only when the host
        // context implements the interface.
        if (context is MTortaLiaDialogListener)
            onSelectedListener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMTortaLiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // This also drops a listener given through setListener, so it has to be set again after
        // the dialog re-attaches.
        onSelectedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the key are missing, the dialog shows empty text.
        val message = arguments?.getString(ARG_MESSAGE) ?: ""

        binding.tvMessage.text = message

        // Aceptar message
        binding.btOk.setOnClickListener {
            onSelectedListener?.onAcceptMessage()
            // Dismissing while allowing state loss lets the tap close the dialog even after the
            // host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    fun setListener(listener: MTortaLiaDialogListener) {
        onSelectedListener = listener
    }

    companion object {
        private const val ARG_MESSAGE = "message_arg"
        var TAG: String = MTortaLiaDialog::class.java.simpleName
    }
}
