/*
 * Adapts a list of contacts for a RecyclerView, inflating row_cc_contact rows and creating each
 * ContactViewHolder through the holders instance, since that holder is an inner class.
 */
package app.contacts.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.contact.CCContact
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class ContactAdapter(
    private val holders: ContactViewHolders,
    list: List<CCContact>
) : MRecyclerViewAdapter<CCContact>(list) {
    override fun getLayoutId(viewType: Int): Int = R.layout.row_cc_contact

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return holders.ContactViewHolder(view)
    }
}
