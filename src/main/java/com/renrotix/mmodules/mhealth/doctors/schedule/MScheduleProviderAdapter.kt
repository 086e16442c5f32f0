/*
 * Builds a RecyclerView adapter for provider rows that inflates a fixed row layout and creates a
 * holder for each row. The holder writes supplier, address and price into the row. It sets the
 * same check icon on every row and forwards clicks to the caller's callback with the provider and
 * its bound position.
 */
package com.renrotix.mmodules.mhealth.doctors.schedule

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renrotix.mmodules.mhealth.doctors.R
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MScheduleProviderAdapter {

    fun getAdapter(
        goToItemView: (provider: MProvider, adapterPosition: Int) -> Unit
    ): MRecyclerViewAdapter<MProvider> {
        // The adapter starts with an empty list. Every view type maps to the same layout and
        // holder.
        return object : MRecyclerViewAdapter<MProvider>(emptyList()) {
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MScheduleProviderHolder(view, goToItemView)
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_provider_schedule
            }

        }
    }

    /**
     * Being an inner class, each holder keeps a reference to the enclosing
     * MScheduleProviderAdapter.
     */
    inner class MScheduleProviderHolder(
        private val rowView: View,
        val goToItemView: (provider: MProvider, adapterPosition: Int) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<MProvider> {

        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewAddress: TextView = itemView.findViewById(R.id.textViewAddress)
        private val textViewPrice: TextView = itemView.findViewById(R.id.textViewPrice)
        private val imageView: ImageView = itemView.findViewById(R.id.imageView)

        /**
         * The single-argument bind does nothing; rows are filled only by the overload that also
         * takes the position.
         */
        override fun bind(entity: MProvider) {}

        override fun bind(entity: MProvider, position: Int) {
            textViewTitle.text = entity.supplier
            textViewAddress.text = entity.address
            textViewPrice.text = entity.price
            // The icon does not depend on the entity, so every row shows the selected check.
            imageView.setImageResource(R.drawable.ic_mschedule_check_selected)
            // The listener is replaced on every bind, so a recycled view reports its current
            // entity. The position is the one captured at bind time and can be stale if items move
            // without a rebind.
            rowView.setOnClickListener { goToItemView(entity, position) }
        }
    }
}
