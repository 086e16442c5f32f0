/*
 * Pushes each non-null functionality list from LiveData into the fragment's adapter, and a null
 * value leaves the adapter unchanged.
 */
package app.pharmacy.ui

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacyFragment
import com.renrotix.v4.mcore.domain.MFunctionality

internal class FunctionalityListObserver(private val fragment: CCPharmacyFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as List<MFunctionality>?)?.let {
            fragment.adapter.update(it)
        }
    }
}
