/*
 * Holds the view holder for a category row, which colors the row container from the category's
 * color, shows its title and sends row clicks to the adapter's callback.
 */
package app.contacts.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.contact.CCContactCategory
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class CategoryViewHolders {
    inner class CategoryViewHolder(
        val rowView: View,
        val action: (CCContactCategory) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<Any> {
        private val container = rowView.findViewById<ConstraintLayout>(R.id.clItemContainer)
        private val titleView = rowView.findViewById<TextView>(R.id.tvTitle)

        override fun bind(entity: Any) {
            // Binding expects a CCContactCategory, and any other entity makes this cast throw.
            entity as CCContactCategory
            container.setBackgroundColor(
                entity.color.mValidColor(rowView.context)
            )
            titleView.text = entity.title

            // A new listener is set on every bind, replacing the one from the row's previous
            // category when the holder is reused.
            rowView.setOnClickListener(CategoryClickListener(this, entity))
        }

        override fun bind(entity: Any, position: Int) {
            entity as CCContactCategory
        }
    }
}
