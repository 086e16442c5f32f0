/*
 * Displays the detail rows of one CCTortaLia in a recycler list. onCreate stores the record,
 * onCreateView inflates the layout and keeps its SimpleListBinding, and onViewCreated attaches a
 * TortaLiaDetailAdapter to the binding's recycler view. The adapter starts with an empty list and
 * is then filled with the record's details, so the record has to be read before the view is
 * created.
 */
package com.renrotix.cajacusco.modules.tortalia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.form.binding.SimpleListBinding
import app.tortalia.listener.InfoDetailClickLambda
import app.tortalia.ui.TortaLiaDetailAdapter
import app.tortalia.ui.RestDetailViewHolders
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLia
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaDetail
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

/**
 * Shows the detail rows of one CCTortaLia, passed in the fragment arguments under
 * "medical_rest_arg".
 */
class CCTortaLiaInfoDetailFragment : RenrotixFragment() {

    /**
     * Set in onCreateView; onViewCreated dereferences it with !!, relying on onCreateView having
     * run first.
     */
    private var binding: SimpleListBinding? = null

    private var tortaLia: CCTortaLia? = null

    private lateinit var adapter: MRecyclerViewAdapter<CCTortaLiaDetail>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves tortaLia null if the argument is missing or of another type, and
        // the list then stays empty.
        this.tortaLia = (arguments?.getSerializable("medical_rest_arg") as?  CCTortaLia)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val v = inflater.inflate(R.layout.fragment_cc_medical_rest_info_detail, container, false)
        binding = SimpleListBinding.bind(v)
        return binding?.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val holders = RestDetailViewHolders()
        val action = InfoDetailClickLambda(this)

        // Starting from an empty list gives the recycler an adapter even when no record was
        // passed; the click handler receives this fragment.
        adapter = TortaLiaDetailAdapter(holders, action, listOf())

        binding!!.recyclerView.adapter = adapter

        tortaLia?.let {
            // Hands the record's detail list to the adapter once the adapter is attached.
            adapter.update(it.detail)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
