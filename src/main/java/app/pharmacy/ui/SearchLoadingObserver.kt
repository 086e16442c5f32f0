/*
 * Toggles the search fragment's progress layout, making it visible only for a true value and gone
 * for false or null.
 */
package app.pharmacy.ui

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchFragment

internal class SearchLoadingObserver(private val fragment: CCPharmacySearchFragment) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.binding.progressLayout.visibility =
            if ((value as Boolean?) == true) View.VISIBLE else View.GONE
    }
}
