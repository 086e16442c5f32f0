/*
 * Serializable exclusion with a title, content text and sections; the no-argument constructor
 * gives empty values.
 */
package com.renrotix.mmodules.exclusions.data

import java.io.Serializable

data class MExclusion(val title: String,
                      val content: String,
                      val section: List<MExclusionSection>): Serializable {
    constructor() : this("", "", emptyList())
}
