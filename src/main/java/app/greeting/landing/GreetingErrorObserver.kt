/*
 * Shows each non-null error message from the landing screen through the fragment's base error
 * display.
 */
package app.greeting.landing

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.greeting.ui.CCGreetingLandingFragment

class GreetingErrorObserver(private val fragment: CCGreetingLandingFragment) : Observer<String> {

  override fun onChanged(value: String?) {
    value ?: return
    fragment.mShowBaseError(value)
  }
}
