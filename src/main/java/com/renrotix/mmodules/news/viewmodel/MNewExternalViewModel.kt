/*
 * Loads news categories, news for one category and a news detail, and sends likes, through
 * MNewExternalRepository, publishing each result on its own MSingleLiveEvent. Every request sets
 * the loading flag, runs in viewModelScope and clears the flag once the repository answers,
 * whether it succeeded or failed. An MTokenRemoteException clears the local session and raises
 * logout. Any other failure publishes the exception message. retrieveNew remembers the selected
 * category, so reloadNew can repeat the last request and late answers for an earlier category are
 * dropped.
 */
package com.renrotix.mmodules.news.viewmodel

import androidx.lifecycle.viewModelScope

import com.renrotix.mmodules.news.data.MNew
import com.renrotix.mmodules.news.data.MNewCategory
import com.renrotix.mmodules.news.data.MNewExternalRepository
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel

import kotlinx.coroutines.launch

class MNewExternalViewModel(
    private val repository: MNewExternalRepository,
    private val localRepository: MLocalRepository
) : MViewModel() {

    val categoryList = MSingleLiveEvent<List<MNewCategory>>()
    val newList = MSingleLiveEvent<List<MNew>>()
    val newDetail = MSingleLiveEvent<MNew>()
    val sentLikeNew = MSingleLiveEvent<String>()


    /**
     * Holds the last category list received successfully; the categoryList event carries the same
     * data.
     */
    private var listCategory: List<MNewCategory> = listOf()

    /**
     * Stays null until retrieveNew is first called, so reloadNew does nothing before any category
     * has been requested.
     */
    private var idCategorySelected: Int? = null

    /**
     * Volver a cargar las noticias
     */
    fun reloadNew() {
        idCategorySelected?.let { retrieveNew(it) }
    }

    /**
     * Obtener las categorías correspondientes
     */
    fun retrieveCategories() {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            val response = repository.getCategories()
            when (response) {
                is MDataListResult.Success -> {
                    listCategory = response.data
                    categoryList.value = response.data
                }
                is MDataListResult.Failure -> {
                    if (response.e is MTokenRemoteException) {
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = response.e.message
                    }
                }
            }
            // Runs after both branches, so the loading indicator is cleared on failure and on
            // logout as well.
            _mIsViewLoading.value = false
        }
    }

    /**
     * Obtener lista de noticias mediante categoría
     */
    fun retrieveNew(id: Int) {
        _mIsViewLoading.value = true
        // Stored before the launch so that a later call overwrites it while this request is still
        // pending.
        idCategorySelected = id
        viewModelScope.launch {
            val news = repository.getNews(id)
            when (news) {
                is MDataListResult.Success -> {
                    // If retrieveNew(1) is followed by retrieveNew(2) and the answer for 1 arrives
                    // last, idCategorySelected is 2, so that stale list is not published. Failures
                    // are reported whatever the category.
                    if (id == idCategorySelected) newList.value = news.data
                }
                is MDataListResult.Failure -> {
                    if (news.e is MTokenRemoteException) {
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = news.e.message
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Obtener información del detalle de la noticia
     */
    fun retrieveNewDetail(id: Int) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            val resultDetail: MDataResult<MNew> = repository.getNewDetail(id)
            when (resultDetail) {
                is MDataResult.Success -> {
                    newDetail.value = resultDetail.data
                }
                is MDataResult.Failure -> {
                    if (resultDetail.e is MTokenRemoteException) {
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = resultDetail.e.message
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }


    // region Dar like

    /**
     * Método para enviar a servidor que se le dió me gusta a una noticia
     */
    fun sendLike(id: Int) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            val sendLike: MDataResult<String> = repository.sendLike(id)
            when (sendLike) {
                is MDataResult.Success -> {
                    // Publishes the string the repository returned for the like, once per
                    // successful request.
                    sentLikeNew.value = sendLike.data
                }
                is MDataResult.Failure -> {
                    if (sendLike.e is MTokenRemoteException) {
                        localRepository.clearSession()
                        _mLogout.value = true
                    } else {
                        _mOnMessageError.value = sendLike.e.message
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    // endregion
}
