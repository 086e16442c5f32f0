/*
 * Fetches a user's parameter types from the JSON endpoint and publishes them to the refund form.
 * Token failures clear the session and trigger logout, and other failures post an error message.
 */
package app.refund.viewmodel

import app.text.util.postResultFailure
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterResponse
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.common.enums.MUrlEnum
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

suspend fun RefundFormViewModel.loadParameterTypes(userId: Long) {
    when (val result = jsonRepository.getDataJson(userId, MUrlEnum.URL_JSON.path,
        CCParameterResponse::class.java)) {
        is MDataResult.Success -> {
            // A payload that is not a CCParameterResponse, or that carries null data, publishes an
            // empty list instead of null.
            mutableParameterTypes.value =
                (result.data as? CCParameterResponse)?.data?.map { it.toParameterType() }
                    ?: emptyList()
        }
        is MDataResult.Failure -> {
            if (result.e is MTokenRemoteException) {
                localRepository.clearSession()
                _mLogout.value = true
            } else {
                postResultFailure(result, _mOnMessageError)
            }
        }
    }
    _mIsViewLoading.value = false
}
