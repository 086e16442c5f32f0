/*
 * Lists the contents of an MBenefit passed under "BENEFIT" and opens the detail screen for the
 * tapped one. The tapped MBenefitContent goes into the bundle under "BENEFIT_CONTENT", the key
 * MBenefitDetailFragment reads back. Arguments are read in populate, which runs at the end of
 * onViewCreated after the adapter exists.
 */
package com.renrotix.mmodules.mhealth.specialbenefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.mhealth.specialbenefits.databinding.FragmentMBenefitsBinding
import com.renrotix.v4.mcore.domain.MBenefit
import com.renrotix.v4.mcore.domain.MBenefitContent
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MBenefitsFragment : RenrotixFragment() {

    private var _binding: FragmentMBenefitsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private var benefit: MBenefit? = null
    private lateinit var adapter: MRecyclerViewAdapter<MBenefitContent>


    private fun goToItemView(entity: MBenefitContent) {
        // Any exception from navigating is only logged, so a failed transition leaves this screen
        // in place without crashing.
        try {
            getNavigation().goToView(
                findNavController(),
                R.id.action_MBenefitsFragment_to_MBenefitDetailFragment,
                bundleOf("BENEFIT_CONTENT" to entity)
            )
        } catch (e: Exception) {
            mLog.e("$e")
        }
    }

    private fun populate() {
        // A missing or mistyped argument makes benefit null and leaves both the title and the list
        // unchanged.
        benefit = arguments?.getSerializable("BENEFIT") as? MBenefit

        benefit?.run {
            binding.textViewTitle.text = this.title
            adapter.update(this.benefits)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMBenefitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; binding must not be read after this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle("Beneficios especiales")

        // One row layout and one holder type serve every position.
        adapter = object : MRecyclerViewAdapter<MBenefitContent>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_benefit
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MBenefitsViewHolder(view)
            }
        }
        binding.recyclerview.adapter = adapter
        populate()
    }

    inner class MBenefitsViewHolder(private val rowView: View) : MViewHolder(
        rowView
    ), MViewHolder.Binder<MBenefitContent> {

        override fun bind(entity: MBenefitContent) {
            rowView.findViewById<TextView>(R.id.textView).text = entity.title
            // The click listener is replaced on each bind, so a recycled row opens the entry it
            // currently shows.
            rowView.setOnClickListener {
                goToItemView(entity)
            }
        }

        override fun bind(entity: MBenefitContent, position: Int) {}
    }
}
