/*
 * Shows the detail of one record passed in the arguments. onCreate reads the serialized MTortaLia,
 * and onViewCreated registers observers on the view model and then requests the detail by the
 * record's id. When the result arrives, the observer fills the text fields and the document list.
 * Error, loading and logout signals from the view model drive an error message, the progress bar
 * and sign-off. The binding is valid only between onCreateView and onDestroyView.
 */
package com.renrotix.mmodules.tortalia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.renrotix.mmodules.tortalia.data.MTortaLia
import com.renrotix.mmodules.tortalia.data.MTortaLiaDocument
import com.renrotix.mmodules.tortalia.data.MTortaLiaRepository
import com.renrotix.mmodules.tortalia.databinding.FragmentMTortaLiaDetailBinding
import com.renrotix.mmodules.tortalia.ui.adapters.MTortaLiaDocumentAdapter
import com.renrotix.mmodules.tortalia.viewmodel.MTortaLiaViewModel
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.extensions.mFormatDate
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage
import com.renrotix.v4.mcore.ui.extensions.mSingularOrPluralFormat
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MTortaLiaDetailFragment : RenrotixBaseFragment() {

    private var _binding: FragmentMTortaLiaDetailBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment and built through createFactory with new repository instances.
     */
    private val viewModel: MTortaLiaViewModel by viewModels {
        createFactory(
            MTortaLiaViewModel(
                MFunctionalityRepository(),
                MJsonRepository(),
                MTortaLiaRepository(),
                MLocalRepository()
            )
        )
    }
    /**
     * Assigned in setUpUI. LiveData observers fire only once the view lifecycle is started, so it
     * is set before loadData can run, even though the observers are registered first.
     */
    private lateinit var adapter: MRecyclerViewAdapter<MTortaLiaDocument>

    private var mMTortaLia: MTortaLia? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so mMTortaLia is set before setUpUI asks for the detail.
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMTortaLiaDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding still exists; after _binding is cleared,
        // binding throws.
        binding.rvDocument.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpObservers()
        setUpUI()
    }

    private fun loadData(entity: MTortaLia) {
        binding.tvDateStart.text = entity.dateStart.mFormatDate("yyyy-MM-dd hh:mm:ss", "dd/MM/yyy")
        binding.tvDateEnd.text = entity.dateEnd.mFormatDate("yyyy-MM-dd hh:mm:ss", "dd/MM/yyy")
        binding.tvDays.text = entity.days.mSingularOrPluralFormat("D\u00eda")
        binding.tvDiagnosis.text = entity.diagnosis
        binding.tvSupplier.text = entity.supplier
        binding.tvDoctor.text = entity.doctor
        binding.tvEmail.text = entity.email
        binding.tvPhone.text = entity.phone

        // An empty reject reason hides the whole reason group, and nothing here makes it visible
        // again.
        if (entity.rejectReason.isNotEmpty()) {
            binding.tvReason.text = entity.rejectReason
        } else {
            binding .groupReason.visibility = View.GONE
        }

        // Replaces the list contents with this record's documents.
        adapter.update(entity.documents)
    }

    private fun setUpObservers() {
        viewModel.retrieveDetailTortaLia.observe(viewLifecycleOwner) {
            // Null values are ignored, so the fields keep their previous text.
            if (it != null) loadData(it)
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            // The error is shown anchored to the scroll container.
            if (it != null) mShowBaseError(it, binding.nsContainer)
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            // A null value is treated as not loading and hides the bar.
            binding.pb.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewModel.mLogout.observe(viewLifecycleOwner) {
            // Any non-null value signs the user off, whatever it contains.
            if (it != null) mSignOff()
        }
    }

    private fun setUpUI() {
        setCustomTitle("Bandeja de solicitud")

        // Tapping a document opens its file through mOpenWebPage.
        adapter = MTortaLiaDocumentAdapter().getAdapter { document ->
            requireContext().mOpenWebPage(document.file)
        }

        binding.rvDocument.adapter = adapter

        // Cargar
        mMTortaLia?.let { rest ->
            viewModel.getDetailTortaLia(rest.id)
        }
    }

    private fun verifyExtras() {
        val bundle = arguments
        if (bundle != null) {
            // A missing key gives null, so mMTortaLia stays null.
            val entity: MTortaLia? = bundle.getSerializable(ARG_DATA_MEDICAL_REST) as MTortaLia?
            entity?.let { mMTortaLia = it }
        }
    }

    companion object {
        const val ARG_DATA_MEDICAL_REST = "data_medical_rest_arg"
    }
}
