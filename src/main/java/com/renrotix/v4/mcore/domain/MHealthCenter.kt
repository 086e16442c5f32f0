/*
 * Serializable health-center record that toProvider converts into an MProvider.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MHealthCenter(
    val idDoctorSupplier: Long,
    val cmp: String,
    val idSupplier: Long,
    val supplier: String,
    val idLocation: Long,
    val latitude: String,
    val longitude: String
) : Serializable {
    constructor() : this(-1, "", -1, "", -1, "", "")

    fun toProvider() : MProvider {
        // Only idSupplier, supplier, idLocation, latitude and longitude are passed along; cmp and
        // idDoctorSupplier are dropped, and the other arguments get empty strings, -1, zeros or an
        // empty list.
        return MProvider(idSupplier, -1, supplier, "", "", "", "", idLocation, latitude, longitude, "", "", "", 0.0, -1, -1, "", listOf(), "", 0,0, "", "")
    }
}
