/*
 * Puts at most the first 60 pharmacies in the list but adds a marker for every one. For example,
 * 100 results give 60 rows and 100 markers.
 */
package app.pharmacy.ui

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchFragment
import com.renrotix.cajacusco.shared.common.data.pharmacy.CCPharmacy

internal class SearchLimitedListObserver(
    private val fragment: CCPharmacySearchFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as List<CCPharmacy>?)?.let {
            fragment.adapter.update(it.take(60))
            fragment.addMarkers(it)
        }
    }
}
