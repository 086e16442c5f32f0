package com.renrotix.v4.mmodules.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.maffiliate.data.MAffiliateExternalRepository
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mmodules.authentication.data.MAuthenticationRepository

class LogInFragment : RenrotixFragment() {

    /**
     * The factory lambda runs only on first access to viewModel; the instance then survives
     * configuration changes, so the repositories inside are built once per view model.
     */
    private val viewModel: MLogInViewModel by viewModels {
        MLogInViewModel(
            MAuthenticationRepository(),
            MAffiliateExternalRepository("")
        ).createFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mlog_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val buttonLogIn : Button = view.findViewById(R.id.buttonLogIn)

        buttonLogIn.setOnClickListener{
            viewModel.login("", "", "c")
        }
    }

}
