/*
 * Shows the services for a health plan as a list and opens a detail screen when a row is tapped.
 * In onCreate the fragment reads a name from the hosting activity's intent, and it uses that name
 * as the title once the view exists. onViewCreated builds the adapter with the inner view holder,
 * registers observers on the view model's list and error LiveData, then asks the view model to
 * load. Loaded lists replace the adapter's contents, and errors go to the base error display.
 */
package com.renrotix.mmodules.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.health.data.MServiceRepository
import com.renrotix.mmodules.health.databinding.FragmentMHealthPlanServicesBinding
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.domain.MService
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MMarginItemDecoration
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MHealthPlanServicesFragment : RenrotixFragment() {
    private var _binding: FragmentMHealthPlanServicesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * The factory builds the view model with a new repository, and the view model is scoped to
     * this fragment.
     */
    private val viewModel: MHealthPlanServicesViewModel by viewModels {
        MHealthPlanServicesModelFactory(MServiceRepository())
    }
    private var functionalityName = ""
    private lateinit var adapter: MRecyclerViewAdapter<MService>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty title when the activity has no extras or the key is missing.
        functionalityName = requireActivity().intent.extras?.getString("functionality_name_arg") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMHealthPlanServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _binding is cleared, because the binding getter would throw after the next
        // line.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(functionalityName)
        // The adapter starts empty, and every row uses the same layout whatever the view type.
        adapter = object: MRecyclerViewAdapter<MService> (emptyList()){
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.row_mh_service
            }
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MServiceViewHolder(view)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(MMarginItemDecoration(4))
        setObservers()
        // Runs on every view creation, so returning to this fragment from the back stack reloads
        // the list.
        viewModel.retrieveServiceList()
    }

    private fun setObservers() {
        // Using viewLifecycleOwner ends these observers at onDestroyView, so no update reaches a
        // cleared binding or a detached adapter.
        viewModel.serviceList.observe(viewLifecycleOwner) { adapter.update(it) }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) { error ->
            error?.let { mShowBaseError(error) }
        }
    }

    private fun goToItemView(entity: MService) {
        try {
            // The service object and its id both go in the bundle, and any exception from starting
            // the activity is only logged, so the user stays on the list.
            navigation.goToActivity(
                requireContext(),
                bundleOf(
                    "SERVICE_ARG" to entity,
                    "SERVICE_ID_ARG" to entity.id
                ),
                "renrotix.providers",
                false
            )
        } catch (e: Exception) {
            mLog.e(e.toString())
        }
    }

    inner class MServiceViewHolder(private val rowView: View):
        MViewHolder(rowView), MViewHolder.Binder<MService> {
        override fun bind(entity: MService) {
            // The row views are looked up again on each bind, and the click listener is replaced
            // with one that captures this row's entity.
            MAppImageLoader.load(rowView.findViewById<ImageView>(R.id.imageView), entity.image)
            rowView.findViewById<TextView>(R.id.textView).text = entity.name
            rowView.setOnClickListener { goToItemView(entity) }
        }

        // Position-aware binding is not used by this row
        override fun bind(entity: MService, position: Int) {
        }
    }
}
