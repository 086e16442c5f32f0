/*
 * Shows the detail entries of one business in a list. onCreate reads the business from the
 * fragment arguments, onCreateView inflates the layout and wraps its root and list in a binding,
 * and onViewCreated attaches the adapter and fills it. The adapter step depends on the binding
 * that onCreateView set.
 */
package com.renrotix.cajacusco.modules.mybusiness.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.home.RootRecyclerBinding
import app.mybusiness.ui.adapter.BusinessDetailAdapter
import app.mybusiness.ui.adapter.BusinessDetailItemFactory
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusiness
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessDetail
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class CCMyBusinessDetailTypeZeroFragment : RenrotixFragment() {

    private var binding: RootRecyclerBinding? = null
    private var business: CCMyBusiness? = null
    private lateinit var adapter: MRecyclerViewAdapter<CCMyBusinessDetail>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast gives null when the key is absent or holds another type, and the list then
        // stays empty.
        business = arguments?.getSerializable("my_business_arg") as? CCMyBusiness
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_cc_my_business_detail_type_zero, container, false)

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.rvBusinessDetail)
        // Fails fast if the layout lacks the list, naming the missing resource ID in the message.
        if (recyclerView == null) {
            val resourceName = rootView.resources.getResourceName(R.id.rvBusinessDetail)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Assumes the layout root is a ConstraintLayout, so a different root type throws
        // ClassCastException.
        val rootLayout = rootView as ConstraintLayout
        binding = RootRecyclerBinding(rootLayout, recyclerView)
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup the adapter
        adapter = BusinessDetailAdapter(BusinessDetailItemFactory(), emptyList())
        // The non-null assertion holds because onCreateView always sets the binding before
        // onViewCreated runs.
        binding!!.recyclerView.adapter = adapter

        // Show the business details in the recyclerview
        business?.let { adapter.update(it.detail) }
    }
}
