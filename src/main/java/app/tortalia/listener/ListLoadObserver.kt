/*
 * Reloads the list fragment's data for the REGISTERED state whenever a non-null Boolean arrives;
 * true and false act the same.
 */
package app.tortalia.listener

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaListFragment
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaEnums

class ListLoadObserver(private val listFragment: CCTortaLiaListFragment) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        if (value != null) {
            listFragment.loadData(CCTortaLiaEnums.REGISTERED.state)
        }
    }
}
