/*
 * Holds one functionality record as read from JSON, with wire names such as idfunctionality mapped
 * to properties through @Json, and converts it to the domain MFunctionality.
 */
package com.renrotix.v4.mcore.data.common

import androidx.annotation.Keep
import com.renrotix.v4.mcore.domain.MFunctionality
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MFunctionalityDTO(
    @Json(name = "idfunctionality")
    val idFunctionality: Long = 0,
    val name: String? = "",
    val color: String? = "",
    val img: String? = "",
    @Json(name = "subfunc")
    val subFunc: Long? = 0,
    @Json(name = "idgroup")
    val idGroup: Long? = 0,
    @Json(name = "groupname")
    val groupName: String? = "",
    @Json(name = "hasiniview")
    val hasIniView: Long? = 0,

    val type: Int? = 0,

    val link: String? = "",
    ){
    /**
     * Replaces every null with an empty string or zero, so the domain object carries no nulls;
     * MFunctionalityDTOJsonAdapter passes each field explicitly, so the constructor defaults don't
     * apply there, and missing keys arrive as null and are cleaned up only here.
     */
    fun toMFunctionality(): MFunctionality{
       return  MFunctionality(
            idFunctionality = idFunctionality,
            name = name.orEmpty(),
            color = color.orEmpty(),
            img = img.orEmpty(),
            subFunc = subFunc ?: 0,
            idGroup = idGroup ?: 0,
            groupName = groupName.orEmpty(),
            hasIniView = hasIniView ?: 0,
            type = type ?: 0,
            link = link.orEmpty(),
        )
    }
}
