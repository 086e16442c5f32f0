/*
 * Switches the greeting landing screen between its three tab views when a TabLayout tab is
 * selected. On selection it stores the tab position in the fragment's view model, then shows or
 * hides the fragment's birthday, anniversary and trajectory containers and its summary and detail
 * cards, and finally asks the fragment to refresh. Unselect and reselect do nothing. The
 * fragment's binding must be non-null whenever a tab is selected, because every access to it uses
 * !!.
 */
package app.greeting.landing

import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.renrotix.cajacusco.modules.greeting.ui.CCGreetingLandingFragment

class GreetingTabListener(private val fragment: CCGreetingLandingFragment): TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // The position is stored before the when, so an unknown position such as 3 is still
            // recorded but changes no views and skips refreshData.
            fragment.viewModel.selectedTab = it.position

            // 0: birthdays, 1: anniversaries, 2: trajectory
            when (it.position) {
                0 -> {
                    fragment.layoutContainerBirthday.root.isVisible = true
                    fragment.binding!!.summaryCard.isVisible = true
                    fragment.layoutContainerAnniversary.root.isVisible = false
                    fragment.binding!!.detailCard.isVisible = false
                    fragment.layoutContainerTrajectory.root.isVisible = false

                    // Tabs 0 and 1 both reset the calendar to validation type 1 with an empty
                    // event list. Tab 2 leaves the calendar as it was.
                    fragment.binding!!.calendarLayout.setTypeValidation(1)
                    fragment.binding!!.calendarLayout.setListEvents(arrayListOf())
                }
                1 -> {
                    fragment.binding!!.summaryCard.isVisible = true
                    fragment.layoutContainerAnniversary.root.isVisible = true
                    fragment.layoutContainerBirthday.root.isVisible = false
                    fragment.binding!!.detailCard.isVisible = false
                    fragment.layoutContainerTrajectory.root.isVisible = false

                    fragment.binding!!.calendarLayout.setTypeValidation(1)
                    fragment.binding!!.calendarLayout.setListEvents(arrayListOf())
                }
                2 -> {
                    fragment.layoutContainerBirthday.root.isVisible = false
                    // Tab 2 is the only branch that hides the summary card and shows the detail
                    // card instead.
                    fragment.binding!!.summaryCard.isVisible = false
                    fragment.layoutContainerAnniversary.root.isVisible = false
                    fragment.binding!!.detailCard.isVisible = true
                    fragment.layoutContainerTrajectory.root.isVisible = true
                }
                else -> return
            }

            // Reached only for positions 0 to 2, after the views for the new tab have been set.
            fragment.refreshData()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
