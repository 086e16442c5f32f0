/*
 * Shows the progress bar only when the value is true. False or null sets it to GONE, which hides
 * it and frees its layout space.
 */
package home.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.home.ui.CCHomeFragment

class VisibilityObserver(private val fragment: CCHomeFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val isVisible = value as Boolean?
        fragment.binding!!.progressBar.visibility = if (isVisible == true) View.VISIBLE else View.GONE
    }
}
