/*
 * Signs out through the transaction fragment whenever the observed flag emits a non-null value,
 * whichever it is.
 */
package app.coupon.dialog

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponMyTransactionFragment

class MyTransactionSignOffObserver(private val fragment: CCCouponMyTransactionFragment) :
    Observer<Boolean?> {
    override fun onChanged(isSignOff: Boolean?) {
        isSignOff?.let { fragment.mSignOff() }
    }
}
