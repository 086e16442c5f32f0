package com.renrotix.cajacusco.shared.common.data.utils

import androidx.annotation.Keep
import com.renrotix.cajacusco.shared.common.data.storage.CCFileInfo
import java.io.File
import java.io.Serializable

/**
 * CCParameterItemDTO.toItem never sets file or fileInfo, so both start null.
 */
@Keep
data class CCParameterItem(
    /** Nombre del campo donde se guardará el valor del parámetro **/
    var name: String = "",
    /** Título del campo **/
    var label: String = "",
    /** Mensaje de ayuda **/
    var message: String = "",
    /** -1: no definió, 0: Opcional, 1: Requerido **/
    var required: Int = -1,
    /** Solo para campos tipo Archivo **/
    var file: File? = null,
    /** Para el formulario de campos **/
    var fileInfo: CCFileInfo? = null
) : Serializable {

    /**
     * Only 1 counts as required; -1, 0 and any other value read as optional.
     */
    val isRequired get() = required == 1

}
