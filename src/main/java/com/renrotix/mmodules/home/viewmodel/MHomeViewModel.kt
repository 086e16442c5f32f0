/*
 * Extends the external home view model but overrides retrieveNew, so news come from repositoryNews
 * instead of the MNewExternalRepository handed to the parent. Sections, notifications and the
 * health plan stay with the parent's repositories. The class also reports whether the current
 * plan's business location equals the Ecuador entry. Results reach the UI as LiveData, and a token
 * failure clears the local session and raises the logout flag.
 */
package com.renrotix.mmodules.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrotix.mmodules.mhealthplan.data.MHealthPlanRepository
import com.renrotix.mmodules.news.data.MNewExternalRepository
import com.renrotix.mmodules.news.data.MNewRepository
import com.renrotix.mmodules.notifications.data.MNotificationRepository
import com.renrotix.v4.mcore.core.enums.MBusinessLocationEnum
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import kotlinx.coroutines.launch

/**
 * The generic home: [MHomeExternalViewModel] with the news of the owner's own admin server
 * ([MNewRepository], which picks the base by the plan's location) and whether the plan is located
 * in Ecuador.
 */
class MHomeViewModel(
    repositorySection: MFunctionalityRepository,
    repositoryHealthPlan: MHealthPlanRepository,
    private val repositoryNews: MNewRepository,
    repositoryNotification: MNotificationRepository,
    private val localRepository: MLocalRepository
) : MHomeExternalViewModel(
    repositorySection,
    MNewExternalRepository(localRepository.appInfo().apiUrls.coreAdminURL),
    repositoryNotification,
    repositoryHealthPlan,
    localRepository
) {

    private val _isEcuador = MutableLiveData<Boolean>()
    val isEcuador: LiveData<Boolean> = _isEcuador

    /**
     * This sets value rather than posting it, so it must be called on the main thread.
     */
    fun validateLocationEcuador() {
        _isEcuador.value = repositoryNews.mCurrentPlan()?.businessIdLocation == MBusinessLocationEnum.ECUADOR.id
    }

    /** The news of every category (-1) or of one. */
    override fun retrieveNew(limit: Int) {
        // viewModelScope runs on the main thread, so the LiveData values can be set directly. The
        // request is also cancelled when the view model is cleared.
        viewModelScope.launch {
            when (val res = repositoryNews.getNews(limit)) {
                is MDataListResult.Success -> _newList.value = res.data
                is MDataListResult.Failure -> when (res.e) {
                    is MTokenRemoteException -> {
                        // The session is cleared before the logout flag is set, so observers
                        // reacting to the flag already find no stored session.
                        localRepository.clearSession()
                        _mLogout.value = true
                    }
                    else -> _mOnMessageError.value = res.e.message
                }
            }
        }
    }
}
