/*
 * Lists the FAQ entries for one functionality. The functionality id and name are read from the
 * activity arguments in onCreate. onViewCreated sets the title, attaches observers for FAQ data,
 * errors, loading and logout to the FaqViewModel, sets the adapter and requests FAQs once. The
 * view model is built through createFactory with a JSON repository and a local repository.
 */
package com.renrotix.cajacusco.modules.faq.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.list.binding.ListLayoutBinding
import app.faq.landing.ErrorObserver
import app.faq.landing.FaqClickAction
import app.faq.landing.FaqListObserver
import app.faq.landing.LoadingObserver
import app.faq.landing.SignOffObserver
import app.faq.landing.adapter.FaqAdapter
import app.faq.landing.adapter.FaqViewHolders
import app.faq.viewmodel.FaqViewModel
import com.renrotix.cajacusco.shared.common.data.faq.CCFaq
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class CCFaqLandingFragment : RenrotixFragment() {

    lateinit var binding: ListLayoutBinding

    /**
     * Null only when there are no activity arguments; a bundle without the key yields 0, and that
     * id is still fetched.
     */
    private var functionalityId: Long? = null

    private val viewModel: FaqViewModel by viewModels {
        FaqViewModel(MJsonRepository(), MLocalRepository()).createFactory()
    }

    private var functionalityName: String = ""

    lateinit var adapter: MRecyclerViewAdapter<CCFaq>

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        functionalityId = mActivityArguments?.getLong("functionality_id_arg")
        // orEmpty turns a missing name into an empty title instead of null.
        functionalityName = mActivityArguments?.getString("functionality_name_arg").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // An already inflated binding is reused, so a recreated view for this fragment instance
        // gets the same root layout.
        if (!::binding.isInitialized) binding = ListLayoutBinding.inflate(inflater, container, false)
        return binding!!.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle(functionalityName)

        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so
        // re-adding them on the next onViewCreated does not stack duplicates.
        viewModel.faqsData.observe(viewLifecycleOwner, FaqListObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, SignOffObserver(this))

        // The adapter is built once per fragment instance; the flag lives in the view model, so
        // the FAQs are fetched once per view model.
        if (!::adapter.isInitialized) {
            val faqViewHolders = FaqViewHolders()
            val faqClickAction = FaqClickAction(this)
            // The adapter starts with an empty list.
            adapter = FaqAdapter(faqViewHolders, faqClickAction, listOf())
        }

        binding!!.recyclerView.adapter = adapter

        // The flag is cleared even when functionalityId is null, so a later view does not retry
        // the request.
        if (viewModel.initialLoad) {
            functionalityId?.let { viewModel.getFaqs(it) }
            viewModel.initialLoad = false
        }
    }

}
