/*
 * Plain record of a location entry: id, parent id, text and type code.
 */
package com.renrotix.v4.mcore.domain

data class MProviderLocation (
    val id: Int,
    val idParent: Int,
    val location: String,
    val type: Int
)
