/*
 * Adapter for a list made only of contacts. The list goes to MRecyclerViewAdapter, and the two
 * overrides give it the contact row layout and a ContactViewHolder for each row.
 */
package app.search.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.contact.CCContact
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

internal class ContactListAdapter(list: List<CCContact>) : MRecyclerViewAdapter<CCContact>(list) {

    override fun getLayoutId(viewType: Int): Int = R.layout.row_cc_search_contact

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
        ContactViewHolder(view)
}
