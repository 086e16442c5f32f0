/*
 * Click listener that passes the bound category to the action callback stored in its row's holder.
 */
package app.contacts.ui

import android.view.View
import com.renrotix.cajacusco.shared.common.data.contact.CCContactCategory

class CategoryClickListener(
    private val holder: CategoryViewHolders.CategoryViewHolder,
    private val category: CCContactCategory
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.action(category)
    }
}
