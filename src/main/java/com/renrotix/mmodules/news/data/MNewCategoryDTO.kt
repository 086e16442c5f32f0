/*
 * Category record with nullable fields. toMNewCategory maps it to MNewCategory, turning a null id
 * or state into -1 and a null tittle into an empty string.
 */
package com.renrotix.mmodules.news.data

data class MNewCategoryDTO(
    val idnewscategory       : Int?,
    val idbusiness           : Int?,
    val idparent             : Int?,
    val tittle               : String?,
    val state                : Int?
) {
    constructor() : this(-1, -1, -1, "", -1)
    fun toMNewCategory() = MNewCategory(
        (idnewscategory ?: -1),
        (idbusiness     ?: -1),
        (idparent       ?: -1),
        (tittle         ?:""),
        (state          ?: -1)
    )
}
