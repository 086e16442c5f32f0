/*
 * Click listener that opens the refund fragment's Material date picker through the activity's
 * fragment manager, using the picker's own string form as its tag.
 */
package app.refund.listeners

import android.view.View
import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment

internal class MaterialPickerShowListener(private val fragment:CCRefundFragment):View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.run {
            requireActivity().supportFragmentManager.run {
                materialPicker.show(this, materialPicker.toString())
            }
        }
    }
}
