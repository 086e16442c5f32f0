/*
 * Holds one nutritional diagnosis with every value non-null; numbers stay strings, and -1 marks an
 * unset id or level.
 */
package com.renrotix.mmodules.mhealth.nutrition.data

import java.io.Serializable

data class MNutritionalDiagnosis constructor(
    val id: Long = -1L,
    val imc: String = "0",
    val gender: String = "",
    val height: String = "",
    val weight: String = "",
    val date: String = "",
    val level: Int = -1,
    val weightMin: String = "",
    val weightMax: String = ""
) : Serializable
