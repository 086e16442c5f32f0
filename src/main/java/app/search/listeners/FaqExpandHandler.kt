/*
 * Expands or collapses a FAQ row in the FAQ-only adapter when it is clicked, then redraws only
 * that row.
 */
package app.search.listeners

import com.renrotix.cajacusco.modules.search.ui.CCSearchFragment
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail

internal class FaqExpandHandler(
    private val fragment: CCSearchFragment
) : Function2<CCFaqDetail, Int, Unit> {

    override fun invoke(faq: CCFaqDetail, position: Int) {
        fragment.adapterFaq.run {
            val item = data[position] as CCFaqDetail
            // The new flag is the inverse of the clicked faq's flag, written onto the adapter's
            // item at the same position.
            item.isExpandable = !faq.isExpandable
            notifyItemChanged(position)
        }
    }
}
