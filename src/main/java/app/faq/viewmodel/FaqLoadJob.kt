/*
 * Loads an FAQ JSON document by id for FaqViewModel. On success it publishes the mapped FAQs, on a
 * token failure it clears the session and signals logout, and on any other failure it posts an
 * error message.
 */
package app.faq.viewmodel

import app.text.util.TextHelpers
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqResponse
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.common.enums.MUrlEnum
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

suspend fun FaqViewModel.loadFaqs(jsonId: Long) {
  val response = repositoryJson.getDataJson(jsonId, MUrlEnum.URL_JSON.path, CCFaqResponse::class.java)

  // A success whose data is not a CCFaqResponse, or whose data is null, publishes an empty list;
  // other result kinds leave faqs unchanged.
  when (response) {
    is MDataResult.Success    -> faqs.value = (response.data as? CCFaqResponse)?.data?.map { it.toFaq() } ?: emptyList()
    is MDataResult.Failure    -> {
      if (response.e is MTokenRemoteException) {
        localRepository.clearSession()
        _mLogout.value = true
      }
      else TextHelpers.postResultFailure(response, _mOnMessageError)
    }
    else                      -> {}
  }
  // Runs after every branch, so the loading flag that getFaqs set is always cleared.
  _mIsViewLoading.value = false
}
