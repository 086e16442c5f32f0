/*
 * Shows the sub-functionalities of one functionality as rows, each with a name and a loaded image.
 * The parent id and name come from the host activity's intent extras. The name sets the title, and
 * the id goes to the view model, whose list LiveData feeds the adapter. Tapping a row opens
 * another activity and passes that row's id and name under the same extra keys.
 */
package com.renrotix.mmodules.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.health.databinding.FragmentMHealthBinding
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MMarginItemDecoration
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MHealthFragment: RenrotixFragment() {
    private var _binding: FragmentMHealthBinding? = null
    private val binding get() = _binding!!

    /**
     * Created lazily on first access in setObservers and scoped to this fragment; the factory
     * receives a new MFunctionalityRepository.
     */
    private val viewModel: MHealthViewModel by viewModels { MHealthModelFactory(MFunctionalityRepository()) }

    /**
     * -1 and an empty name mean the value has not been read yet, which verifyExtras checks for.
     */
    private var functionalityId : Long = -1
    private var functionalityName : String = ""
    private lateinit var adapter : MRecyclerViewAdapter<MFunctionality>

    inner class MFunctionalityViewHolder(private val rowView: View): MViewHolder(rowView), MViewHolder.Binder<MFunctionality> {
        override fun bind(entity: MFunctionality, position: Int) {}

        // setOnClickListener replaces any earlier listener, so a recycled row navigates to the
        // entity last bound to it.
        override fun bind(entity: MFunctionality) {
            rowView.findViewById<TextView>(R.id.textView).text = entity.name
            MAppImageLoader.load(
                    rowView.findViewById<ImageView>(R.id.imageView),
                    rowView.findViewById<ProgressBar>(R.id.pbImg),
                    entity.img
            )
            rowView.setOnClickListener {
                goToItemView(entity)
            }
        }
    }

    /**
     * Exceptions from navigating, including requireContext on a detached fragment, are caught and
     * only logged, so a tap does not crash the screen.
     */
    private fun goToItemView(entity: MFunctionality) {
        try {
            navigation.goToActivity(
                    requireContext(),
                    bundleOf(
                        "functionality_id_arg" to entity.idFunctionality,
                        "functionality_name_arg" to entity.name
                    ),
                    entity.idFunctionality.toInt(),
                    false
            )
        } catch (ex: Exception){
            mLog.e(ex.toString())
        }
    }

    //Assign viewModel Observers
    private fun setObservers() {
        // Tied to viewLifecycleOwner, so observers stop when the view is destroyed and are added
        // again on each onViewCreated. The adapter must already be assigned, because this callback
        // uses it.
        viewModel.functionalityList.observe(viewLifecycleOwner) { list ->
            adapter.update(list)
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) { mge ->
            mge?.let { mShowBaseError(mge) }
        }
    }

    //Set extras from previous screen
    private fun verifyExtras(){
        // Re-reads only while a value is unset. If an extras bundle exists but lacks the key,
        // getLong gives 0, so the -1 default applies only when there are no extras at all.
        if (functionalityId.toInt() == -1 || functionalityName.isEmpty()) {
            functionalityId = requireActivity().intent.extras?.getLong("functionality_id_arg") ?: -1
            functionalityName = requireActivity().intent.extras?.getString("functionality_name_arg") ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before any view exists; verifyExtras repeats the read later only if needed.
        functionalityId = requireActivity().intent.extras?.getLong("functionality_id_arg") ?: -1
        functionalityName = requireActivity().intent.extras?.getString("functionality_name_arg") ?: ""
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMHealthBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Verify is activity has extras
        verifyExtras()

        //Set Title
        setCustomTitle(functionalityName)

        //Init adpater
        adapter = object :
            MRecyclerViewAdapter<MFunctionality>(
                listOf()
            ) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.row_mh_health
            }

            override fun getViewHolder(
                view: View,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return MFunctionalityViewHolder(view)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(MMarginItemDecoration(4))

        //Observers
        setObservers()

        //log
        mLog.d("functionality Id : ${functionalityId} name: $functionalityName")

        // The result reaches the adapter through the functionalityList observer registered above.
        viewModel.retrieveSubFunctionalityList(functionalityId = functionalityId)
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped. After this, reading binding
        // throws until onCreateView inflates a new one.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
