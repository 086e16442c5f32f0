package com.renrotix.cajacusco.shared.common.data.tortalia

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Non-null document reference; an empty string marks a field the DTO left null.
 */
@Keep
data class CCTortaLiaDocumentItem(
    val file: String = "",
    val type: String = ""
) : Serializable
