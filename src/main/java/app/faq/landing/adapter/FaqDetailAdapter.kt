/*
 * Binds FAQ detail entries to rows of one shared layout, creating each detail holder through the
 * outer holders object with a toggle action that receives the detail and its position.
 */
package app.faq.landing.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class FaqDetailAdapter(
    private val holder: FaqDetailViewHolders,
    private val action: (CCFaqDetail, Int) -> Unit,
    list: List<CCFaqDetail>
): MRecyclerViewAdapter<CCFaqDetail>(list) {

    override fun getLayoutId(viewType: Int) = R.layout.row_cc_faq_detail

    /**
     * The view type is ignored, so every row gets a DetailViewHolder.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder
            = holder.DetailViewHolder(view, action)
}
