/*
 * Saves a TortaLia request. The five texts and the parameter items that carry a file go to
 * saveTortaLia, and the outcome is posted on the request view model.
 */
package app.tortalia.viewmodel

import app.text.util.TextHelpers
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterItem
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException

class TortaLiaSaveLoader(
    private val firstItem: CCParameterItem,
    private val secondItem: CCParameterItem,
    private val viewModel: TortaLiaRequestViewModel,
    private val firstText: String?,
    private val secondText: String,
    private val thirdText: String,
    private val fourthText: String,
    private val fifthText: String
) {

    suspend fun load() {
        // only items that carry a file are sent
        val listItems: MutableList<CCParameterItem> = mutableListOf()
        // For example, if only secondItem has fileInfo, the list holds one item; if neither has
        // it, an empty list is sent.
        if (firstItem.fileInfo != null)
            listItems.add(firstItem)
        if (secondItem.fileInfo != null)
            listItems.add(secondItem)

        when (val resultFuture = viewModel.repository.saveTortaLia(
            firstText,
            secondText,
            thirdText,
            fourthText,
            fifthText,
            listItems
        )) {
            is MDataResult.Success -> {
                // The returned data goes to errorMessage even on success, so observers of that
                // field receive the save reply.
                viewModel.errorMessage.value = resultFuture.data
            }
            is MDataResult.Failure -> {
                // Token failures go through TextHelpers and trigger logout. Other failures post
                // the exception message directly.
                if (resultFuture.e is MTokenRemoteException) {
                    TextHelpers.postResultFailure(resultFuture, viewModel._mOnMessageError)
                    viewModel.localRepository.clearSession()
                    viewModel._mLogout.value = true
                } else
                    viewModel._mOnMessageError.value = resultFuture.e.message
            }
        }
        // Cleared after both branches.
        viewModel._mIsViewLoading.value = false
    }

}
