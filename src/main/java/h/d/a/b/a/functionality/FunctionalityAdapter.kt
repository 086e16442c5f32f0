/*
 * Shows MFunctionality items, using the row_cc_functionality layout for every view type. Each
 * row's holder is created through the shared FunctionalityViewHolders instance and is given the
 * click action.
 */
package h.d.a.b.a.functionality

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

/**
 * A null list becomes an empty list, so the adapter starts with no rows instead of failing.
 */
class FunctionalityAdapter(
    private val holders: FunctionalityViewHolders,
    val action: (MFunctionality) -> Unit,
    list: List<MFunctionality>?
) : MRecyclerViewAdapter<MFunctionality>(list ?: emptyList()) {

    override fun getLayoutId(viewType: Int) = R.layout.row_cc_functionality

    /**
     * FunctionalityHolder is an inner class, so it can only be created through an outer instance
     * such as holders.
     */
    override fun getViewHolder(viewInflate: View, viewType: Int): RecyclerView.ViewHolder {
        return holders.FunctionalityHolder(
            viewInflate,
            action
        )
    }
}
