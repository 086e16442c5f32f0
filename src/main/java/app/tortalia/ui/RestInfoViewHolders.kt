/*
 * Holder for an info row that colors its container and title from the CCTortaLia and forwards row
 * taps, through RestClickListener, to onItemClick.
 */
package app.tortalia.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLia
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class RestInfoViewHolders {

    /**
     * ===============================================================================
     * Controlador de vista:
     * ===============================================================================
     * View: row_cc_medical_rest_info.xml
     * Model: CCTortaLia
     */
    inner class RestInfoViewHolder(
        view: View,
        val onItemClick: (CCTortaLia) -> Unit): MViewHolder(view), MViewHolder.Binder<Any>{

        private val titleView: TextView = view!!.findViewById(R.id.tvTitle)
        private val containerView: ConstraintLayout = view!!.findViewById(R.id.clContainer)


        override fun bind(o: Any) {o as CCTortaLia
            // Both colors go through mValidColor and are set on every bind, so a recycled holder
            // never keeps the previous item's colors.
            containerView.setBackgroundColor(
                o.colorModule.mValidColor(containerView.context))
            titleView.setTextColor(
                o.colorTitle.mValidColor(titleView.context))

            titleView.text = o.title
            // The listener is replaced on every bind, so a click reports the item now shown, not
            // one bound earlier.
            itemView.setOnClickListener(RestClickListener(this, o))
        }

        /**
         * Only casts; nothing is bound here.
         */
        override fun bind(o: Any, i: Int) {o as CCTortaLia
        }
    }

}
