/*
 * Applies the same toggle to the info landing fragment. The progress layout is VISIBLE only for
 * true, and GONE for false or null, so it takes no space.
 */
package app.refund.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.refund.ui.CCRefundInfoLandingFragment

class LoadingVisibilityObserver(
  private val fragment: CCRefundInfoLandingFragment
) : Observer<Any?> {
  override fun onChanged(o: Any?) {
    fragment.binding!!.progressLayout.visibility =  if (o as Boolean?==true) View.VISIBLE else View.GONE
  }
}
