/*
 * Click handler for a contact row's call button: it passes the contact's phone field to mOpenCall
 * on the row's context.
 */
package app.search.list

import android.view.View
import com.renrotix.cajacusco.shared.common.data.contact.CCContact
import com.renrotix.v4.mcore.ui.extensions.mOpenCall

internal class CallClickListener(val holder: ContactViewHolder, val contact: CCContact) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.rowView.context.mOpenCall(contact.phone)
    }
}
