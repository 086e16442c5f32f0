/*
 * Logging contract: call setUp with the debug flag, then log any value at one of four levels.
 */
package com.renrotix.v4.mcore.core.logging

interface MLog {
    fun setUp(debug: Boolean)
    fun d(any: Any?)
    fun i(any: Any?)
    fun e(any: Any?)
    fun v(any: Any?)
}
