/*
 * Pushes each non-null list of contact categories into the landing fragment's adapter; a null
 * emission leaves the adapter unchanged.
 */
package contact.observers

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.contact.ui.CCContactLandingFragment
import com.renrotix.cajacusco.shared.common.data.contact.CCContactCategory

class CategoriesObserver(private val fragment: CCContactLandingFragment) :
    Observer<List<CCContactCategory>> {
    override fun onChanged(categories: List<CCContactCategory>?) {
        categories?.let { fragment.adapter.update(it) }
    }
}
