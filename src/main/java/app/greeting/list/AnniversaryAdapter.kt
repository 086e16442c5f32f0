/*
 * Binds a list of CCGreetingAnniversary items to RecyclerView rows. Every row uses the same
 * anniversary layout, and each holder is built through the given AnniversaryViewHolderFactory.
 */
package app.greeting.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingAnniversary
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class AnniversaryAdapter(
    private val factory: AnniversaryViewHolderFactory,
    list: List<CCGreetingAnniversary>
): MRecyclerViewAdapter<CCGreetingAnniversary>(list) {

    /**
     * The position is ignored, so all rows inflate one layout.
     */
    override fun getLayoutId(position: Int): Int {
        return R.layout.row_cc_greeting_anniversary
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        // AnniversaryViewHolder is an inner class, so it can only be built with a factory instance
        // as receiver.
        return with(factory) {
            AnniversaryViewHolder(view)
        }
    }
}
