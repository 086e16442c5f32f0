package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.mmodules.news.data.MNewRepository
import com.renrotix.mmodules.notifications.data.MNotificationRepository
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MGroupFunctionality

/**
 * Screen state is held in private mutable holders; sections and news are exposed as read-only
 * LiveData, so only this view model can post to them.
 */
class DashboardViewModel(
    val repositorySection: MFunctionalityRepository,
    val repositoryNew: MNewRepository,
    val repositoryNotification: MNotificationRepository,
    val localRepository: MLocalRepository
) : MViewModel() {

    //region Section
    private val mutableSections: MutableLiveData<List<MGroupFunctionality>?> =
        MutableLiveData<List<MGroupFunctionality>?>()
    val sections: LiveData<List<MGroupFunctionality>?>
        get() = mutableSections
    //endregion

    //region News
    private val mutableNews: MutableLiveData<List<MNew>?> = MutableLiveData<List<MNew>?>()
    val news: LiveData<List<MNew>?>
        get() = mutableNews
    //endregion

    //region Notification
    private val mutableRefresh: MSingleLiveEvent<Boolean?> = MSingleLiveEvent<Boolean?>()
    /**
     * Unlike sections and news, this is exposed with its concrete event type rather than as
     * read-only LiveData.
     */
    val refresh: MSingleLiveEvent<Boolean?>
        get() = mutableRefresh
    //endregion

}
