package com.renrotix.mmodules.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renrotix.mmodules.mhealthplan.data.MHealthPlanRepository
import com.renrotix.mmodules.mhealthplan.data.utils.mCalculateAverageQuery
import com.renrotix.mmodules.mhealthplan.data.utils.mCalculateAverageTotalCoverage
import com.renrotix.mmodules.mhealthplan.data.utils.mCurrency
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.mmodules.news.data.MNewExternalRepository
import com.renrotix.mmodules.notifications.data.MNotification
import com.renrotix.mmodules.notifications.data.MNotificationRepository
import com.renrotix.mmodules.notifications.data.MNotificationStatus
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MAffiliate
import com.renrotix.v4.mcore.domain.MAffiliateInfo
import com.renrotix.v4.mcore.domain.MAnalyzePlan
import com.renrotix.v4.mcore.domain.MFunctionality

import app.text.util.postListFailure
import app.text.util.postResultFailure

import kotlinx.coroutines.launch

open class MHomeExternalViewModel(
    private val repositorySection: MFunctionalityRepository,
    private val repositoryNew: MNewExternalRepository,
    private val repositoryNotification: MNotificationRepository? = null,
    private val repositoryHealthPlan: MHealthPlanRepository? = null,
    private val localRepository: MLocalRepository
) : MViewModel() {

    private val _retrieveAverageCovered = MSingleLiveEvent<Int>()
    val retrieveAverageCovered: MSingleLiveEvent<Int> = _retrieveAverageCovered

    private val _retrieveAverageQuery = MSingleLiveEvent<Int>()
    val retrieveAverageQuery: MSingleLiveEvent<Int> = _retrieveAverageQuery

    private val _retrieveTotalClinic = MSingleLiveEvent<Int>()
    val retrieveTotalClinic: MSingleLiveEvent<Int> = _retrieveTotalClinic

    protected val _newList = MSingleLiveEvent<List<MNew>>()
    val newList: MSingleLiveEvent<List<MNew>> = _newList

    private val _retrieveStatusNotification = MSingleLiveEvent<Int>()
    val retrieveStatusNotification: MSingleLiveEvent<Int> = _retrieveStatusNotification

    private val _functionalityList = MutableLiveData<List<MFunctionality>>()
    val functionalityList: LiveData<List<MFunctionality>> = _functionalityList

    var mCurrencyAnalyzePlan: String = ""

    /**
     * The currency is assigned before the events are posted, so observers that read
     * mCurrencyAnalyzePlan get this plan's value.
     */
    private fun calculateStatistics(data: MAnalyzePlan) {
        //variables para calculos
        mCurrencyAnalyzePlan = mCurrency(data)
        _retrieveAverageCovered.value = mCalculateAverageTotalCoverage(data)
        _retrieveAverageQuery.value = mCalculateAverageQuery(data)
        _retrieveTotalClinic.value = data.totalClinics.size
    }

    private fun calculateStatusNotification(
        listItems: MutableList<MNotification>,
        dataStatus: MNotificationStatus
    ) {
        if (listItems.isNotEmpty()) {
            //obtener status viewed como Strings
            val mNotificationViewed = dataStatus.notificationStatus.viewed.map {
                // Each viewed entry is turned into an integer string so it can be compared with
                // idNotification.toString(); any fractional part is dropped.
                it.toInt().toString()
            }.toMutableList()
            //filtrar notification hidden
            listItems.removeAll { dataStatus.notificationStatus.hidden.contains(it.idNotification) }

            if (mNotificationViewed.isNotEmpty()) {
                //asignar a los objetos el estado viewed
                listItems.forEachIndexed { index, mNotification ->
                    if (mNotificationViewed.contains(mNotification.idNotification.toString())) {
                        listItems[index].statusView = true
                    }
                }
            }
        }
        //filtrar cuentas con false viwed
        val status = listItems.count { !(it.statusView) }
        _retrieveStatusNotification.value = status
    }

    //region private API Call
    private fun getNotification(status: MNotificationStatus) {
        viewModelScope.launch {
            // With no notification repository the result is null and falls to the else branch.
            when (val list = repositoryNotification?.getNotification()) {
                is MDataListResult.Success ->
                    calculateStatusNotification(
                        listItems = list.data.toMutableList(),
                        dataStatus = status
                    )
                else -> Unit
            }
        }
    }
    //endregion

    //region public API Call
    open fun retrieveNew(limit: Int = -1) {
        viewModelScope.launch {
            when (val res = repositoryNew.getNews(limit)) {
                is MDataListResult.Success -> _newList.value = res.data
                is MDataListResult.Failure -> {
                    when (res.e) {
                        is MTokenRemoteException -> {
                            // The session is cleared before the logout event is posted, so an
                            // observer reacting to it finds no session left.
                            localRepository.clearSession()
                            _mLogout.value = true
                        }
                        else -> _mOnMessageError.value = res.e.message
                    }
                }
            }
        }
    }

    fun getAnalyzePlan() {
        viewModelScope.launch {
            // With no health plan repository nothing is fetched and no error is posted.
            when (val res = repositoryHealthPlan?.getAnalyzePlan()) {
                is MDataResult.Success -> calculateStatistics(res.data)
                is MDataResult.Failure -> res.postResultFailure(_mOnMessageError)
                else -> Unit
            }
        }
    }

    fun getStatusNotification() {
        viewModelScope.launch {
            // The notification list is only requested after the status call succeeds, because the
            // count needs both. A failure, or no notification repository, posts nothing.
            when (val res = repositoryNotification?.getNotificationStatus()) {
                is MDataResult.Success -> this@MHomeExternalViewModel.getNotification(res.data)
                else -> Unit
            }
        }
    }

    fun getUserData(): MAffiliate? = localRepository.session()
    fun getUserInfo(): MAffiliateInfo? = localRepository.affiliateInfo()

    fun retrieveFunctionalities() {
        // The loading flag is raised before the request starts and lowered after either result
        // branch.
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // This when covers only Success and Failure, so the loading flag is reset only after
            // one of them runs.
            when (val response = repositorySection.fetchMainFunctionalities()) {
                is MDataListResult.Success -> _functionalityList.value = response.data
                is MDataListResult.Failure -> response.postListFailure(_mOnMessageError)
            }
            _mIsViewLoading.value = false
        }
    }
    //endregion
}
