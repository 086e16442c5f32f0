/*
 * Plain pairing of an id with a name for one provider type.
 */
package com.renrotix.v4.mcore.domain

data class MProviderType (
    val id: Int,
    val name: String
)
