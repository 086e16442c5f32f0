/*
 * Shows a named group of functionalities as a label above a list. bindGroup sets the label and
 * builds a new FunctionalityAdapter on every call. It attaches that adapter to the list and then
 * fills it with the group's entries, and a tap on an entry goes to the given callback.
 * adapterFunctionality is set only by bindGroup, so reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.renrotix.cajacusco.shared.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.domain.MGroupFunctionality
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import h.d.a.b.a.functionality.FunctionalityAdapter
import h.d.a.b.a.functionality.FunctionalityViewHolders
import app.ui.bindings.ListBinding

class CCGroupFunctionalityLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private lateinit var binding: ListBinding
    lateinit var adapterFunctionality: MRecyclerViewAdapter<MFunctionality>

    init {
        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.cc_layout_group_functionality, this, false)
        addView(itemView)
        binding = ListBinding.bind(itemView)
    }

    fun bindGroup(group: MGroupFunctionality, goToFunctionality: (item: MFunctionality) -> Unit) {
        binding.label.text = group.name
        // The adapter starts with an empty list and gets its entries through update once it is
        // attached to the RecyclerView.
        adapterFunctionality = FunctionalityAdapter(FunctionalityViewHolders(), { goToFunctionality(it) }, listOf())
        binding.recyclerView.adapter = adapterFunctionality
        adapterFunctionality.update(group.listFunctionality)
    }
}
