/*
 * Row click listener that hands the functionality it was built with to the view holder's action
 * callback.
 */
package app.ui.pharmacy.adapter

import android.view.View
import com.renrotix.v4.mcore.domain.MFunctionality

class FunctionalityClickListener(
    val viewHolder: FunctionalityViewHolders.FunctionalityViewHolder,
    val functionality: MFunctionality
): View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.action(functionality)
    }
}
