package com.renrotix.v4.mcore.data.remote.model

/**
 * The status of the server's envelope. 401, 101 and 100 are the codes MRemoteExt and MJsonRepository
 * check; the server stand-in (stubs/) uses the same numbers.
 */
enum class MResponseStatus(val code: Int) {
    SUCCESS(200),
    TOKEN_EXPIRED(401),
    UNAUTHORIZED(101),
    UNKNOWN(100),
    USER_UNAUTHORIZED(102)
}
