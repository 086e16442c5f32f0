/*
 * Handles any click by asking the fragment to open the view with id renrotix.news.
 */
package home.listeners

import android.view.View
import com.renrotix.cajacusco.modules.home.ui.CCHomeFragment

class NewsClickListener(private val fragment: CCHomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.goToViewId("renrotix.news", null)
    }
}
