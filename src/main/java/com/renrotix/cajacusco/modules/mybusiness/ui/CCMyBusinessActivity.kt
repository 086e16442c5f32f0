/*
 * Hosts a navigation fragment container in a constraint layout. The layout is inflated by hand,
 * its views are wrapped in a binding, and the screen is shown with a back button enabled.
 */
package com.renrotix.cajacusco.modules.mybusiness.ui

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.ui.binding.home.SingleRootBinding
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class CCMyBusinessActivity : RenrotixActivity() {

    private lateinit var binding: SingleRootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent, so its root keeps its own layout params. The cast
        // throws if the layout's root is not a ConstraintLayout.
        val rootView = layoutInflater.inflate(R.layout.activity_cc_my_business, null, false) as ConstraintLayout

        // The root view fills both of the first two binding slots. A missing nav host view throws
        // at once with its resource name, so no null reaches the binding.
        binding = SingleRootBinding(
            rootView,
            rootView,
            rootView.findViewById<FragmentContainerView>(R.id.nav_host_fragment)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.nav_host_fragment))
        )

        setContentView(binding.rootLayout)

        enableBackButton()
    }
}
