/*
 * Shows each view-model error message through mShowBaseError, anchored on the dialog's scroll
 * view, and passes a null message as an empty string.
 */
package app.terms.dialog

import androidx.lifecycle.Observer

class ErrorMessageObserver(
    private val dialog: CCTermsConditionsDialog
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val p1: String? = it as String?
        with(dialog) {
            binding!!.apply {
                mShowBaseError(p1 ?: "", nestedScrollView, 0)
            }
        }
    }
}
