/*
 * Loads the pharmacy list for a service in viewModelScope and publishes it to the view model's
 * LiveData. A token failure clears the session and signals logout. Any other failure posts an
 * error message.
 */
package app.viewmodel.pharmacy

import androidx.lifecycle.viewModelScope
import app.text.util.TextHelpers
import com.renrotix.cajacusco.shared.common.data.pharmacy.CCPharmacyResponse
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.common.enums.MUrlEnum
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import kotlinx.coroutines.launch

fun PharmacySearchViewModel.fetchPharmacies(idService: Long) {
    viewModelScope.launch {
        when (val result = jsonRepository.getDataJson(
            idService,
            MUrlEnum.URL_JSON.path,
            CCPharmacyResponse::class.java
        )) {
            is MDataResult.Success -> {
                // A safe cast: a payload of another type or with null data leaves an empty list.
                val payload = result.data as? CCPharmacyResponse
                // The full mapped list is kept in pharmacies and also shown through
                // pharmacyResults.
                pharmacies = payload?.data?.map { it.toPharmacy() } ?: emptyList()
                pharmacyResults.value = pharmacies
            }
            is MDataResult.Failure -> {
                when (result.e) {
                    is MTokenRemoteException -> {
                        // The session is cleared before logout is signalled.
                        localRepository.clearSession()
                        _mLogout.value = true
                    }
                    else -> TextHelpers.postResultFailure(result, _mOnMessageError)
                }
            }
        }

        // The loading flag is reset after either result branch.
        _mIsViewLoading.value = false
    }
}
