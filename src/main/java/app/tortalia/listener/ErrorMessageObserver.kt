/*
 * Shows each non-null error string as the fragment's base error, anchored to its content layout;
 * null values are ignored.
 */
package app.tortalia.listener

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment

class ErrorMessageObserver(private val fragment: CCTortaLiaFragment) : Observer<String?> {

    override fun onChanged(value: String?) {
        value?.let {
            fragment.mShowBaseError(it, fragment.binding!!.contentLayout)
        }
    }
}
