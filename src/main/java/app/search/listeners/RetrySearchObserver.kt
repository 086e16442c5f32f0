/*
 * Reruns the view model search with the fragment's current text whenever a non-null value arrives,
 * whether true or false.
 */
package app.search.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.search.ui.CCSearchFragment

internal class RetrySearchObserver(private val fragment: CCSearchFragment) : Observer<Boolean> {

    override fun onChanged(retry: Boolean?) {
        retry?.let { fragment.getViewModel().search(fragment.getTextSearch()) }
    }
}
