/*
 * Shows the send-card progress bar only for a true emission; false or null hide it with GONE. A
 * null binding throws.
 */
package app.greeting.landing

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.greeting.ui.CCGreetingSendCardFragment

internal class SendCardVisibilityObserver(private val fragment: CCGreetingSendCardFragment) : Observer<Boolean> {

  override fun onChanged(changed: Boolean?) {
    fragment.binding!!.progressBar.visibility = if (changed == true) View.VISIBLE else View.GONE
  }
}
