/*
 * Opens the coupon terms dialog and passes the current coupon's terms text under the terms_arg
 * key. Nothing opens when the coupon or its terms are null.
 */
package app.coupon.dialog

import android.os.Bundle
import android.view.View
import coupon.terms.dialog.CouponTermsDialog
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment

class TermsClickListener(private val fragment: CCCouponRequestFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.coupon?.let {
            it.terms?.let { terms ->
                val dialog = CouponTermsDialog()
                val bundle = Bundle()
                bundle.putString("terms_arg", terms)
                dialog.arguments = bundle
                // The child fragment manager ties the dialog to this fragment.
                dialog.show(fragment.childFragmentManager, CouponTermsDialog.TAG)
            }
        }
    }
}
