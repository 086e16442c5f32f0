/*
 * Loads benefits from the repository in viewModelScope. The list itself is stored in mListBenefit,
 * and a Boolean event only tells the fragment that the list changed. Loading state and errors are
 * sent through LiveData that the base class provides.
 */
package com.renrotix.mmodules.mhealth.specialbenefits

import androidx.lifecycle.viewModelScope

import com.renrotix.mmodules.mhealth.specialbenefits.data.MSpecialBenefitsRepository
import app.text.util.postListFailure
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.domain.MBenefit

import kotlinx.coroutines.launch

class MSpecialBenefitsViewModel(
    private val repository: MSpecialBenefitsRepository
) : MViewModel() {
    private val _benefitList = MSingleLiveEvent<Boolean>()
    val benefitList = _benefitList
    /**
     * Holds the full, unfiltered list. Each success replaces it, and a failure leaves the old list
     * in place.
     */
    var mListBenefit: List<MBenefit> = listOf()
    /**
     * Starts true so that the first view runs setUpUI; the fragment then sets it to false.
     */
    var isReloadView = true

    fun retrieveBenefits() {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.fetchBenefits()) {
                is MDataListResult.Success -> {
                    mListBenefit = result.data
                    _benefitList.value = true
                }
                is MDataListResult.Failure ->
                    result.postListFailure(_mOnMessageError)
            }
            // Runs after either result branch, so the progress bar is hidden after a success or a
            // failure.
            _mIsViewLoading.value = false
        }
    }
}
