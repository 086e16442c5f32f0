/*
 * Holds help-center search state: contacts and FAQ details filled by the separate load classes,
 * and search results. The load classes write directly to the public lists and event flags, while
 * observers use the read-only LiveData views. Each search combines the repository's suppliers,
 * coverage and services with the contacts and FAQ details whose name or title contains the query.
 * Local matches therefore appear only after those lists have been filled.
 */
package app.helpcenter.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrotix.cajacusco.shared.common.data.contact.CCContact
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail
import com.renrotix.cajacusco.shared.common.data.search.CCSearch
import com.renrotix.mmodules.search.data.MSearch
import com.renrotix.mmodules.search.data.MSearchRepository
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import app.text.util.TextHelpers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchViewModel(
    private val searchRepository: MSearchRepository,
    val jsonRepository: MJsonRepository,
    val localRepository: MLocalRepository
) : MViewModel() {

    private val _searchResults = MutableLiveData<CCSearch>()
    val searchResultsView: LiveData<CCSearch> = _searchResults

    /**
     * This is exposed both as the mutable event, so the FAQ load can set it, and as read-only
     * LiveData for observers; both refer to the same object.
     */
    private val _faqsLoaded = MSingleLiveEvent<Boolean>()
    val faqsLoaded: MSingleLiveEvent<Boolean> = _faqsLoaded
    val faqsLoadedView: LiveData<Boolean> get() = _faqsLoaded

    /**
     * This flag is separate from the base class's loading flag used by search, and the contact and
     * FAQ loads are what clear it.
     */
    private val _viewLoading = MSingleLiveEvent<Boolean>()
    val viewLoading: MSingleLiveEvent<Boolean> = _viewLoading
    val viewLoadingView: LiveData<Boolean> get() = _viewLoading

    var searchJob: Job? = null
    val job: Job? get() = searchJob
    var contacts: MutableList<CCContact> = mutableListOf()
    var faqDetails: MutableList<CCFaqDetail> = mutableListOf()

    fun search(query: String) {
        super._mIsViewLoading.value = true

        // A new call cancels the previous job before replacing this handle.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            when (val result = searchRepository.search(query)) {
                is MDataResult.Success -> {
                    // The cast assumes a successful search always carries an MSearch; any other
                    // payload throws a ClassCastException here.
                    val search = result.data as MSearch
                    _searchResults.value = CCSearch(
                        search.suppliers,
                        contacts.filter { it.name.contains(query, ignoreCase = true) },
                        faqDetails.filter { it.title.contains(query, ignoreCase = true) },
                        search.coverage,
                        search.services
                    )
                }
                is MDataResult.Failure -> if (result.e is MTokenRemoteException) {
                    localRepository.clearSession()
                    super._mLogout.value = true
                } else {
                    TextHelpers.postResultFailure(
                        result,
                        super._mOnMessageError
                    )
                }
            }

            // This clears the base loading flag after either a success or a failure has been
            // handled.
            super._mIsViewLoading.value = false
        }
    }
}
