/*
 * Binds a contact to its row: it loads the photo with a progress bar, shows the capitalized name
 * and WhatsApp number, hides position and email when they are empty, and attaches click listeners.
 * Data flows from the adapter's bind into these views, and clicks flow to CallClickListener and
 * WhatsAppClickListener, which read the row's context through this holder.
 */
package app.contacts.ui

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.contact.CCContact
import com.renrotix.v4.mcore.core.extensions.mCapitalizeLocale
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class ContactViewHolders {
    inner class ContactViewHolder(
        val rowView: View
    ) : MViewHolder(rowView), MViewHolder.Binder<Any> {
        private val nameView = rowView.findViewById<TextView>(R.id.textViewName)
        private val positionView = rowView.findViewById<TextView>(R.id.textViewPosition)
        private val phoneView = rowView.findViewById<TextView>(R.id.textViewPhone)
        private val emailView = rowView.findViewById<TextView>(R.id.textViewEmail)
        private val imageView = rowView.findViewById<ImageView>(R.id.imageView)
        private val callButton = rowView.findViewById<ImageView>(R.id.ivCellPhone)
        private val progressBar = rowView.findViewById<ProgressBar>(R.id.pbImg)

        override fun bind(entity: Any) {
            entity as CCContact
            MAppImageLoader.load(imageView, progressBar, entity.image)

            // Set data
            nameView.text = entity.name.mCapitalizeLocale().toString()
            // The phone line shows the WhatsApp number, not contact.phone, so tapping it opens
            // WhatsApp while the call icon dials contact.phone.
            phoneView.text = entity.whatsapp

            // Optionally show/hide secondary fields
            if (entity.position.isNotEmpty()) {
                positionView.text = entity.position
                positionView.visibility = View.VISIBLE
            } else {
                positionView.visibility = View.GONE
            }

            if (entity.email.isNotEmpty()) {
                emailView.text = entity.email
                emailView.visibility = View.VISIBLE
            } else {
                emailView.visibility = View.GONE
            }

            //! Click
            callButton.setOnClickListener(CallClickListener(this, entity))
            phoneView.setOnClickListener(WhatsAppClickListener(this, entity))
        }

        override fun bind(entity: Any, position: Int) {
            entity as CCContact
        }
    }
}
