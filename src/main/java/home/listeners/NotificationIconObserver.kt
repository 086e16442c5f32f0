/*
 * Switches the home notification icon according to a Boolean value. True selects the activate
 * drawable, false selects the plain one, and null leaves the icon unchanged.
 */
package home.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.home.ui.CCHomeFragment

class NotificationIconObserver(private val fragment: CCHomeFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val isReceivable = value as Boolean? ?: return
        val icon = if (isReceivable) {
            R.drawable.ic_cc_icon_home_notification_activate
        } else {
            R.drawable.ic_cc_icon_home_notification
        }
        fragment.binding!!.imageView.setImageResource(icon)
    }
}
