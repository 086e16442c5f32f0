/*
 * Shows each non-null send-card error through the fragment's base error display, passing its
 * content layout.
 */
package app.greeting.landing

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.greeting.ui.CCGreetingSendCardFragment

internal class SendCardErrorObserver(private val fragment: CCGreetingSendCardFragment) : Observer<String> {

  override fun onChanged(value: String?) {
    value ?: return
    fragment.mShowBaseError(value, fragment.binding!!.contentLayout)
  }
}
