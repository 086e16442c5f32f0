/*
 * An exception built from either a message or a wrapped exception cause.
 */
package com.renrotix.v4.mcore.core.config

class MAppInfoException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Exception) : super(cause)
}
