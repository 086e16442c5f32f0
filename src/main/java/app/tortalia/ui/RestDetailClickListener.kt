/*
 * Click listener that hands its captured CCTortaLiaDetail to the ButtonViewHolder's action; the
 * clicked view argument is never read.
 */
package app.tortalia.ui

import android.view.View
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaDetail

class RestDetailClickListener(val holder: RestDetailViewHolders.ButtonViewHolder,
                              val detail: CCTortaLiaDetail
): View.OnClickListener {
    override fun onClick(view: View?) {
        holder.action(detail)
    }
}
