/*
 * Stores the coordinates of every location update on CCPharmacySearchFragment. While the
 * fragment's ready flag is set, it also starts one pharmacy fetch for the fragment's functionality
 * id.
 */
package app.pharmacy.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchFragment
import app.viewmodel.pharmacy.fetchPharmacies
import com.renrotix.mmodules.health.common.data.MLocation
import kotlinx.coroutines.launch

internal class LocationObserver(private val fragment: CCPharmacySearchFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val location = value as MLocation
        fragment.latitude = location.latitude
        fragment.longitude = location.longitude
        fragment.mLog.d("latitude ${fragment.latitude} longitude ${fragment.longitude}")
        // Pharmacies are loaded once, on the first location update
        if (fragment.ready) {
            fragment.functionalityId?.toLong()?.let { functionalityId ->
                fragment.viewModel.apply {
                    // The loading flag is set before the coroutine starts, so the progress view is
                    // already shown while fetchPharmacies runs.
                    _mIsViewLoading.value = true
                    viewModelScope.launch {
                        fetchPharmacies(functionalityId)
                    }
                }
            }
            // ready is cleared even when functionalityId is null, so no later update starts a
            // fetch.
            fragment.ready = false
        }
    }
}
