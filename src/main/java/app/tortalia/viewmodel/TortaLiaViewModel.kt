/*
 * Holds the TortaLia information pages. restInfoLoad runs TortaLiaListLoader, which writes
 * mutableMedicalRests and clears the loading flag that showLoading sets, while medicalRests gives
 * observers a read-only view of the same data.
 */
package app.tortalia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLia
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TortaLiaViewModel (
    val repository: MJsonRepository,
    val localRepository: MLocalRepository
) : MViewModel() {

    val mutableMedicalRests = MutableLiveData<List<CCTortaLia?>?>()
    val medicalRests: LiveData<List<CCTortaLia?>?> = mutableMedicalRests

    var firstLoad = true


    fun showLoading() {
        _mIsViewLoading.value = true
    }

    /** The information pages of the functionality (its JSON content). */
    fun restInfoLoad(functionalityId: Long) {
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch { TortaLiaListLoader(this@TortaLiaViewModel, functionalityId).load() }
    }
}
