/*
 * Adapter for the document list. Every row uses the same layout, and each holder is built through
 * the shared RestDocumentViewHolders instance together with action. Tapping a row then calls
 * action with that row's CCTortaLiaDocumentItem.
 */
package app.tortalia.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaDocumentItem
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

/**
 * Adaptador de la lista de documentos del descanso médico
 */
class RestDocumentAdapter(
    val holder: RestDocumentViewHolders,
    private val action: (CCTortaLiaDocumentItem) -> Unit,
    list: List<CCTortaLiaDocumentItem>): MRecyclerViewAdapter<CCTortaLiaDocumentItem>(list) {
    override fun getLayoutId(viewType: Int): Int = R.layout.row_cc_medical_rest_document

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return holder.RestDocumentViewHolder(view, action)
    }

}
