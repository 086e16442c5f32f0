/*
 * Binds a paged list of MProvider rows, built from RowMProviderBinding, and passes the clicked
 * provider to goToItemView. PagingDataAdapter feeds items into onBindViewHolder, and the
 * MProvidersViewHolder fills each row's texts and click listener. diffCallback tells the adapter
 * when two items are the same provider and when a row must be redrawn.
 */
package com.renrotix.mmodules.mhealth.providers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.mhealth.providers.databinding.RowMProviderBinding
import com.renrotix.v4.mcore.domain.MCoverage
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.ui.extensions.mSingularOrPluralFormat

class MProvidersPagingAdapter(
    private val goToItemView: (MProvider) -> Unit,
) : PagingDataAdapter<MProvider, MProvidersPagingAdapter.MProvidersViewHolder>(
    diffCallback
) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<MProvider>() {

            // Equality of the whole MProvider decides whether an already shown row needs
            // rebinding.
            override fun areContentsTheSame(oldItem: MProvider, newItem: MProvider): Boolean =
                oldItem == newItem


            override fun areItemsTheSame(oldItem: MProvider, newItem: MProvider): Boolean =
                oldItem.idSupplier === newItem.idSupplier
        }
    }


    inner class MProvidersViewHolder(private val viewBinding: RowMProviderBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * An empty list or an empty first coverage gives "", so the view shows nothing. A first
         * coverage of "20" gives "Cubre : 20%". Only the first entry is ever shown.
         */
        private fun getCoverage(coverages: List<MCoverage>) =
            (coverages.firstOrNull()?.coverage ?: "" ).let { if (it.isNotEmpty())  "Cubre : $it%" else "" }

        fun bind(entity: MProvider) {
            viewBinding.textViewTitle.text = entity.supplier
            viewBinding.textViewAddress.text = entity.address
            // An empty price leaves the field blank rather than calling priceFormat.
            viewBinding.textViewPrice.text = if (entity.price.isNotEmpty()) entity.priceFormat() else ""
            viewBinding.textViewLikes.text = entity.rating.mSingularOrPluralFormat("Like")
            viewBinding.tvCoverage.text = getCoverage(entity.coverages)

            // The listener is set again on every bind, so a recycled row reports the entity it
            // currently shows.
            viewBinding.root.setOnClickListener {
                goToItemView(entity)
            }
        }
    }

    override fun onBindViewHolder(holder: MProvidersViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet, and those positions are
        // not bound.
        getItem(position)?.let { holder.bind(it) }
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MProvidersViewHolder {
        return MProvidersViewHolder(
            RowMProviderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
