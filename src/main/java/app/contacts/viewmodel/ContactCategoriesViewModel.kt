/*
 * Exposes contact categories to the UI as LiveData and starts loading them, while CategoriesLoader
 * uses its two repositories and sets the categories, logout, error and loading values.
 */
package app.contacts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrotix.cajacusco.shared.common.data.contact.CCContactCategory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import kotlinx.coroutines.launch

class ContactCategoriesViewModel(
    val repositoryJson: MJsonRepository,
    val localRepository: MLocalRepository
) : MViewModel() {
    /**
     * Public and mutable so CategoriesLoader can set it, while observers use categoriesLiveData.
     */
    val categories = MutableLiveData<List<CCContactCategory>>()
    val categoriesLiveData: LiveData<List<CCContactCategory>> get() = categories

    var loaded: Boolean = true

    /**
     * Shows the loading view and loads the categories of the functionality through CategoriesLoader.
     */
    fun loadCategories(id: Long) {
        _mIsViewLoading.value = true
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch { CategoriesLoader(this@ContactCategoriesViewModel, id).load() }
    }
}
