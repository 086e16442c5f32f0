/*
 * Shows the FAQ questions in a list and opens a detail screen with the tapped FAQ. onCreateView
 * inflates the binding, then onViewCreated sets the title and calls setUpUI. setUpUI attaches an
 * adapter that starts empty, observes the view model's LiveData and asks it for the FAQs. New
 * lists go into the adapter, and error messages go to the shared error display. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package com.renrotix.mmodules.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.faq.data.MFaqRepository
import com.renrotix.mmodules.faq.databinding.FragmentMFaqsBinding
import com.renrotix.mmodules.faq.viewmodel.MFaqViewFactory
import com.renrotix.mmodules.faq.viewmodel.MFaqViewModel
import com.renrotix.v4.mcore.domain.MFaq
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MFaqsFragment : RenrotixFragment() {

    /**
     * The viewModels delegate scopes the view model to this fragment, so it outlives view
     * recreation; the factory hands it a new repository.
     */
    private val viewModel: MFaqViewModel by viewModels { MFaqViewFactory(MFaqRepository()) }

    private lateinit var adapter: MRecyclerViewAdapter<MFaq>
    /**
     * Backing field for the binding; it is null outside the view's lifetime.
     */
    private var _binding: FragmentMFaqsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMFaqsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy so the fragment does not hold it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Preguntas frecuentes")
        setUpUI()
    }

    private fun setUpUI() {

        // Starts with an empty list; rows appear only once faqList emits.
        adapter = object : MRecyclerViewAdapter<MFaq>(listOf()) {

            override fun getLayoutId(viewType: Int) = R.layout.row_m_faq

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MFaqViewHolder(view)
            }

        }

        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner ties each observer to the current view, so a recreated
        // view does not stack duplicate observers; null lists are ignored.
        viewModel.faqList.observe(viewLifecycleOwner) { faqs ->
            faqs?.let {
                adapter.update(faqs)
            }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let {
                mShowBaseError(it)
            }
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            // Loading state is not displayed on this screen
            it?.let {

            }
        }

        // Runs on every view creation, including when coming back from the detail screen.
        viewModel.retrieveFaqs()

    }

    companion object {
        @JvmStatic
        fun newInstance() = MFaqsFragment()
    }

    /**
     * Passes the whole FAQ under the "faq_arg" key; any exception from finding the controller or
     * navigating is logged instead of crashing.
     */
    private fun goToItemView (entity: MFaq) {
        try {
            navigation.goToView(
                findNavController(),
                R.id.action_MFaqsFragment_to_MFaqDetailFragment,
                bundleOf(
                    Pair("faq_arg", entity)
                )
            )
        } catch (e: Exception) {
            mLog.e(e.toString())
        }
    }

    /**
     * Inner class, so that row clicks can reach goToItemView on the fragment.
     */
    inner class MFaqViewHolder(
        private val rowView: View
    ) : MViewHolder(rowView), MViewHolder.Binder<MFaq> {

        override fun bind(entity: MFaq) {

            // Only the question is shown in the row; the answer is left to the detail screen.
            rowView.findViewById<TextView>(R.id.textView).text = entity.question

            rowView.setOnClickListener {
                goToItemView(entity)
            }

        }

        override fun bind(entity: MFaq, position: Int) {
        }
    }

}
