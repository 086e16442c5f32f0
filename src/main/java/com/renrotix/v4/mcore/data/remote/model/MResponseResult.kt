/*
 * Outcome of a remote call: Success holds the body, while each error case wraps an
 * MRemoteException and, being typed Nothing, fits any T through out.
 */
package com.renrotix.v4.mcore.data.remote.model

import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException

sealed class MResponseResult<out T> {
  data class Success<T>(val body: T) : MResponseResult<T>()
  data class UnKnowError(val exception: MRemoteException) : MResponseResult<Nothing>()
  data class UnAuthorizedError(val exception: MRemoteException) : MResponseResult<Nothing>()
  data class TokenError(val exception: MRemoteException) : MResponseResult<Nothing>()
}
