/*
 * Holds the repositories used by the profile screen and the single-live events that its observers
 * watch. The updateInfo extension posts to viewLoading, errorMessage and updateSuccess. logout
 * posts to _mLogout, _mIsViewLoading and _mOnMessageError, which are not declared here.
 */
package app.profile.viewmodel

import com.renrotix.cajacusco.shared.common.data.affiliate.CCAffiliateRepositoryContract
import com.renrotix.mmodules.profile.data.model.MProfileRepository
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel

class ProfileViewModel(
    val repository: CCAffiliateRepositoryContract,
    val repositoryProfile: MProfileRepository,
    val mLocalRepository: MLocalRepository
) : MViewModel() {
    val viewLoading = MSingleLiveEvent<Boolean>()
    /**
     * This refers to the same object as viewLoading, so observing either one gives the same
     * events; errorMessageLive and updateSuccessLive work the same way.
     */
    val viewLoadingLive = viewLoading

    val errorMessage = MSingleLiveEvent<String>()
    val errorMessageLive = errorMessage

    val updateSuccess = MSingleLiveEvent<Boolean>()
    val updateSuccessLive = updateSuccess

    /**
     * It is empty until FileNameObserver stores a name, and updateInfo sends whatever value it
     * holds at call time.
     */
    var photoUrl = ""

    val localRepository: MLocalRepository get() = mLocalRepository
}
