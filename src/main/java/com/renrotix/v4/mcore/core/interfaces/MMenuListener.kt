package com.renrotix.v4.mcore.core.interfaces

/**
 * Implemented by the activity that hosts a screen able to open the app menu.
 */
interface MMenuListener {
    fun onOpenMenu()
}
