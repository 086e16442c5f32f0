/*
 * Feeds a list of CCCoupon into MRecyclerViewAdapter and inflates row_cc_coupon for every
 * position. Each row's holder is created through the shared CouponRowHolders instance, because
 * CouponViewHolder is an inner class. The same action callback goes to every holder and runs when
 * a row is tapped.
 */
package app.coupon.request.ui.row

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.coupon.CCCoupon
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class CouponAdapter (
    private val holders: CouponRowHolders,
    private val action : (CCCoupon) -> Unit,
    list: List<CCCoupon>) : MRecyclerViewAdapter<CCCoupon>(list) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.row_cc_coupon
    }

    override fun getViewHolder(view: View, position: Int): RecyclerView.ViewHolder {
        return holders.CouponViewHolder(view, action)
    }
}
