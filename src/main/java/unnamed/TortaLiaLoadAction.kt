/*
 * Chooses which of the fragment's two attachment layouts, 1 or 2, is active and then asks for
 * document permission. attachedLayout must be set first. binding!! throws if the view binding is
 * null.
 */
package unnamed

import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment

class TortaLiaLoadAction(private val kind: Int, private val fragment: Any) : () -> Unit {

  override fun invoke() {
    when (kind) {
      0 -> (fragment as CCTortaLiaFragment).apply {
        attachedLayout = binding!!.attachedLayout1
        requestDocumentsPermission()
      }
      1 -> (fragment as CCTortaLiaFragment).apply {
        attachedLayout = binding!!.attachedLayout2
        requestDocumentsPermission()
      }
      else -> throw NullPointerException()
    }
  }
}
