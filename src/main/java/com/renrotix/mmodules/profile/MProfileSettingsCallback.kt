/*
 * Lets the settings dialog hand logout and user-plans choices back to its host.
 */
package com.renrotix.mmodules.profile

import androidx.annotation.Keep

@Keep
interface MProfileSettingsCallback {
    fun onLogout()
    fun onUserPlans()
}
