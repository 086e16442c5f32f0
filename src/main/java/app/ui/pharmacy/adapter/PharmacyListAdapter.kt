/*
 * Adapts pharmacies to a RecyclerView with one row layout, and turns a null list into an empty
 * one.
 */
package app.ui.pharmacy.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.pharmacy.CCPharmacy
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class PharmacyListAdapter(
    val viewHolders: PharmacyViewHolders,
    val onItemClick: (CCPharmacy) -> Unit,
    list: List<CCPharmacy>?
) : MRecyclerViewAdapter<CCPharmacy>(list ?: emptyList()) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.row_cc_pharmacy
    }

    override fun getViewHolder(view: View, position: Int): RecyclerView.ViewHolder {
        // Each holder receives onItemClick, which its row click listener calls.
        return viewHolders.PharmacyViewHolder(view, onItemClick)
    }
}
