/*
 * Opens the send-card screen of a CCGreetingLandingFragment for the chosen greeting event, with
 * kind setting cardType. Kind 0 sets 0, kind 1 sets 2, and any other kind throws
 * NullPointerException. apply changes the caller's event object itself, and that same object goes
 * into the bundle under "greeting_arg".
 */
package unnamed

import androidx.core.os.bundleOf
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.greeting.ui.CCGreetingLandingFragment
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingEvent

class GreetingCardSelectAction(private val kind: Int, private val fragment: Any) : (CCGreetingEvent) -> Unit {

  override fun invoke(p1: CCGreetingEvent) {
    when (kind) {
      0 -> (fragment as CCGreetingLandingFragment).apply {
        navigateToView(
                R.id.action_CCGreetingLandingFragment_to_CCGreetingSendCardFragment,
                bundleOf("greeting_arg" to p1.apply {
                  // Written before bundleOf runs, so the bundled event already carries it.
                  cardType = 0
                })
        )
      }
      1 -> (fragment as CCGreetingLandingFragment).apply {
        navigateToView(
                R.id.action_CCGreetingLandingFragment_to_CCGreetingSendCardFragment,
                bundleOf("greeting_arg" to p1.apply {
                  // No kind sets cardType to 1.
                  cardType = 2
                })
        )
      }
      else -> throw NullPointerException()
    }
  }
}
