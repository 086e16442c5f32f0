/*
 * A non-null file name starts a profile update with that name and disables the update button; null
 * does nothing.
 */
package app.profile.listeners

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.profile.viewmodel.updateInfo
import com.renrotix.cajacusco.modules.profile.ui.CCProfileFragment
import kotlinx.coroutines.launch

class PhotoUploadObserver(
    private val fragment: CCProfileFragment
): Observer<Any> {
    override fun onChanged(value: Any?) {
        val fileName = value as String?
        fileName?.let {
            val viewModel = fragment.viewModel
            // This is set true before the coroutine starts, and updateInfo sets it false again
            // once its repository call has returned.
            viewModel.viewLoading.value = true
            viewModel.viewModelScope.launch { viewModel.updateInfo(it) }
            fragment.binding.updateButton.isEnabled = false
        }
    }
}
