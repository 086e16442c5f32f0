/*
 * Fills the detail fragment's views from a non-null CCTortaLiaItem and then passes its documents
 * to the fragment's adapter; a null item leaves the screen unchanged.
 */
package app.tortalia.listener

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaDetailFragment
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaItem
import com.renrotix.v4.mcore.core.extensions.mFormatDate
import com.renrotix.v4.mcore.ui.extensions.mSingularOrPluralFormat

class DetailItemObserver(private val fragment: CCTortaLiaDetailFragment) :
    Observer<CCTortaLiaItem?> {
    override fun onChanged(items: CCTortaLiaItem?) {
        items?.let {
            fragment.binding!!.run {
                // Both dates arrive as "yyyy-MM-dd HH:mm:ss" text and are shown using the pattern
                // given as nFormat.
                startDate.text =
                    items.dateStart.mFormatDate(format = "yyyy-MM-dd HH:mm:ss", nFormat = "dd/MM/yyy")
                endDate.text =
                    items.dateEnd.mFormatDate(format = "yyyy-MM-dd HH:mm:ss", nFormat = "dd/MM/yyy")
                // The label is built from days, with "Día" as the singular word.
                daysCount.text = items.days.mSingularOrPluralFormat(singularWord = "Día")
                diagnosis.text = items.diagnosis
                citt.text = items.citt
                phone.text = items.phone
                // The reject reason row appears only for non-empty text and is hidden otherwise,
                // so a reason shown for an earlier item does not stay visible.
                if (items.rejectReason.isNotEmpty()) {
                    rejectReason.text = items.rejectReason
                    rejectReasonView.visibility = View.VISIBLE
                } else {
                    rejectReasonView.visibility = View.GONE
                }
            }
            // The document list refresh runs after the binding block, using the same item.
            fragment.adapter.update(mData = it.documents)
        }
    }
}
