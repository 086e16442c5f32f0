/*
 * Handles completion of a task that yields a device token string: on success with a non-null token
 * it registers the device under the email fixed at construction through the activity's view model,
 * otherwise it shows an error.
 */
package app.login.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.renrotix.cajacusco.modules.authentication.CCLoginActivity

class DeviceRegistrationListener(private val activity: CCLoginActivity, private val usernameEmail: String) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        val DEFAULT_VALUE = CCLoginActivity.DEFAULT_VALUE
        // A failed task is treated like a null token, so result is read only after a successful
        // task; a Google Task throws when result is read after failure.
        val token = if (task.isSuccessful) task.result else null
        if (token != null) {
            activity.viewModel.registerDevice(usernameEmail, token)
            return
        }
        activity.showError("Error en device!")
    }
}
