/*
 * Distributes a search result to every adapter of the search screen. The all-results adapter gets
 * the five result lists combined by asListInterleaved. Each per-type adapter gets its own list.
 */
package app.search.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.search.ui.CCSearchFragment
import com.renrotix.cajacusco.shared.common.data.search.CCSearch
import com.renrotix.v4.mcore.core.extensions.asListInterleaved

internal class SearchResultsObserver(
    private val fragment: CCSearchFragment
) : Observer<CCSearch> {

    override fun onChanged(data: CCSearch?) {
        data?.apply {
            val items = ArrayList<Any>()
            items.addAll(suppliers)
            items.addAll(contacts)
            items.addAll(faqs)
            items.addAll(coverage)
            items.addAll(services)
            // The lists are passed in this order: suppliers, contacts, FAQs, coverage, services.
            val interleaved = asListInterleaved(
                suppliers,
                contacts,
                faqs,
                coverage,
                services
            )
            interleaved.let(fragment.adapterAll::updateAll)
            fragment.adapterProvider.update(suppliers)
            fragment.adapterContact.update(contacts)
            fragment.adapterFaq.update(faqs)
            fragment.adapterCoverage.update(coverage)
            fragment.adapterService.update(services)
            // Re-applies the currently selected tab after the adapters are refreshed, so the
            // visible list matches the tab.
            fragment.selectedView(fragment.binding.tlTitles.selectedTabPosition)
        }
    }
}
