/*
 * Holds one refund document as an immutable, serializable record.
 */
package com.renrotix.cajacusco.shared.common.data.refund

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCRefundDocumentItem(
    val file: String,
    val type: Int,
    val parameterName: String,
    val parameterLabel: String,
) : Serializable {
    /**
     * Placeholders: empty strings, and -1 for type.
     */
    constructor() : this("", -1, "", "")
}
