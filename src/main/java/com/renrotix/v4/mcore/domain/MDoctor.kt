/*
 * Holds a doctor's profile, specialty, health centers, comments and per-supplier schedules as a
 * Java-serializable data class. Every field has a default, so it can be built with no arguments;
 * ids then start at -1.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MDoctor(
    val idDoctor: Long = -1,
    val idSpecialty: Long = -1,
    val specialty: String = "",
    val lastName: String = "",
    val name: String = "",
    val photo: String = "",
    val birthDate: String = "",
    val phone: String = "",
    val email: String = "",
    val address: String = "",
    val gender: String = "",
    val rate: String = "",
    val cmp: String = "",
    val id: String = "",
    val typeId: String = "",
    var ratings: Int = 0,
    val healthCenters: List<MHealthCenter> = listOf(),
    var comments: List<MComment> = listOf(),
    var countComments: Int = 0,
    var ratingAffiliate: Int = -1,
    val doctorSchedules: List<MDoctorSchedules> = listOf()
) : Serializable {
    /**
     * True only when ratingAffiliate is exactly 1. The default -1, 0 or any other value gives
     * false.
     */
    val isLikeAffiliate: Boolean get() {
        return ratingAffiliate == 1
    }
}
