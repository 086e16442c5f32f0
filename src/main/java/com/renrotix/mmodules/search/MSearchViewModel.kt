/*
 * Runs a search in the view model's scope and publishes the outcome: results go to retrieveSearch,
 * a token failure clears the local session and fires a one-shot logout event, and other failures
 * go to the shared error message stream. The loading flag is raised before each run and lowered
 * after it.
 */
package com.renrotix.mmodules.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renrotix.mmodules.search.data.MSearch
import com.renrotix.mmodules.search.data.MSearchRepository
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel

import androidx.lifecycle.viewModelScope

import app.text.util.TextHelpers

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MSearchViewModel(private val repository: MSearchRepository, private val localRepository: MLocalRepository): MViewModel() {
	private var searchJob: Job? = null
	private val _retrieveSearch = MutableLiveData<MSearch>()
	val retrieveSearch: LiveData<MSearch> get() = _retrieveSearch
	private val _logout = MSingleLiveEvent<Boolean>()
	val logout: MSingleLiveEvent<Boolean> get() = _logout
	
	/**
	 * Cancels only the most recently started search, and only while it is still running.
	 */
	fun cancelOperationSearch() {
		searchJob?.let {
			if (it.isActive) it.cancel()
		}
	}
	
	fun search(query: String) {
		_mIsViewLoading.value = true
		searchJob = viewModelScope.launch {
			val result = repository.search(query)
			if (result is MDataResult.Success)
				_retrieveSearch.value = result.data
			else if (result is MDataResult.Failure)
				if (result.e is MTokenRemoteException) {
					localRepository.clearSession()
					_logout.value = true
				} else
					TextHelpers.postResultFailure(result, _mOnMessageError)
			// Reached after either result, so the loading flag is lowered on success and on
			// failure.
			_mIsViewLoading.value = false
		}
	}
}
