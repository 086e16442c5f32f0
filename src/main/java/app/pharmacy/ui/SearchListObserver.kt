/*
 * Shows every pharmacy from a non-null list both in the search adapter and as map markers, with no
 * cap on the count.
 */
package app.pharmacy.ui

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchFragment
import com.renrotix.cajacusco.shared.common.data.pharmacy.CCPharmacy

internal class SearchListObserver(private val fragment: CCPharmacySearchFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as List<CCPharmacy>?)?.let {
            fragment.adapter.update(it)
            fragment.addMarkers(it)
        }
    }
}
