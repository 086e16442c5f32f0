/*
 * Shows each non-null emitted string as a base error on the list's second root layout, and ignores
 * null.
 */
package app.refund.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.refund.ui.CCRefundListFragment

class ListErrorObserver(
  private val fragment: CCRefundListFragment
) : Observer<Any?> {
  override fun onChanged(o: Any?) {
    if (o as String?!=null) fragment.mShowBaseError(
      o as String, fragment.binding!!.secondRootLayout)
  }
}
