/*
 * Loads news categories, per-category news lists and single news items, and sends likes through
 * the repository, publishing each result through a single-live-event field for the screen to
 * observe. Each public call raises the inherited loading flag, launches a coroutine in
 * viewModelScope and lowers the flag once the repository answers. Token failures clear the local
 * session and signal logout, while other failures publish the exception message. retrieveNew
 * records the chosen category so that reloadNew can repeat it later.
 */
package com.renrotix.mmodules.news.viewmodel

import androidx.lifecycle.viewModelScope
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.mmodules.news.data.MNewCategory
import com.renrotix.mmodules.news.data.MNewRepository
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import kotlinx.coroutines.launch

class MNewsViewModel (
    private val repository: MNewRepository,
    private val localRepository: MLocalRepository
): MViewModel() {

    /**
     * Stays null until retrieveNew first runs, so reloadNew does nothing before a category has
     * been requested.
     */
    private var idCategorySelected: Int? = null


    /** Categories */
    private val _categoryList = MSingleLiveEvent<List<MNewCategory>>()
    val categoryList: MSingleLiveEvent<List<MNewCategory>> = _categoryList


    /** New List */
    private val _newList = MSingleLiveEvent<List<MNew>>()
    val newList: MSingleLiveEvent<List<MNew>> = _newList


    /** New Detail */
    private val _newDetail = MSingleLiveEvent<MNew>()
    val newDetail: MSingleLiveEvent<MNew> = _newDetail


    /** New like */
    private val _sentLikeNew: MSingleLiveEvent<String> = MSingleLiveEvent()
    val sentLikeNew: MSingleLiveEvent<String> = _sentLikeNew


    /** Local data */
    private var listCategory: List<MNewCategory> = listOf()



    fun reloadNew() {
        idCategorySelected?.let { retrieveNew(it) }
    }


    /** Categories */
    fun retrieveCategories() {
        // Set synchronously before the coroutine starts, so observers see loading before the
        // request is made.
        _mIsViewLoading.value = true

        viewModelScope.launch {
            when (val result = repository.getCategories() ) {
                is MDataListResult.Success -> {
                    listCategory = result.data
                    _categoryList.value = result.data
                }
                is MDataListResult.Failure ->  {
                    // The session is cleared before logout is signalled, so an observer reacting
                    // to logout already finds no stored session.
                    if (result.e is MTokenRemoteException) {
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = result.e.message
                    }
                }
            }

            // Reached after either branch, so the loading flag falls whether the request succeeded
            // or failed.
            _mIsViewLoading.value = false
        }


    }


    fun retrieveNew (categoryId: Int) {
        _mIsViewLoading.value = true
        // Stored before the request starts, so reloadNew repeats this category even when this
        // fetch fails.
        // An answer that comes after another category was asked for is stale and not shown.
        idCategorySelected = categoryId

        viewModelScope.launch {
            // For example, retrieveNew(3) followed by retrieveNew(5) before the first answer
            // arrives leaves idCategorySelected at 5, so the answer for 3 fails the check and only
            // the list for 5 is published.
            when (val result = repository.getNews(categoryId) ) {
                is MDataListResult.Success -> if (categoryId == idCategorySelected) _newList.value = result.data
                is MDataListResult.Failure ->  {
                    // Only the success branch checks the category, so a failure from an earlier
                    // request is still reported.
                    if (result.e is MTokenRemoteException) {
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = result.e.message
                    }
                }
            }

            _mIsViewLoading.value = false
        }
    }


    fun retrieveNewDetail (newId: Int) {

        _mIsViewLoading.value = true

        viewModelScope.launch {
            // With no staleness check, overlapping detail requests publish their answers in
            // arrival order.
            when (val result = repository.getNewDetail(newId) ) {
                is MDataResult.Success -> _newDetail.value = result.data
                is MDataResult.Failure ->  {
                    if (result.e is MTokenRemoteException) {
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = result.e.message
                    }
                }
            }

            _mIsViewLoading.value = false
        }
    }

    fun sendLike (newId: Int) {
        _mIsViewLoading.value = true

        viewModelScope.launch {
            // The string returned for the like is passed on unchanged to sentLikeNew.
            when (val result = repository.sendLike(newId) ) {
                is MDataResult.Success -> _sentLikeNew.value = result.data
                is MDataResult.Failure ->  {
                    if (result.e is MTokenRemoteException) {
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = result.e.message
                    }
                }
            }

            _mIsViewLoading.value = false
        }
    }
}
