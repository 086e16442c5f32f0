/*
 * Adapts a list of contact categories for a RecyclerView, inflating row_cc_contact_category rows
 * and giving each new holder the click callback.
 */
package app.contacts.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.contact.CCContactCategory
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class CategoryAdapter(
    private val holders: CategoryViewHolders,
    private val onCategoryClick: (CCContactCategory) -> Unit, // Listener for category clicks
    list: List<CCContactCategory>
) : MRecyclerViewAdapter<CCContactCategory>(list) {
    override fun getLayoutId(viewType: Int): Int = R.layout.row_cc_contact_category

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        // CategoryViewHolder is an inner class, so it is built through the holders instance.
        return holders.CategoryViewHolder(view, onCategoryClick)
    }
}
