/*
 * Outcome of a call that yields one value: the value or the exception.
 */
package com.renrotix.v4.mcore.data.callback

sealed class MDataResult<out T> {
    data class Success<out T>(val data: T) : MDataResult<T>()

    data class Failure(val exception: Exception) : MDataResult<Nothing>() {
        /**
         * Alias that returns the same exception, so callers may read either name.
         */
        val e: Exception get() = exception
    }
}
