/*
 * Holder for a rest-list row showing a fixed title and the item's creation date, with taps
 * forwarded via RestItemClickListener to onItemClick.
 */
package app.tortalia.ui

import android.view.View
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaItem
import com.renrotix.v4.mcore.core.extensions.mFormatDate
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class RestItemViewHolders {

    /**
     * ===============================================================================
     * Controlador de vista:
     * ===============================================================================
     * View: row_cc_medical_rest.xml
     * Model: CCTortaLiaItem
     */
    inner class RestItemViewHolder(view: View,
                                   val onItemClick: (CCTortaLiaItem) -> Unit): MViewHolder(view), MViewHolder.Binder<Any>{
        private val titleView = view.findViewById<TextView>(R.id.tvTitle)
        private val dateView = view.findViewById<TextView>(R.id.tvDate)

        override fun bind(o: Any) {o as CCTortaLiaItem
            // Every row shows the same literal title; only the date differs between items.
            titleView.text = "Descanso"
            // mFormatDate gets a year-first 24-hour pattern (HH) and a day-first 12-hour one (hh
            // plus the AM/PM marker a); under the 12-hour pattern, 14:30:00 reads as 02:30:00 PM.
            dateView.text = o.dateCreated.mFormatDate("yyyy-MM-dd HH:mm:ss",
                "dd/MM/yyyy hh:mm:ss a")
            itemView.setOnClickListener(RestItemClickListener(this, o))
        }

        override fun bind(o: Any, i: Int) {o as CCTortaLiaItem
        }
    }

}
