/*
 * Holds the pharmacy row view holder. Each bind fills the name, address and phone texts, then
 * attaches a listener that sends the pharmacy to goToItemView.
 */
package app.ui.pharmacy.adapter

import android.view.View
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.pharmacy.CCPharmacy
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class PharmacyViewHolders {

    inner class PharmacyViewHolder(
        val rowView: View,
        val goToItemView: (CCPharmacy) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<CCPharmacy> {

        /**
         * The text views are looked up once when the holder is built.
         */
        val titleView: TextView = rowView.findViewById(R.id.tvTitle)
        val addressView: TextView = rowView.findViewById(R.id.tvAddress)
        val phoneView: TextView = rowView.findViewById(R.id.tvNumber)

        override fun bind(entity: CCPharmacy) {
            titleView.text = entity.mark
            addressView.text = entity.direction
            phoneView.text = entity.telephone

            // The listener is replaced on every bind, so recycled rows open the pharmacy they
            // currently show.
            rowView.setOnClickListener(PharmacyItemClickListener(this, entity))
        }

        override fun bind(entity: CCPharmacy, position: Int) {
            // Not used
        }
    }
}
