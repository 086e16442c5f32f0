/*
 * Click listener bound to one date row that passes that row's entry to the holder's callback when
 * the row is tapped.
 */
package app.mybusiness.ui.adapter

import android.view.View
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessDetailObjectDates

class DatesClickListener(
    private val owner: DatesViewHolders.DatesViewHolder,
    private val entity: CCMyBusinessDetailObjectDates
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.goToItemView(entity)
    }
}
