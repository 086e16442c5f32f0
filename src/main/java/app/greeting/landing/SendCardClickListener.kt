/*
 * Handles the send-card button. It hides the keyboard and rejects an empty message with an error;
 * otherwise it sets the loading flag and launches sendCard in the view model's scope.
 */
package app.greeting.landing

import android.view.View
import androidx.lifecycle.viewModelScope
import app.greeting.sendCard
import com.renrotix.cajacusco.modules.greeting.ui.CCGreetingSendCardFragment
import com.renrotix.v4.mcore.ui.extensions.mHideKeyboard
import kotlinx.coroutines.launch

internal class SendCardClickListener(private val fragment: CCGreetingSendCardFragment) : View.OnClickListener {
  override fun onClick(view: View?) {
    with(fragment.binding!!) {
      etMessage.mHideKeyboard()

      // Only a length of zero is rejected, so a message made only of spaces is still sent.
      when(fragment.message.length) {
        0       -> fragment.mShowBaseError("Ingrese mensaje", contentLayout)
        else    -> {
          // Values are copied into locals before the launch, so the coroutine sends what the
          // fragment held at the click.
          val viewModel   = fragment.viewModel
          val cardId      = fragment.greetingEvent.cardId
          val affiliateId = fragment.greetingEvent.affiliateId
          val message     = fragment.message
          viewModel._mIsViewLoading.value = true
          viewModel.viewModelScope.launch {
            viewModel.sendCard(
              cardId = cardId,
              from = affiliateId,
              message = message
            )
          }
        }
      }
    }
  }
}
