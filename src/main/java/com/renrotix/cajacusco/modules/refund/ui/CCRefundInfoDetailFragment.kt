/*
 * Lists the detail entries of a CCRefund passed in the fragment arguments. onCreate reads the
 * refund, and onCreateView inflates a layout whose root must be a ConstraintLayout holding the
 * required RecyclerView, wrapping both in a RootListBinding. onViewCreated attaches a
 * RefundDetailAdapter and loads the refund's detail list into it.
 */
package com.renrotix.cajacusco.modules.refund.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.refund.CCRefund
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundDetail
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

import app.ui.binding.form.RootListBinding
import app.refund.ui.RefundDetailHolders
import app.refund.ui.RefundDetailAdapter
import app.refund.listeners.DetailClickHandler

class CCRefundInfoDetailFragment: RenrotixFragment() {

    private var _binding: RootListBinding? = null
    private val binding: RootListBinding get() = _binding!!

    private var refund: CCRefund? = null
    private lateinit var adapter: MRecyclerViewAdapter<CCRefundDetail>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null for a missing or differently typed argument, so the list stays
        // empty instead of crashing.
        refund = arguments?.getSerializable("refund_info_arg") as? CCRefund
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_cc_refund_info_detail, container, false)
        // A missing RecyclerView fails at once, with its resource name in the exception message.
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvRefundInfoDetail)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rvRefundInfoDetail)))
        val root = view as ConstraintLayout
        _binding = RootListBinding(root, recyclerView)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RefundDetailAdapter(
            RefundDetailHolders(),
            DetailClickHandler(this),
            emptyList()
        )
        binding.recyclerView.adapter = adapter

        // The adapter starts empty, and the detail list is pushed only when a refund was supplied.
        refund?.let {
            adapter.update(it.detail)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
