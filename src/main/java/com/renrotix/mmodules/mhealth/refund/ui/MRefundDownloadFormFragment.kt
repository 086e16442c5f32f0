/*
 * Lists downloadable refund forms for one functionality and opens a form's link as a web page when
 * it is tapped. onCreate reads the functionality id and name from the activity arguments. Once the
 * view exists, observers are attached to the view model's form list, error, loading and logout
 * values, and only then is the adapter built and the load started. The view model is created
 * through a factory with new JSON and local repositories.
 */
package com.renrotix.mmodules.mhealth.refund.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.mhealth.refund.data.MRefundDownloadForm
import com.renrotix.mmodules.mhealth.refund.databinding.FragmentMRefundDownloadFormBinding
import com.renrotix.mmodules.mhealth.refund.ui.adapters.MRefundFormAdapter
import com.renrotix.mmodules.mhealth.refund.viewmodel.MRefundViewModel
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MRefundDownloadFormFragment : RenrotixFragment() {

    private var _binding: FragmentMRefundDownloadFormBinding? = null
    /**
     * Non-null only after onCreateView; reading it before then throws.
     */
    private val binding get() = _binding!!

    private val viewModel: MRefundViewModel by viewModels {
        createFactory(
            MRefundViewModel(
                repositoryJson = MJsonRepository(),
                localRepository = MLocalRepository()
            )
        )
    }

    /**
     * Null when there are no activity arguments, and then no download is requested; a bundle
     * without the key gives 0 from getLong.
     */
    private var mFunctionalityId: Long? = null
    private var mFunctionalityName = ""

    private lateinit var adapter: MRecyclerViewAdapter<MRefundDownloadForm>

    private fun setUpObservers() {
        // A non-empty list fills the adapter and shows the list. An empty list hides the list and
        // shows the empty message. A null value changes nothing.
        viewModel.getRetrieveForm().observe(viewLifecycleOwner) {
            it?.let { list ->
                if (list.isNotEmpty()) {
                    adapter.update(list)
                    binding.rvForm.visibility = View.VISIBLE
                } else {
                    binding.rvForm.visibility = View.GONE
                    binding.tvMessageEmpty.visibility = View.VISIBLE
                }
            }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) { error ->
            error?.let { mShowBaseError(it, binding.clContainer) }
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.pb.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }

        viewModel.mLogout.observe(viewLifecycleOwner) {
            it?.let { mSignOff() }
        }
    }

    private fun setUpUI() {
        // The form observer calls adapter.update, so this lateinit adapter has to be assigned
        // before any list is delivered.
        adapter = MRefundFormAdapter().getAdapter {
            requireContext().mOpenWebPage(it.link)
        }

        binding.rvForm.adapter = adapter

        mFunctionalityId?.let { viewModel.getDownloadForm(it) }
    }

    private fun verifyExtras() {
        mFunctionalityId = mActivityArguments?.getLong("functionality_id_arg")
        mFunctionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMRefundDownloadFormBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the functionality name as the title, which is an empty string when none was passed.
        setCustomTitle(mFunctionalityName)

        setUpObservers()

        setUpUI()
    }
}
