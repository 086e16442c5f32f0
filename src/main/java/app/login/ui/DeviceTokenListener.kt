/*
 * Follows the same success and failure handling as DeviceRegistrationListener, but the
 * registration key is read from activity.document when the task completes; EmailLoginClickListener
 * attaches this listener after validating that field.
 */
package app.login.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.renrotix.cajacusco.modules.authentication.CCLoginActivity

class DeviceTokenListener(private val activity: CCLoginActivity) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        val DEFAULT_VALUE = CCLoginActivity.DEFAULT_VALUE
        val token = if (task.isSuccessful) task.result else null
        if (token != null) {
            activity.viewModel.registerDevice(activity.document, token)
            return
        }
        activity.showError("Error en device!")
    }
}
