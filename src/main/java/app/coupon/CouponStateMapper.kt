/*
 * Maps a coupon request's numeric state to a Spanish label and a colour resource id; both request
 * row holders call it.
 */
package app.coupon

import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestsEnum

/**
 * The label and colour of a coupon request's state.
 */
object CouponStateMapper {
    /**
     * The when is matched against each enum's type at run time. Any state not among the four, e.g.
     * a value none of them carries, gets an empty label and the gray colour instead of failing.
     */
    fun mapState(state: Int): Pair<String, Int> = when (state) {
        CCCouponRequestsEnum.PENDING.type -> "Pendiente" to R.color.cc_coupon_pending
        CCCouponRequestsEnum.APPROVED.type -> "Aprobado" to R.color.cc_coupon_approved
        CCCouponRequestsEnum.DENIED.type -> "Rechazado" to R.color.cc_coupon_denied
        CCCouponRequestsEnum.CANCELLED.type -> "Cancelado" to R.color.cc_coupon_cancelled
        else -> "" to R.color.CCColorGray
    }
}
