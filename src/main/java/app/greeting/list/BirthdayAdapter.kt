/*
 * Binds a list of CCGreetingEvent items to birthday rows. It passes the same click callback to
 * every holder it creates through the given BirthdayViewHolderFactory, so each row can report its
 * event back.
 */
package app.greeting.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingEvent
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class BirthdayAdapter(
    private val factory: BirthdayViewHolderFactory,
    private val action: (entity: CCGreetingEvent) -> Unit,
    list: List<CCGreetingEvent>
): MRecyclerViewAdapter<CCGreetingEvent>(list) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.row_cc_greeting_birthday
    }

    /**
     * The with(factory) receiver is required because BirthdayViewHolder is an inner class of the
     * factory.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return with(factory) {
            BirthdayViewHolder(view, action)
        }
    }
}
