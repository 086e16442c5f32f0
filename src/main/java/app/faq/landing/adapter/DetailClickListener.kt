/*
 * Forwards a click on a detail row to its holder's action, passing the detail and the position
 * captured when the row was bound.
 */
package app.faq.landing.adapter

import android.view.View
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail

class DetailClickListener(
    private val holder: FaqDetailViewHolders.DetailViewHolder,
    private val detail: CCFaqDetail,
    private val position: Int
): View.OnClickListener {
    override fun onClick(view: View?) { holder.action(detail, position) }
}
