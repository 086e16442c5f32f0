package com.renrotix.wlapp

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.splash.SessionStateObserver
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.local.MPreferences
import com.renrotix.v4.mcore.ui.RenrotixActivity

/**
 * Routes by the saved session: the logged-in home when a token, session and plan are saved, else
 * the login.
 */
class MainActivity : RenrotixActivity() {

    val appPreferences: MPreferences by lazy { MDataInjector.providePreferences() }

    private val sessionState = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionState.observe(this, SessionStateObserver(this))
        sessionState.value = true
    }
}
