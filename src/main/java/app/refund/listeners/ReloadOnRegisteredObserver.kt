package app.refund.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.refund.ui.CCRefundListFragment
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundEnums

class ReloadOnRegisteredObserver(
  private val fragment: CCRefundListFragment
) : Observer<Any?> {
  /**
   * The reload always asks for the REGISTERED state; a null emission triggers nothing.
   */
  override fun onChanged(o: Any?) {


    // Any emitted value, true or false, reloads the list
    if (o as Boolean?!=null) fragment.loadData(
      CCRefundEnums.REGISTERED.state
    )
  }
}
