package app.login.ui

/**
 * Log tag of the login's Microsoft profile request.
 */
object LogTags {
    const val TAG = "CCLogin"
}
