/*
 * One parameter slot for an attached file; isValid only becomes true once both the file name and
 * its encoded content have been set.
 */
package com.renrotix.mmodules.tortalia.data

import java.io.File
import java.io.Serializable

data class MTortaLiaParameterItem(
    val name: String,
    val label: String,
    val message: String,
    val required: Int,
    var file: File? = null,
    var fileName: String? = null,
    var filedEncoded: String? = null
) : Serializable {
    constructor() : this("", "", "", -1, null)

    val isRequired get() = required == 1
    val isValid get() = fileName != null && filedEncoded != null
}
