/*
 * Shows each non-null error text through the fragment's base error display, anchored on its
 * container layout; null values are ignored.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponMyTransactionFragment

class MyTransactionErrorObserver(
    private val fragment: CCCouponMyTransactionFragment
) : Observer<String?> {

    override fun onChanged(error: String?) {
        error?.let {
            fragment.mShowBaseError(it, fragment.binding.containerLayout)
        }
    }
}
