/*
 * Shows each non-null error message on the search fragment's secondCoordinatorLayout, while null
 * values are ignored and nothing else changes.
 */
package app.pharmacy.ui

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchFragment

internal class SearchErrorObserver(private val fragment: CCPharmacySearchFragment) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as String?)?.let {
            fragment.mShowBaseError(it, fragment.binding.secondCoordinatorLayout)
        }
    }
}
