/*
 * Signs the user out from the landing fragment whenever a non-null Boolean arrives, whether it is
 * true or false.
 */
package app.refund.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.refund.ui.CCRefundInfoLandingFragment

internal class LandingSignOffObserver(private val fragment:CCRefundInfoLandingFragment):Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.run {
            value?.let{
                mSignOff()
            }
        }
    }
}
