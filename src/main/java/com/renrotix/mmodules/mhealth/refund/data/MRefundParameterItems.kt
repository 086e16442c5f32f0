/*
 * One refund parameter to fill in: name, label, message and required never change, while file,
 * fileName and filedEncoded are set later.
 */
package com.renrotix.mmodules.mhealth.refund.data

import java.io.File
import java.io.Serializable

data class MRefundParameterItems(
    val name: String,
    val label: String,
    val message: String,
    val required: Int,
    var file: File? = null,
    var fileName: String? = null,
    var filedEncoded: String? = null
): Serializable {
    /**
     * The no-argument form gives empty text and -1, so the item is neither required nor valid.
     */
    constructor() : this("", "", "", -1, null, null, null)

    val isRequired: Boolean get() = required == 1

    /**
     * file plays no part here; empty strings still count, as long as neither value is null.
     */
    val isValid: Boolean get() = (fileName != null && filedEncoded != null)

    override fun toString(): String {
        return "MRefundParameterItems(name=$name, " +
                "label=$label, " +
                "message=$message, " +
                "required=$required, " +
                "file=$file, " +
                "fileName=$fileName, " +
                "filedEncoded=$filedEncoded)"
    }
}
