/*
 * Passes each non-null error string from the observed LiveData to the landing fragment's base
 * error display; null values do nothing.
 */
package app.refund.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.refund.ui.CCRefundInfoLandingFragment

internal class LandingErrorObserver(private val fragment:CCRefundInfoLandingFragment): Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.run {
            value?.let{
                mShowBaseError(it)
            }
        }
    }
}
