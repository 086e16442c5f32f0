/*
 * Shows the fragment's progress bar only for true; false and null both hide it with GONE.
 */
package app.tortalia.listener

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment

class VisibilityObserver(private val fragment: CCTortaLiaFragment) : Observer<Boolean?> {
    override fun onChanged(visible: Boolean?) {
        // Comparing with true == visible treats a null value as false.
        fragment.binding!!.progressBar.visibility =
            if (true == visible) View.VISIBLE else View.GONE
    }
}
