/*
 * Holds the row view holder for functionalities. At construction the holder looks up its views
 * once. Each bind colors the row, sets the title, loads the image with its progress bar, and
 * attaches a click listener that reports the bound functionality through the action callback.
 */
package app.ui.pharmacy.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class FunctionalityViewHolders {

    inner class FunctionalityViewHolder(
        val rowView: View,
        val action: (MFunctionality) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<MFunctionality> {

        /**
         * The views are found once per holder and reused on every bind of a recycled row.
         */
        val container: ConstraintLayout = rowView.findViewById(R.id.container)
        val imageView: ImageView = rowView.findViewById(R.id.ivImg)
        val progressBar: ProgressBar = rowView.findViewById(R.id.pbImg)
        val titleView: TextView = rowView.findViewById(R.id.tvTitle)

        override fun bind(entity: MFunctionality) {
            // The row background comes from the functionality's own color string, passed through
            // mValidColor.
            container.setBackgroundColor(
                mValidColor(entity.color, rowView.context)
            )
            // Functionality 978 is shown with green text, all others with white
            titleView.setTextColor(
                mValidColor(
                    if (entity.idFunctionality.toInt() == 978) "#008f36" else "#ffffff",
                    rowView.context
                )
            )
            titleView.text = entity.name
            // The progress bar is handed to the loader with the image view, so the loader can show
            // loading state.
            MAppImageLoader.load(imageView, progressBar, entity.img)
            // A new listener is set on each bind, so a recycled row reports its current entity.
            rowView.setOnClickListener(FunctionalityClickListener(this, entity))
        }

        /**
         * The positional overload leaves the row untouched.
         */
        override fun bind(entity: MFunctionality, position: Int) {
            // Not used
        }
    }
}
