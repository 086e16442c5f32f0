package app.client.main.modules.login.terms

/**
 * Host of the terms dialog: told once the affiliate's acceptance has been sent and the dialog closes.
 */
interface TermsDialogListener {
    fun onTermsDismissed()
}
