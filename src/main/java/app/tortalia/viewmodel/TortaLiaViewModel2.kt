package app.tortalia.viewmodel

import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaAccumulatedDays
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaItem
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaRepositoryContract
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel

/**
 * View model for the medical rest screen. Each event is private and exposed through a getter that
 * returns that same instance.
 */
class TortaLiaViewModel2(
    private val repository: CCTortaLiaRepositoryContract,
    private val localRepository: MLocalRepository
) : MViewModel() {

    /**
     * firstLoad starts true and items starts empty until a caller assigns them.
     */
    var firstLoad: Boolean = true
    var items: List<CCTortaLiaItem> = listOf()

    private val errorMessage = MSingleLiveEvent<String>()
    // Observers
    // -----------------------------------------------------------------------
    val errorMessageLiveData: MSingleLiveEvent<String> get() = errorMessage

    private val showLoadingEvent = MSingleLiveEvent<Boolean>()
    val showLoadingLiveData: MSingleLiveEvent<Boolean> get() = showLoadingEvent

    private val selectedItemEvent = MSingleLiveEvent<CCTortaLiaItem>()
    val selectedItemLiveData: MSingleLiveEvent<CCTortaLiaItem> get() = selectedItemEvent

    private val navigateEvent = MSingleLiveEvent<Boolean>()
    val navigateLiveData: MSingleLiveEvent<Boolean> get() = navigateEvent

    /**
     * Starts as a default instance rather than null, so readers need no null check.
     */
    var accumulatedDays = CCTortaLiaAccumulatedDays()

}
