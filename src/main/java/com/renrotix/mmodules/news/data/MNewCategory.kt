/*
 * Serializable news category; the empty constructor sets -1 for the ids and state and a blank
 * title.
 */
package com.renrotix.mmodules.news.data

import java.io.Serializable

data class MNewCategory(
    val idNewsCategory : Int,
    val idBusiness : Int,
    val idParent : Int,
    val title : String,
    val state : Int
) : Serializable {
    constructor() : this(-1, -1, -1, "", -1)
}
