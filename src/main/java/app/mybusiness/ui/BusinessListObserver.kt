/*
 * Hands each non-null business list emitted to the fragment's adapter after casting the untyped
 * value; a null emission leaves the shown list as it was.
 */
package app.mybusiness.ui

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.mybusiness.ui.CCMyBusinessFragment
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusiness

class BusinessListObserver(
    private val fragment: CCMyBusinessFragment
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        val model = t as List<CCMyBusiness>?
        model?.let {
            fragment.businessAdapter.update(model)
        }
    }
}
