/*
 * Shows each non-null error string as a base error anchored to the list fragment's content layout;
 * null values are ignored.
 */
package app.tortalia.listener

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaListFragment

class ListErrorObserver(private val fragment: CCTortaLiaListFragment) :
    Observer<String?> {
    override fun onChanged(error: String?) {
        error?.let {
            fragment.mShowBaseError(it, fragment.binding!!.contentLayout)
        }
    }
}
