/*
 * Redraws the calendar's event marks from the view model's birthdays on any non-null emission,
 * true or false. It then reselects the default day if one exists.
 */
package app.greeting.landing

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.greeting.ui.CCGreetingLandingFragment

internal class GreetingBirthdayObserver(private val fragment: CCGreetingLandingFragment) : Observer<Boolean> {

  override fun onChanged(changed: Boolean?) {
    changed ?: return

    with(fragment.viewModel) {
      // one calendar mark per distinct birthdate
      val filter   = HashSet<String>()
      // HashSet.add returns false on a repeat, so only the first entry per birthdate passes; dates
      // a, b, a give two marks.
      val filtered = birthdays.filter { filter.add(it.birthdate) }
      val bkValues = filtered.map { toCalendarDay(it.birthdate) }

      with(fragment.binding!!.calendarLayout) {
        setListEvents(bkValues.toMutableList())
        itemDefault?.let { fragment.selectedDay(it) }
      }
    }
  }
}
