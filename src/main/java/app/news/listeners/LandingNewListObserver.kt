/*
 * Replaces the landing adapter's contents with each list it observes; a value that is not a List
 * is ignored.
 */
package app.news.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.news.ui.CCNewsLandingFragment
import com.renrotix.mmodules.news.data.MNew

class LandingNewListObserver(private val fragment: CCNewsLandingFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        (value as? List<MNew>)?.let { news ->
            fragment.adapter.update(news)
        }
    }
}
