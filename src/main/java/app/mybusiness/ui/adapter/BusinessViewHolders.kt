/*
 * Binds one business row: its background color from the business, its image loaded with a progress
 * bar, its title, and a click listener carrying the business. The outer class has no members of
 * its own; an instance of it is needed to create BusinessViewHolder, which is an inner class.
 */
package app.mybusiness.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusiness
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class BusinessViewHolders {
    inner class BusinessViewHolder(
        private val rowView: View,
        val goToItemView: (view: CCMyBusiness) -> Unit
    ) : MViewHolder( rowView ), MViewHolder.Binder<CCMyBusiness> {
        // Components of the view
        private val container: ConstraintLayout = rowView.findViewById(R.id.clContainer)
        private val image: ImageView            = rowView.findViewById(R.id.ivImg)
        private val progressBar: ProgressBar    = rowView.findViewById(R.id.pbImg)
        private val title: TextView             = rowView.findViewById(R.id.tvTitle)

        override fun bind(entity: CCMyBusiness) {
            with( entity ){
                // Setup background color for the view
                val _color = color
                    .mValidColor(
                        container.context
                    )
                container.setBackgroundColor(_color)
                // The loader gets the row's image view and progress bar plus the business's image
                // field, which this.image refers to inside with(entity).
                MAppImageLoader.load(
                    this@BusinessViewHolder.image,
                    progressBar,
                    this.image
                )
                // The qualifier picks the row's TextView, since inside with(entity) the bare name
                // title means the business's field. The click listener below is replaced on every
                // bind, so a recycled row reports the business it now shows.
                this@BusinessViewHolder.title.text = this.title
                // Setup action click
                rowView.setOnClickListener(
                    BusinessClickListener(
                        this@BusinessViewHolder,
                        this
                    )
                )
            }
        }

        /**
         * This overload leaves the row untouched.
         */
        override fun bind(entity: CCMyBusiness, position: Int) {
        }
    }
}
