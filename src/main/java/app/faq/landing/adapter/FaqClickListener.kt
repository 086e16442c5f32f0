/*
 * Sends a click on a FAQ row to its holder's action, along with the item bound to that row.
 */
package app.faq.landing.adapter

import android.view.View
import com.renrotix.cajacusco.shared.common.data.faq.CCFaq

class FaqClickListener(private val holder: FaqViewHolders.FaqViewHolder, private val faq: CCFaq): View.OnClickListener {
    override fun onClick(view: View?) { holder.action(faq) }
}
