package app.refund.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.refund.ui.CCRefundListFragment

/**
 * A null emission does nothing; only true or false signs off.
 */
class ListSignOffObserver(
  private val fragment: CCRefundListFragment
) : Observer<Any?> {
  override fun onChanged(o: Any?) {
    // Any emitted value, true or false, signs off
    if (o as Boolean?!=null) fragment.mSignOff()
  }
}
