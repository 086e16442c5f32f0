/*
 * Supplies the view holder for trajectory rows. The holder finds its name, date, years, photo and
 * progress views once, at construction, and keeps the adapter's click callback. Its one-argument
 * bind loads the photo, writes the full name, the admission date and the years of service, and
 * then installs a click listener tied to the bound event.
 */
package app.greeting.list

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingEvent
import com.renrotix.v4.mcore.core.extensions.mFormatDate
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class TrajectoryViewHolderFactory {

    inner class TrajectoryViewHolder(private val rowView: View, val action: (entity: CCGreetingEvent) -> Unit): MViewHolder(rowView), MViewHolder.Binder<CCGreetingEvent>  {

        private val nameView: TextView = rowView.findViewById(R.id.tvName)
        private val dateView: TextView = rowView.findViewById(R.id.tvDate)
        private val yearsView: TextView = rowView.findViewById(R.id.tvYears)
        private val photoView: ImageView = rowView.findViewById(R.id.ivImg)
        private val progressBar: ProgressBar = rowView.findViewById(R.id.pbImg)


        override fun bind(entity: CCGreetingEvent) {
            MAppImageLoader.load(
                imageView = photoView,
                viewLoading = progressBar,
                path = entity.photo,
                placeHolder = R.drawable.ic_cc_user_default,
                drawableError = R.drawable.ic_cc_user_default,
                isCircleCrop = true
            )

            // Name and last name are joined with one space.
            nameView.text = "${entity.name} ${entity.lastName}"
            // Reorders the stored date from year-month-day with dashes into day/month/year with
            // slashes.
            dateView.text = entity.dateAdmission.mFormatDate("yyyy-MM-dd", "dd/MM/yyyy")
            // A years value of 12 is shown as "12 años de trayectoria".
            yearsView.text = "${entity.years} años de trayectoria"

            // The listener is replaced on each bind, so a recycled row never reports an earlier
            // event.
            rowView.setOnClickListener(TrajectoryClickListener(this, entity))
        }

        /**
         * Left empty, so only the one-argument bind fills the row.
         */
        override fun bind(entity: CCGreetingEvent, position: Int) {
        }
    }
}
