/*
 * Shows one exclusion received through the fragment arguments. onCreate reads it, onCreateView
 * inflates the layout, and onViewCreated fills the title, the description and the section list
 * from it. Arguments are read in onCreate, so the exclusion is already known before the views are
 * filled.
 */
package com.renrotix.mmodules.exclusions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel

import com.renrotix.mmodules.exclusions.data.MExclusion
import com.renrotix.mmodules.exclusions.data.MExclusionSection
import com.renrotix.mmodules.exclusions.databinding.FragmentMExclusionDetailBinding
import com.renrotix.mmodules.exclusions.ui.adapters.MExclusionContentAdapter
import com.renrotix.v4.mcore.ui.fragment.RenrotixVMFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MExclusionDetailFragment : RenrotixVMFragment<ViewModel>() {
    companion object {
        /**
         * The caller must put a serializable MExclusion under this key. The landing fragment
         * writes the same string literally, so the two must change together.
         */
        const val ARG_EXCLUSION = "exclusion_arg"
    }

    private var _binding: FragmentMExclusionDetailBinding? = null
    /**
     * This non-null getter throws if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: MRecyclerViewAdapter<MExclusionSection>
    private var mExclusion: MExclusion? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMExclusionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    private fun setUpUI() {
        // The adapter is assigned before the run block, so update always acts on an initialized
        // list.
        adapter = MExclusionContentAdapter().getAdapter()
        binding.rvContent.adapter = adapter
        // If no exclusion was passed, this block is skipped and the views keep their layout
        // defaults with an empty list.
        mExclusion?.run {
            binding.tvTitle.text = this.title
            binding.tvDescription.text = this.content
            adapter.update(this.section)
        }

    }

    private fun verifyExtras() {
        // The safe cast gives null instead of throwing when the argument is missing or holds
        // another type.
        mExclusion = arguments?.getSerializable(ARG_EXCLUSION) as? MExclusion
    }
}
