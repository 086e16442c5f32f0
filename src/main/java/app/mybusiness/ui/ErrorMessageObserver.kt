/*
 * Shows each non-null string emitted as a base error on the fragment; null emissions are ignored
 * and show nothing.
 */
package app.mybusiness.ui

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.mybusiness.ui.CCMyBusinessFragment

class ErrorMessageObserver(
    private val fragment: CCMyBusinessFragment
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        val model = t as String?
        if( model != null ) {
            fragment.mShowBaseError(model)
        }
    }
}
