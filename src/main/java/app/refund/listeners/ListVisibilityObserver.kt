/*
 * Shows the list fragment's progress layout only when the value is true. False or null hides it
 * with GONE.
 */
package app.refund.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.refund.ui.CCRefundListFragment

class ListVisibilityObserver(
  private val fragment: CCRefundListFragment
) : Observer<Any?> {
  override fun onChanged(o: Any?) {
    fragment.binding!!.progressLayout.visibility = if (o as Boolean?==true) View.VISIBLE else View.GONE
  }
}
