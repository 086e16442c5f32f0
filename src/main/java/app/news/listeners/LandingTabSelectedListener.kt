/*
 * Switches the news list when a category tab is picked; the tab's position indexes
 * fragment.categories, which LandingCategoryObserver filled in tab order.
 */
package app.news.listeners

import com.google.android.material.tabs.TabLayout
import com.renrotix.cajacusco.modules.news.ui.CCNewsLandingFragment

class LandingTabSelectedListener(
    private val fragment: CCNewsLandingFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            val category = fragment.categories!![it.position]
            // Reload the list only when a different category is picked
            if (fragment.selectedCategory != category) {
                fragment.selectedCategory = category
                // Clearing first keeps the previous category's items off screen while the new
                // category's news is fetched.
                fragment.adapter.update(emptyList())
                fragment.viewModel.retrieveNew(category.idNewsCategory)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
