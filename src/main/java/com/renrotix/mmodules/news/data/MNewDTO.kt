/*
 * Carries a news item's nullable remote fields and turns them into an MNew that has no nulls.
 */
package com.renrotix.mmodules.news.data

data class MNewDTO(
    val idnews: Int? = -1,
    val idnewscategory: Int? = -1,
    val tittle: String? = "",
    val subtittle: String? = "",
    val content: String? = "",
    val image: String? = "",
    val imgpreview: String? = "",
    val state: Int? = -1,
    val likes: Int? = 0,
    val views: Int? = 0,
    val created_at: String? = "",
    val like: Int? = -1
) {
    /**
     * Explicit nulls override the constructor defaults, so each field is defaulted again: a null
     * likes becomes 0 and a null idnews becomes -1.
     */
    fun toMNew(): MNew = MNew(
        idnews ?: -1,
        idnewscategory ?: -1,
        tittle ?: "",
        subtittle ?: "",
        content ?: "",
        image ?: "",
        imgpreview ?: "",
        state ?: -1,
        likes ?: 0,
        views ?: 0,
        created_at ?: "",
        like ?: -1
    )
}
