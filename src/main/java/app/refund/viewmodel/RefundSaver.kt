/*
 * Submits a refund through the form's repository and reports the outcome on the form view model:
 * the server's string result on success, an error message on failure, and session clearing plus
 * logout on a token failure. RefundSaver packages the nine form values so the save can be launched
 * as a suspend lambda that takes a CoroutineScope.
 */
package app.refund.viewmodel

import app.text.util.postResultFailure
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterItem
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import kotlinx.coroutines.CoroutineScope

suspend fun RefundFormViewModel.saveRefund(folio: String, reason: String, amount: String,
                                           bankAccount: String, clabe: String, accountHolder: String,
                                           cardNumber: String, cardDueDate: String,
                                           parameters: List<CCParameterItem>) {
    when (val result = refundRepository.saveRefund(folio, reason, amount, bankAccount, clabe,
        accountHolder, cardNumber, cardDueDate, parameters)) {
        is MDataResult.Success -> mutableSaveResult.value = result.data
        is MDataResult.Failure -> {
            if (result.e is MTokenRemoteException) {
                postResultFailure(result, _mOnMessageError)
                localRepository.clearSession()
                _mLogout.value = true
            } else {
                // Non-token failures show the exception's own message instead of going through
                // postResultFailure.
                _mOnMessageError.value = result.e.message
            }
        }
    }
    _mIsViewLoading.value = false
}

/**
 * The coroutine body that SubmitClickListener launches: saves the refund through [saveRefund], each
 * value in the repository's order (city, date, coverage, attention, amount, cc, cci, phone).
 */
class RefundSaver(
    private val viewModel: RefundFormViewModel,
    private val cci: String,
    private val date: String,
    private val typeRefund: String,
    private val typeAttention: String,
    private val total: String,
    private val city: String,
    private val cta: String,
    private val phone: String,
    private val data: List<CCParameterItem>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Values are passed on by position in constructor order, so the argument order used when
     * building a RefundSaver decides which saveRefund parameter each value fills.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.saveRefund(cci, date, typeRefund, typeAttention, total, city, cta, phone, data)
}
