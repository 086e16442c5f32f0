/*
 * Loads contacts from MContactRepository in viewModelScope and publishes them to the fragment
 * through LiveData. A failed result goes to the inherited error message instead. The loading flag
 * is set before the fetch and cleared after it.
 */
package com.renrotix.mmodules.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrotix.mmodules.contacts.data.MContactRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MContact
import app.text.util.postListFailure
import kotlinx.coroutines.launch

class MContactsViewModel(private val repository: MContactRepository) : MViewModel() {

    private val _contactList = MutableLiveData<List<MContact>>()
    val contactList: LiveData<List<MContact>> get() = _contactList


    fun retrieveContact() {
        // The flag is set before launch, so observers see loading as started before the fetch is
        // suspended.
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.fetchContacts()) {
                is MDataListResult.Success -> {
                    _contactList.value = result.data
                }
                is MDataListResult.Failure -> {
                    result.postListFailure(_mOnMessageError)
                }
            }
            // This runs after either branch, so the flag is cleared on both success and failure.
            _mIsViewLoading.value = false
        }
    }
}
