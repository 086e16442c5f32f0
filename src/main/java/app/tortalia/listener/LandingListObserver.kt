/*
 * Pushes each non-null list into the landing fragment's adapter after dropping null entries, so
 * the adapter receives only CCTortaLia items.
 */
package app.tortalia.listener

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaInfoLandingFragment
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLia

class LandingListObserver(private val landingFragment: CCTortaLiaInfoLandingFragment) : Observer<List<CCTortaLia?>?> {

    override fun onChanged(value: List<CCTortaLia?>?) {
        value?.let { landingFragment.adapter.update(it.filterNotNull())}
    }
}
