/*
 * Observer that, on true, asks the Play update manager for update info and either starts an
 * immediate in-app update or opens the initial screen. If the lookup fails, it also falls back to
 * the initial screen.
 */
package app.splash

import androidx.lifecycle.Observer

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.renrotix.wlapp.CCSplashScreenActivity

class SplashUpdateObserver(private val activity: CCSplashScreenActivity): Observer<Boolean> {
	override fun onChanged(value: Boolean?) {
		if(value==true){
			val appUpdateManager = AppUpdateManagerFactory.create(activity.baseContext)
			val appUpdateInfo = appUpdateManager.appUpdateInfo

			appUpdateInfo.addOnSuccessListener { result ->
				if ((result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)){
					// 200 is the request code. The outcome returns to the activity, and the
					// initial screen is not opened here.
					appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, activity, 200)
				}else{
					activity.openInitialScreen()
				}
			}

			appUpdateInfo.addOnFailureListener { exception ->
				exception.printStackTrace()
				activity.openInitialScreen()
			}


		}
	}
}
