package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.mmodules.news.data.MNewRepository
import com.renrotix.mmodules.notifications.data.MNotificationRepository
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MGroupFunctionality
import kotlinx.coroutines.launch

/**
 * Screen state is held in mutable holders that the loaders of this package post to; sections and
 * news are exposed as read-only LiveData.
 */
class DashboardViewModel(
    val sectionRepository: MFunctionalityRepository,
    val newRepository: MNewRepository,
    val notificationRepository: MNotificationRepository,
    val localRepository: MLocalRepository
) : MViewModel() {

    val mLocalRepository: MLocalRepository get() = localRepository

    /** Loads the functionality groups with their items into [sections]. */
    fun getLoadGroupFunctionalities() {
        viewModelScope.launch { LoadGroupFunctionalities(this@DashboardViewModel)() }
    }

    /** Loads the news of a category (-1: all) into [news]. */
    fun getLoadNewsCoroutine(category: Int) {
        viewModelScope.launch { LoadNewsCoroutine(this, this@DashboardViewModel, category)() }
    }

    /** Sets [refresh] to whether any notification is still unread. */
    fun getLoadNotification() {
        viewModelScope.launch { LoadNotificationStatus(this@DashboardViewModel)() }
    }

    //region Section
    val mutableSections: MutableLiveData<List<MGroupFunctionality>?> =
        MutableLiveData<List<MGroupFunctionality>?>()
    val sections: LiveData<List<MGroupFunctionality>?>
        get() = mutableSections
    //endregion

    //region News
    val mutableNews: MutableLiveData<List<MNew>?> = MutableLiveData<List<MNew>?>()
    val news: LiveData<List<MNew>?>
        get() = mutableNews
    //endregion

    //region Notification
    val mutableRefresh: MSingleLiveEvent<Boolean?> = MSingleLiveEvent<Boolean?>()
    /**
     * Unlike sections and news, this is exposed with its concrete event type rather than as
     * read-only LiveData.
     */
    val refresh: MSingleLiveEvent<Boolean?>
        get() = mutableRefresh
    //endregion

}
