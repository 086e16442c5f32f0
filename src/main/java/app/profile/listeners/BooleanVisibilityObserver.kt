/*
 * Shows the fragment's progress view when a true Boolean arrives; false or null hide it with GONE.
 */
package app.profile.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.profile.ui.CCProfileFragment

class BooleanVisibilityObserver(
    private val fragment: CCProfileFragment
): Observer<Any?> {
    override fun onChanged(value: Any?) {
        val b = value as Boolean?
        fragment.binding.progressView.visibility = if (b != null && b) View.VISIBLE else View.GONE
    }

}
