/*
 * Builds the recycler adapter for provider search results: an initially empty adapter with a
 * single provider row layout, whose holders receive the caller's click callback. Each bind fills
 * in the supplier name, address, price and likes from one provider and ties the row's click to
 * that provider.
 */
package com.renrotix.mmodules.search.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.search.R
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.ui.extensions.mSingularOrPluralFormat
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class ProviderAdapter {

    fun getAdapter(action: (MProvider) -> Unit): MRecyclerViewAdapter<MProvider> =
        object : MRecyclerViewAdapter<MProvider>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int = R.layout.row_provider_search

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                ProviderViewHolder(view, action)
        }

    class ProviderViewHolder(
        private val rowView: View, val action: (MProvider) -> Unit
    ) : MViewHolder(rowView),
        MViewHolder.Binder<MProvider> {


        private val textViewTitle: TextView? = rowView.findViewById(R.id.textViewTitle)
        private val textViewAddress: TextView? = rowView.findViewById(R.id.textViewAddress)
        private val textViewPrice: TextView? = rowView.findViewById(R.id.textViewPrice)
        private val textViewLikes: TextView? = rowView.findViewById(R.id.textViewLikes)

        override fun bind(entity: MProvider) {
            textViewTitle?.text = entity.supplier
            textViewAddress?.text = entity.address
            // An empty price still writes an empty string, so a recycled row never keeps the
            // previous provider's price; only a non-empty price goes through priceFormat.
            textViewPrice?.text = if (entity.price.isNotEmpty()) entity.priceFormat() else ""

            // The shared singular-or-plural extension turns the ratings value into label text,
            // with Like as the word.
            textViewLikes?.text = entity.ratings.mSingularOrPluralFormat("Like")

            rowView.setOnClickListener {
                action(entity)
            }
        }

        override fun bind(entity: MProvider, position: Int) {
        }
    }
}
