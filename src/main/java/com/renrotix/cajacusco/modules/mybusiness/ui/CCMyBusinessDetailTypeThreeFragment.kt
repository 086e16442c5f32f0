/*
 * Lists one business's detail entries under its title. The business is read from the fragment
 * arguments in onCreate, and the layout is a scroll view wrapping a single recycler view.
 * onViewCreated attaches an empty adapter first and then replaces its list with business.detail
 * when that is present.
 */
package com.renrotix.cajacusco.modules.mybusiness.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.home.ScrollRecyclerBinding
import app.mybusiness.ui.adapter.BusinessDetailAdapter
import app.mybusiness.ui.adapter.BusinessDetailItemFactory
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusiness
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessDetail
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class CCMyBusinessDetailTypeThreeFragment : RenrotixFragment() {

    private lateinit var binding: ScrollRecyclerBinding

    private lateinit var adapter: MRecyclerViewAdapter<CCMyBusinessDetail>

    private var business: CCMyBusiness? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one of another type, leaves business null. The title is then
        // empty and the list stays empty.
        business = arguments?.getSerializable("my_business_arg") as? CCMyBusiness
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_cc_my_business_detail_type_three, container, false)
        // The lookup throws with the resource name if rvDetail is absent, so the binding never
        // receives a null.
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.rvDetail)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rvDetail))
        binding = ScrollRecyclerBinding(
            rootView as NestedScrollView,
            recyclerView
        )
        return binding.scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no business, the title falls back to an empty string.
        setCustomTitle(business?.title ?: "")

        adapter = BusinessDetailAdapter(BusinessDetailItemFactory(), emptyList())
        binding.recyclerView.adapter = adapter

        business?.let { business ->
            business.detail?.let { adapter.update(it) }
        }
    }
}
