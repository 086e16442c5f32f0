/*
 * Shows provider types as a checkable RecyclerView list and tracks which ones the user has picked.
 * Tapping a row toggles its item in providersSelected and redraws only that row. The row's check
 * icon is chosen by looking the item up in the selection. Replacing the data through update also
 * empties the selection and redraws every row.
 */
package com.renrotix.mmodules.mhealth.providers.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renrotix.mmodules.mhealth.providers.R
import com.renrotix.mmodules.mhealth.providers.databinding.RowMProviderTypeBinding
import com.renrotix.v4.mcore.domain.MProviderType

class MProviderTypeAdapter(var providers: List<MProviderType>) :
    RecyclerView.Adapter<MProviderTypeAdapter.MProviderTypeHolder>() {

    /**
     * Membership is tested with contains and remove, so matching relies on MProviderType equality.
     * Items are kept in the order they were tapped.
     */
    val providersSelected = mutableListOf<MProviderType>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MProviderTypeHolder {
        val binding =
            RowMProviderTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MProviderTypeHolder(binding.root)
    }

    override fun getItemCount() = providers.size

    override fun onBindViewHolder(holder: MProviderTypeHolder, position: Int) {
        holder.bind(providers[position])
    }

    /**
     * Clears the selection before notifying, so no row from the new list is drawn as checked
     * because of an item from the old list.
     */
    fun update(providers: List<MProviderType>) {
        this.providers = providers
        clear()
        notifyDataSetChanged()
    }

    fun clear() {
        providersSelected.clear()
    }

    inner class MProviderTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val typeTextView: TextView = itemView.findViewById(R.id.typeTextView)
        private val imageViewCheck: ImageView = itemView.findViewById(R.id.imageViewCheck)

        /**
         * Picks the filled check icon when the item is in providersSelected and the plain one
         * otherwise. It runs on every bind, so a recycled row never keeps the icon of the item it
         * showed before.
         */
        private fun update(mProvider: MProviderType) {
            val iconType = if (providersSelected.contains(mProvider))
                R.drawable.ic_type_check_selected else R.drawable.ic_type_check

            imageViewCheck.setImageResource(iconType)
        }

        fun bind(mProvider: MProviderType) {
            typeTextView.text = mProvider.name
            update(mProvider)

            // The listener is replaced on every bind and captures the current item, so a recycled
            // row toggles the item it now shows. notifyItemChanged rebinds the row, which redraws
            // its icon.
            itemView.setOnClickListener {
                if (providersSelected.contains(mProvider))
                    providersSelected.remove(mProvider) else providersSelected.add(mProvider)

                notifyItemChanged(providers.indexOf(mProvider))
            }
        }
    }
}
