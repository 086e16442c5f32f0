package app.tortalia.ui

import android.view.View
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLia

/**
 * Ties one CCTortaLia to its row's click. The view argument is ignored and may be null.
 */
class RestClickListener(val holder: RestInfoViewHolders.RestInfoViewHolder,
                        val rest: CCTortaLia): View.OnClickListener {
    override fun onClick(view: View?) {
        // The rest object is fixed when the listener is built, so rebinding must create a new
        // listener.
        holder.onItemClick(rest)
    }
}
