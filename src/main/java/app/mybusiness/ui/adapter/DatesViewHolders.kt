/*
 * Binds one date row: a background color derived from the entry's color, the entry's title text,
 * and a click listener carrying the entry. The outer class has no members of its own; an instance
 * of it is needed to create DatesViewHolder, which is an inner class.
 */
package app.mybusiness.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessDetailObjectDates
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class DatesViewHolders {
    inner class DatesViewHolder(
        private val rowView: View,
        val goToItemView: (view: CCMyBusinessDetailObjectDates) -> Unit
    ) : MViewHolder( rowView ), MViewHolder.Binder<CCMyBusinessDetailObjectDates> {
        // Components of the view
        private val container: ConstraintLayout = rowView.findViewById(R.id.clContainer)
        private val title: TextView             = rowView.findViewById(R.id.tvDates)

        override fun bind(entity: CCMyBusinessDetailObjectDates) {
            with( entity ){
                // Setup background color for the view
                val _color = color
                    .mValidColor(
                        container.context
                    )
                container.setBackgroundColor(_color)
                // The qualifier selects the row's TextView; inside with(entity) the bare name
                // title means the entry's own title. The listener is set again on every bind, so a
                // recycled row reports the entry it now shows.
                this@DatesViewHolder.title.text = this.title

                // Setup action click
                rowView.setOnClickListener(
                    DatesClickListener(
                        this@DatesViewHolder,
                        this
                    )
                )
            }
        }

        /**
         * This overload leaves the row untouched.
         */
        override fun bind(entity: CCMyBusinessDetailObjectDates, position: Int) {
        }
    }
}
