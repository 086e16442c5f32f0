/*
 * Inflates a dialog with two buttons: cancel just dismisses it, and OK calls onAcceptMessage on
 * the current listener before dismissing. The listener comes from the host context when it
 * implements MNutritionDialogListener, or from setListener, and onDetach clears it.
 */
package com.renrotix.mmodules.mhealth.nutrition.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrotix.mmodules.mhealth.nutrition.databinding.DialogMNutritionAlertBinding
import com.renrotix.v4.mcore.ui.dialog.RenrotixDialogFragment

/**
 * Alert dialog that notifies its listener when the user accepts the message.
 */
class MNutritionAlertDialog : RenrotixDialogFragment() {

    /**
     * Set in onCreateView, so anything that reads binding before that call fails with a
     * NullPointerException.
     */
    private var _binding: DialogMNutritionAlertBinding? = null
    private val binding
        get() = _binding!!

    private var onSelectedListener: MNutritionDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogMNutritionAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host context does not implement MNutritionDialogListener, any listener already
        // given through setListener stays in place.
        if (context is MNutritionDialogListener) {
            onSelectedListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach the listener is null, so a click on OK only dismisses the dialog.
        onSelectedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.btOk.setOnClickListener {
            onSelectedListener?.onAcceptMessage()
            dismissAllowingStateLoss()
        }
    }

    /**
     * If this is called after onAttach, it replaces the host listener. A later attach to a host
     * that implements the interface replaces this one.
     */
    fun setListener(listener: MNutritionDialogListener) {
        onSelectedListener = listener
    }

    companion object {
        var TAG: String = MNutritionAlertDialog::class.java.simpleName
    }
}
