/*
 * Row click listener that passes its stored pharmacy to the view holder's navigation callback.
 */
package app.ui.pharmacy.adapter

import android.view.View
import com.renrotix.cajacusco.shared.common.data.pharmacy.CCPharmacy

class PharmacyItemClickListener(
    val viewHolder: PharmacyViewHolders.PharmacyViewHolder,
    val pharmacy: CCPharmacy
): View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.goToItemView(pharmacy)
    }
}
