/*
 * Validates the email in the activity's document field and, only when it passes, requests the
 * Firebase Messaging device token, whose completion DeviceTokenListener turns into a device
 * registration.
 */
package app.login.ui

import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import com.renrotix.cajacusco.modules.authentication.CCLoginActivity
import com.renrotix.v4.mcore.ui.extensions.mIsValidEmail

class EmailLoginClickListener(private val activity: CCLoginActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val DEFAULT_VALUE = CCLoginActivity.DEFAULT_VALUE
        var valid: Boolean = true
        // The else-if keeps the two messages apart: an empty field shows only the missing-email
        // message, and a non-empty malformed one shows only the invalid-email message.
        if (activity.document.length == 0) {
            activity.showError("Ingrese E-mail")
            valid = false
        } else if (!activity.document.mIsValidEmail()) {
            activity.showError("E-mail incorrecto")
            valid = false
        }

        if (valid) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(DeviceTokenListener(activity))
        }
    }
}
