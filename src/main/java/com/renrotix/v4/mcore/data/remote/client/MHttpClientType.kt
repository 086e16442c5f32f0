/*
 * Selects which client variant MHttpClientFactory.create returns.
 */
package com.renrotix.v4.mcore.data.remote.client

enum class MHttpClientType {
    BASIC,
    SECURE
}
