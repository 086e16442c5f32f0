/*
 * Serializable exclusion section holding a description and identifier, blank when built without
 * arguments.
 */
package com.renrotix.mmodules.exclusions.data

import java.io.Serializable

data class MExclusionSection(val description:String,
                             val identifier: String) : Serializable {

    constructor() : this("", "")
}
