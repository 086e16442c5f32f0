/*
 * Click handler for a contact's number: it passes the contact's whatsapp field to mOpenWhatsApp on
 * the row's context.
 */
package app.search.list

import android.view.View
import com.renrotix.cajacusco.shared.common.data.contact.CCContact
import com.renrotix.v4.mcore.ui.extensions.mOpenWhatsApp

internal class WhatsAppClickListener(val holder: ContactViewHolder, val contact: CCContact) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.rowView.context.mOpenWhatsApp(contact.whatsapp, "")
    }
}
