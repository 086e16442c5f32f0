/*
 * Signs the user out through the fragment on every emission, because the observed value is never
 * read.
 */
package app.search.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.search.ui.CCSearchFragment

internal class SignOffObserver(private val fragment: CCSearchFragment) : Observer<Boolean> {

    override fun onChanged(isSignOff: Boolean?) {
         fragment.mSignOff()
    }
}
