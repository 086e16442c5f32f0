package com.renrotix.v4.mmodules.authentication.dialogs

/**
 * The screen that shows MMessageUpdateDialog, told when the user has read that the password was
 * updated.
 */
interface MMessageUpdateInterface {
    fun onFinishRecoverPassword()
}
