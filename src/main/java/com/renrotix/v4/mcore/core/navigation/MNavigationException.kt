/*
 * An exception that carries only a message, with no cause.
 */
package com.renrotix.v4.mcore.core.navigation

class MNavigationException(message: String) : Exception(message)
