package com.renrotix.mmodules.mhealth.doctors.data

import com.renrotix.v4.mcore.domain.MDoctor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key clinic fills healthCenters and doctorshedules fills doctorSchedules; because every
 * property is nullable, a missing key decodes to null.
 */
@JsonClass(generateAdapter = true)
data class MDoctorDTO(

    @Json(name = "iddoctor")
    val idDoctor: Long?,

    @Json(name = "idspecialty")
    val idSpecialty: Long?,

    val specialty: String?,

    @Json(name = "lastname")
    val lastName: String?,

    val name: String?,

    val photo: String?,

    @Json(name = "birthdate")
    val birthDate: String?,

    val phone: String?,

    val email: String?,

    val address: String?,

    val gender: String?,

    val rate: String?,

    val cmp: String?,

    val id: String?,

    @Json(name = "typeid")
    val typeId: String?,

    val ratings: Int?,

    @Json(name = "clinic")
    val healthCenters: List<MHealthCenterDTO>?,

    val comments: List<MCommentDTO>?,

    @Json(name = "countcomments")
    val countComments:Int?,

    @Json(name = "doctorshedules")
    val doctorSchedules: List<MDoctorSchedulesDTO>?,

    @Json(name = "ratingaffiliate")
    val ratingAffiliate:Int?

){

    constructor(): this(
        idDoctor = -1,
        idSpecialty = -1,
        specialty = "",
        lastName = "",
        name = "",
        photo = "",
        birthDate = "",
        phone = "",
        email = "",
        address = "",
        gender = "",
        rate = "",
        cmp = "",
        id = "",
        typeId = "",
        ratings = 0,
        healthCenters = emptyList(),
        comments = emptyList(),
        countComments = 0,
        doctorSchedules = emptyList(),
        ratingAffiliate = -1
    )

    /**
     * A null nested list becomes an empty list, while a present list is mapped element by element,
     * so two comment DTOs yield two MComment values, each with its own defaults applied.
     */
    fun toDoctor(): MDoctor = MDoctor(
        idDoctor = idDoctor ?:-1,
        idSpecialty = idSpecialty ?:-1,
        specialty = specialty ?:"",
        lastName = lastName ?:"",
        name = name ?:"",
        photo = photo ?:"",
        birthDate = birthDate ?:"",
        phone = phone ?:"",
        email = email ?:"",
        address = address ?:"",
        gender = gender ?:"",
        rate = rate ?:"",
        cmp = cmp ?:"",
        id = id ?:"",
        typeId = typeId ?:"",
        ratings = ratings ?:0,
        healthCenters = healthCenters?.map{it.toHealthCenter()} ?:listOf(),
        comments = comments?.map{ it.toComment()} ?: listOf(),
        countComments = countComments ?:0,
        doctorSchedules = doctorSchedules?.map{it.toDoctorSchedules()} ?: listOf(),
        ratingAffiliate = ratingAffiliate ?:-1,
    )

}
