/*
 * Supplies the view holder for anniversary rows. The holder looks up its name, years, photo and
 * progress views once, when it is created. Its one-argument bind then fills those views from a
 * CCGreetingAnniversary.
 */
package app.greeting.list

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingAnniversary
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class AnniversaryViewHolderFactory {

    inner class AnniversaryViewHolder(private val rowView: View): MViewHolder(rowView), MViewHolder.Binder<CCGreetingAnniversary>  {

        private val nameView: TextView = rowView.findViewById(R.id.tvName)
        private val yearsView: TextView = rowView.findViewById(R.id.tvYear)
        private val photoView: ImageView = rowView.findViewById(R.id.ivImg)
        private val progressBar: ProgressBar = rowView.findViewById(R.id.pbImg)


        override fun bind(entity: CCGreetingAnniversary) {
            // Loads the image into a circle crop and passes the progress bar as the loading view.
            // The default logo serves as both placeholder and error image.
            MAppImageLoader.load(
                imageView = photoView,
                viewLoading = progressBar,
                path = entity.image,
                placeHolder = R.drawable.ic_cc_logo_default,
                drawableError = R.drawable.ic_cc_logo_default,
                isCircleCrop = true
            )

            nameView.text = entity.name
            // Appends the Spanish suffix to the count, so years 5 shows "5 años".
            yearsView.text = "${entity.years} años"
        }

        /**
         * Left empty, so only the one-argument bind fills the row.
         */
        override fun bind(entity: CCGreetingAnniversary, position: Int) {
        }
    }
}
