/*
 * Adapts a list of functionalities to a RecyclerView: every row uses one layout and gets an inner
 * FunctionalityViewHolder, which carries the click callback. A null source list becomes an empty
 * one.
 */
package app.ui.pharmacy.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class FunctionalityListAdapter(
    val mFunctionalityViewHolders: FunctionalityViewHolders,
    val functionalityClickListener: (MFunctionality) -> Unit,
    sourceList: List<MFunctionality>?
) : MRecyclerViewAdapter<MFunctionality>(sourceList ?: emptyList()) {

    /**
     * The same layout is returned for every position, so there is a single row type.
     */
    override fun getLayoutId(position: Int): Int {
        return R.layout.row_pharmacy_functionality
    }

    override fun getViewHolder(view: View, position: Int): RecyclerView.ViewHolder {
        // The holder is created through the shared outer instance because FunctionalityViewHolder
        // is an inner class.
        return mFunctionalityViewHolders.FunctionalityViewHolder(view, functionalityClickListener)
    }
}
