/*
 * Any item chosen in the watched spinner, whatever its position, makes the refund fragment refresh
 * its specialty spinner. Losing the selection does nothing.
 */
package app.refund.listeners

import android.view.View
import android.widget.AdapterView
import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment

class SpinnerSelectionListener(
  private val fragment: CCRefundFragment
) : AdapterView.OnItemSelectedListener {
  override fun onItemSelected(
    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
    fragment.updateSpecialtySpinner()
  }

  override fun onNothingSelected(parent: AdapterView<*>) {}
}
