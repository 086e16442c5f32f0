/*
 * Shows the message on the refund fragment, then sets the shared Ref flag to false for all
 * holders.
 */
package app.refund.listeners

import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment
import kotlin.jvm.internal.Ref

class MessageShownHandler(
  private val fragment: CCRefundFragment,
  private val flag: Ref.BooleanRef
) : (String) -> Unit {
  override fun invoke(message: String) {
    fragment.showMessageBase(message)
    flag.element = false
  }
}
