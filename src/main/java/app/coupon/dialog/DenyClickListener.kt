/*
 * Checks the deny form on click and, when the commentary is present, asks the view model to deny
 * the loaded coupon request with it.
 */
package app.coupon.dialog

import android.view.View
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponDenyRequestFragment
import com.renrotix.v4.mcore.ui.extensions.mHideKeyboard

class DenyClickListener(private val fragment: CCCouponDenyRequestFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.binding!!.let {
            var mostrar = true
            it.etCommentary.mHideKeyboard()
            val commentary = fragment.getCommentary()
            // An empty commentary shows "Ingrese comentario" on its layout and clears mostrar, so
            // no request is sent.
            if (commentary.isEmpty()) {
                fragment.mShowBaseError("Ingrese comentario", it.commentaryLayout)
                mostrar = false
            }
            if (mostrar) {
                val request = fragment.couponRequest
                // Nothing is sent if couponRequest has not been set yet.
                request?.let {
                    fragment.getViewModel().denyRequest(it.id, fragment.getCommentary())
                }
            }
        }
    }

}
