/*
 * Observer that routes the app once true arrives. It opens the virtual office with the launch
 * extras when token, active session and health plan are all saved, and login otherwise.
 */
package app.splash

import androidx.lifecycle.Observer

import com.renrotix.wlapp.MainActivity

class SessionStateObserver(private val activity: MainActivity): Observer<Boolean>{
	override fun onChanged(value: Boolean?) {
		// False or null values do nothing.
		if(value==true){
			if(activity.appPreferences.isTokenSaved() && activity.appPreferences.isActiveSession() && activity.appPreferences.isHealthPlanSaved()){
				try {
					activity.navigation.goToActivity(activity, activity.intent.extras,"atento.virtualoffice",true)
				} catch (e: Exception) {
					// Navigation errors are only logged, leaving the user on the current screen.
					activity.mLog.d("message ${e.message}")
				}
			}else{
				try {
					activity.navigation.goToActivity(activity, null,"renrotix.login",true)
				} catch (e: Exception) {
					activity.mLog.d("message ${e.message}")
				}
			}
		}
	}
}
