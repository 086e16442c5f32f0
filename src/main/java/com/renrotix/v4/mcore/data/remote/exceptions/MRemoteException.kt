package com.renrotix.v4.mcore.data.remote.exceptions

/**
 * A failed server call; the message is the server's, shown to the user.
 */
open class MRemoteException(message: String? = null) : Exception(message)

/** The session's token expired or is unknown (status 401): the session ends. */
class MTokenRemoteException(message: String? = null) : MRemoteException(message)

/** Status 101. */
class MUnAuthorizedRemoteException(message: String? = null) : MRemoteException(message)

/** Status 100, or an HTTP failure. */
class MUnKnownRemoteException(message: String? = null) : MRemoteException(message)
