/*
 * Shows paged provider rows in a RecyclerView and reports row taps through goToItemView. Paging
 * feeds MProvider pages in, diffCallback decides which rows moved or changed, and each holder
 * fills one row and wires its click.
 */
package com.renrotix.mmodules.mhealth.doctors.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.mhealth.doctors.R
import com.renrotix.mmodules.mhealth.doctors.databinding.MRowProviderScheduleBinding
import com.renrotix.v4.mcore.domain.MProvider

class MScheduleProviderPagingAdapter (private val goToItemView: (item: MProvider, position: Int) -> Unit) : PagingDataAdapter<MProvider, MScheduleProviderPagingAdapter.MProvidersViewHolder>(diffCallback) {
    companion object {
        /**
         * Rows count as the same item when idSupplier matches, and are rebound only when the
         * providers differ by equality, so a changed price keeps the row but redraws it.
         */
        val diffCallback : DiffUtil.ItemCallback<MProvider> = object : DiffUtil.ItemCallback<MProvider>() {
            override fun areItemsTheSame(oldItem: MProvider, newItem: MProvider) =
                (oldItem.idSupplier == newItem.idSupplier)
            override fun areContentsTheSame(oldItem: MProvider, newItem: MProvider) =
                (oldItem == newItem)
        }
    }
    inner class MProvidersViewHolder(private val viewBinding : MRowProviderScheduleBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind (entity : MProvider, position : Int) {
            viewBinding.apply {
                textViewTitle.text = entity.supplier
                textViewAddress.text = entity.address
                // An empty price leaves the field blank rather than calling priceFormat.
                textViewPrice.text = if(entity.price.isNotEmpty()) entity.priceFormat() else ""
                imageView.setImageResource(R.drawable.ic_mschedule_check)
            }
            // The listener is reset on every bind, so a recycled view reports the provider and
            // position it was last bound with.
            itemView.setOnClickListener {
                goToItemView.invoke(entity, position)
            }
        }
    }

    override fun onBindViewHolder(holder: MProvidersViewHolder, position: Int) {
        // getItem gives null for a placeholder; bind is then skipped and the holder keeps what it
        // last showed.
        getItem(position)?.let { holder.bind(it, position) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MProvidersViewHolder {
        val binding = MRowProviderScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false )
        val holder = MProvidersViewHolder(binding)
        return holder
    }

    /**
     * Reads only loaded items from a snapshot, leaving out placeholders, so its size can be below
     * itemCount.
     */
    val data: List<MProvider>
        get() = snapshot().items

}
