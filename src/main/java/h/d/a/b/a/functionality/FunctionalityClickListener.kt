/*
 * On click, calls the holder's action with the entity captured when the listener was created.
 */
package h.d.a.b.a.functionality

import android.view.View
import com.renrotix.v4.mcore.domain.MFunctionality

class FunctionalityClickListener(
    private val holder: FunctionalityViewHolders.FunctionalityHolder,
    private val entity: MFunctionality
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.action.invoke(entity)
    }
}
