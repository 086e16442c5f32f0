/*
 * Fetches FAQ entries as JSON, appends each entry's detail items to the view model's FAQ detail
 * list, and raises the FAQs-loaded event. A token failure clears the session and requests logout,
 * and any other failure posts an error message.
 */
package app.helpcenter.search

import com.renrotix.cajacusco.shared.common.data.faq.CCFaqResponse
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.common.enums.MUrlEnum
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import app.text.util.TextHelpers

class FaqLoadLambda(private val viewModel: SearchViewModel) {

    suspend fun load() {
        when (
            val result = viewModel.jsonRepository.getDataJson(
                970L,
                MUrlEnum.URL_JSON.path,
                CCFaqResponse::class.java
            )
        ) {
            is MDataResult.Success -> {
                val faqs = (result.data as? CCFaqResponse)?.data
                    ?.map { it.toFaq() }
                    ?: emptyList()
                faqs.map { it.detail }.forEach { details ->
                    viewModel.faqDetails.addAll(details)
                }
                viewModel.faqsLoaded.value = true
            }
            is MDataResult.Failure -> if (result.e is MTokenRemoteException) {
                viewModel.localRepository.clearSession()
                viewModel._mLogout.value = true
            } else {
                TextHelpers.postResultFailure(result, viewModel._mOnMessageError)
            }
        }
        // This runs after every outcome, so it clears the loading flag that the contact load
        // leaves set on its success path.
        viewModel.viewLoading.value = false
    }
}
