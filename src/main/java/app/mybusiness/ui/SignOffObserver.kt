package app.mybusiness.ui

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.mybusiness.ui.CCMyBusinessFragment

class SignOffObserver(
    private val fragment: CCMyBusinessFragment
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        // The Boolean's value is never read; only null is skipped.
        val model = t as Boolean?
        // Any emitted value, true or false, signs the user off
        if( model != null ) {
            fragment
                .mSignOff()
        }
    }
}
