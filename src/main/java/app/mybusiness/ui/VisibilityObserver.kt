/*
 * Shows the fragment's progress layout only while the emitted value is true; false or null sets it
 * to GONE, which also frees its layout space.
 */
package app.mybusiness.ui

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.mybusiness.ui.CCMyBusinessFragment

class VisibilityObserver(
    private val fragment: CCMyBusinessFragment
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        val model = t as Boolean?
        fragment
            .binding.progressLayout.visibility = if (model == true) View.VISIBLE else View.GONE
    }
}
