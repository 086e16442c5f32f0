/*
 * Shows the content view for true and hides it with GONE for false; null leaves it unchanged,
 * whereas BooleanVisibilityObserver hides on null.
 */
package app.profile.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.profile.ui.CCProfileFragment

class ViewVisibilityObserver(
    private val fragment: CCProfileFragment
): Observer<Any> {
    override fun onChanged(value: Any?) {
        val bool = value as Boolean?
        bool?.let {
            fragment.binding.contentView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
