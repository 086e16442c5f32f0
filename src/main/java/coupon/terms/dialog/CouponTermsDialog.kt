/*
 * Shows a coupon's terms in an alert dialog, with the text converted by mToHtmlSupport before it
 * becomes the message. The coupon test finds the dialog by the TAG in its companion.
 */
package coupon.terms.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.ui.extensions.mToHtmlSupport

/**
 * Shows a coupon's terms (HTML text in "terms_arg") with a button that closes it.
 */
class CouponTermsDialog : DialogFragment() {

    /**
     * A missing arguments bundle or "terms_arg" key gives an empty message. The accept button has
     * a null listener, so tapping it only closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), R.style.MAlertDialogTheme)
            .setTitle(R.string.cc_coupon_terms)
            .setMessage((arguments?.getString("terms_arg") ?: "").mToHtmlSupport())
            .setPositiveButton(R.string.cc_dialog_accept, null)
            .create()

    companion object {
        val TAG: String = CouponTermsDialog::class.java.simpleName
    }
}
