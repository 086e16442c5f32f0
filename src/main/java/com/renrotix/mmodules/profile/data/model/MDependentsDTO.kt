/*
 * Mirrors the server's dependent record with nullable fields and turns it into MDependents,
 * putting an empty string in place of each null.
 */
package com.renrotix.mmodules.profile.data.model

data class MDependentsDTO(
    val relationship: String?,
    val lastname2: String?,
    val lastname1: String?,
    val name: String?
) {
    constructor() : this(
        "",
        "",
        "",
        ""
    )

    /**
     * lastname1 becomes lastName and lastname2 becomes motherLastName.
     */
    fun toMDependent(): MDependents =
        MDependents(
            relationship = relationship ?: "",
            lastName = lastname1 ?: "",
            motherLastName = lastname2 ?: "",
            name = name ?: ""
        )
}
