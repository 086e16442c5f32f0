/*
 * Works like the parameter variant, but stores a plain attached layout and passes code 1 to the
 * documents permission request.
 */
package app.refund.listeners

import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment
import com.renrotix.cajacusco.shared.common.components.CCAttachedLayout

class AttachedLayoutSetterAlt(
  private val fragment: CCRefundFragment,
  private val layout: CCAttachedLayout
) : () -> Unit {
  override fun invoke() {
    fragment.attachedLayout = layout
    CCRefundFragment.requestDocumentsPermission(fragment, 1)
  }
}
