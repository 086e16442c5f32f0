/*
 * A no-argument callback that stores the given parameter layout on the refund fragment, then
 * requests documents permission with code 0.
 */
package app.refund.listeners

import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment
import com.renrotix.cajacusco.shared.common.components.CCParameterAttachedLayout

class AttachedLayoutSetter(
  private val fragment: CCRefundFragment,
  private val layout: CCParameterAttachedLayout
) : () -> Unit {
  override fun invoke() {
    fragment.parameterLayout = layout
    CCRefundFragment.requestDocumentsPermission(fragment, 0)
  }
}
