/*
 * Assigns each group the fetched main functionalities whose idGroup matches its
 * idGroupFunctionality, changing the passed groups in place. It then publishes only the non-empty
 * groups as sections, while a failure goes to postListFailure. Loading ends here whatever the
 * result.
 */
package app.dashboard

import app.text.util.postListFailure
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.domain.MGroupFunctionality

class LoadFunctionalitiesCoroutine(private val viewModel: DashboardViewModel, private val groups: List<MGroupFunctionality>) {
    suspend operator fun invoke() {
        val result = viewModel.sectionRepository.fetchMainFunctionalities()
        if (result is MDataListResult.Success) {
            val list = result.data
            groups.forEach { group ->
                val functionalities = list.filter {
                        it.idGroup == group.idGroupFunctionality
                    }
                group.listFunctionality = functionalities
            }
            // For example, groups 1 and 2 with functionalities only for group 1 publish just group
            // 1.
            val mSelectedGroups = groups.filter { group ->
                group.listFunctionality.isNotEmpty()
            }
            viewModel.mutableSections.value = mSelectedGroups
        } else if (result is MDataListResult.Failure) {
            postListFailure(result, viewModel._mOnMessageError)
        }
        viewModel._mIsViewLoading.value = false
    }
}
