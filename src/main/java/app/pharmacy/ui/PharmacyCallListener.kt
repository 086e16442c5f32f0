/*
 * Starts a phone call to the detail fragment's pharmacy telephone, and does nothing when the
 * pharmacy or its number is null.
 */
package app.pharmacy.ui

import android.view.View
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacyDetailFragment
import com.renrotix.v4.mcore.ui.extensions.mOpenCall

internal class PharmacyCallListener(private val fragment: CCPharmacyDetailFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.pharmacy?.telephone?.let {
            fragment.requireContext().mOpenCall(it)
        }
    }
}
