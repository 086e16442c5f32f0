/*
 * Prints the stack trace of a received exception; null is ignored.
 */
package app.profile.listeners

object StackTracePrinter: (Exception?) -> Unit {
    override fun invoke(e: Exception?) {
        e?.printStackTrace()
    }
}
