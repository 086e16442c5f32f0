package app.faq.landing

import com.renrotix.cajacusco.modules.faq.ui.CCFaqListFragment
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail

class FaqToggleAction(private val fragment: CCFaqListFragment): (CCFaqDetail, Int) -> Unit {
    // Flips the expanded state of the tapped row and redraws it
    override fun invoke(detail: CCFaqDetail, position: Int) {
        // position must still index adapter.data, and it is the one captured when the row was
        // bound.
        fragment.adapter.data[position].isExpandable = !detail.isExpandable
        fragment.adapter.notifyItemChanged(position)
    }
}
