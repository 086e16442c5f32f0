/*
 * Shows the request screen's loading view only while the value is true, and hides it with GONE for
 * false or null.
 */
package app.coupon.dialog

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment

class RequestVisibilityObserver(private val fragment: CCCouponRequestFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.binding!!.loadingView.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
