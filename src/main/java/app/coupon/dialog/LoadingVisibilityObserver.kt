/*
 * Shows the coupon screen's loading view for a true emission and hides it with GONE for false or
 * null.
 */
package app.coupon.dialog

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponFragment

class LoadingVisibilityObserver(private val fragment: CCCouponFragment) : Observer<Boolean?> {
    override fun onChanged(isLoading: Boolean?) {
        fragment.binding!!.loadingView.visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }
}
