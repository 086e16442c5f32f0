/*
 * Holds the two repositories that loadBusiness reads through and the business list it publishes;
 * views observe the read-only myBusinesses, while the extension writes the public backing field.
 */
package app.mybusiness.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusiness
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.data.viewmodel.MViewModel

class MyBusinessViewModel(
    val repository: MJsonRepository,
    val localRepository: MLocalRepository
) : MViewModel() {

    // Live data
    val _myBusinesses = MutableLiveData<List<CCMyBusiness>>()
    val myBusinesses: LiveData<List<CCMyBusiness>> = _myBusinesses

    var isFirstLoad: Boolean = true
}
