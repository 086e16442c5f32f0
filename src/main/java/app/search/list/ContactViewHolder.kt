/*
 * Holds the views of one contact row and fills them from a CCContact through bind. Each bind also
 * attaches new call and WhatsApp click listeners that carry that contact.
 */
package app.search.list

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.contact.CCContact
import com.renrotix.v4.mcore.core.extensions.mCapitalizeLocale
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class ContactViewHolder(val rowView: View) : MViewHolder(rowView), MViewHolder.Binder<CCContact> {
    /**
     * Views are looked up once, when the holder is made, and reused each time the row is bound to
     * another contact.
     */
    var nameView: TextView = itemView.findViewById(R.id.textViewName)
    var positionView: TextView = itemView.findViewById(R.id.textViewPosition)
    var phoneView: TextView = itemView.findViewById(R.id.textViewPhone)
    var emailView: TextView = itemView.findViewById(R.id.textViewEmail)
    var avatarView: ImageView = itemView.findViewById(R.id.imageView)
    var callButton: ImageView = itemView.findViewById(R.id.ivCellPhone)
    var progressBar: ProgressBar = itemView.findViewById(R.id.pbImg)

    override fun bind(entity: CCContact) {
        //Image
        MAppImageLoader.load(avatarView,progressBar, entity.image)
        nameView.text = entity.name.mCapitalizeLocale().toString()
        //Number
        phoneView.text = entity.whatsapp
        // Visibility is set in both branches because a recycled row may still show or hide this
        // field from its last contact.
        if (entity.position.isNotEmpty()) {
            positionView.text = entity.position
            positionView.visibility = View.VISIBLE
        } else
            positionView.visibility = View.GONE

        if (entity.email.isNotEmpty()) {
            emailView.text = entity.email
            emailView.visibility = View.VISIBLE
        } else
            emailView.visibility = View.GONE

        // New listeners are made on each bind, so taps act on the contact now shown rather than
        // one from an earlier bind.
        callButton.setOnClickListener(CallClickListener(this, entity))
        phoneView.setOnClickListener(WhatsAppClickListener(this, entity))
    }

    // Contact rows are bound without their position
    override fun bind(entity: CCContact, position: Int) {}

}
