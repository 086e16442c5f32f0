/*
 * Holds the greeting screen's state in three lists, for birthdays, anniversaries and trajectories.
 * Each list is filled by a loader that then fires its matching single-live event so the view can
 * read the list. loadBirthdays launches its own coroutine, while the anniversary, trajectory and
 * card-send functions are suspend extensions that share this class's repository, session handling
 * and loading flag. On a token failure each one clears the session and sets logout, and each one
 * ends by clearing the loading flag.
 */
package app.greeting

import androidx.lifecycle.viewModelScope
import app.text.util.TextHelpers
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingAnniversary
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingEvent
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingRepositoryContract
import com.renrotix.v4.mcore.core.extensions.MDate
import com.renrotix.v4.mcore.core.extensions.mToDate
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mcore.ui.components.calendar.model.Day
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class GreetingViewModel(val repository: CCGreetingRepositoryContract, val localRepository: MLocalRepository) : MViewModel() {

    /**
     * Holds the text returned by a successful card send, and sendResultLive exposes this same
     * object.
     */
    val sendResult = MSingleLiveEvent<String>()
    val sendResultLive: MSingleLiveEvent<String>
        get() = sendResult

    val birthdayEvent = MSingleLiveEvent<Boolean>()
    val birthdayLive: MSingleLiveEvent<Boolean>
        get() = birthdayEvent

    val anniversaryEvent = MSingleLiveEvent<Boolean>()
    val anniversaryLive: MSingleLiveEvent<Boolean>
        get() = anniversaryEvent

    val trajectoryEvent = MSingleLiveEvent<Boolean>()
    val trajectoryLive: MSingleLiveEvent<Boolean>
        get() = trajectoryEvent

    /**
     * Each successful load replaces the whole list with its nulls removed, and a failed load
     * leaves it unchanged.
     */
    var birthdays: List<CCGreetingEvent> = emptyList()
    var anniversaries: List<CCGreetingAnniversary> = emptyList()
    var trajectories: List<CCGreetingEvent> = emptyList()
    var firstLoad = true
    /**
     * fetchTrajectories sends this to getGreetingTrajectory unchanged and never alters it.
     */
    var trajectoryPage = -1
    var requestCount = 0
    /**
     * The tab picked in the greeting screen, kept in requestCount: 0 birthdays, 1 anniversaries,
     * 2 trajectories.
     */
    var selectedTab: Int
        get() = requestCount
        set(value) {
            requestCount = value
        }

    // The day of month is -1 when the date cannot be parsed.
    fun toCalendarDay(date: String): Day {
        // day stays -1 and dateStr stays null unless the date parses.
        var day = -1
        var dateStr: Calendar? = null
        try {
            // Parsing uses the MDate.yyyyMMDD pattern, and any exception is printed and handled
            // like a date that did not parse.
            val mDate: Date? = date.mToDate(MDate.yyyyMMDD.value)
            if (mDate != null) {
                dateStr = Calendar.getInstance()
                dateStr?.time = mDate
                // For example, a date parsed as the fifth of a month gives day 5.
                day = dateStr?.get(Calendar.DAY_OF_MONTH) ?: -1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The Calendar is passed along so the Day keeps its full date, or null when parsing
        // failed.
        return Day(day, false, false, dateStr, false, "#0069b4")
    }

    fun loadBirthdays(year: Int) {
        // The flag is set before launching, so the view shows loading until the coroutine clears
        // it.
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val t = repository.getGreetingBirthday(year)) {
                is MDataListResult.Success -> {
                    birthdays = t.data.filterNotNull()
                    birthdayEvent.value = true
                }
                is MDataListResult.Failure -> {
                    // A token failure ends the session instead of showing an error.
                    if (t.e is MTokenRemoteException) {
                        localRepository. clearSession()
                        _mLogout.value = true
                    } else {
                        TextHelpers.postListFailure(t, _mOnMessageError)
                    }
                }
            }
            // This runs after either branch, so loading stops on success and on failure alike.
            _mIsViewLoading.value = false
        }
    }
}
