/*
 * Copies each non-null emitted string into the view model's photoUrl, which updateInfo later sends
 * to the repository.
 */
package app.profile.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.profile.ui.CCProfileFragment

class FileNameObserver(private val fragment: CCProfileFragment): Observer<Any> {
    override fun onChanged(value: Any?) {
        val fileName = value as String?
        fileName?.let { fragment.viewModel.photoUrl = fileName }
    }

}
