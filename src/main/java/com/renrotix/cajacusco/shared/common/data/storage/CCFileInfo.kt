/*
 * Describes a file by its name, path and size.
 */
package com.renrotix.cajacusco.shared.common.data.storage

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCFileInfo(
    var name: String? = "",
    var path: String = "",
    var size: Long? = 0
) : Serializable {

    /**
     * This is declared outside the constructor, so equals, hashCode, toString and copy ignore
     * these bytes.
     */
    var file: ByteArray? = null
}
