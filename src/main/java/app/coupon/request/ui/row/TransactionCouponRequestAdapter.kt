package app.coupon.request.ui.row

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

/**
 * Lists my own coupon requests; row actions go to action with the request and a code.
 */
class TransactionCouponRequestAdapter(
    private val holders: TransactionCouponRequestHolders,
    private val action: (CCCouponRequest, Int) -> Unit,
    list: List<CCCouponRequest>) : MRecyclerViewAdapter<CCCouponRequest>(list) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.row_cc_coupon_transaction
    }

    override fun getViewHolder(view: View, position: Int): RecyclerView.ViewHolder {
        return holders.TransactionViewHolder(view, action)
    }
}
