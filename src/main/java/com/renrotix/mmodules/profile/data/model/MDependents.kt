/*
 * Holds one dependent's relationship and name parts, serializable, and derives a display name and
 * a short tag from them.
 */
package com.renrotix.mmodules.profile.data.model

import com.renrotix.v4.mcore.core.extensions.mCapitalizeLocale

import java.io.Serializable

data class MDependents(
    val relationship: String,
    val lastName: String,
    val motherLastName: String,
    val name: String
): Serializable {

    /**
     * Each space-separated word of name is lowercased and passed through mCapitalizeLocale, then
     * the lastName and motherLastName surnames follow.
     */
    val completeName: String
        get() {
            var nombreReplace = ""
            name.split(" ").forEach {
                nombreReplace += it.lowercase().mCapitalizeLocale() + " "
            }
            nombreReplace = nombreReplace.trim()

            return "$nombreReplace ${lastName.lowercase().mCapitalizeLocale()} ${motherLastName.lowercase().mCapitalizeLocale()}"
        }

    /**
     * Gives the first two characters, but only when relationship has three or more; "Son" gives
     * "So", while "Me" gives an empty string.
     */
    val nick: String
        get() = if (relationship.length >= 3) relationship.subSequence(0, 2).toString() else ""


    constructor() : this("", "","", "")
}
