/*
 * Passes edits in a pharmacy search field to the fragment's filter; only onTextChanged acts, and
 * the before and after callbacks do nothing.
 */
package app.pharmacy.ui

import android.text.Editable
import android.text.TextWatcher
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchFragment

class PharmacySearchWatcher(val fragment: CCPharmacySearchFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val query = charSequence.toString().trim()
        // Trimmed queries of one or two characters do nothing, so the last filter stays: "ab" is
        // ignored, "abc" filters, and a cleared field resets the list.
        if (query.length > 2) {
            fragment.filterPharmacies(query)
        } else if (query.isEmpty()) {
            fragment.filterPharmacies("")
        }
    }

    override fun afterTextChanged(editable: Editable) {
        // Not used
    }

}
