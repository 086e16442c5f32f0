/*
 * Shows a mixed list of search results in one RecyclerView, where contacts, services, FAQs,
 * providers and coverages each get their own row layout. Each item's runtime class picks a view
 * type, and the view type picks a layout and the matching holder from the per-kind adapters.
 * Binding then casts the item back according to the holder's class. Clicks from every holder
 * except the contact one are forwarded to the action callback.
 */
package com.renrotix.mmodules.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renrotix.mmodules.search.R
import com.renrotix.v4.mcore.domain.MContact
import com.renrotix.v4.mcore.domain.MCoverage
import com.renrotix.v4.mcore.domain.MFaq
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MService
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class AllViewAdapter (var data: List<Any>, val action: (Any) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_CONTACT = 0
        const val TYPE_COVERAGE = 1
        const val TYPE_FAQ = 2
        const val TYPE_PROVIDER = 3
        const val TYPE_SERVICES = 4
    }

    override fun getItemCount(): Int = data.size

    /**
     * Any item that is none of the five kinds throws, so callers must filter the list before
     * update; for example, a String at position 3 fails with "Invalid type of data 3".
     */
    override fun getItemViewType(position: Int): Int = when(data[position]) {
        is MContact -> TYPE_CONTACT
        is MService -> TYPE_SERVICES
        is MFaq -> TYPE_FAQ
        is MProvider -> TYPE_PROVIDER
        is MCoverage -> TYPE_COVERAGE
        else -> {
            throw IllegalArgumentException("Invalid type of data "+position)
        }
    }

    fun isEmpty(): Boolean {
        return data.isEmpty()
    }

    /**
     * Each branch wraps action in a new lambda, so the holder passes its own entity to the shared
     * callback; the contact holder takes no callback, so contact rows never reach action.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder:MViewHolder = when(viewType) {
            TYPE_COVERAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_coverage_search, parent, false)
                CoverageAdapter.CoverageViewHolder(view) { action(it) }
            }
            TYPE_SERVICES -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_service_search, parent, false)
                ServicesAdapter.ServiceViewHolder(view) { action(it) }
            }
            TYPE_PROVIDER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_provider_search, parent, false)
                ProviderAdapter.ProviderViewHolder(view) { action(it) }
            }
            TYPE_FAQ -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_faq_search, parent, false)
                FaqAdapter.FaqViewHolder(view) { action(it) }
            }
            TYPE_CONTACT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_contact_search, parent, false)
                ContactAdapter.ContactsViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
        return holder
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The local shadows the list field; each cast matches because the holder was created for
        // the view type produced by this item's class.
        val data = data[position]

        when (holder) {
            is ContactAdapter.ContactsViewHolder -> holder.bind(data as MContact)
            is ServicesAdapter.ServiceViewHolder -> holder.bind(data as MService)
            is FaqAdapter.FaqViewHolder -> holder.bind(data as MFaq)
            is ProviderAdapter.ProviderViewHolder -> holder.bind(data as MProvider)
            is CoverageAdapter.CoverageViewHolder -> holder.bind(data as MCoverage)
            else -> throw IllegalArgumentException()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun reset() {
        // Clears the rows by pointing data at a new empty list and redrawing everything.
        data = listOf()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(mData: List<Any>) {
        data = mData
        notifyDataSetChanged()
    }
}
