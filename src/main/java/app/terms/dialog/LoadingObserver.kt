/*
 * Shows the dialog's progress bar only while the loading value is true; false or null sets it to
 * GONE, which frees its layout space.
 */
package app.terms.dialog

import android.view.View
import androidx.lifecycle.Observer

class LoadingObserver(
    private val dialog: CCTermsConditionsDialog
): Observer<Any?> {

    override fun onChanged(it: Any?) {
        val p1: Boolean? = it as Boolean?
        with(dialog) {
            binding!!.apply {
                pb.visibility = if (p1 == true) View.VISIBLE else View.GONE
            }

        }
    }
}
