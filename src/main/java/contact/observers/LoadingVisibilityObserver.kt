/*
 * Shows the fragment's loading view only when the emitted value is true; false or null hides it
 * with GONE.
 */
package contact.observers

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.contact.ui.CCContactLandingFragment

class LoadingVisibilityObserver(private val fragment: CCContactLandingFragment) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean?) {
        fragment.binding.loadingView.visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }
}
