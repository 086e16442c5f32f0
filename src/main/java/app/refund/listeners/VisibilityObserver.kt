/*
 * Shows the refund fragment's progress layout when the observed value is true, and hides it with
 * GONE when the value is false or null.
 */
package app.refund.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment

internal class VisibilityObserver(private val fragment:CCRefundFragment): Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.run {
            binding!!.progressLayout.visibility = if(value == true){ View.VISIBLE }else{ View.GONE }
        }
    }
}
