/*
 * Click listener that dials the bound contact's phone number, using the context of the row view
 * held by its holder.
 */
package app.contacts.ui

import android.view.View
import com.renrotix.cajacusco.shared.common.data.contact.CCContact
import com.renrotix.v4.mcore.ui.extensions.mOpenCall

class CallClickListener(
    private val holder: ContactViewHolders.ContactViewHolder,
    private val contact: CCContact
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.rowView.context.mOpenCall(contact.phone)
    }
}
