/*
 * Forwards a tap on a FAQ row to the holder's action, with the item and position captured at bind
 * time.
 */
package app.search.list

import android.view.View
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail

internal class FaqClickListener(val holder: FaqViewHolder, val faq: CCFaqDetail, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) = holder.action.invoke(faq, position)
}
