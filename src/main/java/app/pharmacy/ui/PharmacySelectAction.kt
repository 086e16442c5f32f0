/*
 * Wraps the fragment's detail navigation as a function value, so picking a pharmacy opens its
 * detail.
 */
package app.pharmacy.ui

import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchFragment
import com.renrotix.cajacusco.shared.common.data.pharmacy.CCPharmacy

class PharmacySelectAction(val fragment: CCPharmacySearchFragment) : (CCPharmacy) -> Unit {
    override fun invoke(pharmacy: CCPharmacy) {
        fragment.openPharmacyDetail(pharmacy)
    }

}
