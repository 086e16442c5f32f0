/*
 * Calls the list fragment's sign-off on any non-null emission, whether the value is true or false.
 */
package app.tortalia.listener

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaListFragment

class ListSignOffObserver(private val listFragment: CCTortaLiaListFragment) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        if (value != null) {
            listFragment.mSignOff()
        }
    }
}
