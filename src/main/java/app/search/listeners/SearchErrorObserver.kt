/*
 * Shows each non-null error message from the view model through the fragment's error display.
 */
package app.search.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.search.ui.CCSearchFragment

internal class SearchErrorObserver(private val fragment: CCSearchFragment) : Observer<String> {

    override fun onChanged(error: String?) {
        error?.apply { fragment.mShowBaseError(this) }
    }
}
