/*
 * Stores the received categories on the landing fragment and adds one tab per category in list
 * order. A tab's position therefore indexes the same category that LandingTabSelectedListener
 * looks up.
 */
package app.news.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.news.ui.CCNewsLandingFragment
import com.renrotix.mmodules.news.data.MNewCategory

class LandingCategoryObserver(private val fragment: CCNewsLandingFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        (value as? List<MNewCategory>)?.let { categories ->
            fragment.categories =
                categories.toMutableList()
            fragment.categories!!.forEach { category ->
                fragment.binding!!.tabLayout.addTab(
                    fragment.binding!!.tabLayout.newTab().setText(
                        category.title
                    ))
            }
        }
    }
}
