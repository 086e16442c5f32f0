/*
 * Shows one provider's details and switches one shared list between its coverages and its
 * specialties. onViewCreated reads an MProvider from the intent extras and asks the view model for
 * that provider's detail. Each provider the view model publishes replaces the field and is
 * rendered by populate, which also wires both tabs. The specialties tab requests specialties, and
 * their observer fills specialtyAdapter. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.renrotix.mmodules.mhealth.providers

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration

import com.renrotix.mmodules.mhealth.providers.databinding.FragmentMProviderDetailBinding
import com.renrotix.v4.mcore.core.enums.MBusinessLocationEnum
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.domain.MCoverage
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MSpecialty
import com.renrotix.v4.mcore.ui.extensions.mAutoLink
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment
import com.renrotix.v4.mcore.ui.recyclerview.MDividerItemDecoration
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MProviderDetailFragment : RenrotixBaseFragment() {
    private val viewModel: MProviderDetailViewModel by viewModels(factoryProducer = ModelFactoryLambda)
    /**
     * Set first from the intent extras, then overwritten by each provider the view model emits;
     * the specialties tab reads its idSupplier.
     */
    private var provider : MProvider? = null

    private var _binding: FragmentMProviderDetailBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Asks navigation to open "renrotix.modules.doctors" with the tapped specialty under
     * "speciality_arg"; any exception is printed and swallowed, so the user stays on this screen.
     */
    private fun goToItemView(entity: MSpecialty) {
        try {
            navigation.goToActivity(
                requireActivity(),
                bundleOf(
                    "speciality_arg" to entity 
                ),
                "renrotix.modules.doctors",
                false)
        }
        catch (e: Exception) { e.printStackTrace() }
    }

    private fun populate(mProvider: MProvider) {
        binding.titleTextView.text = if (mProvider.supplier.isEmpty()) mProvider.clinic else mProvider.supplier
        binding.addressTextView.text = mProvider.address
        // Example: rating 1 gives "1 Like", while 0 or 5 give "0 Likes" or "5 Likes".
        binding.rateTextView.text = if (mProvider.rating == 1 ) "1 Like" else "${mProvider.rating} Likes"
        binding.webButton.setOnClickListener { Intent().mOpenWebPage(mProvider.url,requireActivity())}
        // An empty phone leaves the phone label as it was, with no auto-linking.
        if (mProvider.phone.isNotEmpty()) {
            binding.phoneTextView.text = "Llamar: ${mProvider.phone}"
            binding.phoneTextView.mAutoLink()
        }
        // Coverages refresh on every emitted provider, while specialties load only when their tab
        // is tapped.
        coverageAdapter.update(mProvider.coverages)
        MAppImageLoader.load(binding.providerImageView,mProvider.image)

        // Listeners are attached here, not in onViewCreated, so the tabs respond only after a
        // provider has been rendered.
        binding.coverageTabTextView.setOnClickListener {
            binding.recyclerView.removeItemDecoration(itemDecoration)
            binding.recyclerView.adapter = coverageAdapter
            binding.coverageView.visibility = View.VISIBLE
            binding.specialtiesView.visibility = View.GONE
            binding.coverageTabTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
            binding.specialtiesTabTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.mColorLabel50))
        }
        binding.specialtiesTabTextView.setOnClickListener {
            // Removing before adding keeps repeated taps from stacking the divider; removing an
            // absent decoration does nothing.
            binding.recyclerView.removeItemDecoration(itemDecoration)
            binding.recyclerView.addItemDecoration(itemDecoration)
            binding.recyclerView.adapter = specialtyAdapter
            binding.coverageView.visibility = View.GONE
            binding.specialtiesView.visibility = View.VISIBLE
            binding.specialtiesTabTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
            binding.coverageTabTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.mColorLabel50))
            // Every tap requests specialties again for the provider held at that moment; with no
            // provider nothing is fetched.
            provider?.let { viewModel.retrieveSpecialties(it.idSupplier.toInt()) }
        }
    }

    private fun verifyIntent() {
        val mExtras = requireActivity().intent.extras
        // A missing extra or a value that is not an MProvider leaves provider null, so no detail
        // is requested.
        provider = mExtras?.getSerializable("MPROVIDER") as? MProvider
    }

    /* LAZY VARABLES */
    private val coverageAdapter : MCoverageAdapter by lazy { MCoverageAdapter(this,listOf()) }
    private val specialtyAdapter : MSpecialtyAdapter by lazy { MSpecialtyAdapter(this,listOf()) }
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val itemDecoration : MDividerItemDecoration by lazy {
        MDividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL, R.drawable.ic_m_line)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMProviderDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be released; touching binding after this
        // throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the detail request at the end, which reads the provider it sets.
        verifyIntent()
        setCustomTitle("Clínicas")
        binding.recyclerView.adapter = coverageAdapter
        viewModel.apply {
            mOnMessageError.observe(viewLifecycleOwner) { it?.let { mShowBaseError(it) } }
            this.provider.observe(viewLifecycleOwner) {
                this@MProviderDetailFragment.provider = it
                it?.let { populate(it) }
            }
           // A null list becomes empty and null entries are dropped before reaching the adapter.
           this.specialties.observe(viewLifecycleOwner) { specialtyAdapter.update(it.orEmpty().filterNotNull()) }
        }
        // Without a provider from the intent no request is made, leaving the empty coverage list.
        provider?.let { viewModel.retrieveProviderDetail(it.idSupplier.toInt()) }
    }

    inner class MCoverageViewHolder(private val rowView: View):
        MViewHolder(rowView) , MViewHolder.Binder<MCoverage> {
        /**
         * The plan location is read once when the holder is created, not on each bind.
         */
        val location = viewModel.currentPlan()?.businessIdLocation

        @SuppressLint("SetTextI18n")
        override fun bind(entity: MCoverage) {
            rowView.findViewById<TextView>(R.id.titleTextView).apply {
                text = entity.type
            }
            rowView.findViewById<TextView>(R.id.coverageTextView).apply {
                text = "Cubre : ${entity.coverageFormat()}"
            }
            rowView.findViewById<TextView>(R.id.deducibleTextView).apply {
                var title = "Deducible :"
                // Example: an Ecuador location with serviceId "148" reads "Fee :"; any other
                // location or service, or no plan, keeps "Deducible :".
                location?.let  { location ->
                    title =  if ( (location == MBusinessLocationEnum.ECUADOR.id) &&  entity.serviceId == "148") "Fee :" else "Deducible :"
                }
                text = "$title ${entity.deducibleFormat()}"
            }
        }
    }

    inner class MSpecialtyViewHolder(private val rowView: View):
        MViewHolder(rowView) , MViewHolder.Binder<MSpecialty> {
        override fun bind(entity: MSpecialty) {
            rowView.findViewById<TextView>(R.id.specialtyTextView).apply {
                text = entity.specialty
            }
            rowView.setOnClickListener { goToItemView(entity) }
        }
    }
}
