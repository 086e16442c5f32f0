/*
 * Shows the detail entries of one FAQ that is passed as a serialized argument. onCreate reads the
 * FAQ, and onCreateView inflates the nested scroll layout and binds it. onViewCreated then builds
 * a detail adapter with a toggle action, sets the FAQ title and loads its details. Without a FAQ
 * argument the list stays empty and the title is left unchanged.
 */
package com.renrotix.cajacusco.modules.faq.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.list.binding.NestedListBinding
import app.faq.landing.FaqToggleAction
import app.faq.landing.adapter.FaqDetailAdapter
import app.faq.landing.adapter.FaqDetailViewHolders
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.faq.CCFaq
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class CCFaqListFragment : RenrotixFragment() {

    var binding: NestedListBinding? = null

    lateinit var adapter: MRecyclerViewAdapter<CCFaqDetail>

    private var faq: CCFaq? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the argument is missing or has another type.
        faq = arguments?.getSerializable("faq_arg") as? CCFaq
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_cc_faq_list, container, false)
        // Fails early, naming the resource, when the layout lacks an rvDetail view.
        val view = rootView.findViewById<RecyclerView>(R.id.rvDetail)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rvDetail))
        // The cast requires the layout's root to be a NestedScrollView.
        binding = NestedListBinding.bind(rootView as NestedScrollView)
        return binding!!.scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val faqDetailViewHolders = FaqDetailViewHolders()
        val faqToggleAction = FaqToggleAction(this)
        // A new adapter is built every time the view is created, unlike in the landing fragment.
        adapter = FaqDetailAdapter(faqDetailViewHolders, faqToggleAction, listOf())
        binding!!.recyclerView.adapter = adapter

        faq?.let {
            setCustomTitle(it.title)
            adapter.update(it.detail)
        }
    }
}
