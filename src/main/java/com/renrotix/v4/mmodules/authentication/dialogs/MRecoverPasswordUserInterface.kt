package com.renrotix.v4.mmodules.authentication.dialogs

/**
 * The screen that shows MUserRecoverPasswordDialog and MUserSendCodeDialog: told when the code was
 * sent, when it was confirmed, and when the user closed a dialog.
 */
interface MRecoverPasswordUserInterface {
    fun onSendRecoverPassword(dni: String)
    fun onValidateCode(dni: String, code: String)
    fun onCanceled()
}
