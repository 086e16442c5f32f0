/*
 * Shows the deny screen's progress view only while the value is true, and hides it with GONE for
 * false or null.
 */
package app.coupon.dialog

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponDenyRequestFragment

class DenyProgressObserver(private val fragment: CCCouponDenyRequestFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.binding!!.progressView.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
