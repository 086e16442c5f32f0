/*
 * Adapter for the rest-info list. Every row uses row_cc_medical_rest_info, and each holder is
 * created through the shared RestInfoViewHolders instance with action, which then receives the
 * CCTortaLia of any tapped row.
 */
package app.tortalia.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLia
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

/**
 * Adaptador de la lista de información de descansos médicos
 */
class RestInfoAdapter(
    val holder: RestInfoViewHolders,
    private val action: (CCTortaLia) -> Unit,
    list: List<CCTortaLia>): MRecyclerViewAdapter<CCTortaLia>(list) {
    override fun getLayoutId(viewType: Int): Int = R.layout.row_cc_medical_rest_info

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return holder.RestInfoViewHolder(view, action)
    }

}
