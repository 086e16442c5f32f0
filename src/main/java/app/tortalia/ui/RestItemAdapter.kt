/*
 * Adapter for the rest list. Every row uses row_cc_medical_rest, and each holder is created
 * through the shared RestItemViewHolders instance with action, which receives the CCTortaLiaItem
 * of a tapped row.
 */
package app.tortalia.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaItem
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

/**
 * Adaptador de la lista de descansos médicos
 */
class RestItemAdapter(
    val holder: RestItemViewHolders,
    private val action: (CCTortaLiaItem) -> Unit,
    list: List<CCTortaLiaItem>): MRecyclerViewAdapter<CCTortaLiaItem>(list)  {
    override fun getLayoutId(viewType: Int): Int = R.layout.row_cc_medical_rest

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return holder.RestItemViewHolder(view, action)
    }

}
