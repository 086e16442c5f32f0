/*
 * Signs the user out of the refund fragment whenever a non-null Boolean is emitted, regardless of
 * its value.
 */
package app.refund.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment

internal class SignOffObserver(private val fragment:CCRefundFragment): Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.run {
            value?.let{
                mSignOff()
            }
        }
    }
}
