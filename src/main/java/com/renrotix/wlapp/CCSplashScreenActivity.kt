package com.renrotix.wlapp

import android.content.Intent
import android.os.Bundle
import app.splash.SplashUpdateObserver
import com.renrotix.v4.mcore.ui.RenrotixActivity

/**
 * The launcher: once appConfig.json is loaded it checks for an app update, then opens [MainActivity].
 */
class CCSplashScreenActivity : RenrotixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbar()
        (application as CCApplication).configLoaded.observe(this, SplashUpdateObserver(this))
    }

    fun openInitialScreen() {
        // A tapped push notification's data (the launcher's extras) goes on to the screen MainActivity opens.
        val main = Intent(this, MainActivity::class.java)
        intent.extras?.let { main.putExtras(it) }
        startActivity(main)
        finish()
    }
}
