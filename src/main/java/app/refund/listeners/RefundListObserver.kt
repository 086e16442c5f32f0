/*
 * Pushes each non-null emitted refund list into the landing fragment's adapter. A null emission
 * leaves the current list unchanged.
 */
package app.refund.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.refund.ui.CCRefundInfoLandingFragment
import com.renrotix.cajacusco.shared.common.data.refund.CCRefund

class RefundListObserver(
  private val fragment: CCRefundInfoLandingFragment
) : Observer<Any?> {
  override fun onChanged(o: Any?) {
    if (o as List<CCRefund>?!=null) fragment.adapter.update(o as List<CCRefund>)
  }
}
