/*
 * Binds one card item row through a view binding created once per holder: the item's image goes
 * into an icon with a progress bar, and its description is shown as text colored by the item.
 */
package app.mybusiness.ui.adapter

import android.view.View
import app.ui.binding.home.RootIconProgressTextBinding
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessCardItem
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class CardViewHolders {
    inner class CardViewHolder(
        private val rowView: View,
    ) : MViewHolder( rowView ), MViewHolder.Binder<CCMyBusinessCardItem> {
        private val binding: RootIconProgressTextBinding = RootIconProgressTextBinding.bind(rowView)

        override fun bind(entity: CCMyBusinessCardItem) {
            with(entity){
                MAppImageLoader.load(
                    binding.icon,
                    binding.progressBar,
                    this.image
                )

                // mValidColor turns the item's color field into a color value using the root
                // layout's context; here it tints the text, not the background.
                val _color = color
                    .mValidColor( binding.rootLayout.context )
                binding.textView.setTextColor(_color)
                binding.textView.text = this.description
            }
        }

        /**
         * This overload leaves the row untouched.
         */
        override fun bind(entity: CCMyBusinessCardItem, position: Int) {
        }
    }
}
