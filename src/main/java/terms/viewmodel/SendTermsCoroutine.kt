/*
 * Suspending extension that submits the terms acceptance, then emits termsSent on success or the
 * error message on failure.
 */
package terms.viewmodel

import com.renrotix.v4.mcore.data.callback.MDataResult

suspend fun TermsViewModel.sendTerms() {
    when (val response = affiliateRepository.sentTerm()) {
        is MDataResult.Success -> {
            termsSent.value = true
        }
        is MDataResult.Failure -> {
            _mOnMessageError.value = response.e.message.toString()
        }
        else -> {

        }
    }
    // Cleared after every result type, including the silent else case.
    _mIsViewLoading.value = false
}
