package com.renrotix.v4.mmodules.authentication.dialogs

/**
 * The screen that shows MRecoverPasswordDialog and MSendCodeDialog: told when the code was sent to
 * the document's owner, and when the code typed was confirmed.
 */
interface MRecoverPasswordInterface {
    fun onSendRecoverPassword(dni: String)
    fun onValidateCode(dni: String, code: String)
}
