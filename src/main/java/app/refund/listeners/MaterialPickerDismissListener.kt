/*
 * Click listener that dismisses the Material date picker dialog held by the refund fragment.
 */
package app.refund.listeners

import android.view.View
import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment

internal class MaterialPickerDismissListener(private val fragment:CCRefundFragment):View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.run {
            materialPicker.dismiss()
        }
    }
}
