/*
 * Loads each non-null list of news items into the fragment's image pager, then calls
 * startNewsMovement. A null value is ignored.
 */
package home.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.home.ui.CCHomeFragment
import com.renrotix.mmodules.news.data.MNew

class NewsListObserver(private val fragment: CCHomeFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val newsList = value as List<*>? ?: return
        @Suppress("UNCHECKED_CAST")
        val newsTyped = newsList as List<MNew>
        fragment.binding!!.imagePager.setupImages(newsTyped)
        fragment.startNewsMovement()
    }
}
