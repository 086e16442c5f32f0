/*
 * Forwards a click to the holder's action callback, passing the event captured when this listener
 * was created.
 */
package app.greeting.list

import android.view.View
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingEvent

class BirthdayClickListener(
    private val holder: BirthdayViewHolderFactory.BirthdayViewHolder,
    private val entity: CCGreetingEvent
): View.OnClickListener {

    override fun onClick(view: View?) {
        holder.action(entity)
    }
}
