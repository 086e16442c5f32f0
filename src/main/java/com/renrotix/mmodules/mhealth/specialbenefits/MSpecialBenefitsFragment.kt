/*
 * Shows a searchable list of benefits, each row with a title and an image, and opens a detail
 * screen when a row is tapped. The view model fetches the list and keeps it. The fragment watches
 * three things: loading state, errors, and a signal that the list is ready. When the signal
 * arrives it pushes the full list into the adapter. The search field filters that stored list on
 * the device by title. The adapter is built in setUpUI before any list update can reach it.
 */
package com.renrotix.mmodules.mhealth.specialbenefits

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.renrotix.mmodules.mhealth.specialbenefits.data.MSpecialBenefitsRepository
import com.renrotix.mmodules.mhealth.specialbenefits.databinding.FragmentMSpecialBenefitsBinding
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.domain.MBenefit
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MSpecialBenefitsFragment : RenrotixFragment() {

    /**
     * Created once in onCreateView and never cleared here, so the binding getter below throws only
     * if it is read before the first inflate.
     */
    private var _binding: FragmentMSpecialBenefitsBinding? = null
    private val binding get() = _binding!!
    /**
     * Checked with isInitialized in onViewCreated to tell the first view creation from later ones.
     */
    private lateinit var adapter : MRecyclerViewAdapter<MBenefit>

    /**
     * The view model belongs to the fragment and is built by the factory lambda only when no
     * instance exists yet, each time with a new repository.
     */
    private val viewModel : MSpecialBenefitsViewModel by viewModels {
        MSpecialBenefitsViewModel(MSpecialBenefitsRepository()).createFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Later onCreateView calls return the same root view instead of inflating a new layout.
        if (_binding == null) {
            _binding = FragmentMSpecialBenefitsBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Beneficios especiales")
        setObservers()
        setHasOptionsMenu(true)
        // The adapter is built and benefits are fetched on the first view creation of each fragment
        // instance. The view model outlives the view, so later passes keep the existing list.
        if(viewModel.isReloadView || !::adapter.isInitialized) {
            setUpUI()
            viewModel.isReloadView = false
        }
        setUpEvents()
    }

    private fun setObservers() {
        // A null value hides the progress bar, just as false does.
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.pb.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
        // Null messages are ignored, so only real errors reach mShowBaseError.
        viewModel.mOnMessageError.observe(viewLifecycleOwner) { message ->
            message?.let { mShowBaseError(it, binding.clContainer) }
        }
        // The Boolean carries nothing but the signal. The rows come from mListBenefit, so a new
        // list replaces any filtered view with every item.
        viewModel.benefitList.observe(viewLifecycleOwner) {
            it?.let {
                adapter.update(viewModel.mListBenefit)
            }
        }
    }

    private fun setUpEvents(){
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming makes a query of only spaces count as empty. A single character changes
                // nothing: deleting from "ab" to "a" keeps the "ab" results.
                val text = s.toString().trim()
                // Filter from two characters on; an empty query shows the full list again
                if (text.length >= 2) {
                    searchProvider(text)
                } else if (text.isEmpty()) {
                    searchProvider("")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun setUpUI() {
        // Starts with no rows and is filled later through update by the list observer and by
        // searchProvider.
        adapter = object : MRecyclerViewAdapter<MBenefit>(emptyList()) {
            override fun getLayoutId(viewType: Int) = R.layout.m_row_special_benefit
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                MSpecialBenefitsViewHolder(view)
        }
        binding.recyclerview.adapter = adapter
        // This is the only fetch, so the benefits load again only when setUpUI runs again.
        viewModel.retrieveBenefits()
    }

    /**
     * Declared inner so that a click can call the fragment's goToItemView.
     */
    inner class MSpecialBenefitsViewHolder(private val rowView: View) :
        MViewHolder(rowView), MViewHolder.Binder<MBenefit> {

        override fun bind(entity: MBenefit) {
            rowView.findViewById<TextView>(R.id.textViewTitle).text = entity.title
            MAppImageLoader.load(
                rowView.findViewById<ImageView>(R.id.imageView),
                entity.image
            )
            rowView.setOnClickListener {
                goToItemView(entity)
            }
        }

        /**
         * Left empty; rows get their content only from bind(entity).
         */
        override fun bind(entity: MBenefit, position: Int) {}
    }

    private fun goToItemView(entity: MBenefit) {
        try {
            // The tapped benefit goes to the detail screen under the "BENEFIT" key. Any exception
            // is logged and the list stays on screen.
            navigation.goToView(
                findNavController(),
                R.id.action_MSpecialBenefitsFragment_to_MBenefitsFragment,
                bundleOf("BENEFIT" to entity)
            )
        } catch (e: Exception) {
            mLog.e(e.toString())
        }
    }

    private fun searchProvider(key: String) {
        // The filter always starts from the full stored list, not the rows now shown, so a wider
        // query brings back items that a narrower one hid. For example, "den" matches "Dental
        // Care" whatever the case.
        adapter.update(if(key.isNotEmpty()) {
            viewModel.mListBenefit.filter { it.title.contains(key, ignoreCase = true) }
        } else viewModel.mListBenefit)
    }

}
