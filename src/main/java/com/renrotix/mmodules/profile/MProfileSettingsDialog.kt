/*
 * Shows the profile settings menu as a dialog, passes the chosen action to a callback and then
 * dismisses itself. A tap on clDialog outside the options only dismisses it.
 */
package com.renrotix.mmodules.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.renrotix.mmodules.profile.databinding.LayoutMSettingsDialogBinding
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.local.MLocalPreferences
import com.renrotix.v4.mcore.ui.dialog.RenrotixDialogFragment

@Keep
class MProfileSettingsDialog : RenrotixDialogFragment() {
    private var _binding: LayoutMSettingsDialogBinding? = null
    private val binding get() = _binding!!
    private var listener: MProfileSettingsCallback? = null
    private var preferences: MLocalPreferences =
        MDataInjector.providePreferences() as MLocalPreferences

    companion object {
        val TAG: String = MProfileSettingsDialog::class.java.simpleName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs after show, so an activity implementing the callback replaces one given to
        // setCallBack. After recreation setCallBack is not called again, and the parent fragment
        // fallback supplies the listener.
        if (context is MProfileSettingsCallback) listener = context
        // A parent fragment that implements the callback is used when no listener was set.
        if (listener == null) listener = parentFragment as? MProfileSettingsCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = LayoutMSettingsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the listener here keeps the dialog from calling a host it is no longer attached
        // to.
        listener = null
    }
    private fun hasOnePlan(): Boolean {
        // A missing session or plan list counts as zero. Zero or one plan hides the user-plans
        // option, and two or more show it.
        return (preferences.session()?.plans?.size ?: 0) < 2
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(hasOnePlan()){
            binding.tvUserPlans.visibility=View.GONE
        }
        binding.clDialog.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvUserPlans.setOnClickListener{
            listener?.onUserPlans()
            dismissAllowingStateLoss()
        }
        binding.tvLogout.setOnClickListener {
            listener?.onLogout()
            dismissAllowingStateLoss()
        }
    }

    fun setCallBack(callback: MProfileSettingsCallback) {
        listener = callback
    }
}
