/*
 * Calls the fragment's mSignOff on any non-null Boolean, so a false value triggers it as well.
 */
package app.pharmacy.ui

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacyFragment

internal class PharmacySignOffObserver(private val fragment: CCPharmacyFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as Boolean?)?.let {
            fragment.mSignOff()
        }
    }
}
