/*
 * Detail screen for one MBenefitContent passed under "BENEFIT_CONTENT", listing its data entries
 * as rows. onViewCreated builds the adapter first and then calls populate to fill it, because
 * populate needs the lateinit adapter. Each row hides its title and description when they are
 * empty and hands the whole entry to an MBenefitLayout.
 */
package com.renrotix.mmodules.mhealth.specialbenefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.mhealth.specialbenefits.databinding.FragmentMBenefitsDetailBinding
import com.renrotix.mmodules.mhealth.specialbenefits.utils.MBenefitLayout
import com.renrotix.v4.mcore.domain.MBenefitContent
import com.renrotix.v4.mcore.domain.MBenefitSpecialty
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MBenefitDetailFragment : RenrotixFragment() {

    private var _binding: FragmentMBenefitsDetailBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Null when the argument is absent or not an MBenefitContent; populate then leaves the list
     * empty.
     */
    private var benefitContent: MBenefitContent? = null
    private lateinit var adapter: MRecyclerViewAdapter<MBenefitSpecialty>


    private fun populate() {
        benefitContent?.run {
            adapter.update(this.data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMBenefitsDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle("Beneficios especiales")

        benefitContent = arguments?.getSerializable("BENEFIT_CONTENT") as? MBenefitContent

        // Every row uses the same layout and holder, so viewType is ignored.
        adapter = object : MRecyclerViewAdapter<MBenefitSpecialty>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_benefit_detail
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MBenefitDetailViewHolder(view)
            }
        }
        binding.recyclerview.adapter = adapter
        // Must run after the adapter is assigned, because calling it earlier would read an
        // uninitialised lateinit adapter.
        populate()
    }

    inner class MBenefitDetailViewHolder(rowView: View) : MViewHolder(
        rowView
    ), MViewHolder.Binder<MBenefitSpecialty> {

        private val container = rowView.findViewById<MBenefitLayout>(R.id.container)
        private val textViewTitle = rowView.findViewById<TextView>(R.id.textViewTitle)
        private val textViewDesc = rowView.findViewById<TextView>(R.id.textViewDesc)

        override fun bind(entity: MBenefitSpecialty) {

            // Visibility is set in both branches because rows are recycled; leaving one out would
            // keep a previous entry's state.
            if(entity.subTitle.length > 0) {
                textViewTitle.text = entity.subTitle
                textViewTitle.visibility = View.VISIBLE
            } else {
                textViewTitle.visibility = View.GONE
            }

            if(entity.description.length > 0) {
                textViewDesc.text = entity.description
                textViewDesc.visibility = View.VISIBLE
            } else {
                textViewDesc.visibility = View.GONE;
            }

            // The container is hidden when data is null or empty, but setUp still receives the
            // entry in every case.
            container.visibility = if(entity.data.isNullOrEmpty()) View.GONE else View.VISIBLE
            container.setUp(entity)
        }

        override fun bind(entity: MBenefitSpecialty, position: Int) {}
    }
}
