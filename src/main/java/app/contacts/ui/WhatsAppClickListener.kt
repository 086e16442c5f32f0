/*
 * Click listener that opens WhatsApp for the bound contact's whatsapp number with an empty
 * message, using the row view's context.
 */
package app.contacts.ui

import android.view.View
import com.renrotix.cajacusco.shared.common.data.contact.CCContact
import com.renrotix.v4.mcore.ui.extensions.mOpenWhatsApp

class WhatsAppClickListener(
    private val holder: ContactViewHolders.ContactViewHolder,
    private val contact: CCContact
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.rowView.context.mOpenWhatsApp(contact.whatsapp, "")
    }
}
