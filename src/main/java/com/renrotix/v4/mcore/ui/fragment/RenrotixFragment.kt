package com.renrotix.v4.mcore.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.renrotix.v4.mcore.core.logging.MGlobalLog
import com.renrotix.v4.mcore.core.navigation.MAppNavigationEngine

/**
 * Base of the module screens: the log, the navigation engine, the host activity's extras, the
 * title, error snackbars and sign-off (the members of [RenrotixBaseFragment] in the shapes these
 * screens call them).
 */
abstract class RenrotixFragment : Fragment() {

    val mLog: MGlobalLog by lazy { MGlobalLog.getInstance() }

    @get:JvmName("navigationEngine")
    val navigation: MAppNavigationEngine by lazy { MAppNavigationEngine.getInstance() }

    fun getNavigation(): MAppNavigationEngine = navigation

    /**
     * The host activity's intent extras, read in onCreate; null when it was started without any.
     */
    var mActivityArguments: Bundle? = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityArguments = requireActivity().intent.extras
    }

    fun setCustomTitle(title: String?) {
        (activity as? AppCompatActivity)?.title = title
    }

    /**
     * Shows message in a snackbar anchored to view, or to the fragment's root view; nothing when
     * neither exists.
     */
    open fun mShowBaseError(message: String, view: View? = null) {
        val container = view ?: this.view
        if (container != null) Snackbar.make(container, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Runs action with the host activity; a detached fragment only logs.
     */
    fun mSecurityActivity(action: (FragmentActivity) -> Unit) {
        try {
            action(requireActivity())
        } catch (e: IllegalStateException) {
            mLog.d("SecurityActivity Error $e")
        }
    }

    /**
     * Clears the activity stack and opens the login view.
     */
    fun mSignOff(logInViewName: String = "renrotix.login") {
        try {
            navigation.goToClearActivity(requireContext(), null, logInViewName)
        } catch (e: Exception) {
            mLog.d("signOff $e")
        }
    }
}
