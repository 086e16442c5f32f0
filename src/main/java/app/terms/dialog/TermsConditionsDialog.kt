package app.terms.dialog

/**
 * The terms dialog under the name the login's listeners use.
 */
typealias TermsConditionsDialog = CCTermsConditionsDialog
