/*
 * Lists the CCTortaLia records of one functionality, whose id and name onCreate reads from the
 * activity arguments. onViewCreated sets the title to that name, subscribes observers to the view
 * model's list, error, loading and logout LiveData, and sends the load request through
 * restInfoLoad; results return through medicalRests to LandingListObserver. The view model,
 * binding and adapter outlive a single view, and the observers and click lambda each receive this
 * fragment.
 */
package com.renrotix.cajacusco.modules.tortalia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.form.binding.ProgressListBinding
import app.tortalia.listener.LandingErrorObserver
import app.tortalia.listener.LandingListObserver
import app.tortalia.listener.LandingNavigateLambda
import app.tortalia.listener.LandingSignOffObserver
import app.tortalia.listener.LandingVisibilityObserver
import app.tortalia.ui.RestInfoAdapter
import app.tortalia.ui.RestInfoViewHolders
import app.tortalia.viewmodel.TortaLiaViewModel
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLia
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class CCTortaLiaInfoLandingFragment : RenrotixFragment() {

    val viewModel: TortaLiaViewModel by viewModels {
        createFactory(TortaLiaViewModel(MJsonRepository(), MLocalRepository()))
    }

    /**
     * Kept across view recreation: onCreateView inflates only while it is null, so a fragment
     * returning from the back stack reuses the same view tree.
     */
    var binding: ProgressListBinding? = null

    private var functionalityId: Long? = null

    private var functionalityName = ""

    lateinit var adapter: MRecyclerViewAdapter<CCTortaLia>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when mActivityArguments is null, and then no load is requested.
        functionalityId = mActivityArguments?.getLong("functionality_id_arg")
        functionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (binding == null) {
            val v = inflater.inflate(R.layout.fragment_cc_medical_rest_info_landing, container, false)
            binding = ProgressListBinding.bind(v)
        }
        return binding?.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle(functionalityName)

        // Bound to viewLifecycleOwner, so each recreated view registers fresh observers and the
        // old ones are removed with the old view.
        viewModel.medicalRests.observe(viewLifecycleOwner, LandingListObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, LandingErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, LandingVisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, LandingSignOffObserver(this))

        // The adapter is built once per fragment instance; firstLoad lives in the ViewModel, so
        // the request is sent only once, even if the view or fragment is recreated.
        if (!::adapter.isInitialized) {

            val holders = RestInfoViewHolders()
            val action = LandingNavigateLambda(this)

            adapter = RestInfoAdapter(holders, action, listOf())

            binding!!.recyclerView.adapter = adapter
        }

        // Example: on the first view with id 7, loading is shown, restInfoLoad(7) runs and
        // firstLoad becomes false; later views skip this. firstLoad also becomes false when the id
        // is null, so no retry happens.
        if (viewModel.firstLoad) {
            functionalityId?.let {
                viewModel.showLoading()
                viewModel.restInfoLoad(it)
            }
            viewModel.firstLoad = false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
