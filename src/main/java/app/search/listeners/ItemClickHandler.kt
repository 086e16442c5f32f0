/*
 * Routes clicks from the combined all-results list by the item's type. FAQ rows toggle in place,
 * while providers and services open their detail screens through the fragment. Other types are
 * ignored.
 */
package app.search.listeners

import com.renrotix.cajacusco.modules.search.ui.CCSearchFragment
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MService

internal class ItemClickHandler(
    private val fragment: CCSearchFragment
) : Function2<Any, Int, Unit> {

    override fun invoke(item: Any, position: Int) {
        when (item) {
            is CCFaqDetail -> {
                fragment.adapterAll.run {
                    // The adapter's item at the position is re-checked by type before its flag is
                    // set, but the row is redrawn in either case.
                    val data = items[position]
                    if (data is CCFaqDetail) {
                        data.isExpandable = !item.isExpandable
                    }
                    notifyItemChanged(position)
                }
            }
            is MProvider -> fragment.openProviderDetail(item)
            is MService -> fragment.openServiceDetail(item)
        }
    }
}
