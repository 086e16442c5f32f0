/*
 * Binds FAQ categories to rows of one shared layout, creating each row's holder through the holder
 * factory object together with the category tap action.
 */
package app.faq.landing.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.faq.CCFaq
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class FaqAdapter(
    private val holder: FaqViewHolders,
    private val action: (CCFaq) -> Unit,
    list: List<CCFaq>
): MRecyclerViewAdapter<CCFaq>(list) {

    override fun getLayoutId(viewType: Int) = R.layout.row_faq_functionality

    /**
     * The view type is ignored, so every row gets the same FaqViewHolder type.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder
            = holder.FaqViewHolder(view, action)
}
