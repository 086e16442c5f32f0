/*
 * Moshi-decoded form of a nutritional diagnosis whose fields may be null; toNutritionalDiagnosis
 * swaps each null for the model's default and renames createdat, wmin and wmax.
 */
package com.renrotix.mmodules.mhealth.nutrition.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MNutritionalDiagnosisDTO(
    val id: Long? = -1L,
    val imc: String? = "0",
    val gender: String? = "",
    val height: String? = "",
    val weight: String? = "",
    val createdat: String? = "",
    val level: Int? = 0,
    val wmin: String? = "",
    val wmax: String? = ""
)
{
    /**
     * A level key absent from the JSON keeps the constructor default 0, while an explicit null
     * becomes -1 here.
     */
    fun toNutritionalDiagnosis() = MNutritionalDiagnosis(
        id = id ?: -1L,
        imc = imc ?: "0",
        gender = gender ?: "",
        height = height ?: "",
        weight = weight ?: "",
        date = createdat ?: "",
        level = level ?: -1,
        weightMin = wmin ?: "",
        weightMax = wmax ?: ""
    )
}
