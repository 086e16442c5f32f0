/*
 * Reacts to any termsSent value: it notifies the host listener if one is attached, then dismisses,
 * allowing state loss after onSaveInstanceState.
 */
package app.terms.dialog

import androidx.lifecycle.Observer

class DismissObserver(
    private val dialog: CCTermsConditionsDialog
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        with(dialog) {
            listener?.onTermsDismissed()
            dismissAllowingStateLoss()
        }
    }
}
