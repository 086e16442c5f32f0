/*
 * Shows each non-null error message from the deny flow as a base error anchored to the commentary
 * field's layout.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponDenyRequestFragment

class DenyErrorObserver(private val fragment: CCCouponDenyRequestFragment) : Observer<String?> {
    override fun onChanged(message: String?) {
        message?.let {
            fragment.binding!!.let { binding ->
                fragment.mShowBaseError(it, binding.commentaryLayout)
            }
        }
    }
}
