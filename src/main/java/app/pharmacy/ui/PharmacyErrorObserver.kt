/*
 * Shows each non-null error message from LiveData on the pharmacy fragment's secondRootLayout and
 * skips null values.
 */
package app.pharmacy.ui

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacyFragment

internal class PharmacyErrorObserver(private val fragment: CCPharmacyFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as String?)?.let {
            fragment.mShowBaseError(it, fragment.binding.secondRootLayout)
        }
    }
}
