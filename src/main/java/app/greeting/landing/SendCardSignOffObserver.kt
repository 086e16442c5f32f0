/*
 * Signs the send-card fragment off on any non-null emission, whether true or false.
 */
package app.greeting.landing

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.greeting.ui.CCGreetingSendCardFragment

internal class SendCardSignOffObserver(private val fragment: CCGreetingSendCardFragment) : Observer<Boolean> {
  override fun onChanged(value: Boolean?) {
    value ?: return
    fragment.mSignOff()
  }
}
