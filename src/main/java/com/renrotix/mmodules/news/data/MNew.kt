package com.renrotix.mmodules.news.data

import java.io.Serializable

data class MNew (
    val idNews         : Int,
    val idNewsCategory : Int,
    val tittle         : String,
    val subTittle      : String,
    val content        : String,
    val image          : String,
    val imgPreview     : String,
    val state          : Int,
    var likes          : Int,//Contador que indica número de veces que usuarios han dado like.
    var views          : Int,//Contador que indica número de veces que usuarios han visto una novedad.
    val created_at     : String,
    var like           : Int
) : Serializable{
    /**
     * Counters start at 0. Ids, state and like are -1, so isLikeAffiliate() returns false.
     */
    constructor() : this(-1,-1,"","","","","",-1,0,0,"",-1)
    /**
     * Only a value of exactly 1 counts as liked; 0, -1 or anything else shows as not liked.
     */
    fun isLikeAffiliate() = like == 1

    /** [isLikeAffiliate] in the property form that the CC screens read. */
    @get:JvmName("likedByAffiliate")
    val isLikeAffiliate get() = like == 1
}
