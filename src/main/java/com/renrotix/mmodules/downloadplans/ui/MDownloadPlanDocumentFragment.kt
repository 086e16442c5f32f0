/*
 * Shows a download plan's documents in a list and opens a document's link as a web page when it is
 * tapped. The plan is read from the fragment arguments in onCreate, before any view exists.
 * onCreateView inflates the binding, and onViewCreated then builds the adapter and fills it. As a
 * result, the adapter exists only after the view has been created.
 */
package com.renrotix.mmodules.downloadplans.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.renrotix.mmodules.downloadplans.databinding.FragmentMDownloadPlanDocumentBinding
import com.renrotix.mmodules.downloadplans.ui.adapters.MDownloadPlanDocumentAdapter
import com.renrotix.mmodules.mdownloadplans.data.MDownloadPlan
import com.renrotix.mmodules.mdownloadplans.data.MDownloadPlanDocument
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage
import com.renrotix.v4.mcore.ui.fragment.RenrotixVMFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MDownloadPlanDocumentFragment: RenrotixVMFragment<ViewModel>() {

    companion object {
        const val ARG_DOWNLOAD_PLAN = "download_plan_arg"
    }

    private var _binding: FragmentMDownloadPlanDocumentBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    private var mDownloadPlan: MDownloadPlan? = null
    private lateinit var adapter: MRecyclerViewAdapter<MDownloadPlanDocument>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMDownloadPlanDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }
    private fun verifyExtras(){
        // A missing argument, or one of another type, leaves mDownloadPlan null instead of
        // throwing, because of the safe cast.
        mDownloadPlan = this.arguments?.getSerializable(ARG_DOWNLOAD_PLAN) as? MDownloadPlan
    }
    private fun setUpUI(){
        adapter = MDownloadPlanDocumentAdapter().getAdapter{ document ->
            this.requireContext().mOpenWebPage(document.link)
        }
        binding.rvDocument.adapter = adapter
        // Without a plan, the adapter is attached but never given any documents.
        mDownloadPlan?.let {
            adapter.update(it.document)
        }
    }
}
