/*
 * Supplies the view holder for birthday rows. The holder finds its name, position, photo and
 * progress views once and keeps the click callback given by the adapter. Its one-argument bind
 * loads the photo, writes the full name and position, and installs a click listener for the bound
 * event.
 */
package app.greeting.list

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingEvent
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class BirthdayViewHolderFactory {

    inner class BirthdayViewHolder(private val rowView: View, val action: (entity: CCGreetingEvent) -> Unit): MViewHolder(rowView), MViewHolder.Binder<CCGreetingEvent>  {

        private val nameView: TextView = rowView.findViewById(R.id.tvName)
        private val positionView: TextView = rowView.findViewById(R.id.tvPosition)
        private val photoView: ImageView = rowView.findViewById(R.id.ivImg)
        private val progressBar: ProgressBar = rowView.findViewById(R.id.pbImg)


        override fun bind(entity: CCGreetingEvent) {
            // The photo is circle-cropped, with the default user image as both placeholder and
            // error image.
            MAppImageLoader.load(
                imageView = photoView,
                viewLoading = progressBar,
                path = entity.photo,
                placeHolder = R.drawable.ic_cc_user_default,
                drawableError = R.drawable.ic_cc_user_default,
                isCircleCrop = true
            )

            // Joins first and last name with one space, so name "A" and lastName "B" show "A B".
            nameView.text = "${entity.name} ${entity.lastName}"
            positionView.text = entity.position

            // A new listener is set on every bind, so a recycled row reports the event it
            // currently shows.
            rowView.setOnClickListener(BirthdayClickListener(this, entity))
        }

        /**
         * Left empty, so only the one-argument bind fills the row.
         */
        override fun bind(entity: CCGreetingEvent, position: Int) {
        }
    }
}
