package app.tortalia.viewmodel

import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaAccumulatedDays
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaItem
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaRepositoryContract
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel

/**
 * View model for the medical rest screens (request, tray, detail). Each event is also exposed through
 * a getter that returns that same instance; the loaders beside it do the work of each call.
 */
class TortaLiaRequestViewModel(
    val repository: CCTortaLiaRepositoryContract,
    val localRepository: MLocalRepository
) : MViewModel() {

    /**
     * firstLoad starts true and items starts empty until a caller assigns them.
     */
    var firstLoad: Boolean = true
    var items: List<CCTortaLiaItem> = listOf()

    val errorMessage = MSingleLiveEvent<String>()
    // Observers
    // -----------------------------------------------------------------------
    val errorMessageLiveData: MSingleLiveEvent<String> get() = errorMessage

    val showLoadingEvent = MSingleLiveEvent<Boolean>()
    val showLoadingLiveData: MSingleLiveEvent<Boolean> get() = showLoadingEvent

    val selectedItemEvent = MSingleLiveEvent<CCTortaLiaItem>()
    val selectedItemLiveData: MSingleLiveEvent<CCTortaLiaItem> get() = selectedItemEvent

    val navigateEvent = MSingleLiveEvent<Boolean>()
    val navigateLiveData: MSingleLiveEvent<Boolean> get() = navigateEvent

    /**
     * Starts as a default instance rather than null, so readers need no null check.
     */
    var accumulatedDays = CCTortaLiaAccumulatedDays()


    fun showLoading() {
        _mIsViewLoading.value = true
    }

    /** The accumulated days of medical rest of the affiliate (get_tortalia_daysacum). */
    suspend fun loadAccumulatedDays() = TortaLiaAccumulatedDaysLoader(this).load()

    /** Every request of the affiliate, whatever its state (get_tortalia). */
    fun all() {
        viewModelScope.launch { TortaLiaAllLoader(this@TortaLiaRequestViewModel).load() }
    }

    /** One request with its documents (get_detailTortalia). */
    fun loadItemDetails(id: Long) {
        showLoading()
        viewModelScope.launch { TortaLiaDetailLoader(this@TortaLiaRequestViewModel, id).load() }
    }

    /** Sends a request (save_tortalia) with the documents of the two slots that hold a file. */
    fun sendTortaLia(dateStar: String, dateEnd: String, diagnosis: String, citt: String, phone: String,
                     filesCITT: CCParameterItem, filesCMP: CCParameterItem) {
        showLoading()
        viewModelScope.launch {
            TortaLiaSaveLoader(filesCITT, filesCMP, this@TortaLiaRequestViewModel, dateStar, dateEnd, diagnosis, citt, phone).load()
        }
    }
}
