/*
 * Serializable contact entry whose number field may hold several phone numbers joined by a
 * delimiter.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MContact(
        val name: String = "",
        val text: String = "",
        val email: String = "",
        val number: String = "",
        val img: String = ""
) : Serializable {
    /**
     * Splits on the whole delimiter string, so "1/2" gives [1, 2]; an empty number gives an empty
     * list rather than [""].
     */
    fun getListNumber(delimiters: String = "/"): List<String> = if (number.length > 0) number.split(delimiters) else listOf()
}
