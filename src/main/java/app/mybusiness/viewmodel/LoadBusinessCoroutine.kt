/*
 * Fetches the user's businesses as JSON and publishes the outcome to the view model's LiveData.
 * Success posts the mapped list, an MTokenRemoteException clears the session and signals logout,
 * and any other failure posts an error message; the loading flag is cleared after either branch.
 */
package app.mybusiness.viewmodel

import app.text.util.TextHelpers
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessResponse
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.common.enums.MUrlEnum
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

suspend fun MyBusinessViewModel.loadBusiness(idUser: Long) {
    val response = repository.getDataJson(
        idUser,
        MUrlEnum.URL_JSON.path,
        CCMyBusinessResponse::class.java
    )
    if (response is MDataResult.Success) {
        // A payload of another type, or one with null data, posts null rather than an empty list.
        _myBusinesses.value = (response.data as? CCMyBusinessResponse)?.data?.map { it.toMyBusiness() }
    } else if (response is MDataResult.Failure) {
        val exception = response.e
        var handled = false
        if (exception is MTokenRemoteException) {
            localRepository.clearSession()
            _mLogout.value = true
            handled = true
        }
        if (!handled) {
            TextHelpers.postResultFailure(response, _mOnMessageError)
        }
    }
    _mIsViewLoading.value = false
}
