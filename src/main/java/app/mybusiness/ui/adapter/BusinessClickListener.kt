/*
 * Click listener bound to one row that hands that row's business to the holder's navigation
 * callback when tapped.
 */
package app.mybusiness.ui.adapter

import android.view.View
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusiness

class BusinessClickListener(
    private val owner: BusinessViewHolders.BusinessViewHolder,
    private val entity: CCMyBusiness
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.goToItemView(entity)
    }
}
