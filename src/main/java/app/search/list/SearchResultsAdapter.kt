/*
 * Shows a mixed list of search results and picks a row kind from each item's class: contact,
 * service, FAQ entry, provider or coverage. getItemViewType maps the item to a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the item
 * back by holder class. FAQ, coverage, provider and service holders report taps through the single
 * action callback, while contact rows handle their own taps.
 */
package app.search.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.contact.CCContact
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail
import com.renrotix.mmodules.search.adapter.CoverageAdapter
import com.renrotix.mmodules.search.adapter.ProviderAdapter
import com.renrotix.mmodules.search.adapter.ServicesAdapter
import com.renrotix.v4.mcore.domain.MCoverage
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MService

class SearchResultsAdapter(data: List<Any>, private val action: (entity: Any, position: Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning items directly does not notify the RecyclerView, while updateAll does both.
     */
    var items: List<Any> = data

    /**
     * Shows these results in place of the ones before.
     */
    fun updateAll(data: List<Any>) {
        items = data
        // Every row is rebound, since no diff is made between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * An item of any other class throws here, so callers must pass only these five types.
     */
    override fun getItemViewType(position: Int): Int {
        val obj = items[position]
        return when (obj) {
            is CCContact -> ROW_CONTACT
            is MService -> ROW_SERVICES
            is CCFaqDetail -> ROW_FAQ
            is MProvider -> ROW_PROVIDER
            is MCoverage -> ROW_COVERAGE
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because RecyclerView only binds a holder at positions whose view type
        // created it. Only FAQ rows get the position; contacts use the bind without it.
        when (holder) {
            is ContactViewHolder -> holder.bind(item as CCContact)
            is ServicesAdapter.ServiceViewHolder -> holder.bind(item as MService)
            is FaqViewHolder -> holder.bind(item as CCFaqDetail, position)
            is ProviderAdapter.ProviderViewHolder -> holder.bind(item as MProvider)
            is CoverageAdapter.CoverageViewHolder -> holder.bind(item as MCoverage)
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ROW_CONTACT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_cc_search_contact, parent, false)
                ContactViewHolder(view)
            }
            ROW_COVERAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_coverage_search, parent, false)
                // These holders get a wrapper that always passes 0 as the position, so the action
                // cannot tell which row of these kinds was tapped. FAQ rows get the action
                // unchanged.
                CoverageAdapter.CoverageViewHolder(view) { action(it, 0) }
            }
            ROW_FAQ -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_cc_search_faq, parent, false)
                FaqViewHolder(view, action)
            }
            ROW_PROVIDER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_provider_search, parent, false)
                ProviderAdapter.ProviderViewHolder(view) { action(it, 0) }
            }
            ROW_SERVICES -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_service_search, parent, false)
                ServicesAdapter.ServiceViewHolder(view) { action(it, 0) }
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }

    companion object {

        /**
         * These values must stay distinct and must match between getItemViewType and
         * onCreateViewHolder.
         */
        private const val ROW_CONTACT = 0
        private const val ROW_COVERAGE = 1
        private const val ROW_FAQ = 2
        private const val ROW_PROVIDER = 3
        private const val ROW_SERVICES = 4
    }
}
