/*
 * Shows the pharmacy fragment's progress layout only when the value is true, and a false or null
 * value sets it to GONE.
 */
package app.pharmacy.ui

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacyFragment

internal class PharmacyLoadingObserver(private val fragment: CCPharmacyFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.binding.progressLayout.visibility =
            if ((value as Boolean?) == true) View.VISIBLE else View.GONE
    }
}
