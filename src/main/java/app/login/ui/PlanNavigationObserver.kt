/*
 * On each emission, with its value unchecked, navigates through goToClearActivity to
 * renrotix.userplans when no health plan is saved, or to renrotix.dashboard otherwise.
 */
package app.login.ui

import androidx.lifecycle.Observer

import com.renrotix.cajacusco.modules.authentication.CCLoginActivity

class PlanNavigationObserver(private val activity: CCLoginActivity) : Observer<Boolean?> {

    override fun onChanged(loadComplete: Boolean?) {
        val DEFAULT_VALUE = CCLoginActivity.DEFAULT_VALUE
        if (!activity.preferences.isHealthPlanSaved()) {
            try {
                // A navigation failure is logged through mLog rather than thrown out of the
                // observer.
                activity.navigation.goToClearActivity(activity, null, "renrotix.userplans")
            } catch (e: Exception) {
                activity.mLog.e(e)
            }
        } else {
            try {
                activity.navigation.goToClearActivity(activity, null, "renrotix.dashboard")
            } catch (e: Exception) {
                activity.mLog.e(e)
            }
        }
    }
}
