/*
 * Loads FAQs for a screen. retrieveFaqs raises the inherited loading flag and fetches from the
 * repository in a coroutine scoped to this view model. It then publishes the list to faqList or
 * hands the failure to postListFailure.
 */
package com.renrotix.mmodules.faq.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrotix.mmodules.faq.data.MFaqRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MFaq
import kotlinx.coroutines.launch
import app.text.util.postListFailure

class MFaqViewModel(private val repository: MFaqRepository) : MViewModel(){
    private val _faqList = MutableLiveData<List<MFaq>>()
    val faqList: LiveData<List<MFaq>> = _faqList

    fun retrieveFaqs(){
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when(val data = repository.fetchFaqs()){
                is MDataListResult.Success -> _faqList.value = data.data
                is MDataListResult.Failure -> postListFailure(data, _mOnMessageError)
            }
            // Reached after either branch, so loading ends on success and on failure.
            _mIsViewLoading.value = false
        }
    }
}
