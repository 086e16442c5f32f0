/*
 * Shows each non-null error string from the observed LiveData as a message on the refund fragment;
 * null values are ignored.
 */
package app.refund.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment

internal class ErrorMessageObserver(private val fragment:CCRefundFragment): Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.run {
            value?.let {
                showMessageBase(it)
            }
        }
    }
}
