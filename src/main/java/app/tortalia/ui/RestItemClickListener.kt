/*
 * Passes its captured CCTortaLiaItem to the holder's onItemClick on click; the view argument is
 * never read.
 */
package app.tortalia.ui

import android.view.View
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaItem

class RestItemClickListener(val holder: RestItemViewHolders.RestItemViewHolder,
                            val item: CCTortaLiaItem): View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onItemClick(item)
    }

}
