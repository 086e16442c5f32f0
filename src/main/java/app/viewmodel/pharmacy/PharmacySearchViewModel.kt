/*
 * Holds the repositories and the observable state of the pharmacy search screen. Coroutine
 * extensions in the same package write results into the mutable LiveData fields. Each mutable
 * field has a read-only LiveData twin for observers.
 */
package app.viewmodel.pharmacy

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renrotix.cajacusco.shared.common.data.pharmacy.CCPharmacy
import com.renrotix.mmodules.health.common.data.location.MLocationLiveData
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MFunctionality

class PharmacySearchViewModel(
    context: Context,
    funcRepository: MFunctionalityRepository,
    jsonRepository: MJsonRepository,
    localRepository: MLocalRepository
): MViewModel() {

    val functionalityRepository: MFunctionalityRepository = funcRepository
    val jsonRepository: MJsonRepository = jsonRepository
    val localRepository: MLocalRepository = localRepository
    /**
     * The location LiveData is created from the context passed to the constructor.
     */
    val locationLiveData = MLocationLiveData(context)
    /**
     * This is the same object as locationLiveData, not a copy.
     */
    val locationSource = locationLiveData
    /**
     * Written by fetchPharmacies with the mapped list, which is empty when no data comes back.
     */
    val pharmacyResults = MutableLiveData<List<CCPharmacy>?>()
    val pharmacyResultsView: LiveData<List<CCPharmacy>?> = pharmacyResults
    /**
     * A separate list holder from pharmacyResults, exposed read-only through pharmacyBufferView.
     */
    val pharmacyBuffer = MutableLiveData<List<CCPharmacy>?>()
    val pharmacyBufferView: LiveData<List<CCPharmacy>?> = pharmacyBuffer
    /**
     * The full result of the last successful pharmacy fetch; the search-result LiveData gets the
     * same list.
     */
    var pharmacies: List<CCPharmacy> = emptyList()
    var isFirstLoad = true

    /**
     * Filled by fetchSubFunctionalities on success.
     */
    val subFunctionalities = MutableLiveData<List<MFunctionality>>()
    val subFunctionalitiesView: LiveData<List<MFunctionality>> = subFunctionalities
}
