/*
 * Toggles the transaction screen's loading view: VISIBLE only for true, GONE for false or null, so
 * null never leaves it showing.
 */
package app.coupon.dialog

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponMyTransactionFragment

class MyTransactionProgressObserver(private val fragment: CCCouponMyTransactionFragment) :
    Observer<Boolean?> {
    override fun onChanged(isLoading: Boolean?) {
        fragment.binding.loadingView.visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }
}
