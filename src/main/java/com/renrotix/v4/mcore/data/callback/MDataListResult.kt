/*
 * Outcome of a call that yields a list: the items or the exception.
 */
package com.renrotix.v4.mcore.data.callback

sealed class MDataListResult<out T> {
    data class Success<out T>(val data: List<T>) : MDataListResult<T>()

    data class Failure(val e: Exception) : MDataListResult<Nothing>()
}
