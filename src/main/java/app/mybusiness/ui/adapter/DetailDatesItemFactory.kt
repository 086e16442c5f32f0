/*
 * Fills one date detail row: it loads the item's image along with its progress bar, then sets the
 * title, the title's color and the description.
 */
package app.mybusiness.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessDetailObjectDatesDetailList
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class DetailDatesItemFactory {

    /**
     * This is the holder for the single row layout used by DetailDatesAdapter. It looks up the
     * title, description, image and progress views by id once, when it is created, and reuses them
     * on each bind.
     */
    inner class MyBusinessDatesHolder(rowView: View) : MViewHolder(rowView),
        MViewHolder.Binder<CCMyBusinessDetailObjectDatesDetailList> {
        private val root: View = rowView
        private val title: TextView = rowView.findViewById(R.id.tvTitle)
        private val description: TextView = rowView.findViewById(R.id.tvDescription)
        private val image: ImageView = rowView.findViewById(R.id.ivImage)
        private val progress: ProgressBar = rowView.findViewById(R.id.pbImage)

        override fun bind(entity: CCMyBusinessDetailObjectDatesDetailList) {
                MAppImageLoader.load(image, progress, entity.image)
                title.text = entity.title
                // The title color comes from the item's color value, passed through mValidColor
                // with the title's context.
                title.setTextColor(entity.colorTitle.mValidColor(title.context))
            description.text = entity.description
        }

        override fun bind(entity: CCMyBusinessDetailObjectDatesDetailList, i: Int) {

        }
    }
}
