/*
 * Click listener that passes its captured CCTortaLiaDocumentItem to the holder's onItemClick; the
 * clicked view argument is never read.
 */
package app.tortalia.ui

import android.view.View
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaDocumentItem

class RestDocumentClickListener(val holder: RestDocumentViewHolders.RestDocumentViewHolder,
                                val item: CCTortaLiaDocumentItem): View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onItemClick(item)
    }

}
